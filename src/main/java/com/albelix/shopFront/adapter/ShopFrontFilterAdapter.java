/*
 * Binds the filter page's tag groups, one group per list item, laying each group's tags out as
 * chips wrapped into rows. Selection lives on the tags themselves through isSelected, so the list
 * returned by getQueryData carries the user's choices. Every toggle or reset redraws all groups
 * and calls back into the fragment: loadCount after a toggle, goButtonSetVisibilty after a reset.
 * Images for IMAGE tags are fetched once per URL and kept in a map shared by all binds.
 */
package com.albelix.shopFront.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelix.myfitapplib.R;
import com.albelix.shopFront.ShopfrontFilterFragment;
import com.albelix.shopFront.modal.TagGroupListItem;
import com.albelix.shopFront.modal.TagGroupSection;
import com.albelix.shopFront.modal.TagStyle;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The filter page's tag groups: each group's title and its tags in rows that fill the given width,
 * at most rowLimit rows until its view-all label opens the group. Tags of an IMAGE group show their
 * image before the title. A tap on a tag toggles it and asks the fragment for the new count.
 */
public class ShopFrontFilterAdapter extends RecyclerView.Adapter<ShopFrontFilterAdapter.GroupHolder> {

    private final Context context;
    private final int width;
    private final ShopfrontFilterFragment fragment;
    /**
     * Written only on the main thread, from the posted runnable, and keyed by URL; nothing here
     * removes entries, so it holds every image loaded while the adapter lives.
     */
    private final Map<String, Bitmap> images = new HashMap<>();
    private ArrayList<TagGroupSection> sections;

    public ShopFrontFilterAdapter(Context context, ArrayList<TagGroupSection> sections, int width, ShopfrontFilterFragment fragment) {
        this.context = context;
        this.sections = sections;
        this.width = width;
        this.fragment = fragment;
    }

    public void setData(ArrayList<TagGroupSection> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * The groups with their selections; empty, never null, before the first load.
     */
    public ArrayList<TagGroupSection> getQueryData() {
        // Returns the live list, not a copy, so changes made through it change what the adapter
        // shows.
        return sections == null ? new ArrayList<TagGroupSection>() : sections;
    }

    /**
     * Unselects every tag and updates the Go button.
     */
    public void resetData() {
        for (TagGroupSection section : getQueryData()) {
            for (TagGroupListItem tag : section.items) {
                tag.isSelected = false;
            }
        }
        notifyDataSetChanged();
        fragment.goButtonSetVisibilty();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.mf_filter_section, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupHolder holder, int position) {
        final TagGroupSection section = sections.get(position);
        int padding = section.getPadding(context);
        // Vertical padding is half the horizontal: a padding of 16 gives 16, 8, 16, 8.
        holder.itemView.setPadding(padding, padding / 2, padding, padding / 2);
        holder.title.setText(section.title);
        // Rows are rebuilt on every bind because holders are recycled.
        holder.rows.removeAllViews();
        LinearLayout row = null;
        int rowWidth = 0;
        boolean hidden = false;
        for (TagGroupListItem tag : section.items) {
            int spacing = section.getSpacing(context);
            TextView chip = chip(section, tag);
            // UNSPECIFIED lets getMeasuredWidth report the chip's natural width before it is
            // placed in a row.
            chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // A new row starts for the first tag, or when the chip would pass the inner width,
            // width - 2 * padding. With width 1080 and padding 16 the inner width is 1048, so a
            // row at 1000 plus a 60 px chip wraps. The rowWidth > 0 test puts a chip wider than
            // the inner width alone into a fresh row rather than opening yet another.
            if (row == null || (rowWidth > 0 && rowWidth + chip.getMeasuredWidth() > width - 2 * padding)) {
                // In a closed group with a positive rowLimit, reaching the limit stops the layout
                // and marks the rest hidden. With rowLimit 2, the tag that would open a third row
                // ends the loop, and the view-all label is shown.
                if (!section.isOpen && section.rowLimit > 0 && holder.rows.getChildCount() == section.rowLimit) {
                    hidden = true;
                    break;
                }
                row = new LinearLayout(context);
                holder.rows.addView(row);
                rowWidth = 0;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, spacing, spacing);
            row.addView(chip, params);
            // rowWidth counts each chip plus its end spacing, matching the right margin set above.
            rowWidth += chip.getMeasuredWidth() + spacing;
        }
        holder.viewAll.setVisibility(hidden ? View.VISIBLE : View.GONE);
        holder.viewAll.setText(section.viewAllLabel);
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Openness is stored on the section, so the group stays open on later binds;
                // notifyItemChanged rebinds only this group.
                section.isOpen = true;
                // The adapter position is read when the tap happens, so it still points to this
                // group if items have moved since binding.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    /**
     * A tag drawn in its group's style: the tag's title, text, background and border colours and
     * font size, padded by the group's margin, and its image in an IMAGE group.
     */
    private TextView chip(TagGroupSection section, final TagGroupListItem tag) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView chip = new TextView(context);
        chip.setText(tag.titleText());
        chip.setTextColor(tag.textColor());
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagStyle == TagStyle.IMAGE ? tag.textFontWithImage() : tag.textFont());
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.bgColor());
        // The stroke is at least 1 px: a density of 0.75 still gives 1 px, and a density of 3
        // gives 3 px.
        background.setStroke((int) Math.max(1, density), tag.borderColor());
        // A 16 dp corner radius, scaled by density to pixels.
        background.setCornerRadius(16 * density);
        chip.setBackground(background);
        int margin = section.getMargin(context);
        chip.setPadding(margin, margin / 2, margin, margin / 2);
        if (tag.tagStyle == TagStyle.IMAGE && tag.image != null) {
            showImage(chip, tag.image);
        }
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the model and rebinds every group so the chips are rebuilt
                // from it, then asks the fragment for a new count.
                tag.isSelected = !tag.isSelected;
                notifyDataSetChanged();
                fragment.loadCount();
            }
        });
        return chip;
    }

    /**
     * Puts the tag's image before its title, in a square the height of a line of its text. The image
     * is fetched from its URL off the main thread on first use and kept for later binds.
     */
    private void showImage(final TextView chip, final String url) {
        // The image is a square the height of one line of text: a 48 px line gives a 48 x 48 image
        // and a 16 px gap before the title.
        final int size = chip.getLineHeight();
        chip.setCompoundDrawablePadding(size / 3);
        Bitmap image = images.get(url);
        if (image != null) {
            setImage(chip, image, size);
            return;
        }
        // A transparent placeholder of the same size goes in before measuring, so the chip's
        // width, and with it the row breaks, stays the same when the image arrives.
        ColorDrawable space = new ColorDrawable(Color.TRANSPARENT);
        space.setBounds(0, 0, size, size);
        chip.setCompoundDrawables(space, null, null, null);
        // The fetch runs off the main thread. Its result is posted to the main looper, because
        // views and the map are touched only there.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap loaded = BitmapFactory.decodeStream(in);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            images.put(url, loaded);
                            setImage(chip, loaded, size);
                        }
                    });
                } catch (IOException ignored) {
                }
            }
        });
    }

    private void setImage(TextView chip, Bitmap image, int size) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), image);
        // setCompoundDrawables draws with the bounds it is given, so the bitmap is scaled into the
        // size square.
        drawable.setBounds(0, 0, size, size);
        chip.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public int getItemCount() {
        // A null list before the first setData counts as no groups.
        return sections == null ? 0 : sections.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final LinearLayout rows;
        final TextView viewAll;

        GroupHolder(View view) {
            super(view);
            title = view.findViewById(R.id.filter_title);
            rows = view.findViewById(R.id.tag_rows);
            viewAll = view.findViewById(R.id.view_all);
        }
    }
}
