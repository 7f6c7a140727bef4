// Stand-in for the snappydb library (not served for a JVM): a key/value store of objects, one gson
// JSON file a key in the store's folder.
package com.snappydb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Objects are kept as gson JSON, one file for each key. Snappydb instead keeps them in a LevelDB
 * store serialized with Kryo, so here a value comes back only as far as gson maps its fields.
 */
public class DB {
    private static final Gson GSON = new Gson();
    private final File dir;
    private boolean open = true;

    DB(File dir) {
        this.dir = dir;
    }

    /** Stores value under key, replacing what was there. */
    public void put(String key, Object value) throws SnappydbException {
        if (value == null) {
            throw new SnappydbException("null value for key " + key);
        }
        File file = file(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        try {
            Files.write(tmp.toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SnappydbException("cannot write key " + key, e);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new SnappydbException("cannot write key " + key);
        }
    }

    /** Reads the object stored under key; a missing key throws. */
    public <T> T getObject(String key, Class<T> type) throws SnappydbException {
        File file = file(key);
        if (!file.isFile()) {
            throw new SnappydbException("Failed to get an object: NotFound: " + key);
        }
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
        } catch (IOException | JsonParseException e) {
            throw new SnappydbException("cannot read key " + key, e);
        }
    }

    /** Removes key and its value. */
    public void del(String key) throws SnappydbException {
        File file = file(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("cannot delete key " + key);
        }
    }

    /**
     * This only marks the handle closed so that later calls throw, since no file stays open
     * between calls. Snappydb's close releases its native store.
     */
    public void close() throws SnappydbException {
        open = false;
    }

    private File file(String key) throws SnappydbException {
        if (!open) {
            throw new SnappydbException("database is closed");
        }
        if (key == null || key.isEmpty()) {
            throw new SnappydbException("empty key");
        }
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8") + ".json");
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("bad key " + key, e);
        }
    }
}
