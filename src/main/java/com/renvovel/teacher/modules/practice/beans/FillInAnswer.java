package com.renvovel.teacher.modules.practice.beans;

import java.util.List;

/**
 * A fill-in question (填空题): its blanks, each with its right text.
 */
public class FillInAnswer {
    public List<Item> options;

    public static class Item {
        public String text;//正确答案
    }
}
