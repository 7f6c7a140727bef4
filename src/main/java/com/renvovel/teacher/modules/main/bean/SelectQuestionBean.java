package com.renvovel.teacher.modules.main.bean;

/**
 * 选中的题型: one question type of a new homework or paper, with how many questions of it, the
 * score of each and their total (number × score). question_type is the code StringUtils maps the
 * name to.
 */
public class SelectQuestionBean {

    public String name;
    public String question_type;
    public int number;
    public float score;
    public float total;

    public SelectQuestionBean() {
    }

    public SelectQuestionBean(String name, String question_type, int number, float score, float total) {
        this.name = name;
        this.question_type = question_type;
        this.number = number;
        this.score = score;
        this.total = total;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }
}
