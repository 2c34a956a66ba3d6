/*
 * Lets the user pick a blood glucose unit from two option rows, mg/dL and mmol, and then continues
 * to the glucose screen. A tap on a row marks that row's layout, icon and text as selected, clears
 * the other row's three views and saves the unit through UnitHelper at once. The second row's
 * selected state is the only value saved across recreation, and onCreate replays a tap from it.
 * Continue records in Preferences that a unit was chosen, opens BGLActivity and closes this
 * screen.
 */
package com.draverio.android.features.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityBglUnitBinding;
import com.draverio.android.features.bgl.BGLActivity;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.LocaleManager;

public class BGLUnitActivity extends BaseActivity implements View.OnClickListener {

    ActivityBglUnitBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BGLUnitActivity.class));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.updateConfig(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_bgl_unit);
        binding.btnContinue.setOnClickListener(this);
        binding.lyt1.setOnClickListener(this);
        binding.lyt2.setOnClickListener(this);
        // Preselects mg/dL on a fresh create and restores the chosen option on recreate. The tap
        // handler also saves it through UnitHelper, so a unit is stored before the user chooses.
        if (savedInstanceState != null && savedInstanceState.getBoolean("mmol_selected")) {
            binding.lyt2.performClick();
        } else {
            binding.lyt1.performClick();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The second row being selected means mmol; onCreate reads this flag back under the same
        // key, so the two keys must stay identical.
        outState.putBoolean("mmol_selected", binding.lyt2.isSelected());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                Preferences.update("BGL_UNIT_SELECTED", true);
                BGLActivity.start(this);
                setTransition(R.anim.slide_in_right);
                // Finishing after starting the glucose screen keeps back from that screen from
                // returning to the unit choice.
                finish();
                break;
            case R.id.lyt1:
                binding.lyt1.setSelected(true);
                binding.iv1.setSelected(true);
                binding.tv1.setSelected(true);
                binding.lyt2.setSelected(false);
                binding.iv2.setSelected(false);
                binding.tv2.setSelected(false);
                UnitHelper.setBGLUnit(Unit.mgdl);
                break;
            case R.id.lyt2:
                binding.lyt1.setSelected(false);
                binding.iv1.setSelected(false);
                binding.tv1.setSelected(false);
                binding.lyt2.setSelected(true);
                binding.iv2.setSelected(true);
                binding.tv2.setSelected(true);
                // The row handlers are the only place the unit is saved, which is why onCreate
                // goes through performClick instead of setting the selected states directly.
                UnitHelper.setBGLUnit(Unit.mmol);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The screen has no view model of its own, so it gives the base class the plain
        // BaseViewModel; the raw Class cast gets past the generic type check.
        return (Class<T>) (Class) BaseViewModel.class;
    }
}
