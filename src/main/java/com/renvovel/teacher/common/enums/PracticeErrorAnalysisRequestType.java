package com.renvovel.teacher.common.enums;

/**
 * Which questions an analysis request asks for: one question, the wrong ones, or all.
 */
public enum PracticeErrorAnalysisRequestType {
    SINGLE(1), ERROR(2), ALL(3);

    private final int value;

    PracticeErrorAnalysisRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
