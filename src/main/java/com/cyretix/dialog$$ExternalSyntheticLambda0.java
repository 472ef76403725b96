/*
 * A click listener for the close button of the pop-up. The constructor stores the dialog in f$0
 * inside a state loop, and onClick passes that dialog and the clicked view to
 * dialog._lambda$show$0. The loop begins at the state that NativeContext gives for its first key.
 * It ends only when it reaches case 1747655.
 */
package com.cyretix;

import android.app.Dialog;
import android.view.View;

import np.dcc.protect.EntryPoint;

// Lớp nội bộ để xử lý sự kiện click cho nút "Đóng"
public final class dialog$$ExternalSyntheticLambda0 implements View.OnClickListener {

    /**
     * This is only assigned in case 1747900. onClick reads it later, so it stays null if the loop
     * returns before that case runs.
     */
    public Dialog f$0;

    static {
        EntryPoint.stub(20);
    }

    public static native void ۥۧۢ۟(Object dialog, Object value0);

    public dialog$$ExternalSyntheticLambda0(Dialog dialog) {
        // This starts as null, so case 1755553 prints "null" if case 1752614 has not run first.
        Integer value = null;
        // Luồng điều khiển dạng máy trạng thái: mỗi khóa chuỗi ứng với một bước
        int state = NativeContext.stateOf("\u06e0\u06e7\u06e3");
        while (true) {
            String key;
            switch (state) {
                case 1747655:
                    return;
                case 1747900:
                    f$0 = dialog;
                    key = "\u06e4\u06e3\u06e5";
                    break;
                case 1750663:
                    if (NativeUi.seed * (NativeFlow.seed ^ 0xffffe7a4) <= 0) {
                        NativeContext.probe();
                        state = NativeUi.stateOf("\u06e5\u06e3\u06e6");
                        continue;
                    }
                    // The XOR of the two seeds is added to 1748759. Equal seeds give 0, so the
                    // next state is 1748759 itself.
                    state = (NativeContext.seed ^ NativeUi.seed) + 1748759;
                    continue;
                case 1751622:
                    if (NativeViews.probe() >= 0) {
                        if ((NativeViews.seed ^ NativeViews.seed / 7697) <= 0) {
                            NativeUi.seed = 94;
                            state = NativeContext.stateOf("\u06e5\u06e4\u06e5");
                            continue;
                        }
                        key = "\u06e5\u06e4\u06e5";
                        break;
                    }
                    // fall through
                case 1755338:
                    state = NativeFlow.stateOf("\u06e0\u06df\u06e6");
                    continue;
                case 1752614:
                    // Integer.decode throws NumberFormatException when the text is not a number it
                    // can read.
                    value = Integer.decode(NativeState.decodeText("1DrDCw"));
                    if (NativeUi.seed / (NativeState.seed % 30) < 0) {
                        key = "\u06e8\u06e6\u06df";
                        break;
                    }
                    key = "\u06e4\u06e3\u06e5";
                    break;
                case 1755553:
                    System.out.println(value);
                    if (NativeFlow.probe() <= 0) {
                        NativeUi.probe();
                        state = NativeState.stateOf("\u06e3\u06e3\u06e7");
                        continue;
                    }
                    // Division comes before the addition. When NativeFlow.seed is smaller in size
                    // than NativeContext.seed the quotient is 0, which gives 1747655, the return
                    // case.
                    state = NativeFlow.seed / NativeContext.seed + 1747655;
                    continue;
                default:
                    continue;
            }
            state = NativeUi.stateOf(key);
        }
    }

    @Override
    public final void onClick(View view) {
        // The close action itself is in dialog._lambda$show$0, which starts the fade-out of the
        // stored dialog.
        dialog._lambda$show$0(f$0, view);
    }
}
