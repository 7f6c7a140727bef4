package com.renvovel.teacher.modules.main.bean;

/**
 * score is a string with two decimals, e.g. 70.00, so compare it numerically only after parsing.
 */
public class ExamRecordBean {

	/**
	 * create_time : 2018-10-16
	 * pc_exam_result_id : 310451
	 * name : 美术单元综合分组练习1
	 * id : 10
	 * score : 70.00
	 * stype : 10
	 */

	public String create_time;
	public String pc_exam_result_id;
	public String name;
	public String id;
	public String score;
	public int    stype;

	/**
	 * 当前学生使用时间 单位秒
	 */
	public String used_time;
}
