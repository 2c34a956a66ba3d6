/*
 * Builds the three onboarding pages for a ViewPager and runs a repeating animation on the first
 * two. instantiateItem inflates one layout per position, sets the title from the matching model,
 * then reveals a section for that page. Page 0 starts a timer that every 3 seconds pulses one of
 * three texts and bolds only that one. Page 1 starts a timer that every 2 seconds fades in the
 * next of five logos, and page 2 only reveals its section. Timers are kept in fields so
 * re-instantiation or destroyItem can cancel them, and their tasks post view work through
 * runOnUiThread.
 */
package com.draverio.android.features.onboardingNew2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.utils.AnimUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OnboardingNew2Adapter extends PagerAdapter {

    /**
     * Held as an Activity rather than a plain Context because the timer tasks need isFinishing,
     * isDestroyed and runOnUiThread.
     */
    private Activity context;
    private List<OnboardingModel> onboardingList;
    private LayoutInflater layoutInflater;
    /**
     * At most one timer per animated page: textTimer belongs to position 0 and logoTimer to
     * position 1, each replaced on re-instantiation and cleared in destroyItem.
     */
    private Timer textTimer;
    private Timer logoTimer;

    /**
     * Each id is looked up into textViews at the same index, so both arrays must keep the same
     * length.
     */
    int[]     textIds  = {R.id.t1,R.id.t2,R.id.t3};
    /**
     * Shared with the text timer task, which reads it on the UI thread; it is refilled whenever
     * position 0 is instantiated, so it points at the most recent page-0 views.
     */
    TextView[] textViews = new TextView[3];

    /**
     * Logos are shown in this order, wrapping back to the first after the fifth.
     */
    int[]      logoResIds  = {R.drawable.logo_1,R.drawable.logo_2,R.drawable.logo_3,R.drawable.logo_4,R.drawable.logo_5};

    public OnboardingNew2Adapter(Activity context, List<OnboardingModel> onboardingList) {
        this.context = context;
        this.onboardingList = onboardingList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Left null when inflating throws, in which case null is returned and nothing is added to
        // the container.
        View onboardingFragment = null;

        try {
            onboardingFragment = this.layoutInflater.inflate(R.layout.item_onboarding_pager_new2, container, false);
            // Onboarding title
            TextView tvTitle = onboardingFragment.findViewById(R.id.tvTitle);
            tvTitle.setText(onboardingList.get(position).getTitle());

            // Only positions 0 to 2 reveal a section; any further position shows just the title.
            if (position==0){

                onboardingFragment.findViewById(R.id.v1).setVisibility(View.VISIBLE);
                for ( int i=0; i < textViews.length; i++ )
                    textViews[i] = onboardingFragment.findViewById(textIds[i]);

                // Cycle a pulse and bold highlight through the texts
                if (textTimer != null) textTimer.cancel();
                final Timer timer1 = new Timer();
                textTimer = timer1;
                timer1.scheduleAtFixedRate(new TimerTask() {
                    // First tick after 100 ms, then every 3000 ms; tick modulo 3 picks the
                    // highlighted view, so ticks 0, 1, 2, 3 highlight t1, t2, t3, then t1 again.
                    int tick = 0;

                    @Override
                    public void run() {
                        // Stops the timer once the activity is going away, so no view work is
                        // posted to a dead activity.
                        if (context.isFinishing() || context.isDestroyed()) {
                            timer1.cancel();
                            return;
                        }

                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try{
                                    AnimUtil.pulsate(textViews[tick%textViews.length]);
                                    for (int i =0; i<textViews.length; i++){
                                        // All three are reset to the regular style before the
                                        // current one is bolded, so only a single text is bold at
                                        // a time.
                                        textViews[i].setTypeface(ResourcesCompat.getFont(context,R.font.avenir),0);
                                    }
                                    textViews[tick%textViews.length].setTypeface(ResourcesCompat.getFont(context,R.font.avenir),Typeface.BOLD);

                                } catch (Exception e){

                                }

                            }
                        });
                        tick++;
                    }
                }, 100, 3000);

            } else if (position ==1){

                onboardingFragment.findViewById(R.id.v2).setVisibility(View.VISIBLE);

                // Same guard as for page 0, so a re-created page 1 never cycles logos on two
                // timers.
                if (logoTimer != null) logoTimer.cancel();
                Timer timer2 = new Timer();
                logoTimer = timer2;

                ImageView imageView = onboardingFragment.findViewById(R.id.ivLogos);

                // Fade through the logos one after another
                timer2.scheduleAtFixedRate(new TimerTask() {
                    // First fade after 100 ms, then every 2000 ms; tick2 modulo 5 selects the
                    // logo, so the sixth tick shows logo_1 again.
                    int tick2 = 0;

                    @Override
                    public void run() {
                        if (context.isFinishing() || context.isDestroyed()) {
                            timer2.cancel();
                            return;
                        }

                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try{
                                    // Runs on the UI thread because both the animation and
                                    // setImageResource touch the view.
                                    AnimUtil.animate(imageView, Techniques.FadeIn);
                                    imageView.setImageResource(logoResIds[tick2% logoResIds.length]);

                                } catch (Exception e){

                                }

                            }
                        });
                        tick2++;
                    }
                }, 100, 2000);


            } else if (position ==2){

                onboardingFragment.findViewById(R.id.v3).setVisibility(View.VISIBLE);


            }


            // Added here because the layout was inflated with attachToRoot false; destroyItem
            // removes the same view.
            container.addView(onboardingFragment);

        } catch (Exception ex) {
        }
        return onboardingFragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than throwing.
        return (this.onboardingList != null) ? this.onboardingList.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Cancels only the timer of the position being destroyed; nulling the field lets the next
        // instantiateItem start fresh without cancelling twice.
        if (position == 0 && textTimer != null) {
            textTimer.cancel();
            textTimer = null;
        } else if (position == 1 && logoTimer != null) {
            logoTimer.cancel();
            logoTimer = null;
        }
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }
}
