/*
 * Builds each row as a padded TextView in code. Subclasses supply only an item's label and
 * selected flag. onBindViewHolder applies them as the text, the orange or grey colours, and a
 * click handler that reports the row's position with its label.
 */
package com.dalsator.video_yygs.Adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Interface.OnClickItemListener;

import java.util.List;

/**
 * A list of labels, the selected one highlighted; a click hands its position and label on.
 */
public abstract class TextAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so changes the owner makes to the list appear once the adapter is
     * notified.
     */
    public final List<T> list;
    public final OnClickItemListener listener;

    protected TextAdapter(List<T> list, OnClickItemListener listener) {
        this.list = list;
        this.listener = listener;
    }

    protected abstract String label(T item);

    protected abstract boolean selected(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        T item = list.get(position);
        view.setText(label(item));
        view.setSelected(selected(item));
        // selected is asked once per colour, so the text colour and the background stay in step
        // only if it answers the same each time.
        view.setTextColor(selected(item) ? Color.WHITE : Color.DKGRAY);
        view.setBackgroundColor(selected(item) ? 0xFFFF7A00 : 0xFFEEEEEE);
        // The position is read at click time, so a row moved since binding reports where it is
        // now; during adapter changes it can be NO_POSITION, which is -1.
        view.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), label(item)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
