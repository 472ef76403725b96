/*
 * Reads from the private preferences file "settings". Each getInstance call builds a new helper
 * over that file instead of sharing one.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class PrefsHelper {

    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    /** 0, the default, is the light theme. */
    public int getThemeMode() {
        // Returns 0 whenever nothing has been stored under "theme_mode".
        return prefs.getInt("theme_mode", 0);
    }
}
