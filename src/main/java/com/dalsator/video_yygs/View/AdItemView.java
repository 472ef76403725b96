package com.dalsator.video_yygs.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner: a plain view where the ad would show.
 */
public class AdItemView extends FrameLayout {

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
