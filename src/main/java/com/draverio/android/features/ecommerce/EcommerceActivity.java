/*
 * Hosts the shop screens. It sets the layout and a back-arrow toolbar with an empty title and no
 * end text, then adds ProductsFragment as the first content.
 */
package com.draverio.android.features.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityEcommerceBinding;
import com.draverio.android.utils.FragmentHandler;

public class EcommerceActivity extends ToolbarActivity implements View.OnClickListener {
    ActivityEcommerceBinding binding;
    BaseViewModel viewModel;

    public static void start(Context context) {
        Intent starter = new Intent(context, EcommerceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecommerce);
        // getViewModel returns BaseViewModel.class, so this activity-scoped model is a plain
        // BaseViewModel. Fragments asking the same activity for EcommerceViewModel get a separate
        // instance stored under another key.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitle("");
        hideEndText();
        FragmentHandler.addBaseFragment(this, ProductsFragment.newInstance());

    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast. The caller's T is inferred from the assignment, so nothing is checked at
        // this point.
        return (Class<T>) BaseViewModel.class;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
