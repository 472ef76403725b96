/*
 * Exercises PlayActivity under Robolectric with Host.start(5000) run before each test. It covers
 * danmaku loading and settings, casting, the fallback to a second player after an error, each
 * button of the screen, and back, pause, resume and destroy. open() supplies the activity, and
 * Host.waitFor polls for conditions that other threads make true.
 */
package com.dalsator.video_yygs.Activity;

import static com.dalsator.video_yygs.Activity.PlayTest.open;
import static com.dalsator.video_yygs.Activity.PlayTest.passes;
import static com.dalsator.video_yygs.Activity.PlayTest.pick;
import static com.dalsator.video_yygs.Activity.PlayTest.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import com.dalsator.video_yygs.Host;
import com.dalsator.video_yygs.R;
import com.nesp.android.cling.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayExtrasTest {

    @Before
    public void server() throws Exception {
        Host.start(5000);
    }

    @Test
    public void danmakuLoadsPerEpisodeTogglesAppliesSettingsAndReportsBadData() throws Exception {
        PlayActivity activity = open();
        // loadDanmaku runs on its own thread, so the test waits until the view is prepared and
        // holds three items.
        Host.waitFor(() -> activity.danmakuView.prepared && activity.danmakuView.items.size() == 3);
        passes(100);
        // The danmaku speed must equal the player's speed.
        assertEquals(activity.yygPlayer.getSpeed(), activity.danmakuView.speed, 0);
        // Toggling off must hide the view and danm_txt and make the value read under "danmu"
        // false; dm_layout must show the view again.
        Host.click(activity.showDiscuss);
        assertFalse(activity.danmakuView.isShown());
        assertEquals(View.GONE, activity.danm_txt.getVisibility());
        assertEquals(false, xyz.doikki.videocontroller.a.c(activity, "danmu", true));
        Host.click(activity.dm_layout);
        assertTrue(activity.danmakuView.isShown());
        // After ControlListener.d the view must report text size 20, 3 lines and speed 1.5, the
        // values stored under ztsize, qysize and qyspeed.
        xyz.doikki.videocontroller.a.e(activity, "ztsize", 20);
        xyz.doikki.videocontroller.a.e(activity, "qysize", 3);
        xyz.doikki.videocontroller.a.e(activity, "qyspeed", 1.5f);
        new ControlListener(activity).d();
        assertEquals(20, activity.danmakuView.textSize, 0);
        assertEquals(3, activity.danmakuView.maxLines);
        assertEquals(1.5f, activity.danmakuView.speed, 0);
        passes(2500);
        // After source row 1 is picked and the test waits, the danmaku time must read 2000.
        pick(activity.recycler, 1);
        Thread.sleep(500);
        passes(100);
        assertEquals(2000, activity.danmakuView.time);
        // The danmaku of episode row 2 must fail to parse, which ends in the error toast the test
        // waits for.
        pick(activity.recyclerNum, 2);
        Host.waitFor(() -> "弹幕解析错误！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void castingHandsThePlayingUrlToThePickedRenderer() throws Exception {
        PlayActivity activity = open();
        passes(100);
        // After the cast button, playback is paused and a.b must equal the player's URL; after the
        // first renderer is tapped, a.playing must equal it too.
        Host.click(activity.screen);
        assertFalse(activity.yygPlayer.isPlaying());
        assertEquals(activity.yygPlayer.getmUrl(), a.b);
        ScreenFragment screen = (ScreenFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView renderers = (ListView) screen.getView();
        renderers.performItemClick(renderers.getChildAt(0), 0, 0);
        assertEquals(activity.yygPlayer.getmUrl(), a.playing);
        // The controller's own screens button must open a ScreenFragment as well.
        Host.click(activity.controller.findViewById(com.github.tvbox.osc.lemon.mobilf2pp.R.id.screens));
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ScreenFragment);
    }

    @Test
    public void aFailingFirstPlayerFallsBackToIjkAndLocksThePlayerButtonForTenSeconds() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer shadow as it is created, so the test can fail the first one
        // and count the players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        PlayActivity activity = open();
        passes(1500);
        // The error must disable the player button at once, create a second player and set
        // progress to 1. Playback must then pass one second on the same file.
        players.get(0).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(activity.player.isEnabled());
        assertEquals(2, players.size());
        assertEquals(1, activity.progress);
        passes(100);
        assertTrue(activity.yygPlayer.isPlaying() && activity.yygPlayer.getCurrentPosition() >= 1000);
        assertEquals("/media/v1/0/1.mp4", playing(activity));
        // Ten seconds later the player button must be enabled again.
        passes(10000);
        assertTrue(activity.player.isEnabled());
    }

    @Test
    public void eachButtonOfTheScreenDoesItsJob() throws Exception {
        PlayActivity activity = open();
        Host.click(activity.ad);
        assertEquals(View.GONE, activity.ad.getVisibility());
        Host.click(activity.collect);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // itd lifts the text's line limit, and tapping the text sets it back to one line.
        Host.click(activity.itd);
        assertEquals(Integer.MAX_VALUE, activity.text.getMaxLines());
        Host.click(activity.text);
        assertEquals(1, activity.text.getMaxLines());
        // Switching the player must keep playing the same file.
        Host.click(activity.player);
        assertEquals("IJK", activity.player.getText().toString());
        assertEquals("/media/v1/0/1.mp4", playing(activity));
        Host.click(activity.route);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("resourceFragment") instanceof ResourceFragment);
        Host.click(activity.rus);
        assertTrue(activity.searchFragment.isAdded());
        // The share intent is wrapped in a chooser, so its text is read from EXTRA_INTENT.
        Host.click(activity.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("我正在观看 山海情"));
        // The download button asks for permission with request code 1; a denial shows a toast, and
        // a grant queues one download.
        Host.click(activity.download);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有存储权限", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) activity.getSystemService(PlayActivity.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void backLeavesFullScreenFirstAndTheLifecycleDrivesThePlayer() throws Exception {
        PlayActivity activity = open();
        passes(100);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A landscape configuration must set isFullScreen, and back must leave the player's full
        // screen without finishing the activity.
        activity.onConfigurationChanged(landscape);
        assertTrue(activity.isFullScreen);
        activity.yygPlayer.startFullScreen();
        activity.onBackPressed();
        assertFalse(activity.yygPlayer.isFullScreen() || activity.isFinishing());
        // Pause and resume must stop and restart playback. After ControlListener.e the activity
        // must be finishing, and onDestroy must leave the player idle with no danmaku items.
        activity.onPause();
        assertFalse(activity.yygPlayer.isPlaying());
        activity.onResume();
        assertTrue(activity.yygPlayer.isPlaying());
        new ControlListener(activity).e();
        assertTrue(activity.isFinishing());
        activity.onDestroy();
        assertEquals(BaseVideoView.STATE_IDLE, activity.yygPlayer.getCurrentPlayState());
        assertTrue(activity.danmakuView.items.isEmpty());
    }
}
