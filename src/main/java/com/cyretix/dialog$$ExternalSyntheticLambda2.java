/*
 * A click listener for the "don't show again" button. The constructor stores the context in f$0
 * and the dialog in f$1, each in its own case of a state loop. onClick passes both fields and the
 * view to dialog._lambda$show$2, which saves the preference and fades the dialog out. The loop
 * returns only at case 1755342.
 */
package com.cyretix;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import np.dcc.protect.EntryPoint;

// Lớp nội bộ để xử lý sự kiện click cho liên kết "Không hiển thị lại"
public final class dialog$$ExternalSyntheticLambda2 implements View.OnClickListener {

    /**
     * This is set in case 1754409. It is the context whose shared preferences get the "don't show"
     * flag.
     */
    public Context f$0;
    /**
     * This is set in case 1751530. It is the dialog that gets faded out and dismissed after the
     * flag is saved.
     */
    public Dialog f$1;

    static {
        EntryPoint.stub(22);
    }

    public static native void _ۢۧۥۡ(Object context, Object dialog, Object value0);

    public dialog$$ExternalSyntheticLambda2(Context context, Dialog dialog) {
        Long number = null;
        // Luồng điều khiển dạng máy trạng thái: mỗi khóa chuỗi ứng với một bước
        int state = NativeUi.stateOf("\u06e7\u06e0\u06e2");
        while (true) {
            switch (state) {
                case 56324:
                    if (NativeUi.probe() >= 0) {
                        if (NativeContext.probe() <= 0) {
                            NativeFlow.probe();
                            state = NativeState.stateOf("\u06e8\u06df\u06e5");
                            continue;
                        }
                        state = NativeFlow.stateOf("\u06e2\u06df\u06e8");
                        continue;
                    }
                    break;
                case 1747718:
                    state = NativeState.seed <= 0 ? NativeState.stateOf("\u06e5\u06e2\u06e1")
                            : NativeFlow.stateOf("\u06e7\u06e0\u06e2");
                    continue;
                case 1747775:
                    break;
                case 1749579:
                    // Long.valueOf(String) throws NumberFormatException for text that is not a
                    // whole number.
                    number = Long.valueOf(NativeViews.decodeViews("7wjuDl5JzV5Z8L2"));
                    if (NativeUi.seed + (NativeState.seed - 4470) >= 0) {
                        NativeContext.probe();
                        state = NativeFlow.stateOf("\u06e2\u06df\u06e8");
                        continue;
                    }
                    state = NativeViews.stateOf("\u06e5\u06df\u06e2");
                    continue;
                case 1751530:
                    f$1 = dialog;
                    if (NativeFlow.probe() > 0) {
                        // The XOR is applied left to right: the two seeds first, then the
                        // constant.
                        state = NativeUi.seed ^ NativeContext.seed ^ 0xffff20a1;
                        continue;
                    }
                    state = NativeFlow.stateOf("\u06e4\u06e0\u06e6");
                    continue;
                case 1752456:
                    System.out.println(number);
                    if (NativeState.probe() >= 0) {
                        NativeState.probe();
                        state = NativeUi.stateOf("\u06e0\u06e4");
                        continue;
                    }
                    // Any seed other than zero divided by itself is 1, so this gives 1755342, the
                    // return case. A seed of zero throws ArithmeticException.
                    state = NativeUi.seed / NativeUi.seed + 1755341;
                    continue;
                case 1754409:
                    f$0 = context;
                    state = NativeFlow.stateOf("\u06e4\u06e0\u06e6");
                    continue;
                case 1755342:
                    return;
                default:
                    continue;
            }
            String key;
            // Cases 56324 and 1747775 break to here. The choice of key depends on the sign of
            // NativeViews.probe().
            if (NativeViews.probe() >= 0) {
                NativeFlow.probe();
                key = "\u06e5\u06df\u06e6";
            } else {
                key = "\u06e8\u06df\u06e5";
            }
            state = NativeState.stateOf(key);
        }
    }

    @Override
    public final void onClick(View view) {
        // The field order matches the static method's parameters: context first, then the dialog.
        dialog._lambda$show$2(f$0, f$1, view);
    }
}
