/*
 * Binds a list of playlist sections, one row per section. Each row gets the header's title, or no
 * text when the header is null. It also gets a view-all tap that starts PlayListViewAllActivity
 * with the section id under "detail_view_article_id", and one fixed-width card per item of the
 * section's first row. setData swaps in a new list and redraws every row.
 */
package com.albelix.shopFront.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelix.myfitapplib.R;
import com.albelix.shopFront.PlayListViewAllActivity;
import com.albelix.shopFront.modal.PlayListSection;

import java.util.ArrayList;

/**
 * The playlist page's sections: each one's header title, a "view all" that opens the whole
 * collection, and its first row's items as cards side by side, each two fifths of the given width.
 */
public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.SectionHolder> {

    private final Context context;
    private final int itemWidth;
    private ArrayList<PlayListSection> sections;

    public PlayListAdapter(Context context, ArrayList<PlayListSection> sections, int width) {
        this.context = context;
        this.sections = sections;
        // Integer arithmetic truncates: a width of 1080 gives 1080 * 2 / 5 = 432 px per card, and
        // 1001 gives 400.
        this.itemWidth = width * 2 / 5;
    }

    public void setData(ArrayList<PlayListSection> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(context).inflate(R.layout.mf_playlist_section, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        final PlayListSection section = sections.get(position);
        holder.title.setText(section.header == null ? null : section.header.title);
        // The final section is captured, so each tap opens the section this row was bound to at
        // that moment.
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayListViewAllActivity.class);
                intent.putExtra("detail_view_article_id", section.id);
                context.startActivity(intent);
            }
        });
        // Holders are reused, so without clearing, a recycled row would keep the previous
        // section's cards.
        holder.items.removeAllViews();
        // A section with no rows shows only its title and view-all.
        if (section.rows.isEmpty()) {
            return;
        }
        for (PlayListSection.Item item : section.rows.get(0).items) {
            View card = LayoutInflater.from(context).inflate(R.layout.mf_playlist_item, holder.items, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8 dp end margin: a density of 2.75 gives 22 px between cards.
            params.setMarginEnd((int) (8 * context.getResources().getDisplayMetrics().density));
            card.setBackgroundResource(R.color.light_gray);
            ((TextView) card.findViewById(R.id.title)).setText(item.title);
            ((TextView) card.findViewById(R.id.subTitle)).setText(item.subTitle);
            holder.items.addView(card, params);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no sections.
        return sections == null ? 0 : sections.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView viewAll;
        final LinearLayout items;

        SectionHolder(View view) {
            super(view);
            title = view.findViewById(R.id.section_title);
            viewAll = view.findViewById(R.id.view_all);
            items = view.findViewById(R.id.section_items);
        }
    }
}
