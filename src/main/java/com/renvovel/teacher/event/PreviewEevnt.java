/*
 * Pairs an ArrayList of image URL strings with an int curr; the constructor takes the list first.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

import java.util.ArrayList;

public class PreviewEevnt extends BaseEvent {
    public int curr;
    public ArrayList<String> imageUrls;

    public PreviewEevnt(ArrayList<String> imageUrls, int curr) {
        this.imageUrls = imageUrls;
        this.curr = curr;
    }
}
