/*
 * A click listener for the action button that opens a link. The constructor stores the calling
 * context in f$0 inside a state loop, and onClick hands that context to dialog._lambda$show$1. A
 * case either sets state and continues, or breaks to the line after the switch, which picks one of
 * two keys. The loop returns only at case 1754415.
 */
package com.cyretix;

import android.content.Context;
import android.view.View;

import np.dcc.protect.EntryPoint;

// Lớp nội bộ để xử lý sự kiện click cho nút hành động
public final class dialog$$ExternalSyntheticLambda1 implements View.OnClickListener {

    /**
     * This is set in case 1750723 and read on each click. It must be set before the first click.
     */
    public Context f$0;

    static {
        EntryPoint.stub(21);
    }

    public static native void _ۤۦۥۧ(Object context, Object value0);

    public dialog$$ExternalSyntheticLambda1(Context context) {
        double number = 0.0;
        // Luồng điều khiển dạng máy trạng thái: mỗi khóa chuỗi ứng với một bước
        int state = NativeContext.stateOf("\u06e3\u06e5\u06e5");
        while (true) {
            switch (state) {
                case 56351:
                    // Double.parseDouble throws NumberFormatException for text that does not
                    // parse.
                    number = Double.parseDouble(NativeUi.decodeUiText("HaYRDjlf1Kp21q4pCbPOSTUVOn4"));
                    state = (NativeViews.seed ^ NativeContext.seed % -5426) <= 0
                            ? NativeContext.stateOf("\u06e8\u06e1\u06e4")
                            : NativeViews.stateOf("\u06df\u06e0\u06e5");
                    continue;
                case 1746724:
                    System.out.println(number);
                    if (NativeViews.seed <= 0) {
                        NativeContext.seed = 28;
                        state = NativeUi.stateOf("\u06e1\u06e0");
                        continue;
                    }
                    state = NativeViews.stateOf("\u06e7\u06e0\u06e8");
                    continue;
                case 1749725:
                    if (NativeViews.probe() >= 0) {
                        if (NativeContext.seed <= 0) {
                            NativeContext.seed = 75;
                            state = NativeUi.stateOf("\u06df\u06e0\u06e5");
                            continue;
                        }
                        // Subtraction binds tighter than XOR, so this is (NativeFlow.seed -
                        // NativeViews.seed) ^ 0xffff23c4.
                        state = NativeFlow.seed - NativeViews.seed ^ 0xffff23c4;
                        continue;
                    }
                    break;
                case 1750723:
                    f$0 = context;
                    // The remainder is taken first and then compared with zero. A zero divisor,
                    // which happens when NativeViews.seed is 4550, throws ArithmeticException.
                    state = NativeFlow.seed % (NativeViews.seed - 4550) <= 0
                            ? NativeUi.stateOf("\u06e3\u06e5\u06e5")
                            : (NativeViews.seed | NativeUi.seed) + 1750239;
                    continue;
                case 1751682:
                    state = NativeFlow.seed + NativeUi.seed + 1751190;
                    continue;
                case 1754415:
                    return;
                case 1755403:
                    break;
                default:
                    continue;
            }
            // Cases 1749725 and 1755403 break to here. Which key is used depends on the sign of
            // the remainder.
            state = NativeViews.stateOf(NativeViews.seed % (NativeViews.seed ^ 0xfffff785) <= 0
                    ? "\u06e6\u06e5\u06e7" : "\u06e7\u06e0\u06e8");
        }
    }

    @Override
    public final void onClick(View view) {
        // The click itself is handled by the static method, which opens the link from the stored
        // context.
        dialog._lambda$show$1(f$0, view);
    }
}
