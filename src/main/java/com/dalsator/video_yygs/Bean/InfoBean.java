/*
 * Nests DataBean and JiexiDataListBean, both empty types with no fields.
 */
package com.dalsator.video_yygs.Bean;

public class InfoBean {

    public static class DataBean {

        public static class JiexiDataListBean {
        }
    }
}
