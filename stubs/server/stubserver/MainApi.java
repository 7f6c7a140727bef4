package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Main-screen endpoints of the school server stand-in: the home dashboard (the teacher's recent
 * homework, exams and appreciation tasks, class and student counts), the home banner ads, the study
 * tab's hot news and expert article, the news and expert article lists, the teacher's system
 * messages (list and delete) and the client version check.
 */
public class MainApi implements SchoolServer.Api {

    static final int PAGE_SIZE = 10;
    static final int RECENT = 3;

    public void register(SchoolServer s) {
        s.route("mobileTeacherHomeInfoNew", call -> {
            JsonObject teacher = call.login();
            int uid = teacher.get("uid").getAsInt();
            List<JsonObject> messages = s.store.where("system_messages", "uid", uid);
            long newest = 0;
            for (JsonObject m : messages) {
                newest = Math.max(newest, m.get("create_time").getAsLong());
            }
            Set<String> rooms = new HashSet<>();
            for (JsonElement room : teacher.getAsJsonArray("room_ids")) {
                rooms.add(room.getAsString());
            }
            int students = 0;
            for (JsonObject student : s.store.all("students")) {
                students += rooms.contains(student.get("room_id").getAsString()) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("system_msg_newest_time", newest);
            data.addProperty("system_msg_total", messages.size());
            data.add("recent_homeworks", Store.array(newestFirst(s.store.where("homeworks", "uid", uid), RECENT)));
            data.add("recent_exams", Store.array(newestFirst(s.store.where("exams", "uid", uid), RECENT)));
            data.add("recent_appreciations", Store.array(newestFirst(s.store.where("appreciation_tasks", "uid", uid), RECENT)));
            data.addProperty("student_num", String.valueOf(students));
            data.addProperty("room_num", String.valueOf(rooms.size()));
            data.addProperty("integral", teacher.get("jifen").getAsString());
            return SchoolServer.ok(data);
        });

        s.route("getTeacherAd", call -> {
            String school = call.str("school_id", "");
            int type = call.integer("type", 3);
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : s.store.where("home_ads", "type", type)) {
                if (Store.matches(ad, "school_id", school)) {
                    ads.add(absolute(s, ad, "image_path", "url"));
                }
            }
            return SchoolServer.ok(ads);
        });

        s.route("mobileTeacherHomeInfo", call -> {
            List<JsonObject> hot = new ArrayList<>(s.store.all("informations"));
            hot.sort(Comparator.comparingInt((JsonObject r) -> r.get("visited_num").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject news : hot.subList(0, Math.min(RECENT, hot.size()))) {
                JsonObject item = absolute(s, news, "image", "redirect_url");
                item.add("main_picture_url", item.remove("image"));
                list.add(item);
            }
            List<JsonObject> articles = latest(s.store.all("expert_articles"));
            JsonObject data = new JsonObject();
            data.add("infomation_list", list);
            data.add("expert_article", articles.isEmpty() ? null : absolute(s, articles.get(0), "image", "redirect_url"));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherInformationList", call -> {
            JsonObject data = new JsonObject();
            data.add("list", pageOf(s, latest(s.store.all("informations")), call.integer("page", 1), "image", "redirect_url"));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherExpertArticleList", call -> {
            JsonObject data = new JsonObject();
            data.add("list", pageOf(s, latest(s.store.all("expert_articles")), call.integer("page", 1), "image", "redirect_url"));
            return SchoolServer.ok(data);
        });

        s.route("mobileTeacherSystemMsgList", call -> {
            List<JsonObject> messages = latest(s.store.where("system_messages", "uid", call.login().get("uid").getAsInt()));
            JsonArray page = pageOf(s, messages, call.integer("page", 1), "redirect_url");
            for (JsonElement m : page) {
                m.getAsJsonObject().remove("uid");
            }
            return SchoolServer.ok(page);
        });

        s.route("mobileTeacherReadSystemMsg", call -> {
            int uid = call.login().get("uid").getAsInt();
            String ids = call.str("ids", "");
            if (ids.isEmpty()) {
                return SchoolServer.fail(1, "请选择要删除的消息");
            }
            // a message read (deleted) twice is simply gone
            List<String> read = Arrays.asList(ids.split(","));
            s.store.all("system_messages").removeIf(m -> Store.matches(m, "uid", uid) && read.contains(m.get("id").getAsString()));
            return SchoolServer.ok(null);
        });

        // read by CheckUpdateUtil with a plain GET that carries no login
        s.openRoute("getClientVersion", call -> {
            JsonObject newest = null;
            for (JsonObject v : s.store.where("client_versions", "client_type", call.integer("client_type", 2))) {
                if (Store.matches(v, "type", call.integer("type", 12))
                        && (newest == null || v.get("version_code").getAsInt() > newest.get("version_code").getAsInt())) {
                    newest = v;
                }
            }
            if (newest == null) {
                return SchoolServer.fail(1, "暂无版本信息");
            }
            JsonObject data = absolute(s, newest, "url");
            data.remove("id");
            data.remove("client_type");
            data.remove("type");
            return SchoolServer.ok(data);
        });
    }

    /** The records with the highest ids first, at most n. */
    static List<JsonObject> newestFirst(List<JsonObject> records, int n) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparingInt((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return sorted.subList(0, Math.min(n, sorted.size()));
    }

    /** The records by create_time, newest first. */
    static List<JsonObject> latest(List<JsonObject> records) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparingLong((JsonObject r) -> r.get("create_time").getAsLong()).reversed());
        return sorted;
    }

    static JsonArray pageOf(SchoolServer s, List<JsonObject> records, int page, String... urlFields) {
        JsonArray array = new JsonArray();
        for (JsonObject r : Store.page(records, page, PAGE_SIZE)) {
            array.add(absolute(s, r, urlFields));
        }
        return array;
    }

    /** A copy of the record whose server-relative URLs ("/files/…") are made absolute. */
    static JsonObject absolute(SchoolServer s, JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        for (String field : fields) {
            JsonElement v = copy.get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                copy.addProperty(field, s.baseUrl() + v.getAsString());
            }
        }
        return copy;
    }
}
