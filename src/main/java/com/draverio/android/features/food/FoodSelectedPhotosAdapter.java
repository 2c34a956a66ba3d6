/*
 * Pages through the photos attached to a meal, one inflated page per FoodPhoto. Each page shows
 * the photo from its URI, or from its file name if there is no URI. A remove button hands the page
 * position back to the owning fragment. A "not recognized" link opens a dialog that collects
 * correction text. The owner is held as a plain Fragment, and the click handlers check its runtime
 * type to decide which method, if any, to call.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.features.food.model.FoodPhoto;
import com.draverio.android.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FoodSelectedPhotosAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<FoodPhoto> imageList;
    /**
     * Owning fragment. Only FoodLogFragment and FoodQuickAddFragment get callbacks, and only
     * FoodLogFragment gets feedback.
     */
    Fragment mListener;

    public FoodSelectedPhotosAdapter(Context context, List<FoodPhoto> imageList,
                                     Fragment listener) {
        this.context = context;
        this.imageList = imageList;
        this.mListener = listener;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The inflated page view itself is returned as the page key, which is why isViewFromObject
     * compares by identity and destroyItem casts the key back to a View.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = null;
        try {
            itemView = layoutInflater.inflate(R.layout.item_food_image, container, false);
            SimpleDraweeView imageView = itemView.findViewById(R.id.ivFood);

            ImageView ivRemove = itemView.findViewById(R.id.ivRemove);
            // The URI takes priority. If there is no URI and the file name is null or empty, the
            // image is left unset.
            if (imageList.get(position).getUri() != null)
                imageView.setImageURI(imageList.get(position).getUri());
            else
            if (!StringUtil.isNullOrEmpty(imageList.get(position).getFileName()))
                imageView.setImageURI(imageList.get(position).getFileName());

            // The listener captures the position the page was created with, and that value goes to
            // the fragment's removePhoto.
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Owners of any other type make this button do nothing.
                    if (mListener instanceof FoodLogFragment) {
                        ((FoodLogFragment) mListener).removePhoto(position);
                    } else
                    if (mListener instanceof FoodQuickAddFragment) {
                        ((FoodQuickAddFragment) mListener).removePhoto(position);
                    }
                }
            });

            TextView vwNotRecognized = itemView.findViewById(R.id.tvNotRecognized);
            vwNotRecognized.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog and input field are built on every tap, so no text carries over
                    // between openings.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    final EditText input = new EditText(builder.getContext());
                    input.setHint(R.string.add_corrections_for_food);
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    // Converts 16 dp to pixels for the current screen. For example, a display
                    // density of 2.0 gives 32 px, used for both the field's and the frame's
                    // padding.
                    final int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            16, context.getResources().getDisplayMetrics());
                    // The line settings together fix the field at three lines high.
                    input.setLines(3);
                    input.setMaxLines(3);
                    input.setMinLines(3);
                    input.setSingleLine(false);
                    input.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                    // Wrapping the field in a padded frame insets it from the dialog's edges;
                    // setting padding on the field alone would only move its text inside its own
                    // background.
                    FrameLayout container = new FrameLayout(context);
                    container.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                    container.addView(input);
                    builder
                            .setTitle(R.string.re_identify)
                            .setMessage(R.string.did_we_miss_identify)
                            .setView(container)
                            .setPositiveButton(R.string.submit, (dialogInterface, i) -> {
                                // Whitespace-only input trims to empty and sends nothing.
                                // Non-empty text goes only to a FoodLogFragment owner, together
                                // with the image id of the photo at this page's position.
                                String feedback = input.getText().toString().trim();
                                if (!feedback.isEmpty() &&
                                        mListener instanceof FoodLogFragment) {
                                    FoodPhoto food = imageList.get(position);
                                    ((FoodLogFragment) mListener).addPhotoFeedback(
                                            food.getImageId(),
                                            feedback);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
            });

            // The page must be added to the container here, as PagerAdapter expects. If any
            // earlier step throws, the exception is dropped and the method returns the view
            // inflated so far, or null, without adding it.
            container.addView(itemView);
        } catch (Exception ex) {
        }

        return itemView;
    }

    @Override
    public int getCount() {
        // A null photo list counts as zero pages.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the View returned by instantiateItem, so it can be removed from the container
        // directly.
        container.removeView((View) object);
    }
}
