package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * Login endpoints of the school server stand-in: log in (account or bound phone with the MD5 of
 * the password), log out, send an SMS code (the stand-in sends no SMS: it prints the code and keeps
 * it in "sms_codes") and bind the phone with it. Logging in and out sets the teacher's "signed_in",
 * which Call.login() requires of every later request.
 */
public class LoginApi implements SchoolServer.Api {

    private static final SecureRandom RANDOM = new SecureRandom();

    public void register(SchoolServer s) {
        s.openRoute("mobileTeacherLogin", call -> {
            String account = call.str("account", "");
            String passwd = call.str("passwd", "");
            JsonObject teacher = account.isEmpty() ? null : Call.findTeacher(s.store, account);
            if (teacher == null) {
                return SchoolServer.fail(1, "帐号不存在");
            }
            if (!passwd.equalsIgnoreCase(teacher.get("password").getAsString())) {
                return SchoolServer.fail(1, "密码错误，请重新输入");
            }
            teacher.addProperty("signed_in", true);
            return SchoolServer.ok(loginData(s, teacher));
        });

        s.route("mobileTeacherLogout", call -> {
            call.login().addProperty("signed_in", false);
            return SchoolServer.ok(null);
        });

        s.route("mobileSendMessage", call -> {
            JsonObject teacher = call.login();
            String mobile = call.str("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return SchoolServer.fail(1, "请输入正确的手机号");
            }
            JsonObject owner = s.store.first("teachers", "phone", mobile);
            if (owner != null && owner != teacher) {
                return SchoolServer.fail(1, "该手机号已被其他帐号绑定");
            }
            s.store.all("sms_codes").removeIf(r -> Store.matches(r, "mobile", mobile));
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("type", call.integer("type", 0));
            sms.addProperty("uid", teacher.get("uid").getAsInt());
            s.store.insert("sms_codes", sms);
            System.out.println("[school server] SMS to " + mobile + ": 验证码 " + sms.get("code").getAsString());
            return SchoolServer.ok(mobile);
        });

        s.route("bindTeacherPhone", call -> {
            JsonObject teacher = call.login();
            String phone = call.str("phone", "");
            JsonObject sms = s.store.first("sms_codes", "mobile", phone);
            if (sms == null || !Store.matches(sms, "uid", teacher.get("uid").getAsInt())
                    || !sms.get("code").getAsString().equals(call.str("code", ""))) {
                return SchoolServer.fail(1, "验证码错误");
            }
            JsonObject owner = s.store.first("teachers", "phone", phone);
            if (owner != null && owner != teacher) {
                return SchoolServer.fail(1, "该手机号已被其他帐号绑定");
            }
            s.store.delete("sms_codes", sms.get("id").getAsInt());
            // the reward is given on the first binding only
            int jifen = teacher.get("is_bind_phone").getAsInt() == 1 ? 0 : teacher.get("phone_vaficy_jifen").getAsInt();
            teacher.addProperty("phone", phone);
            teacher.addProperty("is_bind_phone", 1);
            teacher.addProperty("jifen", teacher.get("jifen").getAsInt() + jifen);
            JsonObject data = new JsonObject();
            data.addProperty("jifen", jifen);
            return SchoolServer.ok(data);
        });
    }

    /** LoginResponse.DataBean of the teacher: the record's own fields (avatar and popup page made absolute), the rooms by grade, the tasks. */
    static JsonObject loginData(SchoolServer s, JsonObject teacher) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"uid", "admin_uid", "account", "teacher_name", "phone", "type",
                "is_bind_phone", "is_admin", "school_id", "is_first", "first_jifen", "jifen_max", "basic_rate",
                "phone_vaficy_jifen", "popup_content"}) {
            data.add(field, teacher.get(field));
        }
        data.addProperty("avatar", s.absolute(teacher.get("avatar").getAsString()));
        data.addProperty("popup_url", s.absolute(teacher.get("popup_url").getAsString()));
        data.add("rooms", rooms(s, teacher));
        data.addProperty("room_num", teacher.getAsJsonArray("room_ids").size());
        JsonArray task = new JsonArray();
        JsonObject bind = new JsonObject();
        bind.addProperty("name", "绑定手机号");
        bind.addProperty("done", teacher.get("is_bind_phone").getAsInt());
        task.add(bind);
        data.add("task", task);
        return data;
    }

    /** The teacher's classes as a map of grade index ("7") to [{room_id, name, cnt}] (cnt: its students), in grade order. */
    static JsonObject rooms(SchoolServer s, JsonObject teacher) {
        Map<Integer, JsonArray> byGrade = new TreeMap<>();
        for (JsonElement id : teacher.getAsJsonArray("room_ids")) {
            JsonObject room = s.store.byId("rooms", id.getAsInt());
            if (room == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("room_id", room.get("id").getAsString());
            bean.addProperty("name", room.get("name").getAsString());
            bean.addProperty("cnt", s.store.where("students", "room_id", room.get("id").getAsInt()).size());
            byGrade.computeIfAbsent(room.get("grade").getAsInt(), g -> new JsonArray()).add(bean);
        }
        JsonObject rooms = new JsonObject();
        byGrade.forEach((grade, list) -> rooms.add(String.valueOf(grade), list));
        return rooms;
    }
}
