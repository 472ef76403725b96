package com.dalsator.video_yygs.Activity;

import androidx.fragment.app.DialogFragment;

/** The dialog that the playback screen's rus button opens; it has no content of its own. */
public class SearchFragment extends DialogFragment {
}
