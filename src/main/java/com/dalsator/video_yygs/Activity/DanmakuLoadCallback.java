/*
 * Passes the result string to the activity's danmaku view with loadDanmaku(result, true) and
 * ignores id; playSelectedEpisode calls onResult itself right after starting each episode.
 */
package com.dalsator.video_yygs.Activity;

import com.dalsator.video_yygs.Interface.OnStrInterCallBack;

public class DanmakuLoadCallback implements OnStrInterCallBack {
    public final PlayActivity playActivity;

    public DanmakuLoadCallback(PlayActivity playActivity) {
        this.playActivity=playActivity;
    }
    @Override
    public void onResult(String result, int id) {
        playActivity.danmakuView.loadDanmaku(result, true);
    }
}
