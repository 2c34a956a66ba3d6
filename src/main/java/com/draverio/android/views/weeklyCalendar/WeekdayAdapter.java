/*
 * Binds each Weekday to an item_day cell: the selected day gets the primary background with white
 * text, and other days get text_color_3 text on a light grey background if marked future, or a
 * light primary one otherwise. The list is read by reference, so the caller changes entries in
 * place and calls notifyDataSetChanged. Each cell's minimum width is a seventh of the display
 * width. A click passes the holder's adapter position and its Weekday to the OnWeekdayInteraction
 * listener.
 */
package com.draverio.android.views.weeklyCalendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemDayBinding;

import java.util.List;

public class WeekdayAdapter extends RecyclerView.Adapter<WeekdayAdapter.ViewHolder> {

    /**
     * Holds the same reference as list; binding, counting and clicks all read this field.
     */
    private List<Weekday> filteredList;
    private List<Weekday> list;
    private String constraint = "";

    OnWeekdayInteraction mListener;

    public WeekdayAdapter(List<Weekday> list, final OnWeekdayInteraction listener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDayBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_day, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Weekday weekday = filteredList.get(position);
        holder.binding.tvDate.setText(weekday.getDateOfMonth());
        holder.binding.tvDay.setText(weekday.getDay());
        // Each branch sets both text colours and the background, so a recycled holder keeps
        // nothing from the day it showed before.
        if (weekday.isSelected) {
            holder.binding.lytBackground.setBackground(holder.binding.getRoot().getContext().getDrawable(R.drawable.bg_primary));
            holder.binding.tvDate.setTextColor(Color.WHITE);
            holder.binding.tvDay.setTextColor(Color.WHITE);
        } else {
            holder.binding.tvDate.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.text_color_3));
            holder.binding.tvDay.setTextColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.text_color_3));
            if (weekday.isFutureDate()) {
                holder.binding.lytBackground.setBackground(holder.binding.getRoot().getContext().getDrawable(R.drawable.bg_grey_light));
            } else {
                holder.binding.lytBackground.setBackground(holder.binding.getRoot().getContext().getDrawable(R.drawable.bg_primary_light));
            }
        }

        // Each day cell takes a seventh of the screen width
        Display display = ((Activity) holder.binding.getRoot().getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        holder.binding.lyt.setMinimumWidth(width / 7);

    }

    @Override
    public int getItemCount() {
        // Reports zero items when no list was given.
        return filteredList != null ? filteredList.size() : 0;
    }

    /**
     * Package-private; WeekCalendar implements it to receive day clicks.
     */
    interface OnWeekdayInteraction {
        void onSelect(int position, Weekday weekday);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemDayBinding binding;

        public ViewHolder(ItemDayBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // Attached once per holder, and the position is read at click time, so a recycled
            // holder reports the day it currently shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = getAdapterPosition();
                    mListener.onSelect(pos, filteredList.get(pos));
                }
            });

        }
    }
}
