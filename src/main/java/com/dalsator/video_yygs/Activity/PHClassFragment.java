/*
 * Shows one ranking tab as a plain ListView. onCreateView builds the list and its adapter.
 * onViewCreated then asks PublicPersenter for the ranking of this fragment's tag and the host
 * RankingListActivity's type. onSuccess fills the adapter with numbered lines. The adapter already
 * exists when the reply arrives, because the request is sent only after the view is created.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;

/**
 * One tab of the ranking screen: the ranked titles of its tag, with their rating, for the
 * screen's type.
 */
public class PHClassFragment extends Fragment implements PublicView {

    public ArrayAdapter<String> adapter;

    /**
     * The tag is kept in the arguments Bundle, which outlives a recreated fragment; onViewCreated
     * reads it back with requireArguments.
     */
    public static PHClassFragment newInstance(String tag) {
        PHClassFragment fragment = new PHClassFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        String type = ((RankingListActivity) requireActivity()).type;
        new PublicPersenter(getContext(), this).loadRankingList(type, requireArguments().getString("tag"));
    }

    @Override
    public void onSuccess(String body, int code) {
        // Clearing first makes a repeated reply replace the list instead of appending to it.
        adapter.clear();
        for (Object item : JSON.parseObject(body).getJSONArray("list")) {
            JSONObject title = (JSONObject) item;
            // The number comes from the count before the add, so the first title is 1, giving for
            // example "1. Title  8.5".
            adapter.add((adapter.getCount() + 1) + ". " + title.getString("title") + "  " + title.getString("rate"));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
