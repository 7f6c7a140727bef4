/*
 * Integer business types for the analysis screen, in two groups: school-side cases numbered 1 to 5
 * and exam or practice kinds in the 1000 range.
 */
package com.renvovel.teacher.common.constants;

/**
 * 声明：ToAyalysisActivity页面的业务类型
 */
public class ToAyalysisTypeConstants {
    public static final int SCHOOL_EXAM = 1;   //学校考试
    public static final int SCHOOL_STUDENT_EXAM = 2;  //学校班级学生考试
    public static final int STUDENT_HOMEWORK = 3;//学生上传到学校作作业
    public static final int STUDENT_SELF_HOMEWORK = 4;
    public static final int PREVIEW_WORK = 5;  //预习作业
    /**
     * The 1000-range codes are declared out of order. Sorted, they run from 1000 PRACTICE to 1008
     * REVIEW with no gaps, and none shares a value with the 1–5 group.
     */
    public static final int RECORD_PRACTICE = 1004;  //录音考
    public static final int RECORD_SIMULATION = 1005;  //视唱考
    public static final int SIMULATION = 1003;  //模拟考试
    public static final int HOMEWORK = 1002;  //作业
    public static final int PERFORMANCE = 1001;  //绩效考试
    public static final int PRACTICE = 1000;  //课后练习
    public static final int PRIMARY = 1006;
    public static final int RECORD_HOMEWORK = 1007;
    public static final int REVIEW = 1008;
}
