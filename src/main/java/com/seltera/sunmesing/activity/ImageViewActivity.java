/*
 * Shows a swipeable gallery of images whose paths arrive in the launching intent's extras.
 * initData gathers paths from a "listUrl" array and then an "ImgList" list, prefixes each with the
 * image host, hands the combined list to MyImageAdapter on the pager and opens at the "key"
 * position. A page-change listener keeps the "n/total" counter in step with the selected page.
 * Pressing back, or a touch that reaches the activity itself and ends, closes the screen.
 */
package com.seltera.sunmesing.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MyImageAdapter;
import com.seltera.sunmesing.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends BaseActivity {

    @Bind(R.id.view_pager_photo)
    ViewPager mViewPager;
    private String[] picturesUrl;
    private int currentPosition;
    @Bind(R.id.tv_image_count)
    TextView mTvImageCount;

    private ArrayList<String> imgList;
    /**
     * Full image addresses in display order; "listUrl" entries come before "ImgList" entries, so
     * the "key" position indexes the combined list.
     */
    List<String> urls = new ArrayList<>();

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("listUrl")){
            picturesUrl = bundle.getStringArray("listUrl");
            for (int i = 0; i < picturesUrl.length; i++) {
                urls.add("http://api.imagehost.example" + picturesUrl[i]);
            }
        }
        if (bundle.containsKey("ImgList")){
            imgList = bundle.getStringArrayList("ImgList");
            for (int i = 0; i < imgList.size(); i++) {
                urls.add("http://api.imagehost.example" + imgList.get(i));
            }
        }
        if (bundle.containsKey("key")) {
            currentPosition = bundle.getInt("key");
        }

        MyImageAdapter adapter = new MyImageAdapter(urls,this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, true);
        // The counter is one-based: with key 2 and five urls it reads "3/5".
        mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText((currentPosition+1)+"/"+ urls.size());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Passing 0 and 0 turns off the exit animation, so the gallery disappears at once.
            overridePendingTransition(0,0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        // Returns true for every action so the whole touch stream counts as handled; only
        // ACTION_UP closes the screen.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_imageview;
    }
}
