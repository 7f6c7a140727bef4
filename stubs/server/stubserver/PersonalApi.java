package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Personal (我的) endpoints of the school server stand-in: file upload, the teacher's avatar, the
 * teacher's classes and their students, resetting a student's password (to the student's account,
 * system_no), the students' app binding ("is_bind" of the students) and app usage ("app_usage": a
 * student used the app on a date; data/personal.json seeds it as days before the server's start),
 * feedback ("feedbacks") and changing the password (the old login is refused afterwards, see
 * Call.loginFailure).
 */
public class PersonalApi implements SchoolServer.Api {

    /** Grade names by grade index, as the app's CommonUtils reads them back. */
    private static final String[] GRADE = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级",
            "八年级", "九年级", "高一", "高二", "高三", "中职一年级", "中职二年级", "中职三年级"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    /** Days of usage that a class's chart and usage rate cover, ending today. */
    private static final int CHART_DAYS = 7;

    public void register(SchoolServer s) {
        for (JsonObject use : s.store.all("app_usage")) {
            if (use.has("days_ago")) {
                use.addProperty("date", LocalDate.now().minusDays(use.remove("days_ago").getAsInt()).toString());
            }
        }

        // URLs.UPLOAD: the multipart field "file"; UploadPhotoResponse reads img_path beside code and msg
        s.route("upload", call -> {
            String url = call.files.get("file");
            if (url == null) {
                return SchoolServer.fail(1, "上传失败");
            }
            JsonObject reply = SchoolServer.ok(null);
            reply.addProperty("img_path", url);
            return reply;
        });

        s.route("mobileTeacherUpdateUserInfo", call -> {
            String avatar = call.str("avatar", "");
            if (avatar.isEmpty()) {
                return SchoolServer.fail(1, "请上传头像");
            }
            call.login().addProperty("avatar", avatar);
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherGetMyRooms", call -> SchoolServer.ok(LoginApi.rooms(s, call.login())));

        s.route("mobileTeacherGetRoomStudentList", call -> {
            JsonObject room = teacherRoom(s, call.login(), call.str("room_id"));
            if (room == null) {
                return SchoolServer.fail(1, "班级不存在");
            }
            List<JsonObject> students = students(s, room);
            JsonArray list = new JsonArray();
            for (JsonObject st : students) {
                JsonObject info = new JsonObject();
                for (String field : new String[]{"id", "name", "student_no", "system_no"}) {
                    info.addProperty(field, st.get(field).getAsString());
                }
                info.addProperty("is_conversion", st.get("is_bind").getAsInt());
                list.add(info);
            }
            JsonArray dates = new JsonArray();
            JsonArray rates = new JsonArray();
            for (int i = CHART_DAYS - 1; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                dates.add(String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
                rates.add(students.isEmpty() ? 0f : users(s, students, day) * 100f / students.size());
            }
            JsonObject data = new JsonObject();
            data.addProperty("class_rate", rate(bound(students), students.size()));
            data.add("chart_data_arr", rates);
            data.add("chart_date_arr", dates);
            data.add("list", list);
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherResetStudentPassword", call -> {
            JsonObject student = s.store.byId("students", call.str("student_id"));
            if (student == null || teacherRoom(s, call.login(), student.get("room_id").getAsString()) == null) {
                return SchoolServer.fail(1, "学生不存在");
            }
            student.addProperty("password", md5(student.get("system_no").getAsString()));
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherGetConversionRate", call -> {
            JsonObject teacher = call.login();
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
                JsonObject room = s.store.byId("rooms", id.getAsInt());
                if (room != null) {
                    rooms.add(room);
                }
            }
            rooms.sort(Comparator.comparingInt((JsonObject r) -> r.get("grade").getAsInt()).thenComparingInt(r -> r.get("id").getAsInt()));
            JsonArray beans = new JsonArray();
            int all = 0;
            int allBound = 0;
            for (JsonObject room : rooms) {
                List<JsonObject> students = students(s, room);
                int used = 0;
                for (int i = 0; i < CHART_DAYS; i++) {
                    used += users(s, students, LocalDate.now().minusDays(i));
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("room_id", room.get("id").getAsInt());
                bean.addProperty("grade", GRADE[room.get("grade").getAsInt()]);
                bean.addProperty("name", room.get("name").getAsString());
                bean.addProperty("conversion_rate", rate(bound(students), students.size()));
                bean.addProperty("use_rate", rate(used, students.size() * CHART_DAYS));
                beans.add(bean);
                all += students.size();
                allBound += bound(students);
            }
            JsonObject data = new JsonObject();
            data.add("teacher_rooms", beans);
            data.add("task", LoginApi.loginData(s, teacher).get("task"));
            data.addProperty("total_conversion_rate", all == 0 ? 0 : Math.round(allBound * 100f / all));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherGetConversionRateDetail", call -> {
            JsonObject room = teacherRoom(s, call.login(), call.str("room_id"));
            if (room == null) {
                return SchoolServer.fail(1, "班级不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject st : students(s, room)) {
                list.add(useRate(st, st.get("is_bind").getAsInt()));
            }
            return SchoolServer.ok(list);
        });

        s.route("getStudentUtilizationRate", call -> {
            JsonObject room = teacherRoom(s, call.login(), call.str("room_id"));
            if (room == null) {
                return SchoolServer.fail(1, "班级不存在");
            }
            LocalDate start;
            LocalDate end;
            try {
                start = LocalDate.parse(call.str("stime", ""), DAY);
                end = LocalDate.parse(call.str("etime", ""), DAY);
            } catch (DateTimeParseException e) {
                return SchoolServer.fail(1, "日期格式错误");
            }
            if (end.isBefore(start)) {
                return SchoolServer.fail(1, "开始时间不能晚于结束时间");
            }
            List<JsonObject> students = students(s, room);
            JsonArray days = new JsonArray();
            for (LocalDate day = end; !day.isBefore(start); day = day.minusDays(1)) {
                int used = users(s, students, day);
                JsonObject bean = new JsonObject();
                bean.addProperty("num", used);
                bean.addProperty("days", day.toString());
                bean.addProperty("utilization_rate", rate(used, students.size()));
                days.add(bean);
            }
            return SchoolServer.ok(days);
        });

        s.route("getStudentUtilizationRateDetail", call -> {
            JsonObject room = teacherRoom(s, call.login(), call.str("room_id"));
            if (room == null) {
                return SchoolServer.fail(1, "班级不存在");
            }
            LocalDate day;
            try {
                day = LocalDate.parse(call.str("time", ""), DAY);
            } catch (DateTimeParseException e) {
                return SchoolServer.fail(1, "日期格式错误");
            }
            JsonArray list = new JsonArray();
            for (JsonObject st : students(s, room)) {
                list.add(useRate(st, used(s, st, day) ? 1 : 0));
            }
            return SchoolServer.ok(list);
        });

        s.route("mobileTeacherAddIdea", call -> {
            String content = call.str("content", "").trim();
            if (content.isEmpty()) {
                return SchoolServer.fail(1, "请填写反馈内容");
            }
            JsonObject idea = new JsonObject();
            idea.addProperty("teacher_id", call.login().get("uid").getAsInt());
            idea.addProperty("content", content);
            idea.addProperty("mobile_info", call.str("mobile_info", ""));
            idea.addProperty("version", call.str("version", ""));
            idea.addProperty("client", call.str("client", ""));
            idea.addProperty("time", System.currentTimeMillis() / 1000);
            s.store.insert("feedbacks", idea);
            return SchoolServer.ok(null);
        });

        s.route("mobileTeacherResetPassword", call -> {
            JsonObject teacher = call.login();
            String newPasswd = call.str("new_passwd", "");
            if (!call.str("passwd", "").equalsIgnoreCase(teacher.get("password").getAsString())) {
                return SchoolServer.fail(1, "旧密码错误");
            }
            if (newPasswd.isEmpty() || !newPasswd.equals(call.str("re_passwd", ""))) {
                return SchoolServer.fail(1, "两次输入的新密码不一致");
            }
            teacher.addProperty("password", newPasswd);
            return SchoolServer.ok(null);
        });
    }

    /** One of the teacher's classes by id, or null. */
    private static JsonObject teacherRoom(SchoolServer s, JsonObject teacher, String roomId) {
        for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
            if (id.getAsString().equals(roomId)) {
                return s.store.byId("rooms", roomId);
            }
        }
        return null;
    }

    private static List<JsonObject> students(SchoolServer s, JsonObject room) {
        return s.store.where("students", "room_id", room.get("id").getAsInt());
    }

    private static int bound(List<JsonObject> students) {
        int n = 0;
        for (JsonObject st : students) {
            n += st.get("is_bind").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private static boolean used(SchoolServer s, JsonObject student, LocalDate day) {
        for (JsonObject use : s.store.where("app_usage", "student_id", student.get("id").getAsInt())) {
            if (Store.matches(use, "date", day.toString())) {
                return true;
            }
        }
        return false;
    }

    private static int users(SchoolServer s, List<JsonObject> students, LocalDate day) {
        int n = 0;
        for (JsonObject st : students) {
            n += used(s, st, day) ? 1 : 0;
        }
        return n;
    }

    /** "67%" for 2 of 3; "0%" of none. */
    private static String rate(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(part * 100f / whole)) + "%";
    }

    /** UseRateBean: the student's name and whether the rate counts them. */
    private static JsonObject useRate(JsonObject student, int yes) {
        JsonObject bean = new JsonObject();
        bean.addProperty("name", student.get("name").getAsString());
        bean.addProperty("is_conversion", yes);
        return bean;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
