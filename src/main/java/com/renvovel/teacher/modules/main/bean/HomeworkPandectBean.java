/*
 * Holds a homework overview for one class: submission counts, score statistics, the deadline and
 * the total score, plus chart slices as PieDataEntity. In the sample, 19 passes out of 32 students
 * gives the 59.4 pass rate, and anshi_student 30 plus chaoshi_student 2 equals done_student_total
 * 32.
 */
package com.renvovel.teacher.modules.main.bean;

import com.renvovel.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

public class HomeworkPandectBean {

	/**
	 * done_student_total : 32
	 * grade : 八年级(2班)
	 * max_score : 60.0
	 * avg_score : 31.72
	 * student_total : 32
	 * status : 1
	 * pass_num : 19
	 * anshi_student : 30
	 * min_score : 0.0
	 * pass_rate : 59.4
	 * deadline_time : 2017-11-22 18:00:11
	 * homeworks_score : 120.0
	 * chaoshi_student : 2
	 */

	public int done_student_total;
	public String grade;
	public String max_score;
	public String avg_score;
	public int student_total;
	public int status;
	public int pass_num;
	public int anshi_student;
	public String min_score;
	public String pass_rate;
	public String deadline_time;
	public String homeworks_score;
	public int chaoshi_student;
	public List<PieDataEntity> chart;
}
