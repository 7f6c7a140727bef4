/*
 * String identifiers for navigation targets, grouped by area: banner, attendance, activities,
 * exams, homework, growth, tests, review, recording, information, home, art activities and
 * personal pages. Each value is "goto" followed by the target in camel case, and all thirty values
 * differ from one another.
 */
package com.renvovel.teacher.common.constants;

/**
 * The fields are static but not final, so readers fetch them at runtime rather than having them
 * inlined, and an assignment anywhere changes the value every reader sees afterwards.
 */
public class UMengType {

    /**  Banner详情*/
    public static String GOTO_Banner_detail = "gotoBannerDetail";

    /**  考勤*/
    public static String GOTO_Attendance = "gotoAttendance";
    /**  考勤详情*/
    public static String GOTO_Attendance_detail = "gotoAttendanceDetail";
    /**  考勤筛选*/
    public static String GOTO_Attendance_filter = "gotoAttendanceFilter";
    /**  考勤创建*/
    public static String GOTO_Attendance_creat = "gotoAttendanceCreat";

    /**  活动*/
    public static String GOTO_HuodongActivity = "gotoHuodongActivity";


    /**  考试*/
    public static String GOTO_Exam = "gotoExam";
    /**  考试筛选*/
    public static String GOTO_Exam_filter = "gotoExamFilter";

    /**  作业*/
    public static String GOTO_Homework = "gotoHomework";
    /**  作业布局*/
    public static String GOTO_Homework_layout = "gotoHomeworkLayout";
    /**  作业筛选*/
    public static String GOTO_Homework_filter = "gotoHomeworkFilter";

    /**  成长*/
    public static String GOTO_Growup = "gotoGrowup";
    /**  测试*/
    public static String GOTO_Test = "gotoTest";
    /**  复习*/
    public static String GOTO_Review = "gotoReview";
    /**  录音*/
    public static String GOTO_Record = "gotoRecord";

    /**  信息*/
    public static String GOTO_Information = "gotoInformation";
    /**  信息系统*/
    public static String GOTO_Information_system = "gotoInformationSystem";
    /**  信息详情*/
    public static String GOTO_Information_detail = "gotoInformationDetail";

    /**  首页*/
    public static String GOTO_Home = "gotoHome";

    /**  艺术活动*/
    public static String GOTO_Art_activity = "gotoArtActivity";

    /**  艺术活动筛选*/
    public static String GOTO_Art_filter = "gotoArtFilter";

    /**  艺术活动创建*/
    public static String GOTO_Art_creat = "gotoArtCreat";
    /**  艺术活动详情*/
    public static String GOTO_Art_detail = "gotoArtDetail";
    /**  艺术活动参与者*/
    public static String GOTO_Art_join = "gotoArtJoin";


    /**  个人*/
    public static String GOTO_Personal = "gotoPersonal";

    /**  个人班级*/
    public static String GOTO_Personal_class = "gotoPersonalClass";
    /**  个人绑定*/
    public static String GOTO_Personal_bind = "gotoPersonalBind";
    /**  个人积分*/
    public static String GOTO_Personal_point = "gotoPersonalPoint";
    /**  个人设置*/
    public static String GOTO_Personal_set = "gotoPersonalSet";
    /**  注销*/
    public static String GOTO_Personal_logout = "gotoPersonalLogout";
}
