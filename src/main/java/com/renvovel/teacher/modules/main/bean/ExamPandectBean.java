/*
 * Holds an exam overview: show_arr with headline statistics in a Pandect, the pass score, and a
 * data list of PieDataEntity slices for a pie chart. In the sample each slice has a name, a color
 * and a percent, such as 63.58 for the first class.
 */
package com.renvovel.teacher.modules.main.bean;

import com.renvovel.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

public class ExamPandectBean {


	/**
	 * show_arr : {"max_score":"88","pass_rate":"98.51","avg_score":"60.58","min_score":"18","pass_num":"61","student_total":"185"}
	 * exam_score : {"30":"3","40":"21","50":"70","60":"46","70":"26","80":"13","90":"6","100":"0"}
	 * data : [{"name":"2班 63.58%","color":"#42ED26","percent":"63.58"},{"name":"1班 62.28%","color":"#D44BE6","percent":"62.28"},{"name":"三中 61.93%","color":"#E6894B","percent":"61.93"}]
	 * pass_score : 180.16
	 */

	public Pandect show_arr;
	public String                pass_score;
	public List<PieDataEntity> data;

	public class Pandect{
		/**
		 * max_score : 88
		 * pass_rate : 98.51
		 * avg_score : 60.58
		 * min_score : 18
		 * pass_num : 61
		 * student_total : 185
		 */

		public String max_score;
		public String pass_rate;
		public String avg_score;
		public String exam_score;
		public String min_score;
		/**
		 * pass_num and student_total are ints, while the other Pandect fields are strings; the
		 * sample has 61 passes among 185 students.
		 */
		public int    pass_num;
		public int    student_total;
	}
}
