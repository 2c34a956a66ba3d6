/*
 * Shows the current and previous blood glucose plans in two lists and lets the user switch the
 * glucose unit. On create it binds the layout, gets a BGLPlanViewModel, whose constructor starts
 * the fetch, and observes its two LiveData lists. Each emitted list goes to the binding and to a
 * fresh BGLPlanAdapter on the matching RecyclerView. Picking a unit in the popup stores it through
 * UnitHelper and relaunches the screen, so every row is drawn again in the new unit.
 */
package com.draverio.android.features.bgl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Badge;
import com.draverio.android.databinding.ActivityBglPlanBinding;
import com.draverio.android.features.bgl.model.BGLRangeBundle;

import java.util.List;

public class BGLPlanActivity extends ToolbarActivity {
    BGLPlanViewModel viewModel;
    ActivityBglPlanBinding binding;

    /**
     * Launches the screen with no extras; the unit popup also calls this to reopen the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BGLPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bgl_plan);
        // The provider reuses an existing instance across configuration changes, so the fetch in
        // the ViewModel's constructor runs once per ViewModel, not once per onCreate.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle(getString(R.string.blood_glucose_readings));
        hideEndText();

        viewModel.getBGLPlan().observe(this, new Observer<List<BGLRangeBundle>>() {
            @Override
            public void onChanged(List<BGLRangeBundle> list) {
                binding.setRanges(list);
                // The layout manager and adapter are replaced on every emission, so a new list
                // rebuilds the whole section rather than updating rows in place.
                binding.rvCurrent.setLayoutManager(new LinearLayoutManager(BGLPlanActivity.this));
                binding.rvCurrent.setNestedScrollingEnabled(false);
                binding.rvCurrent.setAdapter(new BGLPlanAdapter(list));
            }
        });

        viewModel.getPreviousBGLPlan().observe(this, new Observer<List<BGLRangeBundle>>() {
            @Override
            public void onChanged(List<BGLRangeBundle> list) {
                // The ViewModel posts an empty list when the response has fewer than two plans, so
                // this section then shows no rows.
                binding.setPreviousRanges(list);
                binding.rvPrevious.setLayoutManager(new LinearLayoutManager(BGLPlanActivity.this));
                binding.rvPrevious.setNestedScrollingEnabled(false);
                binding.rvPrevious.setAdapter(new BGLPlanAdapter(list));
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) BGLPlanViewModel.class;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the medication badge is cleared each time the screen becomes
        // visible, not only when it is first opened.
        baseViewModel.clearBadge(Badge.Category.MEDICATION);
    }

    public void showUnitOptions(View view) {
        Context wrapper = new ContextThemeWrapper(BGLPlanActivity.this, R.style.popupMenuStyleFullWidth);
        PopupMenu popup = new PopupMenu(wrapper, view, Gravity.CENTER, 0, R.style.popupMenuStyleFullWidth);
        popup.setGravity(Gravity.CENTER);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item id is the unit id added below (4 or 5), so it is passed straight to
                // UnitHelper; restarting and finishing gives a new instance whose adapters render
                // values in the chosen unit.
                UnitHelper.setBGLUnit(item.getItemId());
                start(BGLPlanActivity.this);
                finish();
                return false;
            }
        });

        // Ids 4 and 5 serve both as UnitHelper keys and as menu item ids; BGLPlanRangeAdapter
        // shows getMinimum/getMaximum for unit 4 and the double values for any other id.
        popup.getMenu().add(0, 4, 0, Mapper.localize(UnitHelper.get(4)));
        popup.getMenu().add(1, 5, 0, Mapper.localize(UnitHelper.get(5)));
        popup.show();
    }
}
