package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Growth and academic record (学生档案 / 学业档案) endpoints of the school server stand-in.
 * <p>
 * Archive entries ("archives"): a teacher's note on a student (admin_id, the teacher's uid) or the
 * student's upload to an art activity (admin_id "0", activity_id), by subject (sub_type), with an
 * indicator (tag_id, one of the "archive_tags"). A class's students with their entries of a
 * semester, a student's entries (paged by time), adding, deleting one's own, a student's uploads to
 * an activity.
 * <p>
 * Academic records ("academic_scores"): a student's marks of a semester (school year, grade,
 * semester, subject) on the leaves of the subject's score tree ("score_items", through pid; a leaf
 * has a full_score, a category adds up its children). The teacher's overview by grade and semester,
 * a class's totals, a student's semesters. A school year "2024" runs from September 2024: semester 1
 * (上) until the end of January, 2 (下) from February. A class's grade in an earlier year is its grade
 * now less the years between. data/growth.json seeds years as offsets from the current one
 * (year_offset) and entry times as hours before the server's start (create_time_hours).
 */
public class GrowthApi implements SchoolServer.Api {

    private static final int PAGE_SIZE = 10;
    private static final String[][] BANDS = {{"优秀", "#67C23A"}, {"良好", "#409EFF"}, {"及格", "#E6A23C"}, {"不及格", "#F56C6C"}};

    public void register(SchoolServer s) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject a : s.store.all("archives")) {
            if (a.has("create_time_hours")) {
                a.addProperty("create_time", now + a.remove("create_time_hours").getAsLong() * 3600);
            }
        }
        for (JsonObject r : s.store.all("academic_scores")) {
            if (r.has("year_offset")) {
                r.addProperty("year", String.valueOf(currentYear() + r.remove("year_offset").getAsInt()));
            }
        }

        // 学生档案: a class's students with the number of their entries in a semester and subject
        s.route("mobileTeacherGrowthArchiversListNew", call -> {
            JsonObject teacher = call.login();
            String year = call.str("year", String.valueOf(currentYear()));
            int semester = call.integer("semester", 0);
            if (semester != 1 && semester != 2) {
                semester = year.equals(String.valueOf(currentYear())) ? currentSemester() : 1;
            }
            int stype = call.integer("stype", 1);
            Map<String, JsonArray> rooms = teacherRooms(s, teacher, year);
            JsonObject room = pickRoom(s, rooms, call.str("room_id", ""));
            if (room == null) {
                return SchoolServer.fail(1, "暂无班级");
            }
            long[] range = range(year, semester);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject student : s.store.where("students", "room_id", room.get("id").getAsInt())) {
                int count = 0;
                for (JsonObject a : s.store.where("archives", "student_id", student.get("id").getAsInt())) {
                    long t = a.get("create_time").getAsLong();
                    if (Store.matches(a, "sub_type", stype) && t >= range[0] && t < range[1]) {
                        count++;
                    }
                }
                JsonObject row = new JsonObject();
                row.add("id", student.get("id"));
                row.add("student_no", student.get("student_no"));
                row.add("name", student.get("name"));
                row.addProperty("uid", student.get("id").getAsString());
                row.addProperty("room_id", room.get("id").getAsString());
                row.addProperty("record_count", String.valueOf(count));
                row.add("system_no", student.get("system_no"));
                row.add("school_id", student.get("school_id"));
                list.add(row);
            }
            JsonObject teacherRooms = new JsonObject();
            teacherRooms.add(String.valueOf(currentYear()), SchoolServer.GSON.toJsonTree(teacherRooms(s, teacher, String.valueOf(currentYear()))));
            JsonObject data = new JsonObject();
            data.add("student_list", Store.array(list));
            data.add("teacher_rooms", teacherRooms);
            data.addProperty("semester", semester);
            return SchoolServer.ok(data);
        });

        // a student's entries, newest first, before last_time
        s.route("mobileTeacherGrowthArchiversInfo", call -> {
            JsonObject student = teacherStudent(s, call.login(), call.integer("student_id", 0));
            if (student == null) {
                return SchoolServer.fail(1, "学生不存在");
            }
            int subType = call.integer("sub_type", 0);
            int tagId = call.integer("tag_id", 0);
            long from = day(call.str("stime", ""), 0);
            long to = day(call.str("etime", ""), 1);
            long before = call.integer("last_time", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(s.store.where("archives", "student_id", student.get("id").getAsInt()))) {
                long t = a.get("create_time").getAsLong();
                if ((subType == 0 || Store.matches(a, "sub_type", subType)) && (tagId == 0 || Store.matches(a, "tag_id", tagId))
                        && (from < 0 || t >= from) && (to < 0 || t < to) && (before == 0 || t < before)) {
                    rows.add(zone(s, call, a));
                }
            }
            return SchoolServer.ok(Store.page(rows, 1, PAGE_SIZE));
        });

        s.route("mobileTeacherCreateArchives", call -> {
            JsonObject teacher = call.login();
            JsonObject student = teacherStudent(s, teacher, call.integer("student_id", 0));
            if (student == null) {
                return SchoolServer.fail(1, "学生不存在");
            }
            String content = call.str("content", "").trim();
            String files = call.str("files", "");
            String video = call.str("video", "");
            if (content.isEmpty() && files.isEmpty() && video.isEmpty()) {
                return SchoolServer.fail(1, "请输入档案内容");
            }
            int subType = call.integer("sub_type", 0);
            if (subType != 1 && subType != 2) {
                return SchoolServer.fail(1, "请选择科目");
            }
            int tagId = call.integer("tag_id", 0);
            if (tagId != 0 && s.store.byId("archive_tags", tagId) == null) {
                return SchoolServer.fail(1, "指标不存在");
            }
            JsonObject a = new JsonObject();
            a.add("student_id", student.get("id"));
            a.addProperty("admin_id", teacher.get("uid").getAsString());
            a.addProperty("activity_id", 0);
            a.addProperty("sub_type", subType);
            a.addProperty("tag_id", tagId);
            a.addProperty("contents", content);
            a.addProperty("img", files);
            a.addProperty("video", video);
            a.addProperty("create_time", System.currentTimeMillis() / 1000);
            s.store.insert("archives", a);
            JsonObject data = new JsonObject();
            data.add("id", a.get("id"));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherDelelteArchives", call -> {
            JsonObject teacher = call.login();
            JsonObject a = s.store.byId("archives", call.integer("evaluation_id", 0));
            if (a == null || teacherStudent(s, teacher, a.get("student_id").getAsInt()) == null) {
                return SchoolServer.fail(1, "档案不存在");
            }
            if (!Store.matches(a, "admin_id", teacher.get("uid").getAsString())) {
                return SchoolServer.fail(1, "只能删除自己添加的档案");
            }
            s.store.delete("archives", a.get("id").getAsInt());
            return SchoolServer.ok(null);
        });

        // a student's uploads to one activity
        s.route("mobileTeacherActivityUploadInfo", call -> {
            JsonObject student = teacherStudent(s, call.login(), call.integer("student_id", 0));
            if (student == null) {
                return SchoolServer.fail(1, "学生不存在");
            }
            int activityId = call.integer("activity_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(s.store.where("archives", "student_id", student.get("id").getAsInt()))) {
                if (activityId != 0 && Store.matches(a, "activity_id", activityId)) {
                    rows.add(zone(s, call, a));
                }
            }
            return SchoolServer.ok(rows);
        });

        // 学业档案: a school year's records of the teacher's classes by grade and semester
        s.route("mobileTeacherArchiversOverview", call -> {
            JsonObject teacher = call.login();
            String year = call.str("year", String.valueOf(currentYear()));
            int stype = call.integer("stype", 1);
            int stage = call.integer("edu_stage", 0);
            Map<String, List<Integer>> byRow = new TreeMap<>();
            Set<String> students = new LinkedHashSet<>();
            int[] bands = new int[BANDS.length];
            int full = fullScore(s, stype);
            Set<String> years = new TreeSet<>();
            years.add(String.valueOf(currentYear()));
            for (JsonObject r : s.store.all("academic_scores")) {
                if (!ownRoom(teacher, r.get("room_id").getAsString())) {
                    continue;
                }
                years.add(r.get("year").getAsString());
                int grade = r.get("grade").getAsInt();
                if (!Store.matches(r, "year", year) || !Store.matches(r, "stype", stype) || !inStage(grade, stage)) {
                    continue;
                }
                int total = total(r);
                byRow.computeIfAbsent(String.format(Locale.ROOT, "%02d_%d", grade, r.get("semester").getAsInt()), k -> new ArrayList<>()).add(total);
                students.add(r.get("student_id").getAsString());
                bands[band(total, full)]++;
            }
            List<JsonObject> table = new ArrayList<>();
            for (Map.Entry<String, List<Integer>> e : byRow.entrySet()) {
                int grade = Integer.parseInt(e.getKey().substring(0, 2));
                int semester = Integer.parseInt(e.getKey().substring(3));
                List<Integer> totals = e.getValue();
                JsonObject row = new JsonObject();
                row.addProperty("grade", grade);
                row.addProperty("semester", semester);
                row.addProperty("num", String.valueOf(totals.size()));
                double avg = average(totals);
                row.addProperty("avg_score", decimal(avg));
                row.addProperty("max_score", String.valueOf(totals.stream().mapToInt(Integer::intValue).max().getAsInt()));
                row.addProperty("min_score", String.valueOf(totals.stream().mapToInt(Integer::intValue).min().getAsInt()));
                // the same classes one semester earlier
                String lastYear = semester == 2 ? year : String.valueOf(Integer.parseInt(year) - 1);
                int lastGrade = semester == 2 ? grade : grade - 1;
                List<Integer> last = new ArrayList<>();
                for (JsonObject r : s.store.all("academic_scores")) {
                    if (ownRoom(teacher, r.get("room_id").getAsString()) && Store.matches(r, "year", lastYear) && Store.matches(r, "stype", stype)
                            && Store.matches(r, "grade", lastGrade) && Store.matches(r, "semester", 3 - semester)) {
                        last.add(total(r));
                    }
                }
                row.addProperty("last_avg_diff", last.isEmpty() ? "--" : String.format(Locale.ROOT, "%+.2f", avg - average(last)));
                table.add(row);
            }
            int counted = 0;
            for (int b : bands) {
                counted += b;
            }
            List<JsonObject> chart = new ArrayList<>();
            for (int i = 0; i < BANDS.length; i++) {
                JsonObject slice = new JsonObject();
                slice.addProperty("name", BANDS[i][0]);
                slice.addProperty("color", BANDS[i][1]);
                slice.addProperty("percent", decimal(counted == 0 ? 0 : bands[i] * 100.0 / counted));
                chart.add(slice);
            }
            JsonObject teacherRooms = new JsonObject();
            for (String y : years) {
                teacherRooms.add(y, SchoolServer.GSON.toJsonTree(teacherRooms(s, teacher, y)));
            }
            JsonObject data = new JsonObject();
            data.add("teacher_rooms", teacherRooms);
            data.addProperty("student_num", students.size());
            data.add("chart", Store.array(chart));
            data.add("table", Store.array(table));
            return SchoolServer.ok(data);
        });

        // one class's totals of a semester
        s.route("mobileTeacherArchiversScoreNew1", call -> {
            JsonObject teacher = call.login();
            String year = call.str("year", String.valueOf(currentYear()));
            int semester = call.integer("semester", 1);
            int stype = call.integer("stype", 1);
            JsonArray rooms = teacherRooms(s, teacher, year).get(String.valueOf(call.integer("grade", 0)));
            JsonObject data = new JsonObject();
            data.add("teacher_rooms", rooms == null ? new JsonArray() : rooms);
            data.add("student_list", new JsonArray());
            JsonObject room = rooms == null ? null : pickRoom(s, Map.of("", rooms), call.str("room_id", ""));
            if (room == null) {
                data.addProperty("msg", "暂无班级");
                return SchoolServer.ok(data);
            }
            List<Integer> totals = new ArrayList<>();
            for (JsonObject student : s.store.where("students", "room_id", room.get("id").getAsInt())) {
                JsonObject r = null;
                for (JsonObject c : s.store.where("academic_scores", "student_id", student.get("id").getAsInt())) {
                    if (Store.matches(c, "year", year) && Store.matches(c, "semester", semester) && Store.matches(c, "stype", stype)) {
                        r = c;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", student.get("id").getAsString());
                row.add("student_no", student.get("student_no"));
                row.add("name", student.get("name"));
                row.addProperty("full_score", String.valueOf(fullScore(s, stype)));
                row.addProperty("my_total_score", r == null ? "" : String.valueOf(total(r)));
                row.add("detail", r == null ? new JsonArray() : tree(s, stype, 0, r.getAsJsonObject("marks")));
                data.getAsJsonArray("student_list").add(row);
                if (r != null) {
                    totals.add(total(r));
                }
            }
            data.addProperty("avg_score", totals.isEmpty() ? "--" : decimal(average(totals)));
            data.addProperty("msg", data.getAsJsonArray("student_list").size() == 0 ? "该班级暂无学生" : "");
            return SchoolServer.ok(data);
        });

        // a student's semesters by subject
        s.route("mobileTeacherStudentArchivesScoreNew", call -> {
            JsonObject student = teacherStudent(s, call.login(), call.integer("student_id", 0));
            if (student == null) {
                return SchoolServer.fail(1, "学生不存在");
            }
            List<JsonObject> records = s.store.where("academic_scores", "student_id", student.get("id").getAsInt());
            records.sort(Comparator.comparing((JsonObject r) -> r.get("year").getAsString()).thenComparingInt(r -> r.get("semester").getAsInt()));
            JsonObject scoreList = new JsonObject();
            JsonObject scoreRecord = new JsonObject();
            for (int stype = 1; stype <= 2; stype++) {
                JsonArray semesters = new JsonArray();
                JsonArray trend = new JsonArray();
                for (JsonObject r : records) {
                    if (!Store.matches(r, "stype", stype)) {
                        continue;
                    }
                    JsonObject point = new JsonObject();
                    point.add("grade", r.get("grade"));
                    point.add("semester", r.get("semester"));
                    point.addProperty("my_total_score", String.valueOf(total(r)));
                    point.addProperty("full_score", String.valueOf(fullScore(s, stype)));
                    trend.add(point.deepCopy());
                    point.add("detail", tree(s, stype, 0, r.getAsJsonObject("marks")));
                    semesters.add(point);
                }
                JsonObject list = new JsonObject();
                list.add("score_list", semesters);
                scoreList.add(String.valueOf(stype), list);
                JsonObject record = new JsonObject();
                record.add("score_record", trend);
                scoreRecord.add(String.valueOf(stype), record);
            }
            JsonObject data = new JsonObject();
            data.addProperty("semester", currentSemester());
            data.add("score_list", scoreList);
            data.add("score_record", scoreRecord);
            return SchoolServer.ok(data);
        });
    }

    /** The school year now: the calendar year of the last September. */
    static int currentYear() {
        LocalDate today = LocalDate.now();
        return today.getMonthValue() >= 9 ? today.getYear() : today.getYear() - 1;
    }

    /** The semester now: 1 from September to January, 2 from February. */
    static int currentSemester() {
        int month = LocalDate.now().getMonthValue();
        return month >= 9 || month == 1 ? 1 : 2;
    }

    /** Start and end (seconds, end excluded) of a semester of a school year. */
    private static long[] range(String year, int semester) {
        int y = Integer.parseInt(year);
        LocalDate start = semester == 1 ? LocalDate.of(y, 9, 1) : LocalDate.of(y + 1, 2, 1);
        LocalDate end = semester == 1 ? LocalDate.of(y + 1, 2, 1) : LocalDate.of(y + 1, 9, 1);
        return new long[]{seconds(start), seconds(end)};
    }

    /** The start of a "yyyy-MM-dd" day, plus days; -1 when there is none. */
    private static long day(String text, int plusDays) {
        try {
            return seconds(LocalDate.parse(text.trim().substring(0, 10)).plusDays(plusDays));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static long seconds(LocalDate day) {
        return LocalDateTime.of(day, LocalTime.MIDNIGHT).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static boolean ownRoom(JsonObject teacher, String roomId) {
        for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
            if (id.getAsString().equals(roomId)) {
                return true;
            }
        }
        return false;
    }

    /** The teacher's classes in a school year by grade (lowest first), as RoomBeans. */
    private static Map<String, JsonArray> teacherRooms(SchoolServer s, JsonObject teacher, String year) {
        int shift = currentYear() - Integer.parseInt(year);
        Map<String, JsonArray> byGrade = new TreeMap<>(Comparator.comparingInt(Integer::parseInt));
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
            JsonObject room = s.store.byId("rooms", id.getAsString());
            if (room != null && room.get("grade").getAsInt() - shift >= 1) {
                rooms.add(room);
            }
        }
        rooms.sort(Comparator.comparingInt(r -> r.get("id").getAsInt()));
        for (JsonObject room : rooms) {
            JsonObject bean = new JsonObject();
            bean.addProperty("room_id", room.get("id").getAsString());
            bean.add("name", room.get("name"));
            bean.addProperty("cnt", s.store.where("students", "room_id", room.get("id").getAsInt()).size());
            byGrade.computeIfAbsent(String.valueOf(room.get("grade").getAsInt() - shift), k -> new JsonArray()).add(bean);
        }
        return byGrade;
    }

    /** The class asked for among the listed ones, else the first listed; null when none fits. */
    private static JsonObject pickRoom(SchoolServer s, Map<String, JsonArray> rooms, String roomId) {
        for (JsonArray list : rooms.values()) {
            for (JsonElement bean : list) {
                String id = bean.getAsJsonObject().get("room_id").getAsString();
                if (roomId.isEmpty() || roomId.equals(id)) {
                    return s.store.byId("rooms", id);
                }
            }
        }
        return null;
    }

    /** A student of one of the teacher's classes, else null. */
    private static JsonObject teacherStudent(SchoolServer s, JsonObject teacher, int studentId) {
        JsonObject student = s.store.byId("students", studentId);
        return student != null && ownRoom(teacher, student.get("room_id").getAsString()) ? student : null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> archives) {
        archives.sort(Comparator.comparingLong((JsonObject a) -> a.get("create_time").getAsLong())
                .thenComparingInt(a -> a.get("id").getAsInt()).reversed());
        return archives;
    }

    /** An entry as the app's ZoneBean reads it, its files as absolute URLs. */
    private static JsonObject zone(SchoolServer s, Call call, JsonObject a) {
        JsonObject tag = s.store.byId("archive_tags", a.get("tag_id").getAsInt());
        JsonObject z = new JsonObject();
        z.addProperty("id", a.get("id").getAsString());
        z.addProperty("admin_id", a.get("admin_id").getAsString());
        z.add("activity_id", a.get("activity_id"));
        z.add("contents", a.get("contents"));
        z.addProperty("sub_type", a.get("sub_type").getAsString());
        z.addProperty("tag_name", tag == null ? "" : tag.get("name").getAsString());
        z.addProperty("create_time", a.get("create_time").getAsString());
        StringBuilder img = new StringBuilder();
        for (String f : a.get("img").getAsString().split(",")) {
            if (!f.isEmpty()) {
                img.append(img.length() == 0 ? "" : ",").append(call.server.absolute(f));
            }
        }
        z.addProperty("img", img.toString());
        z.addProperty("video", call.server.absolute(a.get("video").getAsString()));
        return z;
    }

    /** The categories under pid with each one's marks ("" while a leaf is unmarked) and full score. */
    private static JsonArray tree(SchoolServer s, int stype, int pid, JsonObject marks) {
        JsonArray nodes = new JsonArray();
        for (JsonObject item : s.store.where("score_items", "pid", pid)) {
            if (!Store.matches(item, "stype", stype)) {
                continue;
            }
            JsonObject node = new JsonObject();
            node.add("cat_name", item.get("cat_name"));
            JsonArray children = tree(s, stype, item.get("id").getAsInt(), marks);
            String mine;
            int full;
            if (children.size() == 0) {
                JsonElement mark = marks.get(item.get("id").getAsString());
                mine = mark == null ? "" : mark.getAsString();
                full = item.get("full_score").getAsInt();
            } else {
                int sum = 0;
                boolean marked = false;
                full = 0;
                for (JsonElement c : children) {
                    JsonObject child = c.getAsJsonObject();
                    full += child.get("full_score").getAsInt();
                    if (!child.get("my_score").getAsString().isEmpty()) {
                        marked = true;
                        sum += child.get("my_score").getAsInt();
                    }
                }
                mine = marked ? String.valueOf(sum) : "";
            }
            node.addProperty("my_score", mine);
            node.addProperty("full_score", String.valueOf(full));
            node.add("children", children);
            nodes.add(node);
        }
        return nodes;
    }

    private static int total(JsonObject record) {
        int sum = 0;
        for (Map.Entry<String, JsonElement> mark : record.getAsJsonObject("marks").entrySet()) {
            sum += mark.getValue().getAsInt();
        }
        return sum;
    }

    private static int fullScore(SchoolServer s, int stype) {
        int full = 0;
        for (JsonObject item : s.store.where("score_items", "stype", stype)) {
            if (item.has("full_score")) {
                full += item.get("full_score").getAsInt();
            }
        }
        return full;
    }

    /** 0 优秀 from 85 %, 1 良好 from 70 %, 2 及格 from 60 %, 3 不及格. */
    private static int band(int total, int full) {
        double rate = full == 0 ? 0 : total * 100.0 / full;
        return rate >= 85 ? 0 : rate >= 70 ? 1 : rate >= 60 ? 2 : 3;
    }

    /** Stage 1 小学 (grades 1-6), 2 初中 (7-9), 3 高中 (10-12), 4 中职 (13-15); 0 all. */
    private static boolean inStage(int grade, int stage) {
        int[] first = {1, 7, 10, 13, 16};
        return stage < 1 || stage > 4 || grade >= first[stage - 1] && grade < first[stage];
    }

    private static double average(List<Integer> values) {
        return values.stream().mapToInt(Integer::intValue).average().orElse(0);
    }

    private static String decimal(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
