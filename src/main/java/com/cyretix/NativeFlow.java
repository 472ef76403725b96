package com.cyretix;

/** State-loop helper of the pop-up; see NativeContext. */
final class NativeFlow {

    static int seed = 49;

    private NativeFlow() {
    }

    static int stateOf(String key) {
        return key.hashCode();
    }

    static int probe() {
        return 1;
    }

    static String decodeText(String text) {
        return text;
    }
}
