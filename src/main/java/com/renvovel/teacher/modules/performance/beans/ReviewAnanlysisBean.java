package com.renvovel.teacher.modules.performance.beans;

import java.io.Serializable;

/**
 * One question of a student's review (复习), as the review result lists it; AnalysisActicity turns
 * it into a PracticeAnalysisBean (review_id becomes practice_id).
 */
public class ReviewAnanlysisBean implements Serializable {
    public String id;
    public String qid;
    public String review_id;
    public int stype;
    public String question_type;
    public String answer;
    public String accuracy;
    public String used_time;
}
