/*
 * Holds a class-level track-record summary: the teacher's rooms under two string keys, a student
 * count, pie chart slices, and one TrackRecord per row of score statistics.
 */
package com.renvovel.teacher.modules.main.bean;

import com.renvovel.teacher.common.views.chartView.entity.PieDataEntity;
import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackRecordBean {
	public Map<String, Map<String, ArrayList<RoomBean>>> teacher_rooms;

	public int student_num;

	public List<PieDataEntity> chart;

	public List<TrackRecord> table;


	public static class TrackRecord {

		/**
		 * avg_score : 60.19
		 * max_score : 96
		 * last_avg_diff : --
		 * min_score : 27
		 * semester : 2
		 * num : 62
		 * grade : 2
		 */

		public String avg_score;
		public String max_score;
		/**
		 * A string, so it can carry the sample's -- placeholder as well as a number.
		 */
		public String last_avg_diff;
		public String min_score;
		public int    semester;
		public String num;
		public int    grade;
	}
}
