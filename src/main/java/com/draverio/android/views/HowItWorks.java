/*
 * Inflates a "how it works" banner whose title, skip tooltip and video id come from string
 * resources named in XML attributes. The strings are resolved once in the constructor, then
 * makeViews shows the title and routes clicks through the single onClick to an optional listener.
 * The only constructor takes attrs, so the view is meant to be created from XML.
 */
package com.draverio.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverio.android.R;

public class HowItWorks extends RelativeLayout implements View.OnClickListener {

    Activity context;

    /**
     * The skip tooltip and video id are only stored and handed out by getters; the view itself
     * displays only the title.
     */
    String title, skipToolTip, videoId;
    int titleId, skipToolTipId, videoRef;
    TextView tvTitle;
    View tvSkip, ivSkip;
    OnInteraction mListener;

    public interface OnInteraction {
        public void onPlay(View v);

        public void onSkip(View v);
    }

    public HowItWorks(Context context, AttributeSet attrs) {

        super(context, attrs);

        // When an attribute is absent, getResourceId returns the default string resource given as
        // its second argument.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.HowItWorks,
                0, 0);

        try {
            // Indices into the HowItWorks styleable: 1 = title, 0 = skip tooltip, 2 = video id
            titleId = a.getResourceId(1, R.string.hiw_title);
            skipToolTipId = a.getResourceId(0, R.string.hiw_skip_tooltip);
            videoRef = a.getResourceId(2, R.string.v_how_to_complete);
            title = context.getResources().getString(titleId);
            skipToolTip = context.getResources().getString(skipToolTipId);
            videoId = context.getResources().getString(videoRef);
        } finally {
            // The recycle call is in finally so the TypedArray is released even if a getString
            // call throws for an id that is not a string.
            a.recycle();
        }
        // This must come after the fields are set, because makeViews reads title.
        makeViews();
    }

    public String getTitle() {
        return title;
    }

    public String getSkipToolTip() {
        return skipToolTip;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSkipToolTip(String skipToolTip) {
        this.skipToolTip = skipToolTip;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void makeViews() {
        LayoutInflater mInflater;
        mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.layout_how_it_works, null);
        view.setOnClickListener(this);

        tvTitle = view.findViewById(R.id.tvTitle);
        tvSkip = view.findViewById(R.id.tvSkip);
        ivSkip = view.findViewById(R.id.ivSkip);

        tvTitle.setText(title);
        tvSkip.setOnClickListener(this);
        ivSkip.setOnClickListener(this);
        view.setOnClickListener(this);
        this.addView(view);
    }

    @Override
    public void onClick(View view) {
        // The two skip ids share one branch, and onPlay fires only for a view whose id is lytPlay.
        // Any other id, or a null listener, leaves the click unhandled.
        switch (view.getId()) {
            case R.id.tvSkip:
            case R.id.ivSkip:
                if (mListener != null) mListener.onSkip(view);
                break;
            case R.id.lytPlay:
                if (mListener != null) mListener.onPlay(view);
                break;
        }
    }

    public OnInteraction getListener() {
        return mListener;
    }

    public void setOnInteractionListener(OnInteraction mListener) {
        this.mListener = mListener;
    }
}
