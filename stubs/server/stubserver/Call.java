package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the school server stand-in: its parameters (query string, url-encoded or multipart
 * form), the files it uploaded (stored and served back under /files/), and the teacher whose login
 * it carries (HTTP Basic: account and the MD5 of the password, as the app's BaseRequestHeader builds it).
 */
public class Call {

    public final SchoolServer server;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Form field name of each uploaded file → the URL it is now served at. */
    public final Map<String, String> files = new LinkedHashMap<>();
    private final String authorization;

    Call(SchoolServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.path = exchange.getRequestURI().getPath();
        this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String str(String name) {
        return params.get(name);
    }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int integer(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The logged-in teacher, or null when the request carries no valid login. */
    public JsonObject login() {
        String[] pair = credentials();
        if (pair == null) {
            return null;
        }
        JsonObject teacher = findTeacher(server.store, pair[0]);
        if (teacher == null || !pair[1].equalsIgnoreCase(teacher.get("password").getAsString())
                || !teacher.has("signed_in") || !teacher.get("signed_in").getAsBoolean()) {
            return null;
        }
        return teacher;
    }

    /** The reply to a request without a valid login: 600 when its password is no longer the account's, else 700. */
    public JsonObject loginFailure() {
        String[] pair = credentials();
        JsonObject teacher = pair == null ? null : findTeacher(server.store, pair[0]);
        if (teacher != null && !pair[1].equalsIgnoreCase(teacher.get("password").getAsString())) {
            return SchoolServer.fail(600, "密码已修改，请重新登录");
        }
        return SchoolServer.fail(700, "登录已失效，请重新登录");
    }

    /** A teacher by account or by bound phone. */
    public static JsonObject findTeacher(Store store, String accountOrPhone) {
        JsonObject t = store.first("teachers", "account", accountOrPhone);
        return t != null ? t : store.first("teachers", "phone", accountOrPhone);
    }

    private String[] credentials() {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = System.nanoTime() + "_" + new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(new File(server.filesDir, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                files.put(name, server.baseUrl() + "/files/" + stored);
            }
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
