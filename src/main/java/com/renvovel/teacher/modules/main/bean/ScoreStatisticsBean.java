/*
 * Holds one row of score statistics: grade, level, grade and semester indexes, a bar width, and
 * optionally a score, a full score and a record count. Each of the three constructors fills a
 * different subset of these.
 */
package com.renvovel.teacher.modules.main.bean;

public class ScoreStatisticsBean {

	/**
	 * grade : 初一
	 * score_level :
	 */
	public int semeIndex;
	public String grade;
	//总评等级  成绩等级 优秀 良好
	public String score_level;
	//成绩等级 优秀 总分 100-90    良好 总分 89-73
	public int    gradeIndex;
	//总分 进度条宽度 1-100
	public int    progress_width;
	/**
	 * Starts at -1, and only the seven-argument constructor overwrites it, so beans from the other
	 * constructors keep -1.
	 */
	public int    my_score = -1;
	//总数 100
	public int    totle_score;
	//得分数
	public int recode_num;

	public ScoreStatisticsBean() {
	}

	public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int progress_width) {
		this.grade = grade;
		this.score_level = score_level;
		this.gradeIndex = gradeIndex;
		this.progress_width = progress_width;
	}

	/**
	 * semeIndex comes before progress_width: new ScoreStatisticsBean("g", "l", 2, 1, 80) sets
	 * gradeIndex 2, semeIndex 1 and progress_width 80.
	 */
	public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int semeIndex, int progress_width) {
		this.grade = grade;
		this.score_level = score_level;
		this.gradeIndex = gradeIndex;
		this.progress_width = progress_width;
		this.semeIndex = semeIndex;
	}

	public ScoreStatisticsBean(String grade, String score_level, int gradeIndex, int progress_width, int my_score, int
			totle_score, int recode_num) {
		this.grade = grade;
		this.score_level = score_level;
		this.gradeIndex = gradeIndex;
		this.progress_width = progress_width;
		this.my_score = my_score;
		this.totle_score = totle_score;
		this.recode_num = recode_num;
	}
}
