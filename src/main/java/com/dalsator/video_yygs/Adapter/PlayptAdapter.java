/*
 * Adapts a video's sources to TextAdapter. Each row shows the source's name and is highlighted
 * while that source's isclick flag is set.
 */
package com.dalsator.video_yygs.Adapter;

import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;

import java.util.List;

/** The sources of a video. */
public class PlayptAdapter extends TextAdapter<EpisodeBean> {

    public PlayptAdapter(List<EpisodeBean> list, OnClickItemListener listener) {
        super(list, listener);
    }

    @Override
    protected String label(EpisodeBean item) {
        return item.name;
    }

    @Override
    protected boolean selected(EpisodeBean item) {
        return item.isclick;
    }
}
