/*
 * Lists the names returned by a.renderers() in a ListView. A tap passes the chosen name to a.play,
 * shows a toast with that name, and closes the dialog.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.nesp.android.cling.a;

import java.util.List;

/**
 * The cast renderers found; the one picked plays the URL in com.nesp.android.cling.a.b.
 */
public class ScreenFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        // The list is read once, and the click handler indexes that same list, so a tapped
        // position always matches the row shown.
        List<String> renderers = a.renderers();
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, renderers));
        list.setOnItemClickListener((parent, view, index, id) -> {
            a.play(renderers.get(index));
            Toast.makeText(requireContext(), "投屏到 " + renderers.get(index), Toast.LENGTH_SHORT).show();
            dismiss();
        });
        return list;
    }
}
