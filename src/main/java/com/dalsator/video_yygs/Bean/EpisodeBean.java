package com.dalsator.video_yygs.Bean;

import java.util.List;

/**
 * One source of a video and its episodes. isclick marks the selected source and episode.
 */
public class EpisodeBean {
    public String name;
    public boolean isclick;
    public List<GatherListBean> gatherList;

    public List<GatherListBean> getGatherList() {
        return gatherList;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public static class GatherListBean {
        public String title;
        public String url;
        public boolean isclick;

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }
    }
}
