package xyz.doikki.videocontroller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the forked player's preference helper: typed values in SharedPreferences.
 */
public class a {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dkplayer", Context.MODE_PRIVATE);
    }

    /** Reads key as the type of its fallback. */
    public static Object c(Context context, String key, Object fallback) {
        SharedPreferences p = prefs(context);
        if (fallback instanceof Integer) return p.getInt(key, (Integer) fallback);
        if (fallback instanceof Float) return p.getFloat(key, (Float) fallback);
        if (fallback instanceof Boolean) return p.getBoolean(key, (Boolean) fallback);
        return p.getString(key, (String) fallback);
    }

    /** Stores value under key by its type. */
    public static void e(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }
}
