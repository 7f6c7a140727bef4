/*
 * Registers route handlers on the given SchoolServer, each reading and writing that server's store
 * tables. Paper creation fills each asked question type with matching bank questions up to its
 * count. Creating or saving a paper replaces all of that paper's paper_questions rows through
 * setQuestions, and saving rebuilds question_conf from the questions the teacher kept. The exam
 * reports build one Stats per class from students and their results, then merge them into a total
 * with Stats.add. The list routes return ten rows per page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Paper and exam endpoints of the school server stand-in.
 * <ul>
 * <li>"papers": the paper library. type 0 is a teacher's own paper (uid), 1 a paper uploaded by
 * the school (school_id), 2 the public library; with the filters of a homework template (grade:
 * paper grade code or -1, semester: 1, 2 or -1, unit / art_unit, paper_range / l_paper_range the
 * music edition, paper_range_art the art edition), difficult, has_instrument and the question
 * configuration (question_conf: music_conf, art_conf and, for offline art work, art_offline_conf).
 * Its questions are the "paper_questions" rows (paper_id, qid, set_score), drawn from the question
 * bank that HomeworkApi serves ("questions").</li>
 * <li>"exams": a paper sent to classes (room_id_str: their ids), HomeworkApi's start of a paper
 * adds them; exam_type its type's code (1 普通, 2 统考, 3 抽考); state 1 while the computer part
 * runs (2 once its end_time is past), offline_state 0 for no written part, else its stage (4: over).</li>
 * <li>"exam_results": a student's result of an exam (music_score, art_score, online_state 1 when
 * the computer part was taken, offline_state 1 when the written part was). A student of the
 * exam's classes without a result missed it. The full score is the paper's, 100 for an exam
 * without one; the pass line is 60% of it, excellent 90%.</li>
 * </ul>
 */
public class ExamApi implements SchoolServer.Api {

    static final int PAGE_SIZE = 10;
    private static final String[] COLORS = {"#42ED26", "#D44BE6", "#E6894B", "#3F9AF6", "#F56C6C", "#67C23A"};
    private static final long DAY = 24L * 3600 * 1000;
    /** The exam types by code, as the exam list's filter (级别) names them. */
    private static final String[] EXAM_TYPES = {"", "普通", "统考", "抽考"};

    public void register(SchoolServer s) {
        s.route("mobileTeacherPaperList", call -> {
            JsonObject teacher = call.login();
            int type = call.integer("type", 2);
            int lastId = call.integer("last_id", 0);
            String keyword = call.str("keyword", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : HomeworkApi.byIdDesc(s.store.all("papers"))) {
                if (!Store.matches(p, "type", type) || !visible(teacher, p)
                        || (lastId > 0 && p.get("id").getAsInt() >= lastId)
                        || !p.get("name").getAsString().contains(keyword)
                        || !filter(call, p, "stype", "stype") || !filter(call, p, "grade", "grade")
                        || !filter(call, p, "semester", "semester") || !filter(call, p, "paper_range", "paper_range")
                        || !filter(call, p, "paper_range_art", "paper_range_art")) {
                    continue;
                }
                list.add(p);
                if (list.size() == PAGE_SIZE) {
                    break;
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", Store.array(list));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherPaperQuestion", call -> {
            JsonObject p = s.store.byId("papers", call.integer("paper_id", 0));
            if (p == null || !visible(call.login(), p)) {
                return SchoolServer.fail(1, "试卷不存在");
            }
            return SchoolServer.ok(questions(s, p));
        });

        s.route("mobileTeacherDelPaper", call -> {
            JsonObject p = own(s, call, call.integer("paper_id", 0));
            if (p == null) {
                return SchoolServer.fail(1, "试卷不存在");
            }
            s.store.delete("papers", p.get("id").getAsInt());
            setQuestions(s, p.get("id").getAsInt(), new JsonArray());
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherCreatePaper", call -> {
            JsonObject teacher = call.login();
            int stype = call.integer("stype", 1);
            JsonObject filters = new JsonObject();
            filters.addProperty("grade", call.integer("grade", -1));
            filters.addProperty("semester", call.integer("semester", -1));
            filters.addProperty("unit", stype == 2 ? "0" : call.str("unit", "0"));
            filters.addProperty("art_unit", stype == 1 ? "0" : call.str("art_unit", "0"));
            filters.addProperty("l_paper_range", stype == 2 ? 0 : call.integer("paper_range", 0));
            filters.addProperty("paper_range_art", stype == 1 ? 0 : call.integer("paper_range_art", 0));
            // each asked question type gets as many bank questions as fit the filters, up to its number
            JsonObject conf = JsonParser.parseString(call.str("paper_conf", "{}")).getAsJsonObject();
            JsonObject questionConf = new JsonObject();
            JsonArray picked = new JsonArray();
            for (String key : new String[]{"music_conf", "art_conf", "art_offline_conf"}) {
                int subject = key.startsWith("music") ? 1 : 2;
                JsonArray found = new JsonArray();
                JsonElement asked = conf.get(key);
                for (JsonElement e : asked == null ? new JsonArray() : asked.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    int type = c.get("question_type").getAsInt();
                    float score = c.get("score").getAsFloat();
                    int number = 0;
                    for (JsonObject q : HomeworkApi.matching(s, filters, subject, type, new LinkedHashSet<>())) {
                        if (number == c.get("number").getAsInt()) {
                            break;
                        }
                        number++;
                        picked.add(row(q, score));
                    }
                    if (number > 0) {
                        found.add(HomeworkApi.confEntry(subject, type, number, score));
                    }
                }
                // a paper without offline work has no art_offline_conf at all
                if (found.size() > 0 || !key.equals("art_offline_conf")) {
                    questionConf.add(key, found);
                }
            }
            JsonObject data = new JsonObject();
            if (picked.size() == 0) {
                // nothing stored: the app asks for other conditions
                data.addProperty("paper_id", "0");
                data.add("questions", new JsonObject());
                return SchoolServer.ok(data);
            }
            JsonObject p;
            if (call.integer("paper_id", 0) > 0) {
                p = own(s, call, call.integer("paper_id", 0));
                if (p == null) {
                    return SchoolServer.fail(1, "试卷不存在");
                }
            } else {
                p = new JsonObject();
                p.addProperty("uid", teacher.get("uid").getAsInt());
                p.addProperty("school_id", teacher.get("school_id").getAsInt());
                p.addProperty("type", 0);
                p.addProperty("has_instrument", 0);
                p.addProperty("create_time", HomeworkApi.format("yyyy-MM-dd", System.currentTimeMillis()));
                s.store.insert("papers", p);
            }
            for (String field : new String[]{"grade", "semester", "unit", "art_unit", "l_paper_range", "paper_range_art"}) {
                p.add(field, filters.get(field));
            }
            p.addProperty("name", call.str("name", ""));
            p.addProperty("stype", stype);
            p.addProperty("difficult", call.integer("difficult", 0));
            p.addProperty("paper_range", filters.get("l_paper_range").getAsInt());
            p.add("question_conf", questionConf);
            setQuestions(s, p.get("id").getAsInt(), picked);
            return SchoolServer.ok(questions(s, p));
        });

        s.route("mobileTeacherSavePaper", call -> {
            JsonObject p = own(s, call, call.integer("paper_id", 0));
            if (p == null) {
                return SchoolServer.fail(1, "试卷不存在");
            }
            // each kept question keeps its type's score; the configuration follows them
            JsonArray kept = new JsonArray();
            JsonObject[] byKey = {new JsonObject(), new JsonObject(), new JsonObject()};
            for (String id : call.str("question_ids", "").split(",")) {
                JsonObject q = id.isEmpty() ? null : s.store.byId("questions", id);
                if (q == null) {
                    continue;
                }
                int subject = q.get("stype").getAsInt();
                int type = q.get("question_type").getAsInt();
                float score = HomeworkApi.scoreOf(p, subject, type);
                kept.add(row(q, score));
                JsonObject entries = byKey[subject == 1 ? 0 : type >= 9 ? 2 : 1];
                String key = String.valueOf(type);
                int number = entries.has(key) ? entries.getAsJsonObject(key).get("number").getAsInt() + 1 : 1;
                entries.add(key, HomeworkApi.confEntry(subject, type, number, score));
            }
            if (kept.size() == 0) {
                return SchoolServer.fail(1, "请至少保留一道题目");
            }
            JsonObject questionConf = new JsonObject();
            questionConf.add("music_conf", HomeworkApi.values(byKey[0]));
            questionConf.add("art_conf", HomeworkApi.values(byKey[1]));
            if (byKey[2].size() > 0) {
                questionConf.add("art_offline_conf", HomeworkApi.values(byKey[2]));
            }
            p.add("question_conf", questionConf);
            setQuestions(s, p.get("id").getAsInt(), kept);
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherExamList", call -> {
            int uid = HomeworkApi.uid(call);
            String keyword = call.str("keyword", "");
            int category = call.integer("category", 0);
            int book = call.integer("paper_range", 0);
            int source = call.integer("source", 0);
            int grade = call.integer("grade", 0);
            int day = call.integer("day", 0);
            long[] withinDays = {0, 30, 91, 182, 365};
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject exam : s.store.where("exams", "uid", uid)) {
                JsonObject p = exam.has("paper_id") ? s.store.byId("papers", exam.get("paper_id").getAsInt()) : null;
                long start = HomeworkApi.parseTime(exam.get("start_time").getAsString());
                if (!exam.get("name").getAsString().contains(keyword)
                        || (category != 0 && (p == null || p.get("stype").getAsInt() != category))
                        || (book != 0 && (p == null || (intOf(p, "paper_range") != book && intOf(p, "paper_range_art") != book)))
                        || (source != 0 && !Store.matches(exam, "exam_type", source))
                        || (grade != 0 && !hasGrade(s, exam, grade))
                        || (day > 0 && day < withinDays.length && start < now - withinDays[day] * DAY)) {
                    continue;
                }
                JsonObject row = exam.deepCopy();
                row.addProperty("state", state(exam));
                // ExamBean's shape: the grade and the class numbers ("7", "1,2": 班级: 7(1,2)), the
                // classes' names, and the type by its name, stored as the 级别 code the filter sends
                LinkedHashSet<String> grades = new LinkedHashSet<>();
                List<String> numbers = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (JsonObject room : rooms(s, exam)) {
                    grades.add(room.get("grade").getAsString());
                    numbers.add(room.get("name").getAsString().replace("班", ""));
                    names.add(HomeworkApi.className(room));
                }
                row.addProperty("year_grade", String.join(",", grades));
                row.addProperty("room_id_str", String.join(",", numbers));
                row.addProperty("classroom_name", String.join(",", names));
                row.addProperty("exam_type", EXAM_TYPES[intOf(exam, "exam_type") % EXAM_TYPES.length]);
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> HomeworkApi.parseTime(r.get("start_time").getAsString()))
                    .thenComparingInt(r -> r.get("id").getAsInt()).reversed());
            return SchoolServer.ok(Store.page(rows, call.integer("page", 1), PAGE_SIZE));
        });

        s.route("mobileTeacherExamDelExam", call -> {
            JsonObject exam = HomeworkApi.own(s, "exams", call.integer("id", 0), HomeworkApi.uid(call));
            if (exam == null) {
                return SchoolServer.fail(1, "考试不存在");
            }
            s.store.delete("exams", exam.get("id").getAsInt());
            s.store.all("exam_results").removeIf(r -> Store.matches(r, "exam_id", exam.get("id").getAsInt()));
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherExamInfo", call -> {
            JsonObject exam = HomeworkApi.own(s, "exams", call.integer("id", 0), HomeworkApi.uid(call));
            if (exam == null) {
                return SchoolServer.fail(1, "考试不存在");
            }
            float full = fullScore(s, exam);
            Stats all = new Stats(full);
            JsonArray chart = new JsonArray();
            List<JsonObject> rooms = rooms(s, exam);
            for (int i = 0; i < rooms.size(); i++) {
                Stats room = stats(s, exam, rooms.get(i), full);
                all.add(room);
                String percent = full == 0 ? "0" : HomeworkApi.number(round(room.avg() * 100 / full));
                JsonObject slice = new JsonObject();
                slice.addProperty("name", HomeworkApi.className(rooms.get(i)) + " " + percent + "%");
                slice.addProperty("color", COLORS[i % COLORS.length]);
                slice.addProperty("percent", percent);
                chart.add(slice);
            }
            JsonObject show = new JsonObject();
            show.addProperty("student_total", all.students);
            show.addProperty("exam_score", HomeworkApi.number(full));
            show.addProperty("max_score", HomeworkApi.number(all.max()));
            show.addProperty("min_score", HomeworkApi.number(all.min()));
            show.addProperty("avg_score", HomeworkApi.number(round(all.avg())));
            show.addProperty("pass_num", all.pass);
            show.addProperty("pass_rate", HomeworkApi.number(all.rate(all.pass)));
            JsonObject data = new JsonObject();
            data.add("show_arr", show);
            data.addProperty("pass_score", HomeworkApi.number(round(full * 0.6)));
            data.add("data", chart);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherExamRoomInfo", call -> {
            JsonObject exam = HomeworkApi.own(s, "exams", call.integer("id", 0), HomeworkApi.uid(call));
            if (exam == null) {
                return SchoolServer.fail(1, "考试不存在");
            }
            float full = fullScore(s, exam);
            Stats all = new Stats(full);
            JsonArray table = new JsonArray();
            LinkedHashSet<String> grades = new LinkedHashSet<>();
            List<JsonObject> rooms = rooms(s, exam);
            for (int i = 0; i < rooms.size(); i++) {
                Stats room = stats(s, exam, rooms.get(i), full);
                all.add(room);
                grades.add(HomeworkApi.className(rooms.get(i)).replace(rooms.get(i).get("name").getAsString(), ""));
                double mean = room.avg();
                double variance = 0;
                for (float score : room.scores) {
                    variance += (score - mean) * (score - mean);
                }
                double deviation = room.scores.isEmpty() ? 0 : Math.sqrt(variance / room.scores.size());
                JsonObject row = new JsonObject();
                row.addProperty("class_name", HomeworkApi.className(rooms.get(i)));
                row.addProperty("color", COLORS[i % COLORS.length]);
                row.addProperty("avg_score", HomeworkApi.number(round(mean)));
                row.addProperty("max_score", HomeworkApi.number(room.max()));
                row.addProperty("min_score", HomeworkApi.number(room.min()));
                row.addProperty("score_num", String.valueOf(room.scores.size()));
                row.addProperty("total_num", String.valueOf(room.students));
                row.addProperty("lack_num", String.valueOf(room.students - room.scores.size()));
                row.addProperty("pass_rate", HomeworkApi.number(room.rate(room.pass)));
                row.addProperty("excellent_rate", HomeworkApi.number(room.rate(room.excellent)));
                row.addProperty("std_variance", round(deviation));
                row.addProperty("rlt_std_deviation", mean == 0 ? 0 : round(deviation * 100 / mean));
                table.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("stype", call.integer("stype", 3));
            data.addProperty("total_score", round(all.avg()));
            data.addProperty("grade", String.join(",", grades));
            data.addProperty("excellent_rate", HomeworkApi.number(all.rate(all.excellent)));
            data.addProperty("pass_score", HomeworkApi.number(round(full * 0.6)));
            data.add("table", table);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherExamScoreInfo", call -> {
            JsonObject exam = HomeworkApi.own(s, "exams", call.integer("id", 0), HomeworkApi.uid(call));
            if (exam == null) {
                return SchoolServer.fail(1, "考试不存在");
            }
            String keywords = call.str("keywords", "");
            String roomId = call.str("room_id", "");
            boolean written = intOf(exam, "offline_state") != 0;
            JsonArray roomArr = new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject room : rooms(s, exam)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", room.get("id").getAsString());
                item.addProperty("name", HomeworkApi.className(room));
                roomArr.add(item);
                if (!roomId.isEmpty() && !Store.matches(room, "id", roomId)) {
                    continue;
                }
                for (JsonObject student : s.store.where("students", "room_id", room.get("id").getAsInt())) {
                    if (!student.get("name").getAsString().contains(keywords) && !student.get("student_no").getAsString().contains(keywords)) {
                        continue;
                    }
                    JsonObject result = result(s, exam, student);
                    JsonObject row = new JsonObject();
                    row.addProperty("student_id", student.get("id").getAsString());
                    row.addProperty("student_no", student.get("student_no").getAsString());
                    row.addProperty("name", student.get("name").getAsString());
                    row.addProperty("room_name", HomeworkApi.className(room));
                    row.addProperty("state", result == null ? "0" : "1");
                    row.addProperty("music_score", HomeworkApi.number(result == null ? 0 : result.get("music_score").getAsFloat()));
                    row.addProperty("art_score", HomeworkApi.number(result == null ? 0 : result.get("art_score").getAsFloat()));
                    row.addProperty("score", HomeworkApi.number(result == null ? 0 : score(result)));
                    row.addProperty("online_state", result == null ? "0" : String.valueOf(intOf(result, "online_state")));
                    // "0" only when the exam has a written part the student missed
                    row.addProperty("offline_state", written && (result == null || intOf(result, "offline_state") != 1) ? "0" : "1");
                    rows.add(row);
                }
            }
            // who took it first, best first
            rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("state").getAsInt())
                    .thenComparingDouble(r -> -Float.parseFloat(r.get("score").getAsString())));
            JsonObject data = new JsonObject();
            data.add("room_arr", roomArr);
            data.add("list", Store.array(Store.page(rows, call.integer("page", 1), PAGE_SIZE)));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherExamNoExam", call -> {
            JsonObject exam = HomeworkApi.own(s, "exams", call.integer("id", 0), HomeworkApi.uid(call));
            if (exam == null) {
                return SchoolServer.fail(1, "考试不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject room : rooms(s, exam)) {
                for (JsonObject student : s.store.where("students", "room_id", room.get("id").getAsInt())) {
                    if (result(s, exam, student) != null) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("result_id", exam.get("id").getAsString());
                    row.addProperty("name", student.get("name").getAsString());
                    row.addProperty("student_no", student.get("student_no").getAsString());
                    row.addProperty("room_id", room.get("id").getAsString());
                    row.addProperty("classname", room.get("name").getAsString());
                    row.addProperty("year_grade", HomeworkApi.className(room).replace(room.get("name").getAsString(), ""));
                    row.addProperty("year", HomeworkApi.schoolTerm(exam.get("start_time").getAsString()));
                    rows.add(row);
                }
            }
            return SchoolServer.ok(rows);
        });
    }

    /** Whether the teacher sees the paper: the public ones, the school's uploaded ones and their own. */
    static boolean visible(JsonObject teacher, JsonObject paper) {
        switch (paper.get("type").getAsInt()) {
            case 2:
                return true;
            case 1:
                return Store.matches(paper, "school_id", teacher.get("school_id").getAsString());
            default:
                return Store.matches(paper, "uid", teacher.get("uid").getAsString());
        }
    }

    /** The teacher's own paper with this id, or null. */
    private static JsonObject own(SchoolServer s, Call call, int id) {
        JsonObject p = HomeworkApi.own(s, "papers", id, HomeworkApi.uid(call));
        return p != null && p.get("type").getAsInt() == 0 ? p : null;
    }

    /** A list filter: 0 (or absent) takes every paper, else the paper's field must equal it. */
    private static boolean filter(Call call, JsonObject paper, String param, String field) {
        int value = call.integer(param, 0);
        return value == 0 || intOf(paper, field) == value;
    }

    private static int intOf(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static JsonObject row(JsonObject question, float score) {
        JsonObject row = new JsonObject();
        row.addProperty("qid", question.get("id").getAsString());
        row.addProperty("set_score", score);
        return row;
    }

    /** A paper's questions as CreatHomeworkOrExamResponse.Data reads them. */
    private static JsonObject questions(SchoolServer s, JsonObject paper) {
        JsonObject data = new JsonObject();
        data.addProperty("paper_id", paper.get("id").getAsString());
        data.add("questions", HomeworkApi.practices(s, HomeworkApi.rows(s, "paper_questions", "paper_id", paper.get("id").getAsInt())));
        return data;
    }

    private static void setQuestions(SchoolServer s, int paperId, JsonArray rows) {
        s.store.all("paper_questions").removeIf(r -> Store.matches(r, "paper_id", paperId));
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("paper_id", paperId);
            s.store.insert("paper_questions", row);
        }
    }

    /** 2 once the computer part's end time is past, else the stored state. */
    private static int state(JsonObject exam) {
        if (exam.has("end_time") && exam.get("end_time").getAsLong() * 1000 <= System.currentTimeMillis()) {
            return 2;
        }
        return intOf(exam, "state");
    }

    private static List<JsonObject> rooms(SchoolServer s, JsonObject exam) {
        List<JsonObject> rooms = new ArrayList<>();
        for (String id : Arrays.asList(exam.get("room_id_str").getAsString().split(","))) {
            JsonObject room = id.isEmpty() ? null : s.store.byId("rooms", id);
            if (room != null) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    private static boolean hasGrade(SchoolServer s, JsonObject exam, int grade) {
        for (JsonObject room : rooms(s, exam)) {
            if (room.get("grade").getAsInt() == grade) {
                return true;
            }
        }
        return false;
    }

    private static float fullScore(SchoolServer s, JsonObject exam) {
        JsonObject paper = exam.has("paper_id") ? s.store.byId("papers", exam.get("paper_id").getAsInt()) : null;
        if (paper == null) {
            return 100;
        }
        float full = 0;
        for (JsonObject row : HomeworkApi.rows(s, "paper_questions", "paper_id", paper.get("id").getAsInt())) {
            full += row.get("set_score").getAsFloat();
        }
        return full;
    }

    private static JsonObject result(SchoolServer s, JsonObject exam, JsonObject student) {
        for (JsonObject r : s.store.where("exam_results", "exam_id", exam.get("id").getAsInt())) {
            if (Store.matches(r, "student_id", student.get("id").getAsString())) {
                return r;
            }
        }
        return null;
    }

    private static float score(JsonObject result) {
        return result.get("music_score").getAsFloat() + result.get("art_score").getAsFloat();
    }

    private static float round(double value) {
        return Math.round(value * 100) / 100f;
    }

    private static Stats stats(SchoolServer s, JsonObject exam, JsonObject room, float full) {
        Stats stats = new Stats(full);
        for (JsonObject student : s.store.where("students", "room_id", room.get("id").getAsInt())) {
            stats.students++;
            JsonObject result = result(s, exam, student);
            if (result != null) {
                stats.score(score(result));
            }
        }
        return stats;
    }

    /** The scores of those who took an exam, out of its students. */
    private static class Stats {
        final float full;
        final List<Float> scores = new ArrayList<>();
        int students;
        int pass;
        int excellent;

        Stats(float full) {
            this.full = full;
        }

        void score(float score) {
            scores.add(score);
            pass += score * 100 >= full * 60 ? 1 : 0;
            excellent += score * 100 >= full * 90 ? 1 : 0;
        }

        void add(Stats other) {
            students += other.students;
            for (float score : other.scores) {
                score(score);
            }
        }

        float max() {
            return scores.isEmpty() ? 0 : java.util.Collections.max(scores);
        }

        float min() {
            return scores.isEmpty() ? 0 : java.util.Collections.min(scores);
        }

        double avg() {
            double sum = 0;
            for (float score : scores) {
                sum += score;
            }
            return scores.isEmpty() ? 0 : sum / scores.size();
        }

        /** Percent of those who took it, two decimals. */
        float rate(int n) {
            return scores.isEmpty() ? 0 : round(n * 100.0 / scores.size());
        }
    }
}
