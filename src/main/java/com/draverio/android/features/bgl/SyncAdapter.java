/*
 * Pages through OTR readings in a ViewPager, one inflated layout per reading, showing its time,
 * value and unit, with a timing field, arrows and a Continue button. Clicks on all of these come
 * to onClick, which passes paging and Continue to the OnSyncInteraction listener. The timing field
 * opens a popup of reading times from the static loggableReadings list. Picking one writes the
 * timing into the OTR and recolours the value by the range of that reading time. It also moves the
 * picked flag from the old timing to the new one, so a reading time is offered only while no page
 * holds it.
 */
package com.draverio.android.features.bgl;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.databinding.LayoutSyncOtrBinding;
import com.draverio.android.features.bgl.model.OTR;
import com.draverio.android.features.survey.model.Screen;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * The OTR objects shown one per page. showMoreOptions writes the chosen timing into these same
     * objects, so the OTR later passed to onContinue carries it.
     */
    private List<OTR> list;
    private LayoutInflater layoutInflater;
    private SyncReadingsActivity context;
    private OnSyncInteraction mListener;
    private Map<Screen, LinearLayout> screensLayout = new HashMap<>();
    /**
     * Static and shared by every adapter instance. SyncReadingsActivity replaces it with the list
     * its view model publishes, so the picked flags set here live on those LoggableReading
     * objects.
     */
    public static List<LoggableReading> loggableReadings = new ArrayList<>();

    public interface OnSyncInteraction {
        void onNext();

        void onPrevious();

        void onContinue(OTR otr);

    }

    public SyncAdapter(SyncReadingsActivity context, List<OTR> list, OnSyncInteraction mListener) {
        this.context = context;
        this.mListener = mListener;
        this.list = list;
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because the root is added to the container by hand
        // below.
        LayoutSyncOtrBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sync_otr, container, false);
        binding.ivNext.setOnClickListener(this);
        binding.ivPrevious.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        // The page position is stored as a tag so onClick can tell which OTR the shared listener
        // was clicked for.
        binding.btnContinue.setTag(position);

        binding.etTiming.setOnClickListener(this);
        binding.etTiming.setTag(position);
        // A keyed tag carries this page's value TextView, so the popup handler can recolour the
        // right page's value without a lookup.
        binding.etTiming.setTag(R.id.tvValue, binding.tvValue);
        binding.tvTime.setText(DateTimeUtils.formatTimeWithLocale(list.get(position).getDate()));
        binding.tvValue.setText(String.valueOf(list.get(position).getValue()));
        binding.tvUnit.setText(UnitHelper.getBGLUnit());

        // The first page hides Previous and the last hides Next. With a single reading both are
        // hidden.
        if (position == 0)
            binding.ivPrevious.setVisibility(View.GONE);
        if (position == list.size() - 1)
            binding.ivNext.setVisibility(View.GONE);

        // With no input type and no focus, a tap raises a click that opens the timing popup
        // instead of a keyboard, so only menu titles reach this field.
        binding.etTiming.setInputType(InputType.TYPE_NULL);
        binding.etTiming.setFocusable(false);
        binding.etTiming.setOnClickListener(this);
        container.addView(binding.getRoot());
        // The root view is both added and returned, which is why isViewFromObject can compare by
        // identity.
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than a crash.
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // Only the Continue button and the timing field carry an Integer position tag. The
                // arrows are handled without reading any tag.
                int index = (int) view.getTag();
                mListener.onContinue(list.get(index));
                break;
            case R.id.etTiming:
                showMoreOptions(view, (int) view.getTag(), (TextView) view.getTag(R.id.tvValue));
                break;
            case R.id.ivNext:
                mListener.onNext();
                break;
            case R.id.ivPrevious:
                mListener.onPrevious();
                break;
        }
    }

    /**
     * Returns false when the OTR has no timing or an empty one, and true otherwise.
     */
    public boolean isValid(OTR otr) {
        if (StringUtil.isNullOrEmpty(otr.getTiming())) {
            return false;
        } else return true;
    }

    public void showMoreOptions(View anchor, int position, TextView tvValue) {
        // The timing is read before the menu opens, so that the reading time it named can be
        // released once a new one is picked.
        String oldTiming = list.get(position).getTiming();
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ((TextInputEditText) anchor).setText(item.getTitle());
                list.get(position).setTiming(item.getTitle().toString());
                tvValue.setTextColor(ContextCompat.getColor(context, getColorForValue(list.get(position).getValue(), item.getItemId())));
                // Clearing comes before setting. If the same timing is picked again, its entry
                // ends up picked rather than cleared.
                updatePickedTimings(oldTiming, false);
                updatePickedTimings(item.getItemId(), true);
                // Returning false leaves the event unconsumed, after the timing has already been
                // stored.
                return false;
            }
        });
        // Only reading times not yet held by any page are offered. The current page's own timing
        // is therefore not in the list.
        for (LoggableReading loggableReading : loggableReadings) {
            if (!loggableReading.isPickedAlready()) {
                popup.getMenu().add(0, loggableReading.getTypeId(), 0, loggableReading.getName());
            }
        }
        // The extra "other" item always uses id 5000, the same as onContinue's default type. It
        // matches no loggableReadings entry unless one has that type id, so its value shows gray.
        popup.getMenu().add(0, 5000, 0, LocaleManager.getString(R.string.other));
        popup.show();
    }

    /**
     * Sets the flag on the first entry whose type id matches. It does nothing when no entry
     * matches.
     */
    public void updatePickedTimings(int id, boolean flag) {
        for (int i = 0; i < loggableReadings.size(); i++) {
            if (loggableReadings.get(i).getTypeId() == id) {
                loggableReadings.get(i).setPickedAlready(flag);
                break;
            }
        }
    }

    /**
     * Matches the first entry by name, ignoring case, since the stored timing is the menu title. A
     * null or empty name is skipped, which is the case for a page's first pick.
     */
    public void updatePickedTimings(String str, boolean flag) {
        if (StringUtil.isNullOrEmpty(str)) {
            return;
        }
        for (int i = 0; i < loggableReadings.size(); i++) {
            if (loggableReadings.get(i).getName().equalsIgnoreCase(str)) {
                loggableReadings.get(i).setPickedAlready(flag);
                break;
            }
        }
    }

    public int getColor(int value, int minValue, int maxValue) {
        // The value is converted with UnitHelper.getBGLForServer before comparing. With min 70 and
        // max 200: 50 is very low, 60 is low, 150 is normal, 230 is high and 300 is very high. The
        // 54 and 250 cut-offs apply whatever the range.
        int bgl = NumberUtil.getInt(Double.valueOf(UnitHelper.getBGLForServer(value)));
        if (bgl <= 54) return R.color.bgl_very_low;
        else if (bgl < minValue) return R.color.bgl_low;
        else if (bgl >= minValue && bgl <= maxValue) return R.color.bgl_normal;
        else if (bgl <= 250) return R.color.bgl_high;
        else if (bgl > 250) return R.color.bgl_very_high;
        else return R.color.colorGrayDark;
    }

    /**
     * Uses the range of the first reading time with this type id, and gray when none matches, such
     * as for "other".
     */
    public int getColorForValue(int value, int typeId) {
        for (int i = 0; i < loggableReadings.size(); i++) {
            if (typeId == loggableReadings.get(i).getTypeId()) {
                return getColor(value, loggableReadings.get(i).getMinValue(), loggableReadings.get(i).getMaxValue());
            }
        }
        return R.color.colorGrayDark;
    }
}
