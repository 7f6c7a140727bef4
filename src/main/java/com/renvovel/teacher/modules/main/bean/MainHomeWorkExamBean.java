package com.renvovel.teacher.modules.main.bean;

/**
 * done_num and totle_num are strings. totle_num is spelled to match the payload key.
 */
public class MainHomeWorkExamBean {

	/**
	 * title : 刚刚
	 * done_num : 0
	 * totle_num : 0
	 */

	public String title;
	public String done_num;
	public String totle_num;
}
