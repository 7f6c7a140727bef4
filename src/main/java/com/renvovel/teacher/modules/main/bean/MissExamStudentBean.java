package com.renvovel.teacher.modules.main.bean;

/**
 * A student who missed an exam. Every field is a string, ids such as result_id and room_id
 * included.
 */
public class MissExamStudentBean {

	/**
	 * year_grade : 初三
	 * result_id : 307776
	 * name :
	 * classname : 三中
	 * room_id : 128
	 * student_no :
	 * year : 2018-2019第一学期
	 */

	public String year_grade;
	public String result_id;
	public String name;
	public String classname;
	public String room_id;
	public String student_no;
	public String year;
}
