/*
 * Drives dialog's pop-up in Robolectric against a plain Activity. show() calls dialog.sD, then
 * requires the newest Dialog to be showing and to be the same object as dialog's static
 * currentDialog, which is read by reflection. The tests press the CardView children at indexes 2
 * to 4 of the card's inner layout. They check a delayed dismiss, a link opened with ACTION_VIEW,
 * and a stored choice that turns shouldShowDialog false. Expected texts come from dialog's own
 * short table through NativeContext.decodeString.
 */
package com.cyretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    private Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads a private static field of dialog by name; the null target works only because the field
     * is static.
     */
    private static Object field(String name) throws Exception {
        Field field = dialog.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private Dialog show() throws Exception {
        dialog.sD(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertSame(shown, field("currentDialog"));
        return shown;
    }

    @Test
    public void showsACardWithTheTableTextsAndThreeButtons() throws Exception {
        assertTrue(dialog.shouldShowDialog(activity));
        ViewGroup main = layout(show());
        // The layout must hold five children: a TextView first and CardViews at indexes 2 to 4;
        // index 1 is not checked.
        assertEquals(5, main.getChildCount());
        // Expects the five table entries from offset 130 as characters; decodeString ignores its
        // key, so 0 is passed.
        assertEquals(NativeContext.decodeString(dialog._۟۟ۢۦۤ(), 130, 5, 0), ((TextView) main.getChildAt(0)).getText().toString());
        for (int i = 2; i < 5; i++) {
            assertTrue(main.getChildAt(i) instanceof CardView);
        }
    }

    private static ViewGroup layout(Dialog shown) {
        ViewGroup content = shown.findViewById(android.R.id.content);
        // Walks from content to the CardView wrapper and then to its first child, the layout whose
        // children the tests index.
        return (ViewGroup) ((CardView) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void closeFadesOutThenDismissesAndDismissingClearsCurrentDialog() throws Exception {
        Dialog shown = show();
        layout(shown).getChildAt(2).performClick();
        assertTrue(shown.isShowing());
        // The dialog is still showing right after the click; idling the main looper for 500 ms
        // lets the delayed dismiss run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shown.isShowing());
        assertNull(field("currentDialog"));
        // Closing stores nothing, so shouldShowDialog stays true.
        assertTrue(dialog.shouldShowDialog(activity));
    }

    @Test
    public void openLinkViewsTheTablesLink() throws Exception {
        layout(show()).getChildAt(3).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected link is the 23 table entries from offset 62.
        assertEquals(NativeContext.decodeString(dialog._۟۟ۢۦۤ(), 62, 23, 0), view.getDataString());
    }

    @Test
    public void dontShowAgainIsStoredAndKeepsThePopUpAway() throws Exception {
        Dialog shown = show();
        layout(shown).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shown.isShowing());
        assertFalse(dialog.shouldShowDialog(activity));
        // Once the choice is stored, a further sD call must show nothing new, so the latest dialog
        // is still the dismissed one.
        dialog.sD(activity);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /**
     * The ten-second timeout fails the test if this work does not finish in time.
     */
    @Test(timeout = 10000)
    public void everyStateLoopReachesItsEffectsAndEnds() throws Exception {
        // Only the lengths of the two preference names are checked, not their text.
        assertEquals(15, ((String) field("PREF_DONT_SHOW")).length());
        assertEquals(17, ((String) field("PREF_NAME")).length());
        // Each helper class is constructed directly, and the test checks that the constructor
        // arguments land in its f$ and val$ fields.
        new dialog();
        new dialog$$ExternalSyntheticLambda3();
        Dialog d = new Dialog(activity);
        assertSame(d, new dialog$$ExternalSyntheticLambda0(d).f$0);
        assertSame(activity, new dialog$$ExternalSyntheticLambda1(activity).f$0);
        dialog$$ExternalSyntheticLambda2 dontShow = new dialog$$ExternalSyntheticLambda2(activity, d);
        assertSame(activity, dontShow.f$0);
        assertSame(d, dontShow.f$1);
        assertSame(d, new dialog$1(d).val$dialog);
    }
}
