package com.cyretix;

/**
 * State-loop helper of the pop-up. stateOf gives the case that a key names, seed and probe()
 * steer the loops, and the decode methods apply no key: they hand back what they are given.
 */
final class NativeContext {

    static int seed = 345;

    private NativeContext() {
    }

    static int stateOf(String key) {
        return key.hashCode();
    }

    static int probe() {
        return 1;
    }

    /** The length entries of table from offset, as characters; key is not applied. */
    static String decodeString(short[] table, int offset, int length, int key) {
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = (char) table[offset + i];
        }
        return new String(text);
    }

    static String decodeText(String text) {
        return text;
    }
}
