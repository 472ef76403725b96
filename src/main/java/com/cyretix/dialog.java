/*
 * Builds and shows a pop-up card with a title, a message and three buttons, unless a
 * shared-preferences flag says it should not be shown again. sD creates the views, wires each
 * button to one of the listener classes, stores the dialog in currentDialog and shows it. The
 * close button and the "don't show again" button run dismissWithFade, and dialog$1 closes the
 * dialog when the fade ends. Any dismissal reaches _lambda$show$3, which clears currentDialog. The
 * "don't show again" button writes the same flag that shouldShowDialog reads. Every text comes
 * from the short_ table, which the static initializer has to fill first.
 */
package com.cyretix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import np.dcc.protect.EntryPoint;

/**
 * Holds static state for one pop-up at a time: the preference names, the dialog now shown and a
 * fixed short table. The initializer, the constructor and the _lambda$show$ bodies are state loops.
 * A case either sets state and continues, or sets key and breaks so that the line after the switch
 * maps key to the next state. A value with no case hits default and repeats unchanged. The loop
 * ends only through a case that returns or breaks out of it.
 */
public class dialog {

    /**
     * This is the shared-preferences file name. shouldShowDialog and setDontShowAgain both read
     * it, so it must be set by the static initializer before either is called.
     */
    private static String PREF_NAME; // Tên preferences
    private static String PREF_DONT_SHOW; // Ký hiệu "không hiển thị lại"
    /**
     * sD sets this just before show(), and _lambda$show$3 sets it back to null when the dialog is
     * dismissed.
     */
    private static Dialog currentDialog; // Tham chiếu đến pop-up đang hiển thị
    /**
     * Only _۟۟ۢۦۤ returns this, and every text slice reads from it.
     */
    private static short[] short_; // Dữ liệu chuỗi đã mã hóa

    static {
        EntryPoint.stub(17);
        // Luồng điều khiển dạng máy trạng thái: mỗi khóa chuỗi ứng với một bước
        int state = NativeContext.stateOf("\u06e8\u06e5\u06e6");
        loop:
        while (true) {
            String key;
            switch (state) {
                case 56388:
                    // Division comes before the XOR. A zero NativeState.seed throws
                    // ArithmeticException.
                    state = NativeFlow.seed / NativeState.seed ^ 0x1ac989;
                    continue;
                case 56478:
                    // This reads the table through _۟۟ۢۦۤ, so case 1755529 must have filled short_
                    // before this runs.
                    PREF_NAME = NativeContext.decodeString(_۟۟ۢۦۤ(), 15, NativeViews.seed ^ 0x47, 1166);
                    key = NativeContext.seed <= 0 ? "\u06e2\u06e6" : "\u06e6\u06e3\u06e5";
                    break;
                case 1750628:
                    break loop;
                case 1753544:
                    currentDialog = null;
                    // A non-zero seed divided by itself is 1, and 1 ^ 0x1ab665 = 1 ^ 1750629 =
                    // 1750628. That is the case that leaves the loop.
                    state = NativeFlow.seed / NativeFlow.seed ^ 0x1ab665;
                    continue;
                case 1753571:
                    PREF_DONT_SHOW = NativeUi.decodeUi(_۟۟ۢۦۤ(), 0, NativeUi.seed ^ 0xfffffdf3, 2889);
                    if (NativeUi.seed >= 0) {
                        NativeContext.seed = 61;
                    }
                    state = NativeViews.stateOf("\u06e5\u06e3");
                    continue;
                case 1755529:
                    // The text reads below use fixed offsets into this array, such as 130, 142,
                    // 216, 288 and 295. Changing its length or order shifts every one of them.
                    short_ = new short[]{2861, 2854, 2855, 2877, 2838, 2874, 2849, 2854, 2878, 2838, 2856, 2862, 2856,
                            2848, 2855, 1229, 1275, 1277, 1274, 1249, 1251, 1226, 1255, 1263, 1250, 1249, 1257, 1246,
                            1276, 1259, 1256, 1277, 1903, 1805, 1916, 1806, 1908, 1800, 1908, 1787, 1691, 1768, 1692,
                            1769, 1693, 1692, 1736, 1747, 1755, 1706, 1755, 1704, 1755, 1710, 1747, 1764, 1781, 1667,
                            1778, 1669, 1670, 1670, 776, 788, 788, 784, 787, 858, 847, 847, 780, 777, 782, 779, 851,
                            846, 771, 771, 847, 775, 783, 774, 786, 773, 792, 1022, 1009, 1019, 1005, 1008, 1014, 1019,
                            945, 1014, 1009, 1003, 1018, 1009, 1003, 945, 1022, 1020, 1003, 1014, 1008, 1009, 945, 969,
                            982, 986, 968, 2536, 2526, 2520, 2527, 2500, 2502, 2543, 2498, 2506, 2503, 2500, 2508, 1996,
                            1962, 1961, 1961, 2013, 1961, 2006, 18629, -30820, -1917, -31836, 21646, 2192, 2183, 2183,
                            2182, 2178, 2181, 2179, 857, 861, 770, 857, 861, 771, 861, 835, 842, 937, 910, 902, 899,
                            906, 907, 975, 923, 896, 975, 899, 896, 910, 907, 975, 902, 898, 910, 904, 906, 975, 905,
                            925, 896, 898, 975, 910, 924, 924, 906, 923, 924, 1749, 1762, 1762, 1791, 1762, 1712, 1788,
                            1791, 1777, 1780, 1785, 1790, 1783, 1712, 1785, 1789, 1777, 1783, 1781, 1712, 1782, 1762,
                            1791, 1789, 1712, 1777, 1763, 1763, 1781, 1764, 1763, 28147, -31312, 17449, 28090, 25679,
                            17489, 30094, 29699, -2605, 2773, -25215, 28147, 17509, 21983, 22798, 15069, 2773, 17434,
                            32759, 17489, 20921, 17599, 24147, 29387, 28841, -2605, 2773, -32472, 22560, 32759, 17444,
                            17802, 24473, 17605, 26825, -25215, 26122, 31793, 31835, 15069, 2773, 32759, 26856, 17631,
                            28473, 17824, 32759, 28147, -31312, 17449, -2605, 2773, 22956, -31975, 17637, 24275, 27600,
                            28147, 21039, 27857, 23386, 20838, -2605, 2773, 21673, -29899, -32109, 26784, 26650, 31783,
                            21579, 24273, 27971, 15069, 577, 596, 593, 596, 603, 597, 593, 21411, 26272, 23001, 18875,
                            22236, -28094, 26468, 22666, -29484, 28416, 21971, 24784, 24489, 20427, 20434, 20562, 25103,
                            30949, 2759, 2801, 2807, 2800, 2795, 2793, 2752, 2797, 2789, 2792, 2795, 2787, 2772, 2806,
                            2785, 2786, 2807, 1689, 1682, 1683, 1673, 1698, 1678, 1685, 1682, 1674, 1698, 1692, 1690,
                            1692, 1684, 1683, 2905, 2927, 2921, 2926, 2933, 2935, 2910, 2931, 2939, 2934, 2933, 2941,
                            2890, 2920, 2943, 2940, 2921, 1191, 1196, 1197, 1207, 1180, 1200, 1195, 1196, 1204, 1180,
                            1186, 1188, 1186, 1194, 1197};
                    if (NativeState.probe() >= 0) {
                        NativeFlow.probe();
                        state = NativeContext.stateOf("\u06e6\u06e4\u06e1");
                        continue;
                    }
                    key = "\u06e6\u06e4\u06e1";
                    break;
                default:
                    continue;
            }
            state = NativeViews.stateOf(key);
        }
    }

    /**
     * The constructor sets no fields. Its state loop only prints value, and it returns at case
     * 1755618.
     */
    public dialog() {
        int state = NativeUi.stateOf("\u06e4\u06e5");
        Integer value = null;
        while (true) {
            String key;
            switch (state) {
                case 56449:
                    if (NativeState.probe() >= 0) {
                        state = NativeContext.stateOf("\u06e3\u06e5\u06e1");
                        continue;
                    }
                    // fall through
                case 1753510:
                    key = "\u06e8\u06e8\u06e2";
                    break;
                case 1746692:
                    System.out.println(value);
                    if (NativeUi.seed % (NativeViews.seed | 0xfffff9f2) >= 0) {
                        NativeUi.seed = 70;
                        state = NativeState.stateOf("\u06e4\u06e5");
                        continue;
                    }
                    // 0x1ac9e2 is 1755618. When NativeState.seed is smaller in size than
                    // NativeContext.seed, the quotient is 0 and the loop reaches the return case.
                    state = NativeState.seed / NativeContext.seed ^ 0x1ac9e2;
                    continue;
                case 1750719:
                    value = Integer.valueOf(NativeUi.decodeUiText("KOOcZsX8wSww8kNGvDYUk"));
                    // A quotient of 0 gives 1746692, which is the case that prints value.
                    state = 1746692 + NativeContext.seed / NativeUi.seed;
                    continue;
                case 1751749:
                    if (NativeUi.probe() >= 0) {
                        NativeUi.probe();
                        key = "\u06e6\u06e1\u06e1";
                        break;
                    }
                    state = NativeUi.seed / NativeState.seed ^ 0xffff237c;
                    continue;
                case 1755618:
                    return;
                default:
                    continue;
            }
            state = NativeFlow.stateOf(key);
        }
    }

    public static boolean shouldShowDialog(Context context) {
        // When no value is stored, the default is false, so the pop-up shows until the flag is
        // saved as true.
        return !context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREF_DONT_SHOW, false);
    }

    /** A slice of the table, as NativeContext hands it back. */
    private static String text(int offset, int length) {
        // The offset and length are passed straight through with a last argument of 0. The slice
        // must stay inside short_.
        return NativeContext.decodeString(_۟۟ۢۦۤ(), offset, length, 0);
    }

    /**
     * Shows the pop-up, unless "don't show again" is stored: a card with the table's texts and the
     * close, open link and don't show again buttons.
     */
    public static void sD(Activity activity) {
        // This is checked first, so no dialog or views are built once the flag is set.
        if (!shouldShowDialog(activity)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CardView card = new CardView(activity);
        // dpToPx scales by screen density. For example, 12 dp at a density of 2.0 gives 24 px.
        card.setRadius(dpToPx(activity, 12));
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = dpToPx(activity, 20);
        mainLayout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText(text(130, 5));
        title.setTextSize(20);
        mainLayout.addView(title);
        TextView message = new TextView(activity);
        message.setText(text(216, 72));
        mainLayout.addView(message);
        CardView close = createActionButton(activity, text(288, 7));
        // Each listener gets only what its handler needs: the dialog for close, the activity for
        // the link, and both for "don't show again".
        close.setOnClickListener(new dialog$$ExternalSyntheticLambda0(dialog));
        mainLayout.addView(close);
        CardView open = createActionButton(activity, text(295, 18));
        open.setOnClickListener(new dialog$$ExternalSyntheticLambda1(activity));
        mainLayout.addView(open);
        CardView dontShow = createActionButton(activity, text(142, 9));
        dontShow.setOnClickListener(new dialog$$ExternalSyntheticLambda2(activity, dialog));
        mainLayout.addView(dontShow);
        card.addView(mainLayout);
        // Multiplying before dividing keeps the integer maths from turning 85/100 into 0. For
        // example, a screen 1080 px wide gives 918 px.
        dialog.setContentView(card, new ViewGroup.LayoutParams(getScreenWidth(activity) * 85 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener clears currentDialog on every dismissal, including a back press, not only
        // when a button is clicked.
        dialog.setOnDismissListener(new dialog$$ExternalSyntheticLambda3());
        // This is stored before show(), so the reference exists for the whole time the dialog is
        // visible.
        currentDialog = dialog;
        dialog.show();
    }

    private static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static native void _۟ۤۥۨۦ(Object di);

    private static int dpToPx(Context context, float dp) {
        // Rounding picks the nearest pixel. For example, 10 dp at a density of 2.75 is 27.5, which
        // rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static CardView createActionButton(Context context, String text) {
        CardView button = new CardView(context);
        button.setRadius(dpToPx(context, 8));
        // Each button gets the same blue background, and the label is white and centred on top of
        // it.
        button.setCardBackgroundColor(Color.rgb(33, 150, 243));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dpToPx(context, 10);
        button.setLayoutParams(params);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        int padding = dpToPx(context, 10);
        label.setPadding(padding, padding, padding, padding);
        button.addView(label);
        return button;
    }

    /**
     * The only work is in case 1754501, which clears currentDialog so that no dismissed dialog
     * stays referenced. The method returns at case 1752458.
     */
    static void _lambda$show$3(DialogInterface dialogInterface) {
        int state = NativeFlow.stateOf("\u06e7\u06e3\u06e1");
        while (true) {
            String key;
            switch (state) {
                case 1751780:
                    if (NativeViews.probe() >= 0) {
                        NativeViews.seed = 99;
                        key = "\u06e8\u06e6\u06e5";
                        break;
                    }
                    // The product of the two seeds is added to 1742289. A product of 9491 would
                    // lead to case 1751780.
                    state = NativeState.seed * NativeViews.seed + 1742289;
                    continue;
                case 1752458:
                    return;
                case 1754501:
                    currentDialog = null;
                    key = "\u06e5\u06df\u06e4";
                    break;
                default:
                    continue;
            }
            state = NativeViews.stateOf(key);
        }
    }

    /**
     * There is no line after the switch, so each case either sets state and continues or returns.
     * dismissWithFade runs in case 1749850.
     */
    static void _lambda$show$0(Dialog dialog, View view) {
        int state = NativeContext.stateOf("\u06e2\u06e8\u06e0");
        while (true) {
            switch (state) {
                case 1749759:
                    return;
                case 1749850:
                    dismissWithFade(dialog);
                    state = NativeContext.stateOf(NativeFlow.seed <= 0 ? "\u06e8\u06e4\u06df"
                            : "\u06e2\u06e5\u06e2");
                    continue;
                case 1755491: {
                    String key;
                    if (NativeUi.seed / (NativeViews.seed - 7802) != 0) {
                        NativeState.seed = 62;
                        key = "\u06e2\u06e8\u06df";
                    } else {
                        key = "\u06e2\u06e8\u06e0";
                    }
                    state = NativeState.stateOf(key);
                    continue;
                }
                default:
                    continue;
            }
        }
    }

    /**
     * The link is opened in case 1749757. startActivity throws ActivityNotFoundException when no
     * app can handle the view intent.
     */
    static void _lambda$show$1(Context context, View view) {
        float number = 0.0F;
        int state = NativeState.stateOf("\u06e2\u06e5\u06e0");
        while (true) {
            String key;
            switch (state) {
                case 1747650:
                    System.out.println(number);
                    // A quotient of 0 gives 1750656, the return case.
                    state = NativeViews.seed / NativeContext.seed + 1750656;
                    continue;
                case 1747749:
                    if (NativeUi.probe() >= 0) {
                        state = NativeUi.seed + NativeViews.seed ^ 0xffe53795;
                        continue;
                    }
                    break;
                case 1749757:
                    openUrl(context,
                            NativeContext.decodeString(_۟۟ۢۦۤ(), 62, NativeContext.seed ^ 0x14e, 864));
                    if (NativeContext.seed <= 0) {
                        NativeState.seed = 20;
                        state = NativeViews.stateOf("\u06e0\u06df\u06e1");
                        continue;
                    }
                    state = NativeFlow.seed ^ NativeContext.seed ^ 0x1aaa4d;
                    continue;
                case 1750656:
                    return;
                case 1752584:
                    break;
                case 1754410:
                    if (NativeContext.seed <= 0) {
                        NativeContext.seed = 23;
                        key = "\u06df\u06df\u06e6";
                        state = NativeViews.stateOf(key);
                        continue;
                    }
                    state = (NativeFlow.seed ^ NativeUi.seed) + 1750320;
                    continue;
                case 1755591:
                    number = Float.parseFloat(NativeFlow.decodeText("Pnje"));
                    if ((NativeUi.seed | NativeContext.seed + 1752) >= 0) {
                        NativeState.probe();
                        state = NativeViews.stateOf("\u06e8\u06e7\u06e6");
                        continue;
                    }
                    key = "\u06e0\u06df\u06e1";
                    state = NativeViews.stateOf(key);
                    continue;
                default:
                    continue;
            }
            // Any value XORed with itself is 0, so a positive NativeFlow.seed always leads to
            // 1750656 and the method returns.
            state = NativeFlow.seed <= 0 ? NativeState.stateOf("\u06e0\u06e8\u06e4")
                    : (NativeContext.seed ^ NativeContext.seed) + 1750656;
        }
    }

    /**
     * Case 1753485 saves the flag and case 1747871 starts the fade. The flag is written whether or
     * not the dialog is still showing.
     */
    static void _lambda$show$2(Context context, Dialog dialog, View view) {
        int state = NativeState.stateOf("\u06e6\u06e1\u06e8");
        while (true) {
            String key;
            switch (state) {
                case 1747871:
                    dismissWithFade(dialog);
                    state = NativeState.seed + NativeFlow.seed ^ 0x1abd76;
                    continue;
                case 1749759:
                    if (NativeUi.seed >= 0) {
                        NativeUi.probe();
                        key = "\u06e8\u06e3\u06e8";
                        break;
                    }
                    // Here the remainder is added to 1753448. A remainder of 37 would lead to case
                    // 1753485.
                    state = NativeViews.seed % NativeFlow.seed + 1753448;
                    continue;
                case 1752521:
                    return;
                case 1753485:
                    setDontShowAgain(context, true);
                    key = "\u06e0\u06e6\u06e5";
                    break;
                default:
                    continue;
            }
            state = NativeUi.stateOf(key);
        }
    }

    private static void setDontShowAgain(Context context, boolean value) {
        // apply() writes the flag in the background. The next call to shouldShowDialog in this
        // process still sees the new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREF_DONT_SHOW, value).apply();
    }

    private static void openUrl(Context context, String url) {
        // This uses the caller's context, so an activity context starts the view intent in its own
        // task.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Fades the pop-up out; dialog$1 dismisses it when the fade ends. */
    private static void dismissWithFade(Dialog dialog) {
        // The fade goes from fully visible to fully transparent over 300 ms.
        Animation fade = new AlphaAnimation(1, 0);
        fade.setDuration(300);
        fade.setAnimationListener(new dialog$1(dialog));
        // The animation runs on the dialog's content view. dialog$1 dismisses the dialog only when
        // the fade reaches its end.
        dialog.findViewById(android.R.id.content).startAnimation(fade);
    }

    public static native Dialog _۠ۨۦۡ();

    public static native CardView _ۣۦۢۡ(Object dialog, Object mainLayout);

    public static native int _۟ۤۡۢۧ(Object context);

    public static native void _۟۠ۥ۠ۢ(Object context, Object message);

    public static native void _ۣۣ۟ۧۤ(Object dialog, boolean value);

    public static native int _۟۠ۡۨۦ(Object object, float v);

    public static short[] _۟۟ۢۦۤ() {
        // This returns the field itself and not a copy, so every caller shares the same array.
        return short_;
    }
}
