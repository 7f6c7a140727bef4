/*
 * Holds one student's homework score, number, id and name as strings, with an int state.
 */
package com.renvovel.teacher.modules.main.bean;

public class HomeworkScoreBean {

	/**
	 * score : 75
	 * student_no :
	 * student_id : 3133
	 * state : 1
	 * student_name :
	 */

	public String score;
	public String student_no;
	public String student_id;
	public int    state;
	public String student_name;
}
