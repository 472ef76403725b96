package com.nesp.android.cling;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the cling cast library and its renderer (a device): b holds the URL to cast, and
 * the one stand-in renderer records what it was told to play.
 */
public class a {

    public static String b;
    public static String playing;

    public static List<String> renderers() {
        return Collections.singletonList("DLNA renderer (stand-in)");
    }

    public static void play(String renderer) {
        playing = b;
    }
}
