package com.renvovel.teacher.modules.eBook.bean;

/**
 * 电子教材: one textbook (ttype 1) or auxiliary book (ttype 2) of the book lists. paper_range is
 * the comma-separated edition codes that CommonUtils.GetPaperRange names.
 */
public class EBookBean {
    public String id;
    public String name;
    public String image;//封面
    public String paper_range;//教材版本
    public int ttype;//1:课程教材 2:辅助教材
}
