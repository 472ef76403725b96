/*
 * Routes the video controller's callbacks to PlayActivity, reading and changing the activity's
 * public fields directly. a plays the next episode, b flips danmaku visibility, and c opens the
 * episode, source or cast dialog for the tapped controller button. d applies stored danmaku text
 * size, line count and speed, and e runs the activity's back handling. PlayActivity also creates
 * its own instances to reuse b and c from its buttons.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.video_yygs.R;

import xyz.doikki.videocontroller.Interface.OnNextListener;

public class ControlListener implements OnNextListener {
    public final PlayActivity playActivity;
    public ControlListener(PlayActivity playActivity) {
        this.playActivity=playActivity;
    }
    @Override
    public void a() {
        playActivity.playNextEpisode();
    }

    @Override
    public void b(ImageView idPlayMode, TextView modeName) {
        // The branch follows the view's current visibility, so each call flips it and sets the
        // icon, the label and the "danmu" value to match the new state.
        if (playActivity.danmakuView.isShown()) {
            playActivity.danmakuView.hide();
            modeName.setVisibility(View.GONE);
            idPlayMode.setImageResource(R.mipmap.dmss);
            xyz.doikki.videocontroller.a.e(playActivity.mContext, "danmu", false);
        } else {
            playActivity.danmakuView.show();
            idPlayMode.setImageResource(R.mipmap.dms);
            modeName.setVisibility(View.VISIBLE);
            xyz.doikki.videocontroller.a.e(playActivity.mContext, "danmu", true);
        }
    }

    @Override
    public void c(View view) {
        if (view.getId() == com.github.tvbox.osc.lemon.mobilf2pp.R.id.xj) {
            playActivity.showSelectNum(2);
        } else if (view.getId() == com.github.tvbox.osc.lemon.mobilf2pp.R.id.bfy) {
            //打开选择源页面
            ResourceFragment resourceFragment = new ResourceFragment();
            // The fragment gets the activity's own source list and sourceClickListener, so a pick
            // there runs the same throttled switch as the source RecyclerView.
            resourceFragment.episodeBeans = playActivity.episodeBeans;
            resourceFragment.onClickItemListener = playActivity.sourceClickListener;
            resourceFragment.show(playActivity.getSupportFragmentManager(), "resourceFragment");
        } else if (view.getId() == com.github.tvbox.osc.lemon.mobilf2pp.R.id.screens) {
            playActivity.showScreenDialog();
        }
    }

    @Override
    public void d() {
        // Each value is cast to the type its danmaku setter takes, so a.c must return an Integer
        // for "ztsize" and "qysize" and a Float for "qyspeed", or a ClassCastException is thrown.
        Integer ztsize = (Integer) xyz.doikki.videocontroller.a.c(playActivity.mContext, "ztsize", 17);
        playActivity.danmakuView.setDanmuTextSize(ztsize);
        Integer qysize = (Integer) xyz.doikki.videocontroller.a.c(playActivity.mContext, "qysize", 5);
        playActivity.danmakuView.setMaxLines(qysize);
        Float qyspeed = (Float) xyz.doikki.videocontroller.a.c(playActivity.mContext, "qyspeed", 0.5f);
        playActivity.danmakuView.setSpeed(qyspeed);
    }

    @Override
    public void e() {
        playActivity.onBackPressed();
    }
}
