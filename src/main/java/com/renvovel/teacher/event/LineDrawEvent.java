/*
 * Bus event carrying an index, a type and a map from Integer keys to Integer lists; the map is
 * shared by reference, so later changes by the sender show through.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

import java.util.List;
import java.util.Map;

public class LineDrawEvent extends BaseEvent {
    public int index;
    public int type;
    public Map<Integer, List<Integer>> linesMap;
    public LineDrawEvent(int index, int type, Map<Integer, List<Integer>> linesMap) {
        this.index = index;
        this.type = type;
        this.linesMap = linesMap;
    }
}
