/*
 * Handles an episode pick from the episode list or SelectNumFragment. While picks are unlocked, it
 * closes the dialog, locks further picks for CLICK_INTERVAL, marks only the picked episode and
 * plays it from the start.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Handler;

import com.dalsator.video_yygs.Interface.OnClickItemListener;

public class ItemSelectListener implements OnClickItemListener {
    public final PlayActivity playActivity;
    public ItemSelectListener(PlayActivity playActivity) {
        this.playActivity=playActivity;
    }
    @Override
    public void onItemClick(int index, String s) {
        // Cleared even when the pick is rejected, so the next playSelectedEpisode starts at 0 s.
        playActivity.progress = 0;
        if (playActivity.canSelectEpisode) {
            if (playActivity.selectNumFragment != null && playActivity.selectNumFragment.getDialog() != null) {
                playActivity.selectNumFragment.dismiss();
            }
            playActivity.canSelectEpisode = false;
            // The no-argument Handler posts to the calling thread's Looper and lifts the lock
            // after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playActivity.canSelectEpisode = true;
                }
            }, PlayActivity.CLICK_INTERVAL);
            // Example: index 2 of 5 sets isclick true only for entry 2. index must be below
            // gatherList.size(), since playSelectedEpisode reads gatherList.get(index).
            for (int i = 0; i < playActivity.gatherList.size(); i++) {
                playActivity.gatherList.get(i).setIsclick(i == index);
            }
            playActivity.playNumAdapter.notifyDataSetChanged();
            // episodeIndex is set before playSelectedEpisode() is called.
            playActivity.episodeIndex = index;
            playActivity.playSelectedEpisode();
        } else {
            playActivity.showToast("不可频繁选集,请稍后再试！");
        }
    }
}
