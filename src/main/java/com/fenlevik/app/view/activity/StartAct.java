/*
 * Shows a swipeable run of guide pages, one per entry in titles, each inflated from
 * start_page_item with its title text. A page-change listener shows the start button only while
 * the last page is selected. Tapping the button moves on to MainActivity and pops this screen. The
 * titles array is the single source for both the page count and the last-page check, so adding an
 * entry adds a page and moves the button to it.
 */
package com.fenlevik.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;

/**
 * Guide pages of the first launch (LoginingAct sends it here). The last page's button opens
 * MainActivity.
 */
public class StartAct extends Activity {
    @BindView(R.id.start_vp)
    ViewPager startVp;
    @BindView(R.id.start_btn)
    TextView startBtn;

    /**
     * Three titles give pages 0, 1 and 2; the button appears at position 2.
     */
    private final String[] titles = {"油卡充值 即充即到", "套餐充值 折上有折", "话费出行 一站办好"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, which looks the views up in the content just set.
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        startVp.setAdapter(new GuideAdapter());
        // onPageSelected is not fired for the first page shown after setAdapter, so the button's
        // starting visibility comes from the layout.
        startVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last page shows the button.
                startBtn.setVisibility(position == titles.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.start_btn)
    public void onViewClicked() {
        ActivityUtils.push(this, MainActivity.class);
        ActivityUtils.pop(this);
    }

    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own root view, as instantiateItem returns it, so
            // matching is by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(StartAct.this).inflate(R.layout.start_page_item, container, false);
            ((TextView) page.findViewById(R.id.start_txt)).setText(titles[position]);
            // The page must be added to the container here; ViewPager only receives the returned
            // key and does not add the view itself.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, using the key that was handed back
            // for it.
            container.removeView((View) object);
        }
    }
}
