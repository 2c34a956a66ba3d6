/*
 * Binds each Consultant to a card in a RecyclerView: image, name, title, background, a bulleted
 * certification list, languages and a row of certificate images. Each card has a profile expand
 * toggle, a show more/less toggle on the background text, and a book button that passes the
 * consultant back through OnBooking. The list is held by reference. The more/less flag is stored
 * on the Consultant rather than on the view holder.
 */
package com.draverio.android.features.consultation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.App;
import com.draverio.android.databinding.ItemConsultantBinding;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ConsultantsAdapter extends RecyclerView.Adapter<ConsultantsAdapter.ViewHolder> {

    private List<Consultant> filteredList;
    OnBooking mListener;
    /**
     * Built from the application context and used only for certificate image rows; the view
     * holders inflate from the parent's context instead.
     */
    LayoutInflater inflater;

    public ConsultantsAdapter(List<Consultant> filteredList, OnBooking listener) {
        this.filteredList = filteredList;
        mListener = listener;
        inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemConsultantBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_consultant, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Consultant item = filteredList.get(position);
        holder.binding.iv.setImageURI(item.getImage());
        holder.binding.tvCoachName.setText(item.getName());
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvBackground.setText(item.getBackground());
        // Builds one "• text" line per certification. For example, ["CPR", " RD"] gives "• CPR\n•
        // RD\n", and trim() then drops the final newline.
        String arr = "";
        for (int i = 0; i < item.getCertifications().length; i++) {
            arr += "• " + item.getCertifications()[i] + "\n";
        }
        holder.binding.tvQualification.setText(arr.trim());
        holder.binding.tvLanguagesString.setText(item.getLanguagesString());
        // Holders are recycled, so images from the previously bound consultant are cleared first;
        // without this, rows would pile up. getCertificationImages() must be non-null for the loop
        // below.
        holder.binding.lytCertificateImages.removeAllViews();
        for (int i = 0; i < item.getCertificationImages().size(); i++) {
            // The first child of each inflated row is cast to SimpleDraweeView and given the image
            // URL.
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.custom_image_cert, null, false);
            ((SimpleDraweeView) view.getChildAt(0)).setImageURI(item.getCertificationImages().get(i));
            holder.binding.lytCertificateImages.addView(view);
        }
        holder.binding.showProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility serves as the toggle state. If GONE, the tap expands the profile with
                // the grow animation, flips the arrow icon and logs an event; otherwise it hides
                // the profile with no animation.
                if (holder.binding.lytProfile.getVisibility() == View.GONE) {
                    AnimUtil.showWithAnimation(holder.binding.lytProfile.getContext(), holder.binding.lytProfile, R.anim.grow_from_top);
                    holder.binding.ivShowProfile.setImageResource(R.drawable.ic_dropdown_up_home);
                    AnalyticsUtils.logEvent("show_coach_profile");
                } else {
                    holder.binding.lytProfile.setVisibility(View.GONE);
                    holder.binding.ivShowProfile.setImageResource(R.drawable.ic_dropdown_home);
                }
            }
        });

        holder.binding.tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded allows up to 200 lines and collapsed allows 7. The flag is inverted
                // after each tap, so the next tap reverses the change.
                if (item.isSeeMore()) {
                    AnalyticsUtils.logEvent("see_more_coach_bg");
                    holder.binding.tvBackground.setMaxLines(200);
                    item.setSeeMore(!item.isSeeMore());
                    holder.binding.tvShowMore.setText(R.string.show_less);
                } else {
                    holder.binding.tvBackground.setMaxLines(7);
                    item.setSeeMore(!item.isSeeMore());
                    holder.binding.tvShowMore.setText(R.string.show_more);
                }
            }
        });

        holder.binding.bookConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Consultant captured here is the one bound at this position; the listener
                // decides what booking does.
                mListener.book(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemConsultantBinding binding;

        public ViewHolder(ItemConsultantBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Callback for the book button; ConsultationFragment implements it.
     */
    public interface OnBooking {
        void book(Consultant consultant);
    }
}
