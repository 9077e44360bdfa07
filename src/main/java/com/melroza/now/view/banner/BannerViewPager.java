/*
 * Wraps a ViewPager in a FrameLayout, pages through images loaded from URL strings and reports
 * taps by page index. The adapter reads pictureUrls on every call, so after setPictureUrls the
 * caller has to notify madapter before the pager picks up a new count. setmScrollSpeed changes the
 * length of the page-turn animation by reflection on ViewPager internals.
 */
package com.melroza.now.view.banner;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager里每页一张网络图片，点击某页回调其序号
 */
public class BannerViewPager {
    private Context mcontext;
    private FrameLayout contentView;
    private ViewPager viewPager;
    /**
     * setPictureUrls stores the caller's list itself, not a copy.
     */
    private List<String> pictureUrls = new ArrayList<>();
    private ViewPagerItemListener itemListener;
    public PagerAdapter madapter;

    public interface ViewPagerItemListener {
        void onViewPagerItemClick(int i);
    }

    public BannerViewPager(Context context) {
        mcontext = context;
        contentView = new FrameLayout(context);
        viewPager = new ViewPager(context);
        contentView.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        madapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pictureUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new view is made each time a page is instantiated and destroyItem removes it
                // again, so only the pages the pager keeps loaded exist at once.
                SimpleDraweeView picture = new SimpleDraweeView(mcontext);
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                picture.setImageURI(Uri.parse(pictureUrls.get(position)));
                picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the page is built, so the index reported is
                        // the list index as it was at that time.
                        if (itemListener != null)
                            itemListener.onViewPagerItemClick(position);
                    }
                });
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(madapter);
    }

    public void setPictureUrls(List<String> urls) {
        pictureUrls = urls;
    }

    public void setOnItemClickListener(ViewPagerItemListener listener) {
        itemListener = listener;
    }

    //翻页滚动的时长（毫秒）：换掉ViewPager内部的Scroller
    public void setmScrollSpeed(final int duration) {
        try {
            // Replaces the pager's private scroller with one that keeps ViewPager's own
            // interpolator, read from the static sInterpolator, but forces every scroll to last
            // the given duration; for example, 800 gives 800 ms page turns.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);
            mScroller.set(viewPager, new Scroller(mcontext, (Interpolator) sInterpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View getContentView() {
        // The frame, not the pager, is the view the caller adds to its layout.
        return contentView;
    }
}
