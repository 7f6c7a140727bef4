/*
 * Holds a homework assignment's detail text and its start and end values, all as strings. The
 * fields are public and also have getters and setters that read and write them directly, so both
 * routes see the same values.
 */
package com.renvovel.teacher.modules.main.bean;

public class HomeworkAllotBean {
	public String homeworkDetail;
	public String homeworkStartData;
	public String homeworkEndData;
	
	
	public String getHomeworkDetail() {
		return homeworkDetail;
	}
	public void setHomeworkDetail(String homeworkDetail) {
		this.homeworkDetail = homeworkDetail;
	}
	public String getHomeworkStartData() {
		return homeworkStartData;
	}
	public void setHomeworkStartData(String homeworkStartData) {
		this.homeworkStartData = homeworkStartData;
	}
	public String getHomeworkEndData() {
		return homeworkEndData;
	}
	public void setHomeworkEndData(String homeworkEndData) {
		this.homeworkEndData = homeworkEndData;
	}
	
	
}
