/*
 * Binds lessons into a RecyclerView list, choosing for each row between a lesson image from
 * AppState and a lock or unlock icon. Rows come from filteredList, which the constructor sets to
 * the same list object as list. Tapping a row passes the lesson to the fragment's listener. If
 * that lesson's week comes after the current plan's week, the icon and description are also
 * animated.
 */
package com.draverio.android.features.lessons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemLessonNewBinding;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.ViewHolder> {

    LessonsListFragment.OnInteraction mListener;
    private List<Lesson> list;
    private List<Lesson> filteredList;
    private String constraint = "";

    public LessonsAdapter(List<Lesson> list, LessonsListFragment.OnInteraction listener) {
        this.list = list;
        // This is a reference assignment, so filteredList and list point to the same instance and
        // any change the caller makes to it appears in both.
        this.filteredList = list;
        this.mListener = listener;
    }

    @Override
    public LessonsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLessonNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lesson_new, parent, false);
        return new LessonsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LessonsAdapter.ViewHolder holder, int position) {

        Lesson lesson = filteredList.get(position);
        holder.binding.setItem(lesson);

        // The lock icon is set before the image lookup, so a locked row still shows it if the
        // lookup below throws.
        if (lesson.isLocked()) {
            holder.binding.iv.setImageResource(R.drawable.ic_locked);
            holder.binding.iv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iv.setVisibility(View.GONE);
        }
        try {
            // The image comes from AppState's lesson details for this lesson's week, or is null
            // when no details are stored.
            String imageUrl = AppState.getLessonDetails(lesson.getWeekNumber()) != null ? AppState.getLessonDetails(lesson.getWeekNumber()).getImage() : null;

            if (!StringUtil.isNullOrEmpty(imageUrl)) {

                holder.binding.ivImage.setImageURI(imageUrl);
                holder.binding.ivImage.setVisibility(View.VISIBLE);
            } else {

                holder.binding.ivImage.setVisibility(View.GONE);
                holder.binding.overlayImage.setVisibility(View.GONE);
            }

            // A row with an image follows one of two paths. A locked row shows the overlay with a
            // white icon. An unlocked row hides the overlay and tints the icon black, and that
            // icon stays hidden from the earlier branch.
            if (lesson.isLocked() && !StringUtil.isNullOrEmpty(imageUrl)) {

                holder.binding.overlayImage.setVisibility(View.VISIBLE);
                holder.binding.iv.setImageTintList(ContextCompat.getColorStateList(holder.binding.iv.getContext(), R.color.white));

            } else if (!StringUtil.isNullOrEmpty(imageUrl)) {

                holder.binding.iv.setImageTintList(ContextCompat.getColorStateList(holder.binding.iv.getContext(), R.color.black));
                holder.binding.overlayImage.setVisibility(View.GONE);
            }

            // A row without an image is finished here. An unlocked row shows the unlocked icon in
            // colorPrimary, and a locked row shows the locked icon in black. Each view is reset
            // explicitly because holders are recycled from other rows.
            if (!lesson.isLocked() && StringUtil.isNullOrEmpty(imageUrl)) {
                holder.binding.ivImage.setVisibility(View.GONE);
                holder.binding.overlayImage.setVisibility(View.GONE);
                holder.binding.iv.setImageTintList(ContextCompat.getColorStateList(holder.binding.iv.getContext(), R.color.colorPrimary));
                holder.binding.iv.setImageResource(R.drawable.ic_unlocked);
                holder.binding.iv.setVisibility(View.VISIBLE);
            } else if (lesson.isLocked() && StringUtil.isNullOrEmpty(imageUrl)) {
                holder.binding.ivImage.setVisibility(View.GONE);
                holder.binding.overlayImage.setVisibility(View.GONE);
                holder.binding.iv.setImageTintList(ContextCompat.getColorStateList(holder.binding.iv.getContext(), R.color.black));
                holder.binding.iv.setImageResource(R.drawable.ic_locked);
            }
        } catch (Exception e) {
            // On any exception the image and overlay are hidden and the icon is tinted black. The
            // icon resource set before the try block is kept.
            holder.binding.ivImage.setVisibility(View.GONE);
            holder.binding.overlayImage.setVisibility(View.GONE);
            holder.binding.iv.setImageTintList(ContextCompat.getColorStateList(holder.binding.iv.getContext(), R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        // A null filteredList counts as an empty list.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemLessonNewBinding binding;

        public ViewHolder(final ItemLessonNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, not when it is bound, so it
                    // follows items that have moved.
                    int pos = getAdapterPosition();
                    mListener.onTap(filteredList.get(pos));
                    // The listener hears about every tap first. Then a lesson after the plan's
                    // week, such as week 5 when the plan is on week 3, gets a wobble and a pulse.
                    // This step needs AppState to hold a current plan.
                    int currentPlanWeek = AppState.getCurrentPlan().getWeekNumber();
                    if (filteredList.get(pos).getWeekNumber() > currentPlanWeek) {
                        AnimUtil.wobble(binding.iv);
                        AnimUtil.pulsate(binding.tvDescription);
                    }
                }
            });

        }
    }
}
