package com.renvovel.teacher.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * Turns the server's JSON replies into the vo/ classes with gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITH_NULL = new GsonBuilder().serializeNulls().create();

    /**
     * Parses json into an instance of clazz. Returns null for null, empty or blank input; JSON that
     * does not fit clazz (such as a string code where an int is declared) throws
     * JsonSyntaxException, which TransactionOkHttpStringHandler catches to try another shape.
     */
    public static <T> T deserialize(String json, Class<T> clazz) throws JsonSyntaxException {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    /**
     * Same as deserialize, through a gson that keeps null members (serializeNulls), for replies
     * whose members may come as JSON null.
     */
    public static <T> T deserializeWithNull(String json, Class<T> clazz) throws JsonSyntaxException {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return GSON_WITH_NULL.fromJson(json, clazz);
    }
}
