/*
 * Routes registered by register each read the call's parameters, gather question items and result
 * records from the store, and pass them to analysis, which builds scores and an answer sheet, or
 * to questions, which builds the per-question beans. Homework results are the answer rows of every
 * assignment whose uid matches the logged-in teacher. A student's test or review is wrapped by
 * results into a one-element list whose answers are the record's own questions, so both kinds are
 * counted by the same code. Items are ordered by sorted and filed by group under stype, then
 * question_type. The collection routes add and remove question_collections rows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Result analysis endpoints of the school server stand-in (AnalysisActicity, the question viewer,
 * WrongAnswerStudentsActivity), computed from the question bank ("questions"), the questions of a
 * homework ("homework_questions"), the assigned homework ("homeworks") and the students' answers
 * ("homework_answers"), and the students' own tests ("self_exams") and reviews ("self_reviews"),
 * whose records hold their answers. An answer is "1" right, "2" wrong, "0" not answered.
 * Also the teacher's question collection ("question_collections").
 */
public class AnalysisApi implements SchoolServer.Api {

    private static final int SINGLE = 1;
    private static final int ERROR = 2;

    public void register(SchoolServer s) {
        // A homework's analysis over all its students (HomeWorkActivity → AnalysisActicity type 3).
        s.route("mobileTeacherHomeworkResult", call -> {
            int homeworkId = call.integer("homework_id", 0);
            List<JsonObject> items = homeworkQuestions(s, homeworkId);
            if (items.isEmpty()) {
                return SchoolServer.fail(1, "作业不存在");
            }
            return SchoolServer.ok(analysis(s, items, homeworkResults(s, call.login(), homeworkId), false, String.valueOf(homeworkId)));
        });

        // Questions of a homework: the whole homework (homework_id) or one assignment (record_id),
        // for one student when student_id is set.
        s.route("mobileTeacherHomeworksErrorQuestionAnalyze", call -> {
            int recordId = call.integer("record_id", 0);
            int studentId = call.integer("student_id", 0);
            int homeworkId = call.integer("homework_id", 0);
            List<JsonObject> results;
            if (recordId > 0) {
                JsonObject record = s.store.byId("homeworks", recordId);
                if (record == null) {
                    return SchoolServer.fail(1, "作业不存在");
                }
                homeworkId = record.get("homeworks_id").getAsInt();
                results = s.store.where("homework_answers", "record_id", recordId);
            } else {
                results = homeworkResults(s, call.login(), homeworkId);
            }
            if (studentId > 0) {
                results.removeIf(r -> !Store.matches(r, "student_id", studentId));
            }
            List<JsonObject> items = homeworkQuestions(s, homeworkId);
            if (items.isEmpty()) {
                return SchoolServer.fail(1, "作业不存在");
            }
            return SchoolServer.ok(questions(s, call, items, results, studentId > 0, String.valueOf(homeworkId)));
        });

        // A student's own test: its analysis and its questions (id: the test record).
        SchoolServer.Handler testQuestions = call -> {
            JsonObject test = selfTest(s, call.str("id"), call.integer("student_id", 0));
            if (test == null) {
                return SchoolServer.fail(1, "测评记录不存在");
            }
            return SchoolServer.ok(questions(s, call, test.getAsJsonArray("questions"), results(test), true, test.get("id").getAsString()));
        };
        s.route("mobileTeacherExamErrorQuestionAnalyze", testQuestions);
        s.route("mobileTeacherExamErrorQuestionAnalyzeNew", testQuestions);
        s.route("getTestResult", call -> {
            JsonObject test = selfTest(s, call.str("id"), call.integer("student_id", 0));
            return test == null ? SchoolServer.fail(1, "测评记录不存在") : SchoolServer.ok(examAnalysis(s, test));
        });
        // A practice record: its questions grouped by question type only.
        s.route("getPracticeResult", call -> {
            JsonObject test = selfTest(s, call.str("id"), call.integer("student_id", 0));
            if (test == null) {
                return SchoolServer.fail(1, "练习记录不存在");
            }
            JsonObject data = examAnalysis(s, test);
            JsonObject byType = new JsonObject();
            for (Map.Entry<String, JsonElement> stype : data.getAsJsonObject("questions").entrySet()) {
                for (Map.Entry<String, JsonElement> group : stype.getValue().getAsJsonObject().entrySet()) {
                    byType.add(group.getKey(), group.getValue());
                }
            }
            data.add("questions", byType);
            return SchoolServer.ok(data);
        });

        // A student's review: its questions (review_id; type 1 one question, 2 the wrong, 3 all).
        s.route("mobileTeacherReviewErrorQuestionAnalyze", call -> {
            JsonObject review = s.store.byId("self_reviews", call.str("review_id"));
            int studentId = call.integer("student_id", 0);
            if (review == null || (studentId > 0 && !Store.matches(review, "student_id", studentId))) {
                return SchoolServer.fail(1, "复习记录不存在");
            }
            Map<String, JsonObject> answers = answers(review);
            Set<String> favorites = favorites(s, call.login());
            int type = call.integer("type", 3);
            JsonArray list = new JsonArray();
            for (JsonObject item : sorted(s, review.getAsJsonArray("questions"))) {
                String qid = item.get("qid").getAsString();
                JsonObject answer = answers.get(qid);
                if (!wanted(type, call.str("qid"), qid, flag(answer))) {
                    continue;
                }
                JsonObject bean = question(s, qid, item, favorites);
                bean.addProperty("review_id", review.get("id").getAsString());
                bean.addProperty("question_type", bean.get("question_type").getAsString());
                student(bean, answer);
                list.add(bean);
            }
            return SchoolServer.ok(list);
        });

        // The students who answered a question wrongly: type 2 in a homework (record_id: the
        // homework), type 1 in a paper (record_id: the paper the students' tests were made from).
        s.route("mobileTeacherQuestionLoss", call -> {
            JsonObject teacher = call.login();
            String qid = call.str("qid", "");
            String id = call.str("record_id", "");
            List<JsonObject> results;
            JsonObject data = new JsonObject();
            if (call.integer("type", 2) == 1) {
                results = s.store.where("self_exams", "paper_id", id);
                data.addProperty("name", results.isEmpty() ? "" : results.get(0).get("name").getAsString());
                data.addProperty("stype", results.isEmpty() ? 1 : results.get(0).get("stype").getAsInt());
            } else {
                JsonObject homework = homeworkInfo(s, toInt(id));
                if (homework == null) {
                    return SchoolServer.fail(1, "作业不存在");
                }
                results = homeworkResults(s, teacher, toInt(id));
                data.addProperty("name", homework.get("name").getAsString());
                data.addProperty("stype", homework.get("stype").getAsInt());
            }
            Set<String> rooms = new LinkedHashSet<>();
            JsonArray students = new JsonArray();
            for (JsonObject result : results) {
                JsonObject student = s.store.byId("students", result.get("student_id").getAsInt());
                if (student == null) {
                    continue;
                }
                rooms.add(roomName(s, student.get("room_id").getAsInt()));
                JsonObject answer = answers(result).get(qid);
                if (!"1".equals(flag(answer))) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("student_id", student.get("id").getAsInt());
                    bean.addProperty("name", student.get("name").getAsString());
                    bean.addProperty("student_no", student.get("student_no").getAsString());
                    bean.addProperty("upload_answer", answer == null || !answer.has("upload_answer") ? "" : answer.get("upload_answer").getAsString());
                    students.add(bean);
                }
            }
            data.addProperty("room_name", String.join("、", rooms));
            data.add("students", students);
            return SchoolServer.ok(data);
        });

        s.route("questionCollection", call -> {
            JsonObject teacher = call.login();
            String qid = call.str("qid", "");
            if (s.store.byId("questions", qid) == null) {
                return SchoolServer.fail(1, "题目不存在");
            }
            if (!favorites(s, teacher).contains(qid)) {
                JsonObject record = new JsonObject();
                record.addProperty("uid", teacher.get("uid").getAsInt());
                record.addProperty("qid", qid);
                s.store.insert("question_collections", record);
            }
            return SchoolServer.ok(new JsonObject());
        });

        s.route("delQuestionCollection", call -> {
            JsonObject teacher = call.login();
            String qid = call.str("qid", "");
            boolean removed = s.store.all("question_collections").removeIf(r ->
                    Store.matches(r, "uid", teacher.get("uid").getAsInt()) && Store.matches(r, "qid", qid));
            return removed ? SchoolServer.ok(new JsonObject()) : SchoolServer.fail(1, "未收藏该题");
        });
    }

    /**
     * The analysis (PerformanceAnalysisResponse.Data) of one student's own test record, for the
     * particulars endpoints too.
     */
    public static JsonObject examAnalysis(SchoolServer s, JsonObject test) {
        return analysis(s, jsonList(test.getAsJsonArray("questions")), results(test), true, test.get("id").getAsString());
    }

    /**
     * The result (GetReviewResultResponse.Data) of one student's review record: accuracy, time,
     * evaluation and its questions by question type, with the reward the record stores.
     */
    public static JsonObject reviewResult(SchoolServer s, JsonObject review) {
        JsonObject data = analysis(s, jsonList(review.getAsJsonArray("questions")), results(review), true, review.get("id").getAsString());
        JsonObject byType = new JsonObject();
        for (Map.Entry<String, JsonElement> stype : data.getAsJsonObject("questions").entrySet()) {
            for (Map.Entry<String, JsonElement> group : stype.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement e : group.getValue().getAsJsonArray()) {
                    JsonObject bean = e.getAsJsonObject();
                    bean.addProperty("id", bean.get("id").getAsString());
                    bean.addProperty("review_id", review.get("id").getAsString());
                    bean.remove("practice_id");
                }
                byType.add(group.getKey(), group.getValue());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("review_accuracy", data.get("practice_accuracy").getAsString());
        result.addProperty("used_time", data.get("used_time").getAsString());
        result.addProperty("analytical", data.get("analytical").getAsString());
        result.addProperty("add_gold_num", review.get("add_gold_num").getAsString());
        result.addProperty("is_limit", review.get("is_limit").getAsInt());
        result.add("questions", byType);
        return result;
    }

    /**
     * Score, accuracy, time, evaluation and answer sheet of the given results (one student's when
     * single, else all the students'), the questions grouped by stype then question_type.
     */
    static JsonObject analysis(SchoolServer s, List<JsonObject> items, List<JsonObject> results, boolean single, String practiceId) {
        JsonObject sheet = new JsonObject();
        int paperScore = 0;
        int right = 0;
        float scores = 0;
        String weakest = null;
        int weakestAccuracy = 101;
        List<String> weakTypes = new ArrayList<>();
        int number = 0;
        for (JsonObject item : sorted(s, items)) {
            number++;
            String qid = item.get("qid").getAsString();
            JsonObject q = s.store.byId("questions", qid);
            int stype = q.get("stype").getAsInt();
            int questionType = q.get("question_type").getAsInt();
            int setScore = item.has("set_score") ? item.get("set_score").getAsInt() : 0;
            paperScore += setScore;
            int rightHere = 0;
            for (JsonObject result : results) {
                JsonObject answer = answers(result).get(qid);
                rightHere += "1".equals(flag(answer)) ? 1 : 0;
                scores += answer != null && answer.has("real_score") ? answer.get("real_score").getAsFloat() : 0;
            }
            right += rightHere;
            int accuracy = results.isEmpty() ? 0 : Math.round(rightHere * 100f / results.size());
            if (!results.isEmpty() && accuracy < weakestAccuracy) {
                weakestAccuracy = accuracy;
                weakest = "第" + number + "题（正确率" + accuracy + "%）";
            }
            String typeName = typeName(stype, questionType);
            if (rightHere < results.size() && !weakTypes.contains(typeName)) {
                weakTypes.add(typeName);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", toInt(qid));
            bean.addProperty("qid", qid);
            bean.addProperty("practice_id", practiceId);
            bean.addProperty("stype", stype);
            bean.addProperty("question_type", String.valueOf(questionType));
            bean.addProperty("set_score", String.valueOf(setScore));
            bean.addProperty("accuracy", String.valueOf(accuracy));
            if (single) {
                JsonObject answer = results.isEmpty() ? null : answers(results.get(0)).get(qid);
                bean.addProperty("answer", flag(answer));
                bean.addProperty("used_time", answer != null && answer.has("used_time") ? answer.get("used_time").getAsString() : "0");
            } else {
                bean.addProperty("answer", results.isEmpty() ? "0" : rightHere == results.size() ? "1" : "2");
            }
            group(sheet, stype, questionType).add(bean);
        }
        int total = items.size() * Math.max(1, results.size());
        long usedTime = 0;
        for (JsonObject result : results) {
            usedTime += result.has("used_time") ? result.get("used_time").getAsLong() : 0;
        }
        int n = Math.max(1, results.size());
        int accuracy = results.isEmpty() ? 0 : Math.round(right * 100f / total);
        StringBuilder analytical = new StringBuilder();
        if (single) {
            analytical.append("共").append(items.size()).append("题，答对").append(right).append("题，正确率").append(accuracy).append("%");
            analytical.append(weakTypes.isEmpty() ? "\n全部答对，继续保持" : "\n需要加强：" + String.join("、", weakTypes));
        } else if (results.isEmpty()) {
            analytical.append("共").append(items.size()).append("题，暂无学生提交");
        } else {
            analytical.append("共").append(results.size()).append("人提交，平均得分").append(Math.round(scores / n)).append("分，正确率").append(accuracy).append("%");
            analytical.append("\n正确率最低：").append(weakest);
        }
        JsonObject data = new JsonObject();
        data.addProperty("analytical", analytical.toString());
        data.addProperty("paper_score", String.valueOf(paperScore));
        data.addProperty("test_score", String.valueOf(Math.round(scores / n)));
        data.addProperty("practice_accuracy", String.valueOf(accuracy));
        data.addProperty("used_time", String.valueOf(usedTime / n));
        data.addProperty("add_gold_num", "0");
        data.addProperty("is_limit", 0);
        data.addProperty("is_received", 0);
        data.add("questions", sheet);
        return data;
    }

    /**
     * The questions with their answers (PracticeBean): type 1 the one of qid, 2 those not answered
     * right, 3 all, the last grouped by stype then question_type.
     */
    private static JsonElement questions(SchoolServer s, Call call, Iterable<? extends JsonElement> items, List<JsonObject> results, boolean single, String practiceId) {
        int type = call.integer("type", 3);
        Set<String> favorites = favorites(s, call.login());
        JsonArray list = new JsonArray();
        JsonObject grouped = new JsonObject();
        for (JsonObject item : sorted(s, items)) {
            String qid = item.get("qid").getAsString();
            int right = 0;
            for (JsonObject result : results) {
                right += "1".equals(flag(answers(result).get(qid))) ? 1 : 0;
            }
            String flag = single ? flag(results.isEmpty() ? null : answers(results.get(0)).get(qid))
                    : results.isEmpty() ? "0" : right == results.size() ? "1" : "2";
            if (!wanted(type, call.str("qid"), qid, flag)) {
                continue;
            }
            JsonObject bean = question(s, qid, item, favorites);
            bean.addProperty("practice_id", toInt(practiceId));
            bean.addProperty("accuracy", String.valueOf(results.isEmpty() ? 0 : Math.round(right * 100f / results.size())));
            if (single && !results.isEmpty()) {
                student(bean, answers(results.get(0)).get(qid));
            } else {
                bean.addProperty("answer", flag);
            }
            if (type == 3) {
                group(grouped, bean.get("stype").getAsInt(), bean.get("question_type").getAsInt()).add(bean);
            } else {
                list.add(bean);
            }
        }
        return type == 3 ? grouped : list;
    }

    private static boolean wanted(int type, String askedQid, String qid, String flag) {
        if (type == SINGLE) {
            return qid.equals(askedQid);
        }
        return type != ERROR || !"1".equals(flag);
    }

    /**
     * A question of the bank as PracticeBean reads it, its pictures and sounds made absolute.
     */
    private static JsonObject question(SchoolServer s, String qid, JsonObject item, Set<String> favorites) {
        JsonObject bean = s.store.byId("questions", qid).deepCopy();
        bean.addProperty("id", qid);
        bean.addProperty("qid", qid);
        if (bean.has("question_answer")) {
            bean.addProperty("question_answer", bean.get("question_answer").getAsString().replace("\"/files/", "\"" + s.baseUrl() + "/files/"));
        }
        if (item.has("set_score")) {
            bean.addProperty("set_score", item.get("set_score").getAsString());
        }
        bean.addProperty("is_favorite", favorites.contains(qid) ? 1 : 0);
        return bean;
    }

    /**
     * One student's answer onto the bean: result, answer given, score, time.
     */
    private static void student(JsonObject bean, JsonObject answer) {
        bean.addProperty("answer", flag(answer));
        bean.addProperty("upload_answer", answer != null && answer.has("upload_answer") ? answer.get("upload_answer").getAsString() : "-1");
        bean.addProperty("real_score", answer != null && answer.has("real_score") ? answer.get("real_score").getAsString() : "0");
        bean.addProperty("used_time", answer != null && answer.has("used_time") ? answer.get("used_time").getAsString() : "0");
    }

    private static String flag(JsonObject answer) {
        return answer == null || !answer.has("answer") ? "0" : answer.get("answer").getAsString();
    }

    /**
     * A homework's questions in order with their scores: its "homework_questions" rows, else the
     * "questions" list (qids, or objects with qid and set_score) of its "homework_templates" record.
     */
    static List<JsonObject> homeworkQuestions(SchoolServer s, int homeworkId) {
        List<JsonObject> items = s.store.where("homework_questions", "homework_id", homeworkId);
        items.removeIf(row -> s.store.byId("questions", row.get("qid").getAsString()) == null);
        JsonObject template = s.store.byId("homework_templates", homeworkId);
        if (items.isEmpty() && template != null && template.has("questions")) {
            for (JsonElement e : template.getAsJsonArray("questions")) {
                JsonObject item = new JsonObject();
                if (e.isJsonObject()) {
                    item = e.getAsJsonObject();
                } else {
                    item.addProperty("qid", e.getAsString());
                }
                if (s.store.byId("questions", item.get("qid").getAsString()) != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Name and stype of a homework: its template, else its first assignment.
     */
    private static JsonObject homeworkInfo(SchoolServer s, int homeworkId) {
        JsonObject template = s.store.byId("homework_templates", homeworkId);
        JsonObject info = new JsonObject();
        if (template != null) {
            info.add("name", template.get("name"));
            info.addProperty("stype", template.has("stype") ? template.get("stype").getAsInt() : 1);
            return info;
        }
        JsonObject assigned = s.store.first("homeworks", "homeworks_id", homeworkId);
        if (assigned == null) {
            return null;
        }
        info.add("name", assigned.get("homeworks_name"));
        info.addProperty("stype", assigned.get("stype").getAsInt());
        return info;
    }

    /**
     * The answers handed in for a homework in the classes the teacher assigned it to.
     */
    private static List<JsonObject> homeworkResults(SchoolServer s, JsonObject teacher, int homeworkId) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject assigned : s.store.where("homeworks", "homeworks_id", homeworkId)) {
            if (Store.matches(assigned, "uid", teacher.get("uid").getAsInt())) {
                results.addAll(s.store.where("homework_answers", "record_id", assigned.get("id").getAsInt()));
            }
        }
        return results;
    }

    private static JsonObject selfTest(SchoolServer s, String id, int studentId) {
        JsonObject test = s.store.byId("self_exams", id);
        return test == null || (studentId > 0 && !Store.matches(test, "student_id", studentId)) ? null : test;
    }

    /**
     * A self-test or review holds its one student's answers in its questions.
     */
    private static List<JsonObject> results(JsonObject record) {
        JsonObject result = new JsonObject();
        result.add("student_id", record.get("student_id"));
        result.add("used_time", record.get("used_time"));
        result.add("answers", record.get("questions"));
        List<JsonObject> results = new ArrayList<>();
        results.add(result);
        return results;
    }

    private static Map<String, JsonObject> answers(JsonObject result) {
        Map<String, JsonObject> answers = new LinkedHashMap<>();
        JsonElement list = result.has("answers") ? result.get("answers") : result.get("questions");
        for (JsonElement e : list.getAsJsonArray()) {
            answers.put(e.getAsJsonObject().get("qid").getAsString(), e.getAsJsonObject());
        }
        return answers;
    }

    private static Set<String> favorites(SchoolServer s, JsonObject teacher) {
        Set<String> qids = new LinkedHashSet<>();
        for (JsonObject r : s.store.where("question_collections", "uid", teacher.get("uid").getAsInt())) {
            qids.add(r.get("qid").getAsString());
        }
        return qids;
    }

    /**
     * The questions in the answer sheet's order: music (stype 1) before painting, then by
     * question type, keeping the homework's order within a type.
     */
    private static List<JsonObject> sorted(SchoolServer s, Iterable<? extends JsonElement> items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt((JsonObject i) -> s.store.byId("questions", i.get("qid").getAsString()).get("stype").getAsInt())
                .thenComparingInt(i -> s.store.byId("questions", i.get("qid").getAsString()).get("question_type").getAsInt()));
        return list;
    }

    private static JsonArray group(JsonObject sheet, int stype, int questionType) {
        String outer = String.valueOf(stype);
        if (!sheet.has(outer)) {
            sheet.add(outer, new JsonObject());
        }
        JsonObject inner = sheet.getAsJsonObject(outer);
        String key = String.valueOf(questionType);
        if (!inner.has(key)) {
            inner.add(key, new JsonArray());
        }
        return inner.getAsJsonArray(key);
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static String roomName(SchoolServer s, int roomId) {
        JsonObject room = s.store.byId("rooms", roomId);
        return room == null ? "" : HomeworkApi.className(room);
    }

    private static String typeName(int stype, int questionType) {
        String[] music = {"", "单选题", "多选题", "判断题", "听音题", "节奏题", "演唱题", "模唱题", "唱名题", "竖笛", "口琴", "葫芦丝", "陶笛"};
        String[] art = {"", "单选题", "多选题", "判断题", "连线题", "填色题", "排序题", "配色题", "拼图题", "绘画创作题", "手工制作题"};
        String[] names = stype == 2 ? art : music;
        return questionType > 0 && questionType < names.length ? names[questionType] : "其他";
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
