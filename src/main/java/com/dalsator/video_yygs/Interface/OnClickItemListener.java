/*
 * TextAdapter calls this with a clicked row's position and label.
 */
package com.dalsator.video_yygs.Interface;

public interface OnClickItemListener {
    void onItemClick(int index, String s);
}
