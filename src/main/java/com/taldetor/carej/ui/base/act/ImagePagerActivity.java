/*
 * Full-screen image pager opened with a list of image URLs and a starting index in its intent
 * extras, holding one detail fragment per URL. It shows an "n of total" indicator and has a back
 * button that closes the screen. The current page is saved under STATE_POSITION, and after
 * recreation that saved page wins over the intent's index.
 */
package com.taldetor.carej.ui.base.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taldetor.carej.R;
import com.taldetor.carej.ui.fragment.ImageDetailFragment;
import com.taldetor.carej.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity {

    private HackyViewPager pager;
    private int currentIndex;
    private TextView indicatorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        currentIndex = getIntent().getIntExtra("image_index", 0);
        // A missing image_urls extra leaves the list null; the adapter then reports zero pages
        // instead of failing.
        ArrayList<String> image_urls = (ArrayList<String>) getIntent().getSerializableExtra("image_urls");
        pager = findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), image_urls);
        pager.setAdapter(mAdapter);
        ImageView back_iv = findViewById(R.id.header_bar_photo_back);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        indicatorView = findViewById(R.id.indicator);
        // The indicator always starts at page 1. For a non-zero start index, onPageSelected
        // corrects it when setCurrentItem runs below.
        String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicatorView.setText(text);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 among 5 images is shown as 3 of 5.
                String text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
                indicatorView.setText(text);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }
        // The page listener is attached before this call, so jumping to any start page other than
        // 0 updates the indicator.
        pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }


    /**
     * FragmentStatePagerAdapter builds a fresh ImageDetailFragment for a position through getItem
     * and may drop off-screen fragments, keeping only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<String> imageUrls;

        public ImagePagerAdapter(FragmentManager fm, List<String> image_urls) {
            super(fm);
            this.imageUrls = image_urls;
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {

            return ImageDetailFragment.newInstance(imageUrls.get(position));
        }
    }
}
