package com.renvovel.teacher.modules.practice.beans;

/**
 * A student who answered a question wrongly, with the answer given.
 */
public class WrongAnswerStudentBean {
    public int student_id;
    public String name;
    public String student_no;
    public String upload_answer;
}
