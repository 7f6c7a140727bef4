package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The school server stand-in's data: named collections of JSON records, loaded at start from every
 * *.json file of the data folder (each file an object of collection name to array of records) and
 * changed in memory by the endpoints. Records are matched by their fields; "id" is the key.
 */
public class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    Store(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> list = all(e.getKey());
                for (JsonElement record : e.getValue().getAsJsonArray()) {
                    list.add(record.getAsJsonObject());
                }
            }
        }
    }

    /** The live list of a collection (created empty if unknown). */
    public List<JsonObject> all(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Records whose field equals the value (compared as strings, so 3 matches "3"). */
    public List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all(name)) {
            if (matches(record, field, value)) {
                found.add(record);
            }
        }
        return found;
    }

    public JsonObject first(String name, String field, Object value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String name, Object id) {
        return first(name, "id", id);
    }

    /** Adds the record, giving it the next free integer id when it has none. */
    public JsonObject insert(String name, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", nextId(name));
        }
        all(name).add(record);
        return record;
    }

    public boolean delete(String name, Object id) {
        return all(name).removeIf(r -> matches(r, "id", id));
    }

    public int nextId(String name) {
        int max = 0;
        for (JsonObject record : all(name)) {
            if (record.has("id") && record.get("id").isJsonPrimitive() && record.get("id").getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, record.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    public static boolean matches(JsonObject record, String field, Object value) {
        JsonElement v = record.get(field);
        if (v == null || v.isJsonNull()) {
            return value == null;
        }
        String s = v.isJsonPrimitive() ? v.getAsString() : v.toString();
        return value != null && s.equals(String.valueOf(value));
    }

    /** Page (1-based) of a list; an empty list past the end. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    public static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }
}
