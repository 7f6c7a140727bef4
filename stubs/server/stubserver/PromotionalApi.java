package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Art promotion activity (艺术活动) endpoints of the school server stand-in: the grades' indicator
 * labels ("archive_tags": a tree through pid, by subject and grade), creating and editing an
 * activity ("art_activities"), the activities a teacher sees (his own, and the published ones his
 * classes take part in) by subject, state, stage and tag, paged, publishing (with points, once),
 * unpublishing and deleting, one activity, and its classes with how many of their students joined
 * ("art_activity_joins"). An activity's stage follows its times: 1 before the start, 2 until the
 * end, 3 after. data/promotional.json seeds times as days from the server's start (*_days).
 */
public class PromotionalApi implements SchoolServer.Api {

    private static final int PAGE_SIZE = 10;
    /** Points for publishing an activity, once per activity, up to the teacher's limit. */
    static final int PUBLISH_REWARD = 5;
    private static final String[] GRADE = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级",
            "八年级", "九年级", "高一", "高二", "高三", "中职一年级", "中职二年级", "中职三年级"};

    public void register(SchoolServer s) {
        long now = now();
        for (JsonObject a : s.store.all("art_activities")) {
            for (String field : new String[]{"stime", "etime", "evaluation_upload_stime", "evaluation_upload_etime", "create_time"}) {
                if (a.has(field + "_days")) {
                    a.addProperty(field, now / 60 * 60 + a.remove(field + "_days").getAsLong() * 86400);
                }
            }
        }

        s.route("mobileTeacherArchivesEvaluationQuatoNew1", call -> {
            int grade = call.integer("grade", 0);
            JsonObject data = new JsonObject();
            for (String stype : new String[]{"1", "2"}) {
                JsonObject byGrade = new JsonObject();
                for (JsonObject tag : s.store.where("archive_tags", "stype", stype)) {
                    String g = tag.get("grade").getAsString();
                    if (Store.matches(tag, "pid", 0) && (grade == 0 || g.equals(String.valueOf(grade)))) {
                        if (!byGrade.has(g)) {
                            byGrade.add(g, new JsonArray());
                        }
                        byGrade.getAsJsonArray(g).add(label(s, tag));
                    }
                }
                data.add(stype, byGrade);
            }
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherAddActivity", call -> {
            JsonObject teacher = call.login();
            int id = call.integer("id", 0);
            JsonObject a = id == 0 ? new JsonObject() : s.store.byId("art_activities", id);
            if (a == null || id != 0 && !own(a, teacher)) {
                return SchoolServer.fail(1, "活动不存在");
            }
            if (id != 0 && a.get("state").getAsInt() != 1) {
                return SchoolServer.fail(1, "活动已发布，不能编辑");
            }
            String title = call.str("title", "").trim();
            if (title.isEmpty()) {
                return SchoolServer.fail(1, "请填写活动主题");
            }
            Long stime = time(call.str("stime", ""));
            Long etime = time(call.str("etime", ""));
            Long uploadEnd = time(call.str("evaluation_upload_etime", ""));
            if (stime == null || etime == null || uploadEnd == null || etime <= stime || uploadEnd < etime) {
                return SchoolServer.fail(1, "活动时间有误");
            }
            Set<String> rooms = new LinkedHashSet<>();
            for (String room : call.str("room_ids", "").split(",")) {
                if (teacherRoom(teacher, room.trim())) {
                    rooms.add(room.trim());
                }
            }
            if (rooms.isEmpty()) {
                return SchoolServer.fail(1, "请选择参与班级");
            }
            JsonArray grades = new JsonArray();
            try {
                for (JsonElement g : JsonParser.parseString(call.str("grades", "{}")).getAsJsonObject().getAsJsonArray("grades")) {
                    JsonObject grade = new JsonObject();
                    grade.addProperty("grade", g.getAsJsonObject().get("grade").getAsString());
                    JsonElement tag = g.getAsJsonObject().get("tag_id");
                    grade.addProperty("tag_id", tag == null ? "" : tag.getAsString());
                    grades.add(grade);
                }
            } catch (RuntimeException e) {
                return SchoolServer.fail(1, "年级指标有误");
            }
            a.addProperty("title", title);
            a.addProperty("content", call.str("content", ""));
            a.addProperty("organizer", call.str("organizer", ""));
            a.addProperty("address", call.str("address", ""));
            a.addProperty("stype", call.integer("stype", 1));
            a.addProperty("tag", call.integer("tag_id", 0));
            a.addProperty("img_url", call.str("img_url", ""));
            a.addProperty("stime", stime);
            a.addProperty("etime", etime);
            Long uploadStart = time(call.str("evaluation_upload_stime", ""));
            a.addProperty("evaluation_upload_stime", uploadStart == null ? stime : uploadStart);
            a.addProperty("evaluation_upload_etime", uploadEnd);
            a.add("room_ids", SchoolServer.GSON.toJsonTree(rooms));
            a.add("grades", grades);
            if (id == 0) {
                a.addProperty("uid", teacher.get("uid").getAsInt());
                a.addProperty("school_id", teacher.get("school_id").getAsString());
                a.addProperty("otype", 0);
                a.addProperty("level", 0);
                a.addProperty("state", 1);
                a.addProperty("create_time", now());
                s.store.insert("art_activities", a);
            }
            return SchoolServer.ok(bean(s, a));
        });

        s.route("mobileTeacherActivityList", call -> {
            JsonObject teacher = call.login();
            int stype = call.integer("stype", 0);
            int state = call.integer("state", 0);
            int stage = call.integer("stage", 0);
            int tag = call.integer("tag_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(s.store.all("art_activities"));
            all.sort((x, y) -> Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong()));
            for (JsonObject a : all) {
                if (visible(a, teacher) && (stype == 0 || Store.matches(a, "stype", stype))
                        && (state == 0 || Store.matches(a, "state", state)) && (stage == 0 || stage(a) == stage)
                        && (tag == 0 || Store.matches(a, "tag", tag))) {
                    rows.add(bean(s, a));
                }
            }
            return SchoolServer.ok(Store.page(rows, call.integer("page", 1), PAGE_SIZE));
        });

        s.route("mobileTeacherActivityUpdateState", call -> {
            JsonObject teacher = call.login();
            JsonObject a = s.store.byId("art_activities", call.integer("activity_id", 0));
            int state = call.integer("state", 0);
            if (a == null || !own(a, teacher)) {
                return SchoolServer.fail(1, "活动不存在");
            }
            int current = a.get("state").getAsInt();
            int reward = 0;
            if (state == 2) {
                if (current != 1) {
                    return SchoolServer.fail(1, "活动已发布");
                }
                if (!a.has("rewarded")) {
                    int points = teacher.get("jifen").getAsInt();
                    if (points + PUBLISH_REWARD <= teacher.get("jifen_max").getAsInt()) {
                        reward = PUBLISH_REWARD;
                        teacher.addProperty("jifen", points + reward);
                    }
                    a.addProperty("rewarded", true);
                }
            } else if (state == 1) {
                if (current != 2 || stage(a) != 1) {
                    return SchoolServer.fail(1, "活动已开始，不能取消发布");
                }
            } else if (state == 3) {
                if (current != 1) {
                    return SchoolServer.fail(1, "已发布的活动不能删除");
                }
                s.store.delete("art_activities", a.get("id").getAsInt());
            } else {
                return SchoolServer.fail(1, "操作有误");
            }
            a.addProperty("state", state);
            JsonObject data = new JsonObject();
            data.addProperty("state", state);
            data.addProperty("stage", stage(a));
            data.addProperty("jifen", reward);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherActivityDetail", call -> {
            JsonObject a = s.store.byId("art_activities", call.integer("id", 0));
            if (a == null || !visible(a, call.login())) {
                return SchoolServer.fail(1, "活动不存在");
            }
            return SchoolServer.ok(bean(s, a));
        });

        s.route("mobileTeacherActivityAttendanceInfo", call -> {
            JsonObject a = s.store.byId("art_activities", call.integer("id", 0));
            if (a == null || !visible(a, call.login())) {
                return SchoolServer.fail(1, "活动不存在");
            }
            int roomId = call.integer("room_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : a.getAsJsonArray("room_ids")) {
                JsonObject room = s.store.byId("rooms", id.getAsString());
                if (room == null || roomId != 0 && room.get("id").getAsInt() != roomId) {
                    continue;
                }
                int total = 0;
                int joined = 0;
                for (JsonObject student : s.store.where("students", "room_id", room.get("id").getAsInt())) {
                    total++;
                    for (JsonObject join : s.store.where("art_activity_joins", "student_id", student.get("id").getAsInt())) {
                        if (Store.matches(join, "activity_id", a.get("id").getAsInt())) {
                            joined++;
                            break;
                        }
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("name", roomName(room));
                row.addProperty("total_num", total);
                row.addProperty("attendance", joined);
                row.addProperty("absenteeism", total - joined);
                row.addProperty("rate", total == 0 ? 0 : joined * 100 / total);
                rows.add(row);
            }
            JsonObject info = new JsonObject();
            // pages are counted from 0 here
            info.add("data", SchoolServer.GSON.toJsonTree(Store.page(rows, call.integer("page", 0) + 1, PAGE_SIZE)));
            JsonObject reply = SchoolServer.ok(null);
            reply.add("join_info", info);
            return reply;
        });
    }

    /** A label with its children (LabelBeanNew). */
    private static JsonObject label(SchoolServer s, JsonObject tag) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", tag.get("id").getAsString());
        bean.addProperty("pid", tag.get("pid").getAsString());
        bean.addProperty("name", tag.get("name").getAsString());
        bean.addProperty("isAll", false);
        bean.addProperty("isSelected", false);
        JsonArray children = new JsonArray();
        for (JsonObject child : s.store.where("archive_tags", "pid", tag.get("id").getAsString())) {
            children.add(label(s, child));
        }
        bean.add("tags", children);
        return bean;
    }

    /** The activity as ArtActivityBean reads it: its stage, picture URL, class names and indicator paths. */
    private static JsonObject bean(SchoolServer s, JsonObject a) {
        JsonObject bean = a.deepCopy();
        bean.remove("rewarded");
        bean.addProperty("stage", stage(a));
        bean.addProperty("img_url", s.absolute(a.get("img_url").getAsString()));
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement id : a.getAsJsonArray("room_ids")) {
            JsonObject room = s.store.byId("rooms", id.getAsString());
            if (room == null) {
                continue;
            }
            if (a.get("otype").getAsInt() == 1) {
                JsonObject school = s.store.byId("schools", room.get("school_id").getAsString());
                names.add(school == null ? "" : school.get("name").getAsString());
            } else {
                names.add(roomName(room));
            }
        }
        bean.add("room_names", SchoolServer.GSON.toJsonTree(names));
        JsonArray grades = new JsonArray();
        for (JsonElement g : a.getAsJsonArray("grades")) {
            JsonObject grade = new JsonObject();
            grade.addProperty("grade", g.getAsJsonObject().get("grade").getAsString());
            List<JsonObject> path = new ArrayList<>();
            JsonObject tag = s.store.byId("archive_tags", g.getAsJsonObject().get("tag_id").getAsString());
            while (tag != null) {
                JsonObject t = new JsonObject();
                t.addProperty("tag_id", tag.get("id").getAsString());
                t.addProperty("tag_name", tag.get("name").getAsString());
                path.add(0, t);
                tag = s.store.byId("archive_tags", tag.get("pid").getAsString());
            }
            grade.add("tags", Store.array(path));
            grades.add(grade);
        }
        bean.add("grades", grades);
        return bean;
    }

    /** 1 before the start, 2 until the end, 3 after it. */
    private static int stage(JsonObject a) {
        long now = now();
        return now < a.get("stime").getAsLong() ? 1 : now <= a.get("etime").getAsLong() ? 2 : 3;
    }

    private static boolean own(JsonObject a, JsonObject teacher) {
        return Store.matches(a, "uid", teacher.get("uid").getAsInt());
    }

    /** The teacher's own activities, and the published ones one of his classes takes part in. */
    private static boolean visible(JsonObject a, JsonObject teacher) {
        if (own(a, teacher)) {
            return true;
        }
        if (a.get("state").getAsInt() != 2) {
            return false;
        }
        for (JsonElement room : a.getAsJsonArray("room_ids")) {
            if (teacherRoom(teacher, room.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean teacherRoom(JsonObject teacher, String roomId) {
        for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
            if (id.getAsString().equals(roomId)) {
                return true;
            }
        }
        return false;
    }

    private static String roomName(JsonObject room) {
        int grade = room.get("grade").getAsInt();
        return (grade > 0 && grade < GRADE.length ? GRADE[grade] : "") + room.get("name").getAsString();
    }

    /** "yyyy/MM/dd HH:mm", as the app sends it, in seconds; null when it does not parse. */
    private static Long time(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            format.setLenient(false);
            return format.parse(text).getTime() / 1000;
        } catch (ParseException e) {
            return null;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
