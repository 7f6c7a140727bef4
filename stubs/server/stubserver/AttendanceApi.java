package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Attendance endpoints of the school server stand-in: a class's students for the attendance form
 * with the school's lesson-score settings of the subject ("attendance_score_conf"), a new record
 * ("attendances": class, date, subject, lesson, the class's students with their scores, the absent
 * ones), the teacher's records with their head counts (by subject, class and month, paged) and one
 * record with its students.
 */
public class AttendanceApi implements SchoolServer.Api {

    private static final int PAGE_SIZE = 10;
    private static final String[] GRADE = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级",
            "八年级", "九年级"};

    public void register(SchoolServer s) {
        s.route("getAttendanceStudent", call -> {
            JsonObject teacher = call.login();
            JsonObject room = teacherRoom(s, teacher, call.integer("room_id", 0));
            if (room == null) {
                return SchoolServer.fail(1, "请选择班级");
            }
            JsonObject conf = null;
            for (JsonObject c : s.store.where("attendance_score_conf", "school_id", teacher.get("school_id").getAsString())) {
                if (Store.matches(c, "stype", call.integer("stype", 0))) {
                    conf = c;
                }
            }
            JsonArray students = new JsonArray();
            for (JsonObject student : s.store.where("students", "room_id", room.get("id").getAsInt())) {
                JsonObject bean = new JsonObject();
                bean.add("id", student.get("id"));
                bean.add("name", student.get("name"));
                bean.addProperty("school_id", student.get("school_id").getAsString());
                bean.addProperty("room_id", student.get("room_id").getAsString());
                students.add(bean);
            }
            JsonObject scores = new JsonObject();
            for (String bound : new String[]{"def", "min", "max"}) {
                scores.addProperty(bound, conf == null ? 0 : conf.get(bound).getAsFloat());
            }
            JsonObject data = new JsonObject();
            data.add("student_list", students);
            data.add("score_arr", scores);
            data.addProperty("has_conf", conf == null ? "0" : "1");
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherAddAttendance", call -> {
            JsonObject teacher = call.login();
            JsonObject room = teacherRoom(s, teacher, call.integer("room_id", 0));
            int stype = call.integer("stype", 0);
            int course = call.integer("course", 0);
            LocalDate date = date(call.str("class_time", ""));
            if (room == null) {
                return SchoolServer.fail(1, "请选择班级");
            }
            if (stype < 1) {
                return SchoolServer.fail(1, "请选择科目");
            }
            if (course < 1) {
                return SchoolServer.fail(1, "请选择课时");
            }
            if (date == null) {
                return SchoolServer.fail(1, "当前时间不合法");
            }
            List<JsonObject> students = s.store.where("students", "room_id", room.get("id").getAsInt());
            if (students.isEmpty()) {
                return SchoolServer.fail(1, "请先在PC端导入学生");
            }
            for (JsonObject r : s.store.where("attendances", "room_id", room.get("id").getAsInt())) {
                if (Store.matches(r, "class_time", date) && Store.matches(r, "stype", stype) && Store.matches(r, "course", course)) {
                    return SchoolServer.fail(1, "该课时已考勤");
                }
            }
            Set<Integer> absent = new LinkedHashSet<>();
            for (String id : call.str("absence_student_ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    absent.add(Integer.parseInt(id.trim()));
                }
            }
            Map<Integer, Float> scores = new HashMap<>();
            for (JsonElement e : JsonParser.parseString(call.str("scores", "[]")).getAsJsonArray()) {
                scores.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("score").getAsFloat());
            }
            JsonArray list = new JsonArray();
            for (JsonObject student : students) {
                int id = student.get("id").getAsInt();
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id);
                entry.addProperty("absenteeism", absent.remove(id));
                entry.addProperty("score", entry.get("absenteeism").getAsBoolean() ? 0 : scores.getOrDefault(id, 0f));
                list.add(entry);
            }
            if (!absent.isEmpty()) {
                return SchoolServer.fail(1, "学生不在该班级");
            }
            JsonObject record = new JsonObject();
            record.addProperty("uid", teacher.get("uid").getAsInt());
            record.addProperty("room_id", room.get("id").getAsInt());
            record.addProperty("stype", stype);
            record.addProperty("class_time", date.toString());
            record.addProperty("course", course);
            record.add("students", list);
            s.store.insert("attendances", record);
            JsonObject data = new JsonObject();
            data.add("id", record.get("id"));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherAttendanceList", call -> {
            JsonObject teacher = call.login();
            int stype = call.integer("stype", 0);
            String roomId = call.str("room_id", "");
            LocalDate month = date(call.str("time", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.store.where("attendances", "uid", teacher.get("uid").getAsInt())) {
                LocalDate day = LocalDate.parse(r.get("class_time").getAsString());
                if ((stype == 0 || Store.matches(r, "stype", stype)) && (roomId.isEmpty() || Store.matches(r, "room_id", roomId))
                        && (month == null || (day.getYear() == month.getYear() && day.getMonth() == month.getMonth()))) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("class_time").getAsString()).reversed()
                    .thenComparingInt(r -> r.get("course").getAsInt()));
            JsonArray page = new JsonArray();
            for (JsonObject r : Store.page(rows, call.integer("page", 1), PAGE_SIZE)) {
                int total = r.getAsJsonArray("students").size();
                int absent = 0;
                for (JsonElement e : r.getAsJsonArray("students")) {
                    absent += e.getAsJsonObject().get("absenteeism").getAsBoolean() ? 1 : 0;
                }
                JsonObject bean = head(s, r, teacher);
                bean.addProperty("student_num", String.valueOf(total));
                bean.addProperty("attendance", String.valueOf(total - absent));
                bean.addProperty("absenteeism", String.valueOf(absent));
                bean.addProperty("rate", String.valueOf(total == 0 ? 0 : Math.round((total - absent) * 100f / total)));
                page.add(bean);
            }
            return SchoolServer.ok(page);
        });

        s.route("mobileTeacherAttendanceInfo", call -> {
            JsonObject teacher = call.login();
            JsonObject r = s.store.byId("attendances", call.str("id", ""));
            if (r == null || !Store.matches(r, "uid", teacher.get("uid").getAsInt())) {
                return SchoolServer.fail(1, "考勤记录不存在");
            }
            JsonObject data = head(s, r, teacher);
            JsonArray students = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("students")) {
                JsonObject bean = e.getAsJsonObject().deepCopy();
                JsonObject student = s.store.byId("students", bean.get("id").getAsInt());
                bean.addProperty("name", student == null ? "" : student.get("name").getAsString());
                students.add(bean);
            }
            data.add("student_list", students);
            return SchoolServer.ok(data);
        });
    }

    /**
     * The fields a record's list row and detail share (AttendanceBean, AttendanceDetailBean).
     */
    private static JsonObject head(SchoolServer s, JsonObject r, JsonObject teacher) {
        JsonObject room = s.store.byId("rooms", r.get("room_id").getAsInt());
        JsonObject bean = new JsonObject();
        bean.addProperty("id", r.get("id").getAsString());
        bean.addProperty("name", room == null ? "" : GRADE[room.get("grade").getAsInt()] + room.get("name").getAsString());
        bean.addProperty("room_id", r.get("room_id").getAsString());
        bean.add("stype", r.get("stype"));
        bean.add("class_time", r.get("class_time"));
        bean.addProperty("course", "第" + r.get("course").getAsInt() + "节");
        bean.add("teacher_name", teacher.get("teacher_name"));
        return bean;
    }

    /**
     * One of the teacher's classes, or null.
     */
    private static JsonObject teacherRoom(SchoolServer s, JsonObject teacher, int roomId) {
        for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
            if (id.getAsInt() == roomId) {
                return s.store.byId("rooms", roomId);
            }
        }
        return null;
    }

    /**
     * "2025-1-5" (the app's year-month-day) as a date; null when it is none.
     */
    private static LocalDate date(String text) {
        String[] parts = text.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
