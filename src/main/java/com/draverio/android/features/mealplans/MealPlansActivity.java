/*
 * Shows the meal plan screen with one randomly chosen animation and one fixed animation, and
 * covers it with an overlay when AppState reports the feature as blocked. onCreate inflates the
 * layout, registers this activity as click listener for the request and back buttons, tints the
 * status bar and starts both animations. onClick routes by view id: the request button persists
 * two preference flags, logs an analytics event and opens HomeActivity, while back defers to the
 * normal back handling.
 */
package com.draverio.android.features.mealplans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityMealPlansBinding;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Random;

public class MealPlansActivity extends BaseActivity implements View.OnClickListener {

	ActivityMealPlansBinding mealPlansBinding;

	@Override
	public <T extends ViewModel> Class<T> getViewModel() {
		// The cast through a raw Class lets this generic method return BaseViewModel's class for
		// any T, since this screen requests no view model of its own here.
		return (Class<T>) (Class) BaseViewModel.class;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MealPlansActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The four candidate animations, e.g. nextInt(4) returning 2 shows meal_gif_3.
	 */
	int[] gif = {R.raw.meal_gif_1, R.raw.meal_gif_2, R.raw.meal_gif_3, R.raw.meal_gif_4};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before the listeners below, because the buttons are fields
		// generated from the inflated layout.
		mealPlansBinding = DataBindingUtil.setContentView(this, R.layout.activity_meal_plans);

		mealPlansBinding.btnRequestMealPlan.setOnClickListener(this);
		mealPlansBinding.ivBack.setOnClickListener(this);
		// Any exception while styling the status bar is swallowed so the screen still opens with
		// the default colour.
		try {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
		}catch (Exception ignore){	}
		SimpleDraweeView gifImageView = findViewById(R.id.gif);
		// A fresh Random on each onCreate means a recreated activity, for example after rotation,
		// can show a different animation.
		ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(gif[(new Random()).nextInt(gif.length)]).build();
		// Auto-play starts the animation as soon as Fresco has decoded it, with no explicit start
		// call.
		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setImageRequest(imageRequest)
				.setAutoPlayAnimations(true)
				.build();
		gifImageView.setController(controller);
		SimpleDraweeView gifImageView1 = findViewById(R.id.gif2);
		ImageRequest imageRequest1 = ImageRequestBuilder.newBuilderWithResourceId(R.raw.share_files).build();
		DraweeController controller1 = Fresco.newDraweeControllerBuilder()
				.setImageRequest(imageRequest1)
				.setAutoPlayAnimations(true)
				.build();
		gifImageView1.setController(controller1);
		// The overlay covers the screen and its inner blur view gets the gradient background.
		if (AppState.isBlocked("MEAL_PLANS")){
			show(mealPlansBinding.blockView);
			mealPlansBinding.blockView.findViewById(R.id.lytBlurView).setBackground(ContextCompat.getDrawable(this,R.drawable.bg_primary_gradient));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnRequestMealPlan:
				// Both flags are written through Preferences before HomeActivity starts.
				Preferences.update("REQUESTED_MEAL_PLAN", true);
				Preferences.update("START_MEAL_PLAN_FLOW", true);
				AnalyticsUtils.logEvent("clicked_request_meal_plan");
				HomeActivity.start(this, "COACH", false);
				// Called right after starting the next activity so the slide-in animation applies
				// to that transition.
				setTransition(R.anim.slide_in_right);
				break;
			case R.id.ivBack:
				onBackPressed();
				break;
		}
	}
}
