package com.cyretix;

/** State-loop helper of the pop-up; see NativeContext. */
final class NativeViews {

    static int seed = 86;

    private NativeViews() {
    }

    static int stateOf(String key) {
        return key.hashCode();
    }

    static int probe() {
        return -1;
    }

    static String decodeViews(String text) {
        return text;
    }
}
