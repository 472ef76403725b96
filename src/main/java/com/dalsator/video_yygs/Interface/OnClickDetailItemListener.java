/*
 * A callback taking either an index with a ListBean, or two strings and an int.
 */
package com.dalsator.video_yygs.Interface;

import com.dalsator.video_yygs.Bean.DetailBean;

public interface OnClickDetailItemListener {
    void a(int index, DetailBean.ListBean bean);

    void d(String s, String s1, int n);
}
