/*
 * Stand-in for the radish framelibrary's BannerView (the library is not served): pages that turn
 * by themselves, report taps and can carry a close button.
 */
package com.radish.framelibrary.banner;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BannerView extends FrameLayout {

    private final ViewPager pager;
    private final TextView close;
    private IBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int interval = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, interval);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
        close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x80000000);
        close.setPadding(16, 4, 16, 4);
        close.setVisibility(GONE);
        addView(close, new LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setAdapter(IBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(position, null);
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(BannerView.this, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setScrollDuration(int interval, int duration) {
        this.interval = interval;
    }

    public void start() {
        removeCallbacks(turn);
        postDelayed(turn, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void seClosetVisibility(int visibility) {
        close.setVisibility(visibility);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(BannerView bannerView, int position);
    }
}
