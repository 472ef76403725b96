package com.dalsator.video_yygs.Bean;

import java.io.Serializable;

public class DetailBean {

    /** One video; the playback screen gets it as the intent extra "detalbean". */
    public static class ListBean implements Serializable {
        public String id;
        public String name;

        public ListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
