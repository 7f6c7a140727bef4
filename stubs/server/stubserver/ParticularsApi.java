package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Students' self-tests (自考) and reviews (复习) for their teacher, read from the students' own
 * records that AnalysisApi answers from too: "self_exams" and "self_reviews", each with its
 * student_id, name, create_time and answered questions, a review also its reward (add_gold_num,
 * is_limit: the day's reward limit reached). The overview by class or one class's students
 * (type 1 self-tests, 2 reviews), a student's records (paged) and one record's analysis.
 * Time ranges: the overview's time_type 0 all, 1 the last 7 days, 2 the last 30 days; the record
 * lists get them as 0, 3 and 4.
 */
public class ParticularsApi implements SchoolServer.Api {

    private static final int PAGE_SIZE = 10;
    private static final int[] DAYS = {0, 7, 30};
    private static final String[] GRADE = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级",
            "八年级", "九年级"};

    public void register(SchoolServer s) {
        s.route("mobileTeacherMobileAnalyseList", call -> {
            JsonObject teacher = call.login();
            String collection = call.integer("type", 1) == 2 ? "self_reviews" : "self_exams";
            LocalDate since = since(call.integer("time_type", 0));
            int roomId = call.integer("room_id", 0);
            JsonArray list = new JsonArray();
            if (roomId > 0) {
                if (!teaches(teacher, roomId)) {
                    return SchoolServer.fail(1, "班级不存在");
                }
                for (JsonObject student : s.store.where("students", "room_id", roomId)) {
                    JsonObject bean = new JsonObject();
                    bean.add("id", student.get("id"));
                    bean.add("mid", student.get("id"));
                    bean.add("name", student.get("name"));
                    bean.add("student_no", student.get("student_no"));
                    bean.addProperty("num", records(s, collection, student.get("id").getAsInt(), since).size());
                    list.add(bean);
                }
                return SchoolServer.ok(list);
            }
            for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
                JsonObject room = s.store.byId("rooms", id.getAsInt());
                List<JsonObject> students = s.store.where("students", "room_id", id.getAsInt());
                int join = 0;
                int num = 0;
                for (JsonObject student : students) {
                    int count = records(s, collection, student.get("id").getAsInt(), since).size();
                    join += count > 0 ? 1 : 0;
                    num += count;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("room_id", id.getAsString());
                bean.addProperty("grade", GRADE[room.get("grade").getAsInt()] + room.get("name").getAsString());
                bean.addProperty("student_num", students.size());
                bean.addProperty("join_num", join);
                bean.addProperty("num", num);
                list.add(bean);
            }
            return SchoolServer.ok(list);
        });

        s.route("mobileTeacherExamRecord", call -> {
            int studentId = call.integer("student_id", 0);
            if (!teachesStudent(s, call.login(), studentId)) {
                return SchoolServer.fail(1, "学生不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject test : Store.page(records(s, "self_exams", studentId, recordSince(call.integer("time_type", 0))),
                    call.integer("page", 1), PAGE_SIZE)) {
                float score = 0;
                for (JsonElement q : test.getAsJsonArray("questions")) {
                    JsonObject answer = q.getAsJsonObject();
                    score += answer.has("real_score") ? answer.get("real_score").getAsFloat() : 0;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("id", test.get("id").getAsString());
                bean.add("name", test.get("name"));
                bean.add("stype", test.get("stype"));
                bean.addProperty("create_time", test.get("create_time").getAsString().substring(0, 10));
                bean.addProperty("score", String.format("%.2f", score));
                bean.addProperty("used_time", test.get("used_time").getAsString());
                list.add(bean);
            }
            return SchoolServer.ok(list);
        });

        s.route("mobileTeacherReviewRecord", call -> {
            int studentId = call.integer("student_id", 0);
            if (!teachesStudent(s, call.login(), studentId)) {
                return SchoolServer.fail(1, "学生不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject review : Store.page(records(s, "self_reviews", studentId, recordSince(call.integer("time", 0))),
                    call.integer("page", 1), PAGE_SIZE)) {
                Set<Integer> stypes = new LinkedHashSet<>();
                for (JsonElement q : review.getAsJsonArray("questions")) {
                    JsonObject question = s.store.byId("questions", q.getAsJsonObject().get("qid").getAsString());
                    stypes.add(question.get("stype").getAsInt());
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("id", review.get("id").getAsString());
                bean.add("name", review.get("name"));
                bean.addProperty("create_time", review.get("create_time").getAsString());
                bean.addProperty("avg_accuracy", AnalysisApi.reviewResult(s, review).get("review_accuracy").getAsString());
                bean.addProperty("stype", stypes.size() == 1 ? String.valueOf(stypes.iterator().next()) : "3");
                list.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherExamResultNew", call -> {
            JsonObject test = record(s, call, "self_exams", call.str("record_id", ""));
            return test == null ? SchoolServer.fail(1, "测评记录不存在") : SchoolServer.ok(AnalysisApi.examAnalysis(s, test));
        });

        s.route("mobileTeacherReviewResult", call -> {
            JsonObject review = record(s, call, "self_reviews", call.str("review_id", ""));
            return review == null ? SchoolServer.fail(1, "复习记录不存在") : SchoolServer.ok(AnalysisApi.reviewResult(s, review));
        });
    }

    /**
     * A student's records since the day (all when null), newest first.
     */
    private static List<JsonObject> records(SchoolServer s, String collection, int studentId, LocalDate since) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : s.store.where(collection, "student_id", studentId)) {
            if (since == null || !LocalDate.parse(r.get("create_time").getAsString().substring(0, 10)).isBefore(since)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((JsonObject r) -> r.get("create_time").getAsString()).reversed());
        return list;
    }

    /**
     * One record of a student of the teacher's classes, or null.
     */
    private static JsonObject record(SchoolServer s, Call call, String collection, String id) {
        JsonObject r = s.store.byId(collection, id);
        int studentId = call.integer("student_id", 0);
        return r == null || !Store.matches(r, "student_id", studentId) || !teachesStudent(s, call.login(), studentId) ? null : r;
    }

    private static LocalDate since(int timeType) {
        return timeType > 0 && timeType < DAYS.length ? LocalDate.now().minusDays(DAYS[timeType]) : null;
    }

    private static LocalDate recordSince(int time) {
        return time == 0 ? null : since(time - 2);
    }

    private static boolean teaches(JsonObject teacher, int roomId) {
        for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
            if (id.getAsInt() == roomId) {
                return true;
            }
        }
        return false;
    }

    private static boolean teachesStudent(SchoolServer s, JsonObject teacher, int studentId) {
        JsonObject student = s.store.byId("students", studentId);
        return student != null && teaches(teacher, student.get("room_id").getAsInt());
    }
}
