/*
 * Shows a details screen for one subscription onboarding page. start passes the page number as an
 * intent extra, and onCreate uses it to choose the header image, the header title and the
 * title-and-description rows shown in a RecyclerView. Page 0 and page 1 each get their own set;
 * any other value gets the third set, whose header image also depends on the layout direction. The
 * back icon returns through onBackPressed.
 */
package com.draverio.android.features.onboardingNew2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityMoreInfoOnboardingSubscriptionBinding;
import com.draverio.android.utils.LocaleManager;

import java.util.ArrayList;
import java.util.List;

public class MoreInfoOnboardingSubscriptionActivity extends ToolbarActivity implements View.OnClickListener {

    ActivityMoreInfoOnboardingSubscriptionBinding v;

    public static void start(Activity activity, int page) {
        Intent intent = new Intent(activity, MoreInfoOnboardingSubscriptionActivity.class);
        intent.putExtra("ONBOARDING_PAGE_MORE_INFO", page);
        activity.startActivity(intent);
        // Called right after startActivity so the new screen slides in from the right while the
        // caller fades out.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        v = DataBindingUtil.setContentView(this, R.layout.activity_more_info_onboarding_subscription);

        v.ivBack.setOnClickListener(this);
        v.ivHeader.setImageResource(getImageHeader());
        v.tvTitleHeader.setText(getTitleHeader());

        v.rv.setLayoutManager(new LinearLayoutManager(this));
        // The rows are built once here from string resources, and the adapter holds that list for
        // the life of the screen.
        v.rv.setAdapter(new NewOnboardingMoreInfoAdapter(getList()));
    }

    private int getTitleHeader() {

        // A missing extra reads as 0, so a start without a page shows the first page's header.
        int count = getIntent().getIntExtra("ONBOARDING_PAGE_MORE_INFO", 0);
        // Any value other than 0 or 1, including negative ones, falls through to the third title.
        if(count == 0) return R.string.onboarding_subscripion_t_1_new;
        else if(count == 1) return R.string.onboarding_subscripion_t_2_new;
        else
            return R.string.onboarding_subscripion_t_3_new;
    }

    private int getImageHeader(){
        int count = getIntent().getIntExtra("ONBOARDING_PAGE_MORE_INFO", 0);
        // Uses the same page mapping as the title; only the third image has separate right-to-left
        // and left-to-right versions.
        if(count == 0) return R.drawable.m_i_1;
        else if(count == 1) return R.drawable.m_i_2;
        else
            return LocaleManager.isRTL() ? R.drawable.m_i_3_ar : R.drawable.m_i_3_en;
    }

    @Override
    public void onClick(View view) {
        // The base class gets the click first; only the back icon is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    public List<MoreInfo> getList(){
        List<MoreInfo> list = new ArrayList<>();
        // Each branch resolves its strings through getString, so the rows follow the current
        // locale. Pages 0 and 1 give five rows each; any other page gives four.
        int count = getIntent().getIntExtra("ONBOARDING_PAGE_MORE_INFO", 0);
        if(count == 0){
            list.add(new MoreInfo(getString(R.string.m_i_t_1),getString(R.string.m_i_d_1)));
            list.add(new MoreInfo(getString(R.string.m_i_t_2),getString(R.string.m_i_d_2)));
            list.add(new MoreInfo(getString(R.string.m_i_t_3),getString(R.string.m_i_d_3)));
            list.add(new MoreInfo(getString(R.string.m_i_t_4),getString(R.string.m_i_d_4)));
            list.add(new MoreInfo(getString(R.string.m_i_t_5),getString(R.string.m_i_d_5)));
        } else if(count == 1) {
            list.add(new MoreInfo(getString(R.string.m_i_t_6),getString(R.string.m_i_d_6)));
            list.add(new MoreInfo(getString(R.string.m_i_t_7),getString(R.string.m_i_d_7)));
            list.add(new MoreInfo(getString(R.string.m_i_t_8),getString(R.string.m_i_d_8)));
            list.add(new MoreInfo(getString(R.string.m_i_t_9),getString(R.string.m_i_d_9)));
            list.add(new MoreInfo(getString(R.string.m_i_t_10),getString(R.string.m_i_d_10)));
        }else {
            list.add(new MoreInfo(getString(R.string.m_i_t_11),getString(R.string.m_i_d_11)));
            list.add(new MoreInfo(getString(R.string.m_i_t_12),getString(R.string.m_i_d_12)));
            list.add(new MoreInfo(getString(R.string.m_i_t_13),getString(R.string.m_i_d_13)));
            list.add(new MoreInfo(getString(R.string.m_i_t_14),getString(R.string.m_i_d_14)));
        }
        return list;
    }


}
