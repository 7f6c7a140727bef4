package com.renvovel.teacher.modules.main.bean;

/**
 * All counts and flags here are ints. The sample's students key has no field in this class.
 */
public class RecentHomeworkBean {

	/**
	 * id : 119
	 * room_id : 178
	 * homeworks_id : 125
	 * homeworks_name : 体育
	 * <p>
	 * students  提交多少人
	 * record_num   考试总人数
	 * record_over   1 批阅完成  0 阅卷中
	 */

	public int id;
	public int room_id;
	public int homeworks_id;
	public String homeworks_name;
	public int record_num;
	public int record_nums;
	public int record_over;

}
