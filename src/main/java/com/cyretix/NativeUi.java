/*
 * Keeps a fixed seed, a stateOf that returns the key's hashCode, a probe that returns -1, and two
 * decoders that pass their input through unchanged.
 */
package com.cyretix;

/** State-loop helper of the pop-up; see NativeContext. */
final class NativeUi {

    static int seed = -516;

    private NativeUi() {
    }

    static int stateOf(String key) {
        return key.hashCode();
    }

    static int probe() {
        return -1;
    }

    /**
     * Delegates to NativeContext.decodeString, so key is ignored here as well.
     */
    static String decodeUi(short[] table, int offset, int length, int key) {
        return NativeContext.decodeString(table, offset, length, key);
    }

    static String decodeUiText(String text) {
        return text;
    }
}
