/*
 * An animation listener that dismisses a dialog when its fade-out finishes. dismissWithFade
 * creates one for each fade and gives it the dialog being closed. The field is assigned before the
 * constructor's state loop starts, so onAnimationEnd works whichever path the loop takes. The loop
 * returns at case 1747866.
 */
package com.cyretix;

import android.app.Dialog;
import android.view.animation.Animation;

import np.dcc.protect.EntryPoint;

// Lớp nội bộ để lắng nghe sự kiện kết thúc animation
class dialog$1 implements Animation.AnimationListener {

    static {
        EntryPoint.stub(16);
    }

    public static native Dialog _۠ۨۦ۟(Object dialog);

    /**
     * This is the dialog that onAnimationEnd closes. Because it is final and set first, it never
     * stays null when a non-null dialog is passed in.
     */
    final Dialog val$dialog;

    dialog$1(Dialog dialog) {
        val$dialog = dialog;
        // Luồng điều khiển dạng máy trạng thái: mỗi khóa chuỗi ứng với một bước
        int state = NativeContext.stateOf("\u06e8\u06e8\u06e3");
        Float number = null;
        while (true) {
            String key;
            switch (state) {
                case 1747866:
                    return;
                case 1748795:
                    System.out.println(number);
                    if (NativeFlow.probe() <= 0) {
                        NativeViews.seed = 13;
                        state = NativeViews.stateOf("\u06e1\u06e5\u06df");
                        continue;
                    }
                    // Division comes first, so a non-zero seed gives 1 ^ 0x1aab9b. That is 1 ^
                    // 1747867 = 1747866, the return case.
                    state = NativeFlow.seed / NativeFlow.seed ^ 0x1aab9b;
                    continue;
                case 1748859:
                    break;
                case 1749701:
                    if (NativeFlow.seed / (NativeViews.seed | 0xffffe888) != 0) {
                        NativeViews.probe();
                        key = "\u06e2\u06e2";
                        state = NativeViews.stateOf(key);
                        continue;
                    }
                    key = "\u06e8\u06e8\u06e3";
                    state = NativeViews.stateOf(key);
                    continue;
                case 1755462:
                    // Float.valueOf(String) throws NumberFormatException if the text does not
                    // parse.
                    number = Float.valueOf(NativeViews.decodeViews("lhUXyJFZwQzZmJAduKiW78LW"));
                    if (NativeState.seed % (NativeViews.seed * -3689) <= 0) {
                        state = NativeFlow.stateOf("\u06e2\u06e3\u06e6");
                        continue;
                    }
                    // Any value XORed with itself is 0, so this always leads to 1748795, the case
                    // that prints number.
                    state = 1748795 + (NativeViews.seed ^ NativeViews.seed);
                    continue;
                case 1755619:
                    if (NativeContext.probe() <= 0) {
                        if (NativeContext.probe() <= 0) {
                            NativeViews.probe();
                            state = NativeState.stateOf("\u06e8\u06e8\u06e3");
                            continue;
                        }
                        key = "\u06e8\u06e3\u06e1";
                        state = NativeViews.stateOf(key);
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            // Cases 1748859 and 1755619 break to here. Subtraction binds before the XOR with the
            // constant.
            state = NativeState.seed - NativeContext.seed ^ 0xffe554af;
        }
    }

    /**
     * Nothing is needed when the fade starts.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The dialog is dismissed only after the fade has finished, so the fade stays visible.
        val$dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
