/*
 * Builds a banner from a ViewPager with a row of dot views laid over its bottom edge. setImagesUrl
 * copies the URLs, makes one dot per image and sets a fresh adapter whose pages load each URL with
 * Glide over a placeholder; every page change recolours the dots. startAutoPlay posts the next
 * Runnable, which moves one page every INTERVAL ms, wraps to the first page and re-posts itself.
 * Detaching removes it, and reattaching posts it again only if autoplay was started. The dots stay
 * hidden until setPointsIsVisible(true).
 */
package com.fenlevik.app.view.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fenlevik.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: pages of images loaded from URLs, turning by themselves every few seconds once
 * started, with a row of points that marks the current page.
 */
public class FlyBanner extends FrameLayout {

    /**
     * Milliseconds between automatic page turns, which is also the delay before the first turn.
     */
    private static final long INTERVAL = 3000;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private ViewPager pager;
    private LinearLayout points;
    private List<String> urls = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Set by startAutoPlay and never cleared here; onAttachedToWindow reads it to decide whether
     * to restart the timer.
     */
    private boolean autoPlay;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 3 images the pages go 0, 1, 2, 0 through the modulo. With one image or none the
            // page is left alone, but the runnable still re-posts itself.
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            }
            // Re-posting keeps the cycle going until removeCallbacks runs, on detach or on the
            // next startAutoPlay.
            postDelayed(this, INTERVAL);
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        points.setGravity(Gravity.CENTER);
        points.setVisibility(GONE);
        LayoutParams pointsParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        pointsParams.bottomMargin = dp(8);
        addView(points, pointsParams);
        // Swipes and automatic turns both reach this, because setCurrentItem also raises
        // onPageSelected when the page changes.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
            }
        });
    }

    /**
     * Shows these images, from the first.
     */
    public void setImagesUrl(List<String> imagesUrl) {
        // The copy keeps later changes to the caller's list from reaching the adapter, which reads
        // its count from urls.
        urls = new ArrayList<>(imagesUrl);
        points.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            points.addView(point, params);
        }
        // A new adapter makes the pager rebuild its pages from the new list. markPoint(0) colours
        // the first dot directly instead of waiting for a page event.
        pager.setAdapter(new BannerAdapter());
        markPoint(0);
    }

    public void startAutoPlay() {
        autoPlay = true;
        // Any pending post is cleared first so repeated calls never stack several timers that turn
        // the pages faster.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            removeCallbacks(next);
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback on detach stops the runnable from turning pages on a view that is
        // off screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void markPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is zhuti_org and the rest are white. Each dot gets a new drawable on
            // every call.
            dot.setColor(getResources().getColor(i == position ? R.color.zhuti_org : R.color.white));
            points.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 6 dp is 16.5, which becomes 17
        // px.
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.drawable.core_image_placeholder);
            // The placeholder stays until Glide delivers the image for this page's URL.
            Glide.with(getContext()).load(urls.get(position)).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the page index, which is the same as the index in urls.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not kept: a page the pager drops is removed here and rebuilt later with a
            // new Glide load.
            container.removeView((View) object);
        }
    }
}
