package com.renvovel.teacher.modules.main.bean;

/**
 * record_nums is an int here, while HomeworkBean keeps a field of that name as a string.
 */
public class RecentExamBean {

	/**
	 * id : 56
	 * name : 学宝功能测试
	 * state : 2
	 * offline_state : 2
	 * record_num : 51
	 * offline_type : 0
	 * student_num : 51
	 * record_nums 判断试卷分析
	 * <p>
	 * online_state 线上1 完全考完 0 未开始
	 * offline_state 线下考试状态 1 显示试卷分析   0 不显示
	 */

	public int  id;
	public String name;
	public int  state;
	public int  offline_state;
	public int  record_num;
	public int  offline_type;
	public int  student_num;
	public int  record_nums;
}
