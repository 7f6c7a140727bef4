/*
 * Holds an exam's class-comparison data: a table with one Contract row per class, plus the overall
 * total score, grade, excellent rate and pass score. Field names follow the keys in the sample
 * payload above. Each Contract row pairs a class name and a display color with that class's score
 * statistics.
 */
package com.renvovel.teacher.modules.main.bean;

import java.util.List;

public class ExamContractBean {

	/**
	 * table : [{"avg_score":"60.19","color":"#42ED26","pass_rate":"94.62","min_score":"27","score_num":"62","student_num":"62","total_num":"62","pass_num":"56","class_name":"2班","max_score":"96","excellent_rate":"62.90","rlt_std_deviation":1.75,"std_variance":29.76,"lack_num":""},{"avg_score":"60.58","color":"#D44BE6","pass_rate":"98.51","min_score":"30","score_num":"63","student_num":"63","total_num":"63","pass_num":"61","class_name":"1班","max_score":"91","excellent_rate":"66.67","rlt_std_deviation":1.77,"std_variance":31.41,"lack_num":"1"},{"avg_score":"58.90","color":"#E6894B","pass_rate":"92.86","min_score":"18","score_num":"56","student_num":"56","total_num":"56","pass_num":"52","class_name":"三中","max_score":"89","excellent_rate":"60.71","rlt_std_deviation":18.50,"std_variance":342.27,"lack_num":"1"}]
	 * stype : 3
	 * total_score : 58.88
	 * grade : null
	 * excellent_rate : 63.86
	 * pass_score : 180.16
	 */

	public int                stype;
	/**
	 * A float, while excellent_rate and pass_score next to it are strings, so the sample's 58.88
	 * becomes a number but 63.86 stays text.
	 */
	public float              total_score;
	public String             grade;
	public String             excellent_rate;
	public String             pass_score;
	/**
	 * One row per class; the sample has three rows.
	 */
	public List<Contract> table;

	public class Contract{
		/**
		 * avg_score : 60.19
		 * color : #42ED26
		 * pass_rate : 94.62
		 * min_score : 27
		 * score_num : 62
		 * student_num : 62
		 * total_num : 62
		 * pass_num : 56
		 * class_name : 2班
		 * max_score : 96
		 * excellent_rate : 62.90
		 * rlt_std_deviation : 1.75
		 * std_variance : 29.76
		 * lack_num :
		 */

		public String avg_score;
		public String color;
		public String pass_rate;
		public String min_score;
		public String score_num;
		public String total_num;
		public String class_name;
		public String max_score;
		public String excellent_rate;
		/**
		 * rlt_std_deviation and std_variance are the only numeric fields in a row, and the sample
		 * sends them as bare numbers such as 1.75 and 29.76, while the other fields come as quoted
		 * strings.
		 */
		public float  rlt_std_deviation;
		public float  std_variance;
		public String lack_num;
	}
}
