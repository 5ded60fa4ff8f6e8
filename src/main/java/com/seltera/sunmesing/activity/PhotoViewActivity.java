/*
 * Full-screen photo viewer: initData reads image paths, a title list and a start position from the
 * intent extras, then pages through the paths with the inner ImageAdapter. The adapter reads the
 * activity's mImages list directly, so whatever initData leaves there decides the page count, and
 * each page is a black PhotoView into which Glide loads the host-prefixed path. A one-based
 * "n/total" counter is set once at start and refreshed on each page change. Back, a finger lift
 * that reaches the activity, or a tap on a photo closes the viewer.
 */
package com.seltera.sunmesing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.jiguang.view.PhotoView;
import com.seltera.sunmesing.jiguang.view.PhotoViewAttacher;
import com.seltera.sunmesing.utils.glide.DecodeResources;
import com.seltera.sunmesing.widget.ViewPagerForPhoteoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    @Bind(R.id.hViewPager)
    ViewPagerForPhoteoView viewPager;
    private String[] picturesUrl;
    private int currentPosition;
    @Bind(R.id.tv_image_count)
    TextView mTvImageCount;
    /**
     * Relative image paths; the host prefix is added only when the adapter loads a page.
     */
    private java.util.List<String> mImages = new java.util.ArrayList();
    private List<String> mTitles = new ArrayList();

    @Override
    protected void initData() {
        // Both lists start empty on each initData call, before any extras are read.
        this.mImages.clear();
        this.mTitles.clear();
        Bundle bundle = this.mActivity.getIntent().getExtras();
        // Without extras both lists stay empty, the adapter reports zero pages and the counter
        // reads "1/0".
        if (bundle != null) {
            if (bundle.containsKey("key")) {
                this.currentPosition = bundle.getInt("key");
            }
            if (bundle.containsKey("listUrl")) {
                this.picturesUrl = bundle.getStringArray("listUrl");
                for (int i = 0; i < this.picturesUrl.length; i++) {
                    this.mImages.add(this.picturesUrl[i]);
                }
            }
            if (bundle.containsKey("ImgList")) {
                // An "ImgList" extra replaces the list outright, so when both extras are present
                // only the "ImgList" paths are shown.
                this.mImages = bundle.getStringArrayList("ImgList");
            }
            if (bundle.containsKey("mTitles")) {
                this.mTitles = bundle.getStringArrayList("mTitles");
            }
        }
        ImageAdapter adapter = new ImageAdapter();
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(this.currentPosition, true);
        // The total comes from getCount, which treats a null list as zero pages.
        this.mTvImageCount.setText(String.valueOf(this.currentPosition + 1) + "/" + adapter.getCount());
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                PhotoViewActivity.this.currentPosition = i;
                PhotoViewActivity.this.mTvImageCount.setText(String.valueOf(i + 1) + "/" + PhotoViewActivity.this.mImages.size());
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        // Passing 0 and 0 turns off the exit animation.
        overridePendingTransition(0, 0);
        return true;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A finger lift closes the viewer.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return true;
    }

    public int getLayoutId() {
        return R.layout.activity_photo_show;
    }

    public class ImageAdapter extends PagerAdapter {
        /**
         * Each page's key object is its PhotoView, so a view matches only the object returned for
         * it.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public int getCount() {
            return PhotoViewActivity.this.mImages == null ? 0 : PhotoViewActivity.this.mImages.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built each time the pager asks for a page; destroyItem removes it
            // from the container again when the pager drops it.
            PhotoView photoView = new PhotoView(true, container.getContext());
            photoView.setBackgroundColor(Color.BLACK);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            String url = PhotoViewActivity.this.mImages.get(position);
            // A null or empty path skips loading and leaves a plain black page.
            if (!TextUtils.isEmpty(url)) {
                // The default icon shows while the image loads and also replaces it if loading
                // fails.
                Glide.with(PhotoViewActivity.this.mActivity).load("http://api.imagehost.example" + url).error(DecodeResources.Drawable(PhotoViewActivity.this.mActivity, R.drawable.icon_default)).placeholder(R.drawable.icon_default).into(photoView);
            }
            // Tapping the photo closes the viewer, like back and the activity-level touch handler.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                public void onViewTap(View view, float x, float y) {
                    PhotoViewActivity.this.finish();
                }
            });
            return photoView;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
