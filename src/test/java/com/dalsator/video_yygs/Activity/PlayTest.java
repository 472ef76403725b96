/*
 * Robolectric tests of the play screen against the stub server, with every media set to last 5000
 * ms in @Before. Each test opens the screen for video v1 and waits for its episode adapter. It
 * then drives the screen by clicks and by advancing the main looper's clock, and reads the
 * player's URL through playing(). In the media paths /media/v1/<source>/<episode>.mp4, the source
 * counts from 0 and the episode from 1, as StubServer builds them.
 */
package com.dalsator.video_yygs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Host;
import com.dalsator.video_yygs.Bean.DetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Passes the ListBean under the extra key "detalbean", spelled as it stands here. It then
     * polls the main looper until playNumAdapter is non-null, for at most Host.waitFor's 250
     * rounds of 20 ms.
     */
    static PlayActivity open() throws Exception {
        PlayActivity activity = Host.launch(PlayActivity.class, "detalbean", new DetailBean.ListBean("v1", "山海情")).get();
        Host.waitFor(() -> activity.playNumAdapter != null);
        return activity;
    }

    static String playing(PlayActivity activity) {
        // Keeps the path from /media/ on, so asserts don't depend on server_url's host and port; a
        // URL without /media/ makes indexOf give -1 and substring throw.
        String url = activity.yygPlayer.getmUrl();
        return url.substring(url.indexOf("/media/"));
    }

    static void pick(RecyclerView list, int index) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so index
        // must be a row on screen, or this throws a NullPointerException.
        Host.click(list.findViewHolderForAdapterPosition(index).itemView);
    }

    static void passes(long ms) {
        // Advances the main looper's clock by ms and runs the tasks due in that span; playback
        // time and delays pass this way in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void server() throws Exception {
        Host.start(5000);
    }

    @Test
    public void opensTheVideoListsSourcesAndEpisodesAndPlaysTheFirst() throws Exception {
        PlayActivity activity = open();
        assertEquals(2, activity.recycler.getAdapter().getItemCount());
        assertEquals(3, activity.recyclerNum.getAdapter().getItemCount());
        assertEquals("全3集>", activity.selectNum.getText().toString());
        assertEquals("/media/v1/0/1.mp4", playing(activity));
        assertTrue(activity.controller.getTitleView().startsWith("山海情 第1集"));
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The player's height keeps a 1920x1080 ratio over the display width, by integer division:
        // a width of 320 gives 320 * 1080 / 1920 = 180.
        assertEquals(width * 1080 / 1920, activity.yygPlayer.getLayoutParams().height);
        // Playback is checked only after the looper has run for 100 ms.
        passes(100);
        assertTrue(activity.yygPlayer.isPlaying());
    }

    @Test
    public void anEpisodePickPlaysItThenLocksPicksForThreeSeconds() throws Exception {
        PlayActivity activity = open();
        pick(activity.recyclerNum, 1);
        assertEquals("/media/v1/0/2.mp4", playing(activity));
        assertTrue(activity.gatherList.get(1).isclick && !activity.gatherList.get(0).isclick);
        pick(activity.recyclerNum, 2);
        assertEquals("不可频繁选集,请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals("/media/v1/0/2.mp4", playing(activity));
        // 3000 ms lets the lock from the first pick run out, so the pick through the dialog below
        // is accepted.
        passes(3000);
        Host.click(activity.selectNum);
        assertTrue(activity.selectNumFragment.getDialog().isShowing());
        pick((RecyclerView) activity.selectNumFragment.getView(), 2);
        assertEquals("/media/v1/0/3.mp4", playing(activity));
        // A null dialog shows the episode fragment was dismissed after the pick.
        assertTrue(activity.selectNumFragment.getDialog() == null);
    }

    @Test
    public void aSourceSwitchKeepsTheEpisodeAndResumePointAndIsThrottled() throws Exception {
        PlayActivity activity = open();
        // The switch comes 2500 ms into the 5000 ms episode; progress then reads 2, and 100 ms
        // later the position is at least 2000 ms.
        passes(2500);
        pick(activity.recycler, 1);
        assertEquals("/media/v1/1/1.mp4", playing(activity));
        assertEquals("全4集>", activity.selectNum.getText().toString());
        assertEquals(2, activity.progress);
        passes(100);
        assertTrue(activity.yygPlayer.getCurrentPosition() >= 2000);
        pick(activity.recycler, 0);
        assertEquals("不可频繁切换,请稍后！", ShadowToast.getTextOfLatestToast());
        assertEquals("/media/v1/1/1.mp4", playing(activity));
        // Moving lastClickTime back by CLICK_INTERVAL ends the throttle without advancing the
        // clock, so the pick through the controller's 播放源 button (R.id.bfy) is accepted.
        activity.lastClickTime -= PlayActivity.CLICK_INTERVAL;
        Host.click(activity.controller.findViewById(com.github.tvbox.osc.lemon.mobilf2pp.R.id.bfy));
        // That button shows the sources as the fragment tagged "resourceFragment"; its view is the
        // RecyclerView picked from.
        RecyclerView sources = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("resourceFragment").getView();
        pick(sources, 0);
        assertEquals("/media/v1/0/1.mp4", playing(activity));
    }

    @Test
    public void theNextEpisodePlaysWhenOneEndsOrOnTheNextButton() throws Exception {
        PlayActivity activity = open();
        // 5200 ms passes the 5000 ms length of each media, so episode 1 has ended and episode 2 is
        // playing.
        passes(5200);
        assertEquals("/media/v1/0/2.mp4", playing(activity));
        Host.click(activity.controller.findViewById(com.github.tvbox.osc.lemon.mobilf2pp.R.id.next));
        assertEquals("/media/v1/0/3.mp4", playing(activity));
        Host.click(activity.controller.findViewById(com.github.tvbox.osc.lemon.mobilf2pp.R.id.next));
        // On episode 3 of 3, the next button leaves the URL unchanged.
        assertEquals("/media/v1/0/3.mp4", playing(activity));
    }
}
