/*
 * Reply to adding a question: data holds the single PracticeBean offered for the set.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

/**
 * 添加题目: the question found.
 */
public class AddPracticeResponse extends CallbackBaseResponse {
    public PracticeBean data;
}
