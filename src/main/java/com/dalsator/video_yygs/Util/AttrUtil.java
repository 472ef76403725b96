package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.util.TypedValue;

public class AttrUtil {

    /** The colour that the context's theme gives attr. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
