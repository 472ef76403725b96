/*
 * Shows gatherList in a grid through PlayNumAdapter and passes clicks straight to
 * onClickItemListener. Unlike ResourceFragment, it does not dismiss itself on a pick. Both fields
 * must be set before the view is created.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Adapter.PlayNumAdapter;
import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;

import java.util.List;

/**
 * All episodes of the selected source in a grid; a pick goes to onClickItemListener.
 */
public class SelectNumFragment extends DialogFragment {

    public List<EpisodeBean.GatherListBean> gatherList;
    public OnClickItemListener onClickItemListener;
    /**
     * Read only when the view is created; a later change does not reach the existing
     * GridLayoutManager.
     */
    public int columns = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(requireContext());
        recycler.setLayoutManager(new GridLayoutManager(getContext(), columns));
        recycler.setAdapter(new PlayNumAdapter(gatherList, onClickItemListener));
        return recycler;
    }
}
