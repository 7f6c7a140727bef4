/*
 * Holds growth-record data for a teacher: one GrowUpRecord per student, the semester number and
 * the teacher's rooms.
 */
package com.renvovel.teacher.modules.main.bean;

import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrowUpRecordBean {
    public List<GrowUpRecord> student_list;
    /**
     * A lookup takes two string keys, outer then inner, and yields an ArrayList of RoomBean;
     * Map.get returns null for a missing key at either level.
     */
    public Map<String, Map<String, ArrayList<RoomBean>>> teacher_rooms;
    public int semester;

    public static class GrowUpRecord {
        public int id;
        public String student_no;
        public String name;
        public String uid;
        public String room_id;
        public String record_count;
        public String score;
        public String score_level;
        public String system_no;
        public int school_id;

    }


}
