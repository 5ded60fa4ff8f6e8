package com.seltera.sunmesing.jiguang;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.jiguang.view.PhotoView;
import com.seltera.sunmesing.jiguang.view.PhotoViewAttacher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * The pictures of a chat in a pager, opened on the picture of one message: extras TARGET_ID (the
 * conversation's target) and MSG_ID. A tap closes it.
 */
public class BrowserViewPagerActivity extends Activity {
    public static final String TARGET_ID = "targetId";
    public static final String MSG_ID = "msgId";

    private final List<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_view_pager);
        // The default is 0 when the extra is missing. If no image message has this id, current
        // stays 0 and the pager opens on the first picture.
        int msgId = getIntent().getIntExtra(MSG_ID, 0);
        int current = 0;
        // With no conversation, mPaths stays empty: the pager shows nothing and the counter is
        // blank.
        Conversation conv = JMessageClient.getSingleConversation(getIntent().getStringExtra(TARGET_ID));
        if (conv != null) {
            for (Message msg : conv.getAllMessage()) {
                if (msg.getContentType() == ContentType.image) {
                    if (msg.getId() == msgId) {
                        // Taken before the add, so it is this picture's index. Example: images in
                        // messages 3, 7 and 9 with msgId 7 give current 1 and the text "2/3".
                        current = mPaths.size();
                    }
                    mPaths.add(((ImageContent) msg.getContent()).getLocalPath());
                }
            }
        }
        final TextView count = (TextView) findViewById(R.id.tv_browser_count);
        ViewPager pager = (ViewPager) findViewById(R.id.img_browser_viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Works because instantiateItem returns the PhotoView itself as the page key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(true, container.getContext());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Loads from the local file path, so only pictures already stored on the device
                // show.
                Glide.with(BrowserViewPagerActivity.this).load(new File(mPaths.get(position))).into(photoView);
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem. The pager keeps only nearby pages
                // attached.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // One-based for display: position 0 shows "1/n".
                count.setText((position + 1) + "/" + mPaths.size());
            }
        });
        pager.setCurrentItem(current, false);
        // Set here as well: setCurrentItem to the page already shown (0) doesn't call
        // onPageSelected. An empty list shows no counter instead of "1/0".
        count.setText(mPaths.isEmpty() ? "" : (current + 1) + "/" + mPaths.size());
    }
}
