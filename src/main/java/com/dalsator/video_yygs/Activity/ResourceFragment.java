/*
 * Lists the video's sources in a RecyclerView through PlayptAdapter. episodeBeans and
 * onClickItemListener are both read when the view is created, so the caller must set them before
 * the dialog is shown.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Adapter.PlayptAdapter;
import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;

import java.util.List;

/**
 * The sources of the video; a pick closes this and goes to onClickItemListener.
 */
public class ResourceFragment extends DialogFragment {

    public List<EpisodeBean> episodeBeans;
    public OnClickItemListener onClickItemListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(requireContext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new PlayptAdapter(episodeBeans, (index, name) -> {
            // The dialog is dismissed first, and only then is the listener told the picked
            // position and source name.
            dismiss();
            onClickItemListener.onItemClick(index, name);
        }));
        return recycler;
    }
}
