package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity (校内 / 校外活动) endpoints of the school server stand-in. In-school activities
 * ("school_activities") belong to the teacher who wrote them: state "1" a draft, "2" published; a
 * draft is deleted with releaseActivity state 3. Out-of-school activities ("outside_activities")
 * are the school's, in category 1 (校外学习) or 2 (艺术特长). Students upload work to them
 * ("school_activity_uploads" / "outside_activity_uploads": text, pictures, a video), which the
 * teacher passes with a score ("2") or fails ("3"); "1" waits. The school's evaluation settings
 * ("evaluation_configs") say whether an item type is in use. data/huodong.json seeds times as days
 * from the server's start (*_days); lists are 10 a page, newest first.
 */
public class HuodongApi implements SchoolServer.Api {

    private static final int PAGE_SIZE = 10;
    private static final String[] TIMES = {"start_time", "end_time", "create_time"};

    public void register(SchoolServer s) {
        long now = System.currentTimeMillis() / 1000;
        for (String name : new String[]{"school_activities", "outside_activities", "school_activity_uploads", "outside_activity_uploads"}) {
            for (JsonObject record : s.store.all(name)) {
                for (String field : TIMES) {
                    if (record.has(field + "_days")) {
                        record.addProperty(field, String.valueOf(now / 60 * 60 + record.remove(field + "_days").getAsLong() * 86400));
                    }
                }
                if (record.has("create_time") && !record.has("update_time")) {
                    record.add("update_time", record.get("create_time"));
                }
            }
        }

        s.route("getActivitySchoolDataListToTeacher", call -> {
            JsonObject teacher = call.login();
            return list(s, call, s.store.where("school_activities", "teacher_id", teacher.get("uid").getAsInt()));
        });

        s.route("getActivityOutsideDataListToTeacher", call -> {
            JsonObject teacher = call.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.store.where("outside_activities", "school_id", teacher.get("school_id").getAsString())) {
                if (Store.matches(a, "category", call.integer("category", 1))) {
                    rows.add(a);
                }
            }
            return list(s, call, rows);
        });

        // state 1 keeps a draft, 2 publishes; an activity_id edits that draft
        s.route("saveActivity", call -> {
            JsonObject teacher = call.login();
            int state = call.integer("state", 2);
            if (state != 1 && state != 2) {
                return SchoolServer.fail(1, "状态错误");
            }
            JsonObject activity = null;
            if (!call.str("activity_id", "").isEmpty()) {
                activity = own(s, teacher, call.str("activity_id"));
                if (activity == null) {
                    return SchoolServer.fail(1, "活动不存在");
                }
                if (!Store.matches(activity, "state", 1)) {
                    return SchoolServer.fail(1, "活动已发布，不能修改");
                }
            }
            if (state == 2) {
                String missing = missing(call);
                if (missing != null) {
                    return SchoolServer.fail(1, missing);
                }
            }
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            if (activity == null) {
                activity = new JsonObject();
                activity.addProperty("teacher_id", teacher.get("uid").getAsInt());
                activity.addProperty("school_id", teacher.get("school_id").getAsString());
                activity.addProperty("create_time", time);
                s.store.insert("school_activities", activity);
            }
            for (String field : new String[]{"title", "content", "img_url", "organizer", "address", "grades"}) {
                activity.addProperty(field, call.str(field, ""));
            }
            activity.addProperty("stype", String.valueOf(call.integer("s_type", 0)));
            activity.addProperty("start_time", call.str("start_time", "0"));
            activity.addProperty("end_time", call.str("end_time", "0"));
            activity.addProperty("state", String.valueOf(state));
            activity.addProperty("update_time", time);
            JsonObject data = new JsonObject();
            data.add("activity_id", activity.get("id"));
            return SchoolServer.ok(data);
        });

        // state 3 deletes a draft, 2 publishes it
        s.route("releaseActivity", call -> {
            JsonObject activity = own(s, call.login(), call.str("activity_id"));
            int state = call.integer("state", 0);
            if (activity == null) {
                return SchoolServer.fail(1, "活动不存在");
            }
            if (!Store.matches(activity, "state", 1)) {
                return SchoolServer.fail(1, "活动已发布");
            }
            if (state == 3) {
                s.store.delete("school_activities", activity.get("id").getAsInt());
            } else if (state == 2) {
                activity.addProperty("state", "2");
            } else {
                return SchoolServer.fail(1, "状态错误");
            }
            return SchoolServer.ok(null);
        });

        // whether the school uses the items of a type (7 in-school activities, 8 out-of-school);
        // a setting of s_type 0 holds for both subjects
        s.route("getEvaluationConfigInfo", call -> {
            JsonObject teacher = call.login();
            int type = call.integer("type", 0);
            JsonObject data = new JsonObject();
            data.addProperty("type", type);
            data.addProperty("yes", false);
            for (JsonObject c : s.store.where("evaluation_configs", "school_id", teacher.get("school_id").getAsString())) {
                if (Store.matches(c, "type", type) && (Store.matches(c, "s_type", 0) || Store.matches(c, "s_type", call.integer("s_type", 0)))) {
                    data.add("yes", c.get("yes"));
                    data.add("config", c.get("config"));
                }
            }
            return SchoolServer.ok(data);
        });

        nameList(s, "getActivityStudentNameList", "school_activities", "school_activity_uploads", "activity_school_id");
        nameList(s, "getOutsideActivityStudentNameList", "outside_activities", "outside_activity_uploads", "activity_outside_id");
        uploads(s, "getActivityStudentList", "school_activities", "school_activity_uploads", "activity_school_id");
        uploads(s, "getOutsideActivityStudentList", "outside_activities", "outside_activity_uploads", "activity_outside_id");
        judge(s, "setActivityStudentState", "school_activities", "school_activity_uploads", "activity_school_id", 5);
        judge(s, "setOutsideActivityStudentState", "outside_activities", "outside_activity_uploads", "activity_outside_id", 10);
    }

    /** One page of activities, filtered by subject (s_type) and state as the filter names them. */
    private static JsonObject list(SchoolServer s, Call call, List<JsonObject> activities) {
        int stype = call.integer("s_type", 0);
        int state = call.integer("state", 0);
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : activities) {
            if ((stype == 0 || Store.matches(a, "stype", stype)) && (state == 0 || state(a, now) == state)) {
                rows.add(a);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : Store.page(rows, call.integer("page", 1), PAGE_SIZE)) {
            JsonObject bean = a.deepCopy();
            if (bean.has("img_url")) {
                bean.addProperty("img_url", s.absolute(bean.get("img_url").getAsString()));
            }
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return SchoolServer.ok(data);
    }

    /** The filter's state of an activity: 1 not published, 4 not started, 2 going on, 3 over. */
    private static int state(JsonObject a, long now) {
        if (Store.matches(a, "state", 1)) {
            return 1;
        }
        if (now < a.get("start_time").getAsLong()) {
            return 4;
        }
        return now > a.get("end_time").getAsLong() ? 3 : 2;
    }

    /** What a published activity lacks, as the app asks for it; null when complete. */
    private static String missing(Call call) {
        String[][] required = {{"title", "请输入标题"}, {"content", "请输入活动内容"}, {"img_url", "请上传图片"},
                {"organizer", "请输入发起单位"}, {"address", "请输入活动地址"}};
        for (String[] r : required) {
            if (call.str(r[0], "").trim().isEmpty()) {
                return r[1];
            }
        }
        long start = parse(call.str("start_time", "0"));
        long end = parse(call.str("end_time", "0"));
        if (start <= 0) {
            return "请选择开始日期";
        }
        if (end <= start) {
            return "请选择结束日期";
        }
        if (call.integer("s_type", 0) != 1 && call.integer("s_type", 0) != 2) {
            return "请选择类别";
        }
        return call.str("grades", "").trim().isEmpty() ? "请选择年级" : null;
    }

    /** The students who uploaded to an activity, each with the state of their uploads. */
    private static void nameList(SchoolServer s, String route, String activities, String uploads, String key) {
        s.route(route, call -> {
            JsonObject teacher = call.login();
            JsonObject activity = visible(s, teacher, activities, call.str("activity_id"));
            if (activity == null) {
                return SchoolServer.fail(1, "活动不存在");
            }
            Map<Integer, List<JsonObject>> byStudent = new LinkedHashMap<>();
            for (JsonObject u : s.store.where(uploads, key, activity.get("id").getAsInt())) {
                if (ownStudent(s, teacher, u.get("student_id").getAsInt()) != null) {
                    byStudent.computeIfAbsent(u.get("student_id").getAsInt(), k -> new ArrayList<>()).add(u);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> e : byStudent.entrySet()) {
                JsonObject row = new JsonObject();
                row.add(key, activity.get("id"));
                row.addProperty("student_id", e.getKey());
                row.add("student_name", s.store.byId("students", e.getKey()).get("name"));
                row.addProperty("state", studentState(e.getValue()));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt(r -> r.get("student_id").getAsInt()));
            JsonObject data = new JsonObject();
            data.add("list", Store.array(Store.page(rows, call.integer("page", 1), PAGE_SIZE)));
            return SchoolServer.ok(data);
        });
    }

    /** "1" while an upload waits, else "2" when one passed, else "3". */
    private static String studentState(List<JsonObject> uploads) {
        String state = "3";
        for (JsonObject u : uploads) {
            if (Store.matches(u, "state", 1)) {
                return "1";
            }
            if (Store.matches(u, "state", 2)) {
                state = "2";
            }
        }
        return state;
    }

    /** One student's uploads to an activity, with the activity's score bounds. */
    private static void uploads(SchoolServer s, String route, String activities, String uploads, String key) {
        s.route(route, call -> {
            JsonObject teacher = call.login();
            JsonObject activity = visible(s, teacher, activities, call.str("activity_id"));
            JsonObject student = ownStudent(s, teacher, call.integer("student_id", 0));
            if (activity == null || student == null) {
                return SchoolServer.fail(1, "活动不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.store.where(uploads, key, activity.get("id").getAsInt())) {
                if (Store.matches(u, "student_id", student.get("id").getAsInt())) {
                    rows.add(u);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject u) -> u.get("id").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject u : Store.page(rows, call.integer("page", 1), PAGE_SIZE)) {
                JsonObject bean = u.deepCopy();
                bean.add("student_name", student.get("name"));
                JsonArray images = new JsonArray();
                for (JsonElement image : u.getAsJsonArray("image_list")) {
                    images.add(s.absolute(image.getAsString()));
                }
                bean.add("image_list", images);
                bean.addProperty("video_url", s.absolute(u.has("video_url") ? u.get("video_url").getAsString() : ""));
                bean.add("score_limit", activity.get("score_limit"));
                list.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return SchoolServer.ok(data);
        });
    }

    /** Passes (state 2, a score within the activity's bounds) or fails (state 3) an upload. */
    private static void judge(SchoolServer s, String route, String activities, String uploads, String key, double maxScore) {
        s.route(route, call -> {
            JsonObject teacher = call.login();
            JsonObject upload = s.store.byId(uploads, call.integer("activity_student_id", 0));
            if (upload == null || ownStudent(s, teacher, upload.get("student_id").getAsInt()) == null
                    || visible(s, teacher, activities, upload.get(key).getAsString()) == null) {
                return SchoolServer.fail(1, "上传内容不存在");
            }
            int state = call.integer("state", 0);
            double score;
            try {
                score = Double.parseDouble(call.str("score", "0"));
            } catch (NumberFormatException e) {
                return SchoolServer.fail(1, "分数错误");
            }
            if (state == 2) {
                JsonElement limit = visible(s, teacher, activities, upload.get(key).getAsString()).get("score_limit");
                double min = limit == null || limit.isJsonNull() ? 0 : limit.getAsJsonObject().get("min").getAsDouble();
                double max = limit == null || limit.isJsonNull() ? maxScore : limit.getAsJsonObject().get("max").getAsDouble();
                if (score < min || score > max) {
                    return SchoolServer.fail(1, "分数超出范围");
                }
            } else if (state == 3) {
                score = 0;
            } else {
                return SchoolServer.fail(1, "状态错误");
            }
            upload.addProperty("state", String.valueOf(state));
            upload.addProperty("score", String.valueOf(score));
            return SchoolServer.ok(null);
        });
    }

    /** The teacher's own in-school activity. */
    private static JsonObject own(SchoolServer s, JsonObject teacher, String id) {
        JsonObject a = s.store.byId("school_activities", id);
        return a != null && Store.matches(a, "teacher_id", teacher.get("uid").getAsInt()) ? a : null;
    }

    /** An activity the teacher may see: their own in-school one, or an out-of-school one of their school. */
    private static JsonObject visible(SchoolServer s, JsonObject teacher, String collection, String id) {
        if (collection.equals("school_activities")) {
            return own(s, teacher, id);
        }
        JsonObject a = s.store.byId(collection, id);
        return a != null && Store.matches(a, "school_id", teacher.get("school_id").getAsString()) ? a : null;
    }

    /** A student of one of the teacher's classes. */
    private static JsonObject ownStudent(SchoolServer s, JsonObject teacher, int id) {
        JsonObject student = s.store.byId("students", id);
        if (student != null) {
            for (JsonElement room : teacher.getAsJsonArray("room_ids")) {
                if (Store.matches(student, "room_id", room.getAsInt())) {
                    return student;
                }
            }
        }
        return null;
    }

    private static long parse(String seconds) {
        try {
            return Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
