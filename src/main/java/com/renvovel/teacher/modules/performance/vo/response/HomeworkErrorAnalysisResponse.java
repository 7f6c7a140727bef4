package com.renvovel.teacher.modules.performance.vo.response;

/**
 * One question, or the wrongly answered ones, of a homework.
 */
public class HomeworkErrorAnalysisResponse extends PracticeErrorQuestionAnalyzeResponse {
}
