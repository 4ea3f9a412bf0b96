/*
 * Binds playlist items to rows inflated from mf_playlist_item, filling each row's title and
 * subtitle. The list may be null, which counts as zero rows, until setData replaces it and redraws
 * all rows.
 */
package com.albelix.shopFront.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelix.myfitapplib.R;
import com.albelix.shopFront.modal.PlayListSection;

import java.util.ArrayList;

/**
 * One row per playlist item: its title and subtitle.
 */
public class PlayListViewAllAdapter extends RecyclerView.Adapter<PlayListViewAllAdapter.ItemHolder> {

    private final Context context;
    /**
     * setData stores the given list itself, so changes the caller makes to it show only after the
     * adapter is notified.
     */
    private ArrayList<PlayListSection.Item> items;

    public PlayListViewAllAdapter(Context context, ArrayList<PlayListSection.Item> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(ArrayList<PlayListSection.Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.mf_playlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        PlayListSection.Item item = items.get(position);
        holder.title.setText(item.title);
        holder.subTitle.setText(item.subTitle);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView subTitle;

        /**
         * The two TextViews are looked up once per holder, so binding only sets their text.
         */
        ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subTitle = view.findViewById(R.id.subTitle);
        }
    }
}
