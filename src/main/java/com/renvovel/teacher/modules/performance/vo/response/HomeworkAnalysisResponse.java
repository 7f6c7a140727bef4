package com.renvovel.teacher.modules.performance.vo.response;

/**
 * A homework's analysis (URLs.GETHOMEWORKRESULTINFO); shown by AnalysisActicity like any other.
 */
public class HomeworkAnalysisResponse extends PerformanceAnalysisResponse {
}
