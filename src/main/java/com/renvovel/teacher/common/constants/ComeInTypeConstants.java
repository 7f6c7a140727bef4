/*
 * Integer codes for the route by which a screen was entered, such as practice, mock test or
 * homework. The values are distinct, running 1 to 8, then 10 and 11, with 9 unassigned.
 */
package com.renvovel.teacher.common.constants;

public class ComeInTypeConstants {
    public static final int PRACTICE = 1;//练习
    public static final int SIMULATION = 2;//模拟测试
    public static final int ERRORLIBRARY = 3; //错题库
    public static final int COLLECTION= 4; //收藏夹
    public static final int PERFORMANCE= 5; //课后作业
    public static final int PRIMARY= 6; //小学
    public static final int HOMEWORKING= 7; //我的作业
    public static final int REVIEW= 8; //复习题
    public static final int E_BOOK= 10;
    public static final int E_BOOK_APPRECIATION= 11;
}
