/*
 * Reacts to the player's play states for PlayActivity. When prepared, it lines the danmaku up with
 * the resume point and appends the video size to the title. On completion it moves to the next
 * episode, and on state 100 it matches danmaku speed to playback speed. On -2 it switches to the
 * ijk player and replays the episode from the saved position.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Handler;
import android.util.Log;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class StateListener implements BaseVideoView.OnStateChangeListener {
    public final PlayActivity playActivity;

    public StateListener(PlayActivity playActivity) {
        this.playActivity=playActivity;
    }
    @Override
    public void onPlayerStateChanged(int playState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.e("onPlayStateChanged", playState + " " + playActivity.yygPlayer.getSpeed());
        // 100: playback started, -2: ExoPlayer error
        if (playState == BaseVideoView.STATE_PREPARED) {
            // progress 0 needs no seek; otherwise 65 s seeks the danmaku to 65000 ms, but only if
            // its view is prepared.
            if (playActivity.progress != 0) {
                if (playActivity.danmakuView != null && playActivity.danmakuView.prepared) {
                    playActivity.danmakuView.seekTo(1000 * playActivity.progress);
                }
            }
            // Example: the title "Name Ep1" with a 1920×1080 video becomes "Name Ep1
            // 1920x1080".
            playActivity.controller.setTitleView(playActivity.controller.getTitleView() + "     " + playActivity.yygPlayer.getVideoSize()[0] + "x" + playActivity.yygPlayer.getVideoSize()[1]);
        } else if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            playActivity.playNextEpisode();
        } else if (playState == 100) {
            playActivity.danmakuView.setSpeed(playActivity.yygPlayer.getSpeed());
        } else if (playState == -2) {

            Log.e("onPlayStateChanged", "STATE_ERROR_EXO");
            playActivity.player.setEnabled(false);
            // Keeps the player-switch button disabled for 10 s while the fallback starts.
            new Handler().postDelayed(() -> playActivity.player.setEnabled(true), 10000L);
            // fall back to the ijk player
            playActivity.yygPlayer.setPlayerFactory(new IjkPlayerFactory());
            // The position is saved before release, so the ijk player resumes at the same second.
            playActivity.savePositionAndRelease();
            playActivity.playSelectedEpisode();


        }
    }
}
