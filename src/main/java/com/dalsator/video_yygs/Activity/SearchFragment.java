package com.dalsator.video_yygs.Activity;

import androidx.fragment.app.DialogFragment;

/** Held by the playback screen; none of its jobs opens it. */
public class SearchFragment extends DialogFragment {
}
