package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.ads.AutoScrollViewPager;
import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;

/**
 * IMAGE_URLS, PAGE_TITLES and PAGE_PACKAGES are read with the same page position. They must keep
 * the same length and order, or a page shows the wrong title or opens the wrong package.
 */
public final class ScrollPagerFragment extends Fragment
{
    public static String[] IMAGE_URLS = new String[]{
            "https://images.example/banner1.png",
            "https://images.example/banner2.png",
            "https://images.example/banner3.png",
            "https://images.example/banner4.png"};

    public static String[] PAGE_TITLES = new String[]{
            "Edge Lighting Wallpaper",
            "S9 Navigation bar",
            "Floating Bar V35",
            "X Home Bar PRO"
    };

    public static String[] PAGE_PACKAGES = new String[]{
            "live.wallpaper.edgelighting",
            "com.example.s9navigation",
            "com.tools.lgv30.floatingbar",
            "com.example.tools.xnotch_xoutof10"
    };

    public static String DEFAULT_IMAGE_URL = "https://images.example/banner3.png";
    public static String BANNER_IMAGE_URL = "https://images.example/banner5.png";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_auto_scroll_pager, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        AutoScrollViewPager pager = (AutoScrollViewPager) getView().findViewById(R.id.scroll_pager);
        final TextView title = (TextView) getView().findViewById(R.id.title);
        final PageIndicatorView indicator = (PageIndicatorView) getView().findViewById(R.id.indicator);

        // The indicator count comes from PAGE_TITLES while the adapter count comes from
        // IMAGE_URLS. Both hold four entries, so the dots match the pages.
        indicator.setCount(PAGE_TITLES.length);
        indicator.setSelection(0);
        title.setText(PAGE_TITLES[0]);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public final void onPageSelected(int position)
            {
                indicator.setSelection(position);
                // position indexes PAGE_TITLES directly, so it must be a real page index from 0 to
                // 3.
                title.setText(PAGE_TITLES[position]);
            }
        });

        pager.setAdapter(new PagerAdapter()
        {
            @Override
            public final Object instantiateItem(ViewGroup container, int position)
            {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(ScrollPagerFragment.this.getActivity())
                        .load(IMAGE_URLS[position])
                        .placeholder(R.raw.no_internet)
                        .centerCrop()
                        .into(iv);
                // The page view itself is returned as the key. Removal casts the key back to a
                // View, and the ownership check compares by identity.
                container.addView(iv);
                return iv;
            }

            @Override
            public final void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View) object);
            }

            @Override
            public final boolean isViewFromObject(View view, Object object)
            {
                return view == object;
            }

            @Override
            public final int getCount()
            {
                return IMAGE_URLS.length;
            }
        });

        pager.setScrollFactor(5.0d);
        // A limit of 4 keeps all four banners attached, so no page is destroyed and rebuilt while
        // auto-scrolling.
        pager.setOffscreenPageLimit(4);
        pager.startAutoScroll(5000);
        pager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener()
        {
            @Override
            public final void onPageClick(int position)
            {
                // position indexes PAGE_PACKAGES directly, so click positions must stay within its
                // four entries.
                crp.openAppPage(ScrollPagerFragment.this.getActivity(), PAGE_PACKAGES[position]);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
