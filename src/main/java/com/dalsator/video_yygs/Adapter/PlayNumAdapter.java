/*
 * Adapts a source's episodes to TextAdapter. Each row shows the episode's title and is highlighted
 * while its isclick flag is set, so selecting one means setting that flag and rebinding.
 */
package com.dalsator.video_yygs.Adapter;

import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;

import java.util.List;

/** The episodes of a source. */
public class PlayNumAdapter extends TextAdapter<EpisodeBean.GatherListBean> {

    public PlayNumAdapter(List<EpisodeBean.GatherListBean> list, OnClickItemListener listener) {
        super(list, listener);
    }

    @Override
    protected String label(EpisodeBean.GatherListBean item) {
        return item.title;
    }

    @Override
    protected boolean selected(EpisodeBean.GatherListBean item) {
        return item.isclick;
    }
}
