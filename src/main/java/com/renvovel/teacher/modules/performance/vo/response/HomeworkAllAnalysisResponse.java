package com.renvovel.teacher.modules.performance.vo.response;

/**
 * All questions of a homework with their answers, grouped by stype then question_type.
 */
public class HomeworkAllAnalysisResponse extends SimulationAllQuestionAnalyzeResponse {
}
