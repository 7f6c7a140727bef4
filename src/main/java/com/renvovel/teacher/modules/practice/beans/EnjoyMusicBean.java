/*
 * Plain holder for one listening item with its index, audio, name and studyed value; isSelect
 * starts false.
 */
package com.renvovel.teacher.modules.practice.beans;

public class EnjoyMusicBean {
    public int index;
    public String audio;
    public String name;
    public int studyed;
    public boolean isSelect = false;
}
