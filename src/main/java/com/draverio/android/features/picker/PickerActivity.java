/*
 * Hosts a PickerFragment on a toolbar screen and hands the item the user taps back to the activity
 * that opened it. A caller launches it through start, which puts the PickerItem list under
 * Constants.EXTRAS.PICKER_LIST and requests a result with code RESULT. The fragment reports a tap
 * through onClick, which packs the item into the result intent under Constants.EXTRAS.PICKED_ITEM
 * and closes the screen.
 */
package com.draverio.android.features.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.base.model.ToolbarSetting;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityPickerBinding;
import com.draverio.android.utils.FragmentHandler;

import java.util.ArrayList;

public class PickerActivity extends ToolbarActivity implements PickerFragment.OnPickerInteractionListener {

    ActivityPickerBinding binding;
    /**
     * Used as the request code in start, so callers match on this value when the result comes
     * back.
     */
    public static final int RESULT = 1022;

    public static void start(Activity activity, ArrayList<PickerItem> list) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putParcelableArrayListExtra(Constants.EXTRAS.PICKER_LIST, list);
        activity.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PickerActivity.this, R.layout.activity_picker);
        FragmentHandler.addBaseFragment(PickerActivity.this, PickerFragment.newInstance());
        setupUpToolbar(binding.toolbar);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // There is no screen-specific view model: the base class is returned, cast to whatever
        // type the caller asks for.
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    public ToolbarSetting getSettings() {
        return new ToolbarSetting(getString(R.string.activities), 0, "", 0, true, R.drawable.ic_close);
    }

    @Override
    public void onBackPressed() {
        // With a single back-stack entry left, back closes the activity instead of popping that
        // entry; with more entries the default pops one.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(PickerItem item) {
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra(Constants.EXTRAS.PICKED_ITEM, item);
        // The result must be set before finish so it reaches the caller together with the finished
        // activity.
        setResult(RESULT_OK, intent);
        finish();
        setTransition(R.anim.fade_in, R.anim.slide_out_down);
    }
}
