package com.renvovel.teacher.common.enums;

/**
 * How a question screen was entered; the value is the int carried in the "type" extra (see
 * ComeInTypeConstants).
 */
public enum ComeInType {
    PERFORMANCE(5);

    private final int value;

    ComeInType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
