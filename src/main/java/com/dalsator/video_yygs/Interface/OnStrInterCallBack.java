/*
 * A callback that receives a string together with an int id.
 */
package com.dalsator.video_yygs.Interface;

public interface OnStrInterCallBack {
    void onResult(String s, int id);
}
