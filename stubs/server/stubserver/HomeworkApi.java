package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Homework endpoints of the school server stand-in.
 * <ul>
 * <li>"homework_templates": the teacher's homework library, with its question configuration
 * (question_conf: music_conf / art_conf entries of question_type, number, score, total);
 * homeworks_status 1 once assigned, 2 before. Its questions are the "homework_questions" rows
 * (homework_id, qid, set_score), in order.</li>
 * <li>"questions": the question bank, by subject (stype), question_type (the codes of the app's
 * StringUtils tables), grade (paper grade code: 1 to 3 七 to 九年级, 4 to 9 一 to 六年级), semester,
 * unit and textbook (paper_range, an edition code); a question without one of these fits no
 * homework that asks for it.</li>
 * <li>"homeworks": one record per class a template was assigned to (the home tab lists them too),
 * with its deadline; "homework_answers": the students' hand-ins of a record (submit_time and the
 * answers with their real_score); "homework_notices": the reminders sent.</li>
 * <li>A paper (type 1) is sent through the same start check and assignment: it is read from
 * "papers" (id, uid, name, its filters as a template's) with its "paper_questions" rows
 * (paper_id, qid, set_score), and sent as one "exams" record.</li>
 * </ul>
 */
public class HomeworkApi implements SchoolServer.Api {

    static final int PAGE_SIZE = 10;
    static final int LAYOUT_REWARD = 5;
    private static final String[] CN = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] BOOK = {"", "苏少版", "人教版", "人音版", "人美版", "岭南版", "湘艺版", "", "鲁教版", "湘美版", "上教版"};
    /** Paper grade code → grade name (R.array.creat_homework_grade). */
    private static final String[] GRADE_OF_CODE = {"", "七年级", "八年级", "九年级", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};

    public void register(SchoolServer s) {
        s.route("getTeacherHomeworksList", call -> {
            int uid = uid(call);
            String keyword = call.str("keyword", "");
            int lastId = call.integer("last_id", 0);
            int stype = call.integer("stype", 0);
            int status = call.integer("status", 0);
            int year = call.integer("year", 0);
            int semester = call.integer("semester", 0);
            int book = call.integer("paper_range", 0);
            int artBook = call.integer("paper_range_art", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : byIdDesc(s.store.where("homework_templates", "uid", uid))) {
                if ((lastId > 0 && t.get("id").getAsInt() >= lastId)
                        || !t.get("name").getAsString().contains(keyword)
                        || (stype != 0 && t.get("stype").getAsInt() != stype)
                        || (status != 0 && t.get("homeworks_status").getAsInt() != status)
                        || (year != 0 && t.get("grade").getAsInt() != year)
                        || (semester != 0 && t.get("l_semester").getAsInt() != semester)
                        || (book != 0 && t.get("l_paper_range").getAsInt() != book)
                        || (artBook != 0 && t.get("paper_range_art").getAsInt() != artBook)) {
                    continue;
                }
                rows.add(t);
                if (rows.size() == PAGE_SIZE) {
                    break;
                }
            }
            return SchoolServer.ok(rows);
        });

        s.route("mobileTeacherCreateHomeworks", call -> {
            int uid = uid(call);
            JsonObject conf = JsonParser.parseString(call.str("homeworks_conf", "{}")).getAsJsonObject();
            int grade = call.integer("grade", -1);
            int semester = call.integer("semester", -1);
            JsonObject filter = new JsonObject();
            filter.addProperty("grade", grade);
            filter.addProperty("semester", semester);
            filter.addProperty("unit", call.str("unit", ""));
            filter.addProperty("art_unit", call.str("art_unit", ""));
            filter.addProperty("l_paper_range", call.integer("paper_range", 0));
            filter.addProperty("paper_range_art", call.integer("paper_range_art", 0));
            JsonArray picked = new JsonArray();
            JsonObject questionConf = new JsonObject();
            for (int stype = 1; stype <= 2; stype++) {
                JsonArray confs = new JsonArray();
                JsonElement list = conf.get(stype == 1 ? "music_conf" : "art_conf");
                for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    int type = c.get("question_type").getAsInt();
                    int number = 0;
                    for (JsonObject q : matching(s, filter, stype, type, new LinkedHashSet<>())) {
                        if (number < c.get("number").getAsInt()) {
                            number++;
                            JsonObject row = new JsonObject();
                            row.addProperty("qid", q.get("id").getAsString());
                            row.addProperty("set_score", c.get("score").getAsFloat());
                            picked.add(row);
                        }
                    }
                    if (number > 0) {
                        confs.add(confEntry(stype, type, number, c.get("score").getAsFloat()));
                    }
                }
                questionConf.add(stype == 1 ? "music_conf" : "art_conf", confs);
            }
            JsonObject data = new JsonObject();
            if (picked.size() == 0) {
                // nothing stored: the app asks for other conditions
                data.addProperty("homeworks_id", "0");
                data.add("questions", new JsonObject());
                return SchoolServer.ok(data);
            }
            int id = call.integer("homeworks_id", 0);
            JsonObject t = id > 0 ? own(s, "homework_templates", id, uid) : null;
            if (t == null) {
                t = new JsonObject();
                t.addProperty("uid", uid);
                t.addProperty("school_id", call.login().get("school_id").getAsInt());
                t.addProperty("homeworks_status", 2);
                t.addProperty("create_time", format("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
                s.store.insert("homework_templates", t);
            }
            int stype = call.integer("stype", 1);
            int book = call.integer("paper_range", 0);
            t.addProperty("name", call.str("name", ""));
            t.addProperty("stype", stype);
            t.addProperty("grade", String.valueOf(grade));
            t.addProperty("year", grade > 0 && grade < GRADE_OF_CODE.length ? GRADE_OF_CODE[grade] : "不限");
            t.addProperty("l_semester", semester);
            t.addProperty("semester", semester == 1 ? "上学期" : semester == 2 ? "下学期" : "全学年");
            t.addProperty("paper_range", stype == 2 ? "" : book > 0 && book < BOOK.length ? BOOK[book] : "");
            t.addProperty("l_paper_range", stype == 2 ? 0 : book);
            t.addProperty("paper_range_art", stype == 1 ? 0 : call.integer("paper_range_art", 0));
            t.addProperty("unit", stype == 2 ? "0" : call.str("unit", "0"));
            t.addProperty("art_unit", stype == 1 ? "0" : call.str("art_unit", "0"));
            t.addProperty("update_time", System.currentTimeMillis() / 1000);
            t.add("question_conf", questionConf);
            int templateId = t.get("id").getAsInt();
            setQuestions(s, templateId, picked);
            data.addProperty("homeworks_id", String.valueOf(templateId));
            data.add("questions", practices(s, rows(s, "homework_questions", "homework_id", templateId)));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherAddQuestion", call -> {
            int uid = uid(call);
            JsonObject owner = call.integer("type", 1) == 2
                    ? own(s, "papers", call.integer("paper_id", 0), uid)
                    : own(s, "homework_templates", call.integer("homeworks_id", 0), uid);
            if (owner == null) {
                return SchoolServer.fail(1, "练习不存在");
            }
            Set<String> taken = new LinkedHashSet<>(Arrays.asList(call.str("question_ids", "").split(",")));
            int stype = call.integer("stype", 1);
            int type = call.integer("question_type", 0);
            List<JsonObject> found = matching(s, owner, stype, type, taken);
            if (found.isEmpty()) {
                return SchoolServer.fail(1, "没有更多该题型的题目了");
            }
            return SchoolServer.ok(practice(found.get(0), scoreOf(owner, stype, type)));
        });

        s.route("mobileTeacherSaveHomeworks", call -> {
            JsonObject t = own(s, "homework_templates", call.integer("homeworks_id", 0), uid(call));
            if (t == null) {
                return SchoolServer.fail(1, "练习不存在");
            }
            // each kept question keeps its type's score; the configuration follows them
            JsonArray kept = new JsonArray();
            JsonObject music = new JsonObject();
            JsonObject art = new JsonObject();
            for (String id : call.str("question_ids", "").split(",")) {
                JsonObject q = id.isEmpty() ? null : s.store.byId("questions", id);
                if (q == null) {
                    continue;
                }
                int stype = q.get("stype").getAsInt();
                int type = q.get("question_type").getAsInt();
                float score = scoreOf(t, stype, type);
                JsonObject row = new JsonObject();
                row.addProperty("qid", q.get("id").getAsString());
                row.addProperty("set_score", score);
                kept.add(row);
                JsonObject byType = stype == 1 ? music : art;
                String key = String.valueOf(type);
                byType.add(key, confEntry(stype, type, byType.has(key) ? byType.getAsJsonObject(key).get("number").getAsInt() + 1 : 1, score));
            }
            if (kept.size() == 0) {
                return SchoolServer.fail(1, "请至少保留一道题目");
            }
            JsonObject questionConf = new JsonObject();
            questionConf.add("music_conf", values(music));
            questionConf.add("art_conf", values(art));
            t.add("question_conf", questionConf);
            setQuestions(s, t.get("id").getAsInt(), kept);
            t.addProperty("update_time", System.currentTimeMillis() / 1000);
            return SchoolServer.ok(null);
        });

        s.route("getTeacherDeleteHomeworks", call -> {
            JsonObject t = own(s, "homework_templates", call.integer("homeworks_id", 0), uid(call));
            if (t == null) {
                return SchoolServer.fail(1, "练习不存在");
            }
            s.store.delete("homework_templates", t.get("id").getAsInt());
            setQuestions(s, t.get("id").getAsInt(), new JsonArray());
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherCheckStartHomeworks", call -> {
            boolean paper = call.integer("type", 0) == 1;
            int id = paper ? call.integer("paper_id", 0) : call.integer("homeworks_id", 0);
            JsonObject source = sendable(s, call, paper, id);
            if (source == null) {
                return SchoolServer.fail(1, paper ? "试卷不存在" : "练习不存在");
            }
            Set<String> started = new LinkedHashSet<>();
            Set<String> running = new LinkedHashSet<>();
            long now = System.currentTimeMillis();
            if (paper) {
                for (JsonObject exam : s.store.where("exams", "paper_id", id)) {
                    for (String room : exam.get("room_id_str").getAsString().split(",")) {
                        started.add(room);
                        if (exam.get("end_time").getAsLong() * 1000 > now) {
                            running.add(room);
                        }
                    }
                }
            } else {
                for (JsonObject record : s.store.where("homeworks", "homeworks_id", id)) {
                    started.add(record.get("room_id").getAsString());
                    if (deadline(record) > now) {
                        running.add(record.get("room_id").getAsString());
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("homeworks_id", id);
            data.addProperty("started_room_ids", String.join(",", started));
            data.addProperty("question_num", paper ? rows(s, "paper_questions", "paper_id", id).size()
                    : rows(s, "homework_questions", "homework_id", id).size());
            data.add("set_rooms_yet", SchoolServer.GSON.toJsonTree(new ArrayList<>(running)));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherStartHomeworks", call -> {
            JsonObject teacher = call.login();
            int uid = teacher.get("uid").getAsInt();
            boolean paper = call.integer("type", 0) == 1;
            int id = call.integer("homeworks_id", 0);
            JsonObject source = sendable(s, call, paper, id);
            if (source == null) {
                return SchoolServer.fail(1, paper ? "试卷不存在" : "练习不存在");
            }
            long end = parseLong(call.str("end_time", "0"));
            long now = System.currentTimeMillis();
            if (end * 1000 <= now) {
                return SchoolServer.fail(1, "截止时间须晚于当前时间");
            }
            List<JsonObject> rooms = new ArrayList<>();
            for (String roomId : call.str("room_ids", "").split(",")) {
                if (roomId.isEmpty()) {
                    continue;
                }
                JsonObject room = s.store.byId("rooms", roomId);
                if (room == null || !teaches(teacher, roomId)) {
                    return SchoolServer.fail(1, "班级不存在");
                }
                rooms.add(room);
            }
            if (rooms.isEmpty()) {
                return SchoolServer.fail(1, "请选择班级");
            }
            if (paper) {
                s.store.insert("exams", exam(s, teacher, source, rooms, end));
            } else {
                for (JsonObject room : rooms) {
                    for (JsonObject record : s.store.where("homeworks", "homeworks_id", id)) {
                        if (Store.matches(record, "room_id", room.get("id").getAsString()) && deadline(record) > now) {
                            return SchoolServer.fail(1, className(room) + "已布置此练习");
                        }
                    }
                }
                for (JsonObject room : rooms) {
                    JsonObject record = new JsonObject();
                    record.addProperty("room_id", room.get("id").getAsInt());
                    record.addProperty("uid", uid);
                    record.addProperty("school_id", room.get("school_id").getAsInt());
                    record.addProperty("homeworks_id", id);
                    record.addProperty("homeworks_name", source.get("name").getAsString());
                    record.addProperty("name", source.get("name").getAsString());
                    record.addProperty("grade", room.get("grade").getAsString());
                    record.addProperty("stype", source.get("stype").getAsInt());
                    record.addProperty("type", 0);
                    record.addProperty("state", "1");
                    record.addProperty("homeworks_status", 0);
                    record.addProperty("create_time", format("yyyy-MM-dd HH:mm", now));
                    record.addProperty("update_time", now / 1000);
                    record.addProperty("deadline_time", format("yyyy-MM-dd HH:mm:ss", end * 1000));
                    record.addProperty("record_num", 0);
                    record.addProperty("record_nums", String.valueOf(s.store.where("students", "room_id", room.get("id").getAsInt()).size()));
                    // as the home tab reads it: 0 marking, 1 all marked
                    record.addProperty("record_over", 0);
                    s.store.insert("homeworks", record);
                }
                source.addProperty("homeworks_status", 1);
            }
            // points for assigning, up to the teacher's limit
            int reward = 0;
            int points = teacher.get("jifen").getAsInt();
            if (points + LAYOUT_REWARD <= teacher.get("jifen_max").getAsInt()) {
                reward = LAYOUT_REWARD;
                teacher.addProperty("jifen", points + reward);
            }
            JsonObject data = new JsonObject();
            data.addProperty("jifen", reward);
            return SchoolServer.ok(data);
        });

        s.route("getTeacherHomeworks", call -> {
            int uid = uid(call);
            int templateId = call.integer("homeworks_id", 0);
            String keyword = call.str("keyword", "");
            int year = call.integer("year", 0);
            int stage = call.integer("stage", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : byIdDesc(s.store.where("homeworks", "uid", uid))) {
                JsonObject room = s.store.byId("rooms", record.get("room_id").getAsInt());
                JsonObject row = assigned(s, record, room);
                if ((templateId != 0 && record.get("homeworks_id").getAsInt() != templateId)
                        || !row.get("homeworks_name").getAsString().contains(keyword)
                        || (year != 0 && (room == null || room.get("grade").getAsInt() != year))
                        || (stage != 0 && row.get("record_over").getAsInt() != stage)) {
                    continue;
                }
                rows.add(row);
            }
            List<JsonObject> page = Store.page(rows, call.integer("page", 1), PAGE_SIZE);
            return SchoolServer.ok(page);
        });

        s.route("getTeacherHomeworksDetail", call -> {
            JsonObject record = own(s, "homeworks", call.integer("record_id", 0), uid(call));
            if (record == null) {
                return SchoolServer.fail(1, "作业不存在");
            }
            JsonObject room = s.store.byId("rooms", record.get("room_id").getAsInt());
            List<JsonObject> students = s.store.where("students", "room_id", record.get("room_id").getAsInt());
            List<JsonObject> subs = s.store.where("homework_answers", "record_id", record.get("id").getAsInt());
            float full = fullScore(s, record);
            long deadline = deadline(record);
            int inTime = 0;
            int pass = 0;
            float max = 0;
            float min = subs.isEmpty() ? 0 : Float.MAX_VALUE;
            float sum = 0;
            int[] bands = new int[4];
            for (JsonObject sub : subs) {
                float score = score(sub);
                inTime += parseTime(sub.get("submit_time").getAsString()) <= deadline ? 1 : 0;
                pass += score * 100 >= full * 60 ? 1 : 0;
                max = Math.max(max, score);
                min = Math.min(min, score);
                sum += score;
                // bands of the full score: 90%, 75%, 60%
                bands[score * 100 >= full * 90 ? 0 : score * 100 >= full * 75 ? 1 : score * 100 >= full * 60 ? 2 : 3]++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("grade", room == null ? "" : CN[room.get("grade").getAsInt() % 10] + "年级(" + room.get("name").getAsString() + ")");
            data.addProperty("deadline_time", record.get("deadline_time").getAsString());
            data.addProperty("status", stage(s, record));
            data.addProperty("student_total", students.size());
            data.addProperty("done_student_total", subs.size());
            data.addProperty("anshi_student", inTime);
            data.addProperty("chaoshi_student", subs.size() - inTime);
            data.addProperty("homeworks_score", number(full));
            data.addProperty("max_score", number(max));
            data.addProperty("min_score", number(min));
            data.addProperty("avg_score", subs.isEmpty() ? "0" : number(Math.round(sum * 100 / subs.size()) / 100f));
            data.addProperty("pass_num", pass);
            data.addProperty("pass_rate", students.isEmpty() ? "0" : number(Math.round(pass * 1000f / students.size()) / 10f));
            String[] names = {"优秀", "良好", "及格", "不及格", "未提交"};
            String[] colors = {"#67C23A", "#3F9AF6", "#FF8A3D", "#F56C6C", "#C0C4CC"};
            JsonArray chart = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                int n = i < 4 ? bands[i] : students.size() - subs.size();
                String percent = students.isEmpty() ? "0" : number(Math.round(n * 10000f / students.size()) / 100f);
                JsonObject slice = new JsonObject();
                slice.addProperty("name", names[i] + " " + n + "人 " + percent + "%");
                slice.addProperty("color", colors[i]);
                slice.addProperty("percent", percent);
                chart.add(slice);
            }
            data.add("chart", chart);
            return SchoolServer.ok(data);
        });

        s.route("getTeacherHomeworksStudentScore", call -> {
            JsonObject record = own(s, "homeworks", call.integer("record_id", 0), uid(call));
            if (record == null) {
                return SchoolServer.fail(1, "作业不存在");
            }
            String keywords = call.str("keywords", "");
            long deadline = deadline(record);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : s.store.where("students", "room_id", record.get("room_id").getAsInt())) {
                if (!student.get("name").getAsString().contains(keywords) && !student.get("student_no").getAsString().contains(keywords)) {
                    continue;
                }
                JsonObject sub = submission(s, record, student);
                JsonObject row = new JsonObject();
                row.addProperty("student_id", student.get("id").getAsString());
                row.addProperty("student_no", student.get("student_no").getAsString());
                row.addProperty("student_name", student.get("name").getAsString());
                row.addProperty("score", sub == null ? "-" : number(score(sub)));
                row.addProperty("state", sub == null ? 1 : parseTime(sub.get("submit_time").getAsString()) <= deadline ? 2 : 3);
                rows.add(row);
            }
            // handed in first, best first
            rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("state").getAsInt() == 1 ? 1 : 0)
                    .thenComparingDouble(r -> r.get("state").getAsInt() == 1 ? 0 : -Float.parseFloat(r.get("score").getAsString())));
            return SchoolServer.ok(Store.page(rows, call.integer("page", 1), PAGE_SIZE));
        });

        s.route("getTeacherHomeworksNoSubmission", call -> {
            JsonObject record = own(s, "homeworks", call.integer("record_id", 0), uid(call));
            if (record == null) {
                return SchoolServer.fail(1, "作业不存在");
            }
            JsonObject room = s.store.byId("rooms", record.get("room_id").getAsInt());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : s.store.where("students", "room_id", record.get("room_id").getAsInt())) {
                if (submission(s, record, student) != null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("result_id", record.get("id").getAsString());
                row.addProperty("student_id", student.get("id").getAsString());
                row.addProperty("student_no", student.get("student_no").getAsString());
                row.addProperty("name", student.get("name").getAsString());
                row.addProperty("room_id", record.get("room_id").getAsString());
                row.addProperty("classname", room == null ? "" : room.get("name").getAsString());
                row.addProperty("year_grade", room == null ? "" : CN[room.get("grade").getAsInt() % 10] + "年级");
                row.addProperty("year", schoolTerm(record.get("create_time").getAsString()));
                rows.add(row);
            }
            return SchoolServer.ok(rows);
        });

        s.route("mobileTeacherHomeworksNotify", call -> {
            JsonObject record = own(s, "homeworks", call.integer("homewroks_record_id", 0), uid(call));
            if (record == null) {
                return SchoolServer.fail(1, "作业不存在");
            }
            JsonObject student = s.store.byId("students", call.str("student_id", ""));
            if (student == null || !Store.matches(student, "room_id", record.get("room_id").getAsString())) {
                return SchoolServer.fail(1, "学生不在该班级");
            }
            if (submission(s, record, student) != null) {
                return SchoolServer.fail(1, "该学生已提交作业");
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("record_id", record.get("id").getAsInt());
            notice.addProperty("homeworks_id", record.get("homeworks_id").getAsInt());
            notice.addProperty("student_id", student.get("id").getAsInt());
            notice.addProperty("time", System.currentTimeMillis() / 1000);
            s.store.insert("homework_notices", notice);
            return SchoolServer.ok(null);
        });
    }

    /** What may be sent to classes: one's own template, or a paper the teacher can see (own, school's, public). */
    static JsonObject sendable(SchoolServer s, Call call, boolean paper, int id) {
        if (!paper) {
            return own(s, "homework_templates", id, uid(call));
        }
        JsonObject found = s.store.byId("papers", id);
        return found != null && ExamApi.visible(call.login(), found) ? found : null;
    }

    static int uid(Call call) {
        return call.login().get("uid").getAsInt();
    }

    /** The record of the collection with this id when it is the teacher's, else null. */
    static JsonObject own(SchoolServer s, String collection, int id, int uid) {
        JsonObject record = s.store.byId(collection, id);
        return record != null && Store.matches(record, "uid", uid) ? record : null;
    }

    static boolean teaches(JsonObject teacher, String roomId) {
        for (JsonElement room : teacher.getAsJsonArray("room_ids")) {
            if (room.getAsString().equals(roomId)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> byIdDesc(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparingInt((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return sorted;
    }

    static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    static String typeName(int stype, int type) {
        String[] music = {"", "单选题", "多选题", "判断题", "听音题", "节奏题", "演唱题", "模唱题", "唱名题", "竖笛", "口琴", "葫芦丝", "陶笛"};
        String[] art = {"", "单选题", "多选题", "判断题", "连线题", "填色题", "排序题", "配色题", "拼图题", "绘画创作题", "手工制作题"};
        String[] names = stype == 1 ? music : art;
        return type > 0 && type < names.length ? names[type] : "";
    }

    /**
     * The bank's questions of a subject and type that fit the template's (or paper's) grade,
     * semester, units and textbook, other than the taken ids, in id order.
     */
    static List<JsonObject> matching(SchoolServer s, JsonObject owner, int stype, int type, Set<String> taken) {
        int grade = intOf(owner, "grade", -1);
        int semester = intOf(owner, "l_semester", intOf(owner, "semester", -1));
        String unit = stype == 1 ? strOf(owner, "unit") : strOf(owner, "art_unit");
        int book = stype == 1 ? intOf(owner, "l_paper_range", 0) : intOf(owner, "paper_range_art", 0);
        List<String> units = unit.isEmpty() || unit.equals("0") ? null : Arrays.asList(unit.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : s.store.all("questions")) {
            if (q.get("stype").getAsInt() == stype && q.get("question_type").getAsInt() == type
                    && (grade <= 0 || intOf(q, "grade", 0) == grade)
                    && (semester <= 0 || intOf(q, "semester", 0) == semester)
                    && (units == null || units.contains(strOf(q, "unit")))
                    && (book <= 0 || intOf(q, "paper_range", 0) == book)
                    && !taken.contains(q.get("id").getAsString())) {
                found.add(q);
            }
        }
        found.sort(Comparator.comparingLong(q -> parseLong(q.get("id").getAsString())));
        return found;
    }

    private static int intOf(JsonObject o, String field, int def) {
        try {
            return o.has(field) ? o.get(field).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String strOf(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** Score of one question of a type, from the template's (or paper's) configuration. */
    static float scoreOf(JsonObject owner, int stype, int type) {
        JsonObject conf = owner.has("question_conf") ? owner.getAsJsonObject("question_conf") : new JsonObject();
        String[] keys = stype == 1 ? new String[]{"music_conf"} : new String[]{"art_conf", "art_offline_conf"};
        for (String key : keys) {
            if (conf.has(key)) {
                for (JsonElement e : conf.getAsJsonArray(key)) {
                    if (e.getAsJsonObject().get("question_type").getAsInt() == type) {
                        return e.getAsJsonObject().get("score").getAsFloat();
                    }
                }
            }
        }
        return 0;
    }

    /** A bank question as the app's PracticeBean reads it (without the bank's filter fields). */
    static JsonObject practice(JsonObject q, float score) {
        JsonObject p = q.deepCopy();
        for (String field : new String[]{"grade", "semester", "unit", "paper_range"}) {
            p.remove(field);
        }
        p.addProperty("qid", q.get("id").getAsString());
        p.addProperty("question_score", number(score));
        return p;
    }

    /** The question rows (qid, set_score) of a homework or paper, in order. */
    static List<JsonObject> rows(SchoolServer s, String collection, String field, int id) {
        return s.store.where(collection, field, id);
    }

    /** Replaces a template's question rows. */
    static void setQuestions(SchoolServer s, int templateId, JsonArray rows) {
        s.store.all("homework_questions").removeIf(r -> Store.matches(r, "homework_id", templateId));
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("homework_id", templateId);
            s.store.insert("homework_questions", row);
        }
    }

    static JsonObject confEntry(int stype, int type, int number, float score) {
        JsonObject entry = new JsonObject();
        entry.addProperty("name", typeName(stype, type));
        entry.addProperty("question_type", String.valueOf(type));
        entry.addProperty("number", number);
        entry.addProperty("score", score);
        entry.addProperty("total", number * score);
        return entry;
    }

    static JsonArray values(JsonObject byKey) {
        JsonArray list = new JsonArray();
        byKey.entrySet().forEach(e -> list.add(e.getValue()));
        return list;
    }

    /** Question rows as CreatHomeworkOrExamResponse.Data reads them: subject → question type → questions. */
    static JsonObject practices(SchoolServer s, List<JsonObject> rows) {
        JsonObject result = new JsonObject();
        for (JsonObject row : rows) {
            JsonObject q = s.store.byId("questions", row.get("qid").getAsString());
            if (q == null) {
                continue;
            }
            JsonObject subject = child(result, q.get("stype").getAsString());
            String type = q.get("question_type").getAsString();
            if (!subject.has(type)) {
                subject.add(type, new JsonArray());
            }
            subject.getAsJsonArray(type).add(practice(q, row.get("set_score").getAsFloat()));
        }
        return result;
    }

    /** Full score of an assigned homework: its questions' scores. */
    static float fullScore(SchoolServer s, JsonObject record) {
        float full = 0;
        for (JsonObject row : rows(s, "homework_questions", "homework_id", record.get("homeworks_id").getAsInt())) {
            full += row.get("set_score").getAsFloat();
        }
        return full;
    }

    /** A student's hand-in of an assigned homework, or null. */
    static JsonObject submission(SchoolServer s, JsonObject record, JsonObject student) {
        for (JsonObject sub : s.store.where("homework_answers", "record_id", record.get("id").getAsInt())) {
            if (Store.matches(sub, "student_id", student.get("id").getAsString())) {
                return sub;
            }
        }
        return null;
    }

    /** The score of a hand-in: its answers' real scores. */
    static float score(JsonObject sub) {
        float score = 0;
        for (JsonElement answer : sub.getAsJsonArray("answers")) {
            score += Float.parseFloat(strOf(answer.getAsJsonObject(), "real_score").isEmpty() ? "0" : strOf(answer.getAsJsonObject(), "real_score"));
        }
        return score;
    }

    /** 1 running, 2 every student handed in, 3 past the deadline (record_over of the assigned list). */
    static int stage(SchoolServer s, JsonObject record) {
        if (deadline(record) <= System.currentTimeMillis()) {
            return 3;
        }
        int students = s.store.where("students", "room_id", record.get("room_id").getAsInt()).size();
        int done = s.store.where("homework_answers", "record_id", record.get("id").getAsInt()).size();
        return students > 0 && done >= students ? 2 : 1;
    }

    /** An assigned homework as the assigned lists show it: its class, progress and stage. */
    static JsonObject assigned(SchoolServer s, JsonObject record, JsonObject room) {
        JsonObject row = record.deepCopy();
        JsonObject t = s.store.byId("homework_templates", record.get("homeworks_id").getAsInt());
        if (t != null) {
            row.addProperty("stype", t.get("stype").getAsInt());
        }
        row.addProperty("grade", room == null ? "" : className(room));
        row.addProperty("record_num", s.store.where("homework_answers", "record_id", record.get("id").getAsInt()).size());
        row.addProperty("record_nums", String.valueOf(s.store.where("students", "room_id", record.get("room_id").getAsInt()).size()));
        row.addProperty("record_over", stage(s, record));
        return row;
    }

    static String className(JsonObject room) {
        return CN[room.get("grade").getAsInt() % 10] + "年级" + room.get("name").getAsString();
    }

    /** A paper sent to classes: one exam over them (the exam list names its classes and type). */
    static JsonObject exam(SchoolServer s, JsonObject teacher, JsonObject paper, List<JsonObject> rooms, long end) {
        List<String> ids = new ArrayList<>();
        int students = 0;
        for (JsonObject room : rooms) {
            ids.add(room.get("id").getAsString());
            students += s.store.where("students", "room_id", room.get("id").getAsInt()).size();
        }
        long now = System.currentTimeMillis();
        JsonObject exam = new JsonObject();
        exam.addProperty("uid", teacher.get("uid").getAsInt());
        exam.addProperty("school_id", teacher.get("school_id").getAsInt());
        exam.addProperty("paper_id", paper.get("id").getAsInt());
        exam.addProperty("name", paper.get("name").getAsString());
        exam.addProperty("exam_type", "1");
        exam.addProperty("start_time", format("yyyy-MM-dd HH:mm", now));
        exam.addProperty("end_time", end);
        exam.addProperty("room_id_str", String.join(",", ids));
        exam.addProperty("state", 1);
        exam.addProperty("offline_state", 0);
        exam.addProperty("offline_type", 0);
        exam.addProperty("student_num", students);
        exam.addProperty("record_num", 0);
        exam.addProperty("record_nums", students);
        return exam;
    }

    static long deadline(JsonObject record) {
        return parseTime(record.get("deadline_time").getAsString());
    }

    static long parseTime(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
            } catch (java.text.ParseException e) {
                // next pattern
            }
        }
        return 0;
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /** A score or rate without trailing zeros: 15.0 gives "15", 59.40 gives "59.4". */
    static String number(float value) {
        return new java.math.BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** "2024-2025第一学期" for a date in September to January, "2024-2025第二学期" for February to August 2025. */
    static String schoolTerm(String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parseTime(date));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int first = month >= 9 ? year : year - 1;
        return first + "-" + (first + 1) + (month >= 9 || month == 1 ? "第一学期" : "第二学期");
    }
}
