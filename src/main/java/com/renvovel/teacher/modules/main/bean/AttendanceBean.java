package com.renvovel.teacher.modules.main.bean;

/**
 * Attendance summary for one course. rate comes with a percent sign, e.g. 100%, so it cannot be
 * parsed as a number directly.
 */
public class AttendanceBean {

	/**
	 * id : 215
	 * year : 2017-2018上学期
	 * course : 美术
	 * rate : 100%
	 * stype : 0
	 * class_time :
	 * student_num : 95
	 * absenteeism : 0
	 * attendance : 95
	 * name : 美术
	 * room_id : 57
	 * teacher_name :
	 */

	public String id;
	public String year;
	public String course;
	public String rate;
	public int stype;
	public String class_time;
	public String student_num;
	public String absenteeism;
	public String attendance;
	public String name;
	public String room_id;
	public String teacher_name;
}
