/*
 * Feeds a ViewPager with one page per blog entry, inflating each page on demand and adding it to
 * the container itself. Each page shows the entry's title, thumbnail and content, and a tap goes
 * to the supplied OnBlogInteraction or, when none was given, to an in-app browser on the entry's
 * URL. The page view doubles as the page key, which is why isViewFromObject compares by identity
 * and destroyItem casts the key back to a View.
 */
package com.draverio.android.features.homeboard;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.model.HomepageBlogs;
import com.draverio.android.model.WeeklyStats;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BlogAdapter extends PagerAdapter {

    private List<HomepageBlogs.Blog> data;
    private LayoutInflater layoutInflater;
    /**
     * Kept as an Activity rather than a plain Context because the fallback click path calls
     * overridePendingTransition on it.
     */
    private Activity context;

    /**
     * Callbacks for taps on a page; a blog entry carrying a lesson goes to onLessonOpenFromBlogs,
     * any other entry to onBlogOpen.
     */
    public interface OnBlogInteraction {
        void onLessonOpenFromBlogs(WeeklyStats.Lesson lesson);
        void onBlogOpen(HomepageBlogs.Blog blog);
    }

    private OnBlogInteraction mListener;

    public BlogAdapter(Activity context, List<HomepageBlogs.Blog> data, OnBlogInteraction mListener) {
        this.context = context;
        this.data = data;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return data != null ? data.size() : 0;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        //inflating the blog item layout
        View view = null;
        try {
            // attachToRoot is false because the page is added to the container explicitly further
            // down, once its views are filled in.
            view = layoutInflater.inflate(R.layout.item_blog_new, container, false);

            //Alternating background color for even and odd pages
            ((LinearLayout) view.findViewById(R.id.lytBG)).setBackgroundColor(ContextCompat.getColor(context, position%2==0?R.color.colorPrimary:R.color.purple));

            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            SimpleDraweeView ivImage = (SimpleDraweeView) view.findViewById(R.id.ivImage);
            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);

            tvTitle.setText(data.get(position).getTitle());
            ivImage.setImageURI(data.get(position).getThumbnail());
            tvDescription.setText(data.get(position).getContent());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is captured when the page is built, so the click reads
                        // whichever entry sits at that index when tapped; for example, if entry 1
                        // has a lesson, tapping page 1 opens the lesson, not the blog.
                        if (data.get(position).getLesson() == null)
                            mListener.onBlogOpen(data.get(position));
                        else
                            mListener.onLessonOpenFromBlogs(data.get(position).getLesson());
                    }else {
                        // Without a listener the entry's URL opens in the in-app browser with an
                        // empty title.
                        InAppBrowserActivity.start(context, "", data.get(position).getUrl());
                        context.overridePendingTransition(R.anim.slide_in_right,
                                R.anim.fade_out);
                    }
                }
            });
            //Adding the view to the ViewPager
            container.addView(view);
        }catch (Exception ex){
            Log.d(getClass().getSimpleName(), ex.toString());
        }
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
