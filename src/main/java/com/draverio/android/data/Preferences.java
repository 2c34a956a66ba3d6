package com.draverio.android.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.draverio.android.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key-value store over one SharedPreferences file. Booleans, ints, longs and strings are
 * kept as they are; other objects and lists as JSON. Missing keys read as false, -1, null.
 */
public class Preferences {
    private static final String FILE = "app_preferences";
    // A list's element class is kept under its key plus this suffix, so getList can rebuild it.
    private static final String LIST_TYPE = "#type";
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static Object raw(String key) {
        return prefs().getAll().get(key);
    }

    public static void update(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void update(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void update(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void update(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void update(String key, List<?> list) {
        SharedPreferences.Editor editor = prefs().edit().remove(key + LIST_TYPE);
        if (list == null) {
            editor.remove(key).apply();
            return;
        }
        editor.putString(key, JsonUtil.getInstance().toJson(list));
        if (!list.isEmpty() && list.get(0) != null) {
            editor.putString(key + LIST_TYPE, list.get(0).getClass().getName());
        }
        editor.apply();
    }

    /**
     * Boxed primitives and strings go to their typed setter, so they read back with getBoolean,
     * getInt, getLong or getString; anything else is stored as JSON for getObject.
     */
    public static void update(String key, Object value) {
        if (value instanceof Boolean) {
            update(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            update(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            update(key, ((Long) value).longValue());
        } else if (value instanceof String) {
            update(key, (String) value);
        } else if (value instanceof List) {
            update(key, (List<?>) value);
        } else if (value == null) {
            delete(key);
        } else {
            prefs().edit().putString(key, JsonUtil.getInstance().toJson(value)).apply();
        }
    }

    public static boolean getBoolean(String key) {
        Object value = raw(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public static int getInt(String key) {
        Object value = raw(key);
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    public static long getLong(String key) {
        Object value = raw(key);
        return value instanceof Number ? ((Number) value).longValue() : -1L;
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        Object value = raw(key);
        return value == null ? defaultValue : value.toString();
    }

    public static <T> T getObject(String key, Class<T> classOfT) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            return JsonUtil.getInstance().fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The stored list with its elements rebuilt in their saved class, an empty list when it was
     * saved empty, or null when nothing is stored.
     */
    public static List<?> getList(String key) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        String type = getString(key + LIST_TYPE);
        if (type == null) {
            return new ArrayList<>();
        }
        try {
            return JsonUtil.getInstance().fromJson(json, TypeToken.getParameterized(List.class, Class.forName(type)).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void delete(String key) {
        prefs().edit().remove(key).remove(key + LIST_TYPE).apply();
    }
}
