package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

/**
 * E-textbook endpoints of the school server stand-in: the stored textbooks (ttype 1, pieces in
 * units) and auxiliary books (ttype 2, a flat list of pieces), each piece with its recordings
 * (served from /files/); the teacher's listening (appreciation) tasks on one piece for classes of
 * one grade, and the students' listening records, from which every count, state and rate of the
 * replies is computed.
 */
public class EbookApi implements SchoolServer.Api {

    static final int PAGE_SIZE = 10;
    static final int HOME_BOOKS = 6;
    static final int RECENT = 3;
    static final String[] GRADE = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级"};

    public void register(SchoolServer s) {
        s.route("mobileTeacherGetTextbooks", call -> {
            int ttype = call.integer("ttype", 0);
            int stype = call.integer("stype", 0);
            int grade = call.integer("grade", 0);
            int paper = call.integer("paper_range", 0);
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject book : s.store.all("textbooks")) {
                if ((ttype == 0 || Store.matches(book, "ttype", ttype)) && (stype == 0 || Store.matches(book, "stype", stype))
                        && (grade == 0 || Store.matches(book, "grade", grade))
                        && (paper == 0 || Arrays.asList(book.get("paper_range").getAsString().split(",")).contains(String.valueOf(paper)))) {
                    books.add(book(s, book));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", Store.array(Store.page(books, call.integer("page", 1), PAGE_SIZE)));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherTextbooksHomeInfo", call -> {
            JsonObject teacher = call.login();
            Set<String> grades = new HashSet<>();
            for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
                JsonObject room = s.store.byId("rooms", id.getAsInt());
                if (room != null) {
                    grades.add(room.get("grade").getAsString());
                }
            }
            JsonArray books = new JsonArray();
            for (JsonObject book : s.store.where("textbooks", "ttype", 1)) {
                if (books.size() < HOME_BOOKS && grades.contains(book.get("grade").getAsString())) {
                    books.add(book(s, book));
                }
            }
            JsonArray tasks = new JsonArray();
            for (JsonObject task : MainApi.newestFirst(s.store.where("appreciation_tasks", "uid", teacher.get("uid").getAsInt()), RECENT)) {
                tasks.add(task(s, task));
            }
            JsonObject data = new JsonObject();
            data.add("appreciation_list", tasks);
            data.add("textbook_list", books);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherGetTextbookContent", call -> {
            JsonObject book = s.store.byId("textbooks", call.integer("textbook_id", 0));
            if (book == null || !Store.matches(book, "ttype", 1)) {
                return SchoolServer.fail(1, "教材不存在");
            }
            TreeMap<Integer, JsonArray> units = new TreeMap<>();
            for (JsonObject piece : pieces(s, book)) {
                units.computeIfAbsent(piece.get("unit").getAsInt(), u -> new JsonArray()).add(piece(s, piece));
            }
            JsonArray unitList = new JsonArray();
            units.values().forEach(unitList::add);
            JsonObject questions = new JsonObject();
            questions.add("1", unitList);
            JsonObject list = new JsonObject();
            list.add("questions", questions);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherGetMaterialContent", call -> {
            JsonObject book = s.store.byId("textbooks", call.integer("textbook_id", 0));
            if (book == null || !Store.matches(book, "ttype", 2)) {
                return SchoolServer.fail(1, "教材不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject piece : pieces(s, book)) {
                list.add(piece(s, piece));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherGetAppreciationList", call -> {
            JsonObject teacher = call.login();
            String date = call.str("date", "");
            int stage = call.integer("stage", 0);
            int year = call.integer("year", 0);
            String keyword = call.str("keyword", "");
            long[] schoolYear = schoolYear(date);
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject task : MainApi.newestFirst(s.store.where("appreciation_tasks", "uid", teacher.get("uid").getAsInt()), Integer.MAX_VALUE)) {
                long deadline = time(task.get("deadline_time").getAsString());
                if ((schoolYear == null || (deadline >= schoolYear[0] && deadline < schoolYear[1]))
                        && (stage == 0 || over(s, task) == stage) && (year == 0 || Store.matches(task, "grade", year))
                        && task.get("name").getAsString().contains(keyword)) {
                    tasks.add(task(s, task));
                }
            }
            return SchoolServer.ok(Store.page(tasks, call.integer("page", 1), PAGE_SIZE));
        });

        s.route("mobileTeacherCheckStartAppreciation", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("started_room_ids", String.join(",", startedRooms(s, call.login(), call.str("item_id", ""))));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherStartAppreciation", call -> {
            JsonObject teacher = call.login();
            JsonObject piece = s.store.byId("textbook_pieces", call.str("item_id", ""));
            if (piece == null) {
                return SchoolServer.fail(1, "赏析内容不存在");
            }
            List<String> rooms = Arrays.asList(call.str("room_ids", "").split(","));
            Set<String> own = new HashSet<>();
            teacher.getAsJsonArray("room_ids").forEach(id -> own.add(id.getAsString()));
            int grade = call.integer("grade", 0);
            for (String roomId : rooms) {
                JsonObject room = s.store.byId("rooms", roomId);
                if (!own.contains(roomId) || room == null) {
                    return SchoolServer.fail(1, "请选择班级");
                }
                if (!Store.matches(room, "grade", grade)) {
                    return SchoolServer.fail(1, "所选班级不在同一年级");
                }
            }
            Set<String> started = startedRooms(s, teacher, piece.get("id").getAsString());
            for (String roomId : rooms) {
                if (started.contains(roomId)) {
                    return SchoolServer.fail(1, "所选班级已在进行该赏析");
                }
            }
            long end = call.str("end_time", "").matches("\\d+") ? Long.parseLong(call.str("end_time")) * 1000L : 0;
            if (end <= System.currentTimeMillis()) {
                return SchoolServer.fail(1, "截止时间须晚于现在");
            }
            int duration = call.integer("duration", 0);
            if (duration <= 0) {
                return SchoolServer.fail(1, "请输入收听时长");
            }
            JsonObject book = s.store.byId("textbooks", piece.get("textbook_id").getAsInt());
            JsonObject task = new JsonObject();
            task.addProperty("uid", teacher.get("uid").getAsInt());
            task.addProperty("school_id", teacher.get("school_id").getAsInt());
            task.addProperty("item_id", piece.get("id").getAsInt());
            task.addProperty("name", piece.get("name").getAsString() + "赏析");
            task.addProperty("deadline_time", format(end));
            task.addProperty("room_id", String.join(",", rooms));
            task.addProperty("grade", String.valueOf(grade));
            task.addProperty("ttype", book.get("ttype").getAsInt());
            task.addProperty("stype", book.get("stype").getAsInt());
            task.addProperty("duration", duration);
            task.addProperty("record_num", 0);
            task.addProperty("record_over", 1);
            task.addProperty("record_nums", String.valueOf(students(s, task).size()));
            s.store.insert("appreciation_tasks", task);
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherAppreciationSubmissionOverview", call -> {
            JsonObject task = ownTask(s, call);
            if (task == null) {
                return SchoolServer.fail(1, "赏析任务不存在");
            }
            List<JsonObject> students = students(s, task);
            int[] counts = new int[3];
            long minTime = 0;
            TreeMap<String, int[]> rooms = new TreeMap<>();
            for (JsonObject student : students) {
                int state = state(s, task, student);
                counts[state]++;
                int[] room = rooms.computeIfAbsent(student.get("room_id").getAsString(), r -> new int[2]);
                room[0]++;
                room[1] += state == 0 ? 1 : 0;
                if (state != 0) {
                    long used = record(s, task, student).get("use_time").getAsLong();
                    minTime = minTime == 0 ? used : Math.min(minTime, used);
                }
            }
            JsonArray roomInfo = new JsonArray();
            rooms.forEach((roomId, room) -> {
                JsonObject r = s.store.byId("rooms", roomId);
                JsonObject info = new JsonObject();
                info.addProperty("room_name", GRADE[r.get("grade").getAsInt()] + r.get("name").getAsString());
                info.addProperty("total", String.valueOf(room[0]));
                info.addProperty("no_finish", room[1]);
                info.addProperty("done_rate", rate(room[0] - room[1], room[0]));
                roomInfo.add(info);
            });
            String[] names = {"未完成", "按时完成", "超时完成"};
            String[] colors = {"#F56C6C", "#67C23A", "#F5A623"};
            JsonArray chart = new JsonArray();
            for (int state : new int[]{1, 2, 0}) {
                JsonObject slice = new JsonObject();
                slice.addProperty("name", names[state] + " " + rate(counts[state], students.size()) + "%");
                slice.addProperty("color", colors[state]);
                slice.addProperty("percent", rate(counts[state], students.size()));
                chart.add(slice);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", students.size());
            data.addProperty("min_time", minTime);
            data.addProperty("no_finish", String.valueOf(counts[0]));
            data.addProperty("in_time_finish", String.valueOf(counts[1]));
            data.addProperty("in_time_finish_rate", rate(counts[1], students.size()));
            data.addProperty("out_time_finish", String.valueOf(counts[2]));
            data.add("room_submission_info", roomInfo);
            data.add("chart", chart);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherAppreciationSubmissionList", call -> {
            JsonObject task = ownTask(s, call);
            if (task == null) {
                return SchoolServer.fail(1, "赏析任务不存在");
            }
            String keyword = call.str("keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : students(s, task)) {
                if (!student.get("name").getAsString().contains(keyword) && !student.get("student_no").getAsString().contains(keyword)) {
                    continue;
                }
                JsonObject record = record(s, task, student);
                JsonObject row = new JsonObject();
                row.addProperty("id", record == null ? 0 : record.get("id").getAsInt());
                row.addProperty("record_id", task.get("id").getAsInt());
                row.addProperty("item_id", task.get("item_id").getAsInt());
                row.addProperty("student_id", student.get("id").getAsInt());
                row.addProperty("school_id", student.get("school_id").getAsInt());
                row.addProperty("student_no", student.get("student_no").getAsString());
                row.addProperty("student_name", student.get("name").getAsString());
                row.addProperty("use_time", record == null ? 0 : record.get("use_time").getAsLong());
                row.addProperty("room_id", student.get("room_id").getAsInt());
                row.addProperty("state", state(s, task, student));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", Store.array(Store.page(rows, call.integer("page", 1), PAGE_SIZE)));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherAppreciationSubmissionInfo", call -> {
            JsonObject task = ownTask(s, call);
            if (task == null) {
                return SchoolServer.fail(1, "赏析任务不存在");
            }
            int[] counts = new int[3];
            JsonArray missing = new JsonArray();
            for (JsonObject student : students(s, task)) {
                int state = state(s, task, student);
                counts[state]++;
                if (state == 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", student.get("id").getAsInt());
                    row.addProperty("name", student.get("name").getAsString());
                    row.addProperty("appreciation_state", 0);
                    row.addProperty("student_id", student.get("id").getAsInt());
                    row.addProperty("student_no", student.get("student_no").getAsString());
                    row.addProperty("system_no", student.get("system_no").getAsString());
                    row.addProperty("room_id", student.get("room_id").getAsString());
                    row.addProperty("school_id", student.get("school_id").getAsInt());
                    missing.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("student_list", missing);
            data.addProperty("no_finish", String.valueOf(counts[0]));
            data.addProperty("in_time_finish", String.valueOf(counts[1]));
            data.addProperty("out_time_finish", String.valueOf(counts[2]));
            data.addProperty("out_time", time(task.get("deadline_time").getAsString()) < System.currentTimeMillis() ? 1 : 0);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherAppreciationNotify", call -> {
            JsonObject task = ownTask(s, call);
            if (task == null || !Store.matches(task, "item_id", call.str("item_id"))) {
                return SchoolServer.fail(1, "赏析任务不存在");
            }
            for (JsonObject student : students(s, task)) {
                if (Store.matches(student, "id", call.str("student_id"))) {
                    if (state(s, task, student) != 0) {
                        return SchoolServer.fail(1, "该学生已完成赏析");
                    }
                    JsonObject notice = new JsonObject();
                    notice.addProperty("record_id", task.get("id").getAsInt());
                    notice.addProperty("student_id", student.get("id").getAsInt());
                    notice.addProperty("time", System.currentTimeMillis() / 1000);
                    s.store.insert("appreciation_notices", notice);
                    return SchoolServer.ok(null);
                }
            }
            return SchoolServer.fail(1, "学生不在该赏析任务中");
        });

        s.route("mobileTeacherGetTextbookDetail", call -> {
            JsonObject task = ownTask(s, call);
            JsonObject piece = task == null ? null : s.store.byId("textbook_pieces", task.get("item_id").getAsInt());
            if (piece == null) {
                return SchoolServer.fail(1, "赏析任务不存在");
            }
            JsonObject data = new JsonObject();
            data.add("data", piece(s, piece));
            return SchoolServer.ok(data);
        });
    }

    /** A book as EBookBean reads it. */
    static JsonObject book(SchoolServer s, JsonObject book) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", book.get("id").getAsString());
        bean.addProperty("name", book.get("name").getAsString());
        bean.addProperty("image", s.baseUrl() + book.get("image").getAsString());
        bean.addProperty("paper_range", book.get("paper_range").getAsString());
        bean.addProperty("ttype", book.get("ttype").getAsInt());
        return bean;
    }

    /** The pieces of a book in their order (unit, then id). */
    static List<JsonObject> pieces(SchoolServer s, JsonObject book) {
        List<JsonObject> pieces = s.store.where("textbook_pieces", "textbook_id", book.get("id").getAsInt());
        pieces.sort(Comparator.comparingInt((JsonObject p) -> p.get("unit").getAsInt()).thenComparingInt(p -> p.get("id").getAsInt()));
        return pieces;
    }

    /**
     * A piece as PracticeBean and the auxiliary list item read it: full_content is the JSON list of
     * its recordings ({index, name, audio}) with absolute audio URLs.
     */
    static JsonObject piece(SchoolServer s, JsonObject piece) {
        JsonArray recordings = new JsonArray();
        int index = 0;
        for (JsonElement e : piece.getAsJsonArray("recordings")) {
            JsonObject recording = new JsonObject();
            recording.addProperty("index", index++);
            recording.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            recording.addProperty("audio", s.baseUrl() + e.getAsJsonObject().get("audio").getAsString());
            recordings.add(recording);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", piece.get("id").getAsString());
        bean.addProperty("name", piece.get("name").getAsString());
        bean.addProperty("content", piece.get("content").getAsString());
        bean.addProperty("full_content", recordings.toString());
        bean.addProperty("ttype", s.store.byId("textbooks", piece.get("textbook_id").getAsInt()).get("ttype").getAsString());
        return bean;
    }

    /** A task as AppreciationTaskBean reads it, its counts and state computed from the records. */
    static JsonObject task(SchoolServer s, JsonObject task) {
        JsonObject bean = task.deepCopy();
        int done = 0;
        List<JsonObject> students = students(s, task);
        for (JsonObject student : students) {
            done += state(s, task, student) == 0 ? 0 : 1;
        }
        bean.addProperty("record_num", done);
        bean.addProperty("record_nums", String.valueOf(students.size()));
        bean.addProperty("record_over", over(s, task));
        bean.addProperty("grade", GRADE[task.get("grade").getAsInt()]);
        return bean;
    }

    /** 1 进行中, 2 已完成 (every student has listened), 3 已结束 (past the deadline). */
    static int over(SchoolServer s, JsonObject task) {
        boolean all = true;
        for (JsonObject student : students(s, task)) {
            all &= state(s, task, student) != 0;
        }
        if (all) {
            return 2;
        }
        return time(task.get("deadline_time").getAsString()) < System.currentTimeMillis() ? 3 : 1;
    }

    /** The teacher's task named by the request's record_id, or null. */
    static JsonObject ownTask(SchoolServer s, Call call) {
        JsonObject task = s.store.byId("appreciation_tasks", call.str("record_id", ""));
        return task != null && Store.matches(task, "uid", call.login().get("uid").getAsInt()) ? task : null;
    }

    /** The rooms of the teacher's running tasks on this piece. */
    static Set<String> startedRooms(SchoolServer s, JsonObject teacher, String itemId) {
        Set<String> rooms = new java.util.TreeSet<>();
        for (JsonObject task : s.store.where("appreciation_tasks", "uid", teacher.get("uid").getAsInt())) {
            if (Store.matches(task, "item_id", itemId) && over(s, task) == 1) {
                rooms.addAll(Arrays.asList(task.get("room_id").getAsString().split(",")));
            }
        }
        return rooms;
    }

    /** The students of the task's rooms, by class and number. */
    static List<JsonObject> students(SchoolServer s, JsonObject task) {
        List<String> rooms = Arrays.asList(task.get("room_id").getAsString().split(","));
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : s.store.all("students")) {
            if (rooms.contains(student.get("room_id").getAsString())) {
                students.add(student);
            }
        }
        students.sort(Comparator.comparing((JsonObject st) -> st.get("room_id").getAsString()).thenComparing(st -> st.get("student_no").getAsString()));
        return students;
    }

    static JsonObject record(SchoolServer s, JsonObject task, JsonObject student) {
        for (JsonObject record : s.store.where("appreciation_records", "record_id", task.get("id").getAsInt())) {
            if (Store.matches(record, "student_id", student.get("id").getAsInt())) {
                return record;
            }
        }
        return null;
    }

    /** 0 not listened, 1 listened by the deadline, 2 listened after it. */
    static int state(SchoolServer s, JsonObject task, JsonObject student) {
        JsonObject record = record(s, task, student);
        if (record == null) {
            return 0;
        }
        return time(record.get("finish_time").getAsString()) <= time(task.get("deadline_time").getAsString()) ? 1 : 2;
    }

    /** part of whole in percent with two decimals ("66.67"); "0.00" of nobody. */
    static String rate(int part, int whole) {
        return String.format(Locale.US, "%.2f", whole == 0 ? 0.0 : part * 100.0 / whole);
    }

    /** [1 Sep Y, 1 Sep Y+1) of a school year "Y-(Y+1)"; null (no filter) for an empty one. */
    static long[] schoolYear(String date) {
        if (date.isEmpty()) {
            return null;
        }
        int year = Integer.parseInt(date.split("-")[0].trim());
        return new long[]{time(year + "-09-01 00:00"), time((year + 1) + "-09-01 00:00")};
    }

    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(millis);
    }
}
