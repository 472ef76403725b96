/*
 * A dismiss listener that is added to every pop-up that sD builds. It holds no state. The
 * constructor only runs a state loop, which returns at case 1748896. onDismiss forwards the closed
 * dialog to dialog._lambda$show$3, which clears the stored reference to the current dialog.
 */
package com.cyretix;

import android.content.DialogInterface;

import np.dcc.protect.EntryPoint;

// Lớp nội bộ để xử lý sự kiện dismiss của dialog
public final class dialog$$ExternalSyntheticLambda3 implements DialogInterface.OnDismissListener {

    static {
        EntryPoint.stub(23);
    }

    public static native void _ۨۡۦۢ(Object value0);

    public dialog$$ExternalSyntheticLambda3() {
        // This is printed in case 1753478. It keeps its value of 0 if case 1751653 has not run.
        int number = 0;
        // Luồng điều khiển dạng máy trạng thái: mỗi khóa chuỗi ứng với một bước
        int state = NativeState.stateOf("\u06e5\u06e3\u06e8");
        while (true) {
            String key;
            switch (state) {
                case 1748896:
                    return;
                case 1749850: {
                    String nextKey;
                    if (NativeFlow.seed <= 0) {
                        NativeUi.seed = 92;
                        nextKey = "\u06e5\u06e0\u06e6";
                    } else {
                        nextKey = "\u06e5\u06e3\u06e8";
                    }
                    state = NativeUi.stateOf(nextKey);
                    continue;
                }
                case 1750562:
                    break;
                case 1751653:
                    // Integer.parseInt throws NumberFormatException on text that is not a number.
                    number = Integer.parseInt(NativeContext.decodeText("Yh7y"));
                    // The divisor is NativeUi.seed * 3360, so a seed of zero throws
                    // ArithmeticException here.
                    if (NativeFlow.seed / (NativeUi.seed * 3360) != 0) {
                        key = "\u06e3\u06e0\u06df";
                        state = NativeContext.stateOf(key);
                        continue;
                    }
                    state = NativeFlow.stateOf("\u06e6\u06e1\u06e1");
                    continue;
                case 1752586:
                    if (NativeFlow.probe() <= 0) {
                        key = "\u06e4\u06e4\u06e5";
                        state = NativeContext.stateOf(key);
                        continue;
                    }
                    break;
                case 1753478:
                    System.out.println(number);
                    state = NativeViews.seed % (NativeState.seed + 9538) <= 0
                            ? NativeViews.stateOf("\u06e2\u06e8\u06e0")
                            : NativeUi.stateOf("\u06e1\u06e8\u06e7");
                    continue;
                default:
                    continue;
            }
            // This equals NativeViews.seed * -467, ignoring overflow. For example, a seed of 2
            // gives -932, so the second key is chosen. A seed of 0 gives 0, which takes the first
            // branch.
            if (NativeViews.seed - NativeViews.seed * 468 >= 0) {
                NativeUi.probe();
                state = NativeUi.stateOf("\u06e8\u06e2\u06e6");
                continue;
            }
            state = NativeUi.stateOf("\u06e1\u06e8\u06e7");
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Whichever way the dialog closes, this clears dialog.currentDialog.
        com.cyretix.dialog._lambda$show$3(dialog);
    }
}
