/*
 * Joins the danmaku view to the player's controller, whose setProgress calls seek the danmaku to
 * the playback position. loadDanmaku fetches the JSON off the main thread and passes it to
 * PlayActivity.parseDanmaku. createParser reads that JSON, and prepareDanmaku prepares a parser
 * and sets prepared. Seeking happens only between prepareDanmaku and stopDanmaku.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dalsator.video_yygs.Activity.PlayActivity;
import com.dalsator.video_yygs.MVP.PublicPersenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The danmaku layer of the player, added to its controller so that it follows the playback
 * position.
 */
public class MyDanmakuView extends DanmakuView implements IControlComponent {

    /**
     * Set by prepareDanmaku and cleared by stopDanmaku; setProgress seeks only while it is true.
     */
    public boolean prepared;

    public MyDanmakuView(Context context) {
        super(context);
    }

    /** Reads a "danmuku" array whose entries are [seconds, mode, colour, size, text]. */
    public BaseDanmakuParser createParser(InputStream stream) {
        return new BaseDanmakuParser() {
            @Override
            public List<Item> parse() {
                List<Item> items = new ArrayList<>();
                try {
                    // Mode at index 1 and size at index 3 are not read; each Item gets only the
                    // time, colour and text.
                    for (Object entry : (JSONArray) JSON.parseObject(stream, JSONArray.class)) {
                        JSONArray d = (JSONArray) entry;
                        // Seconds become milliseconds, so 2.5 gives 2500. Color.parseColor throws
                        // IllegalArgumentException for a colour it cannot read, which ends parse.
                        items.add(new Item((long) (d.getDoubleValue(0) * 1000), Color.parseColor(d.getString(2)),
                                d.getString(4)));
                    }
                } catch (IOException e) {
                    // Rethrown unchecked because parse declares no checked exception.
                    throw new IllegalStateException(e);
                }
                return items;
            }
        };
    }

    public void prepareDanmaku(BaseDanmakuParser parser) {
        prepare(parser);
        prepared = true;
    }

    /**
     * Fetches the danmaku at url off the main thread for the activity to parse; show shows them,
     * unless the stored "danmu" setting hides them.
     */
    public void loadDanmaku(String url, boolean show) {
        // The view's context must be a PlayActivity, or the cast after the fetch throws on this
        // worker thread.
        new Thread(() -> {
            String json;
            try {
                // A failed fetch leaves json null, and parseDanmaku receives it as it is.
                json = PublicPersenter.fetch(url);
            } catch (IOException e) {
                json = null;
            }
            ((PlayActivity) getContext()).parseDanmaku(json);
            shown = show && (Boolean) xyz.doikki.videocontroller.a.c(getContext(), "danmu", true);
            // shown changes on a worker thread, so postInvalidate is used here rather than
            // invalidate.
            postInvalidate();
        }).start();
    }

    public void stopDanmaku() {
        stop();
        prepared = false;
    }

    public void setDanmuTextSize(int size) {
        textSize = size;
    }

    public void setMaxLines(int lines) {
        maxLines = lines;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void setProgress(int duration, int position) {
        if (prepared) {
            // Calls before prepareDanmaku are ignored, so no seek reaches an unprepared view.
            seekTo((long) position);
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
