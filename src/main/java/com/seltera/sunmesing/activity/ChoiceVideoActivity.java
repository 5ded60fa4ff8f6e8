/*
 * Lists the device's videos and lets the user pick one. Each row shows a thumbnail, resolution and
 * name, and the list and thumbnails come from FileManager. Tapping a row puts that Video into a
 * Bundle under "choiceVideo", passes 24 and the bundle to UiCommon.showActivity, and closes this
 * screen. The back image only closes it.
 */
package com.seltera.sunmesing.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.beans.Video;
import com.seltera.sunmesing.utils.FileManager;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.List;

public class ChoiceVideoActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.listView)
    ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_video;
    }

    /**
     * Dereferences the bound views, so it needs binding to have run already. It loads the whole
     * video list synchronously, once, and hands it to a CommonAdapter whose rows use
     * mine_item_grid2.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("视频选择");
        final FileManager fileManager = new FileManager();
        List<Video> appList = fileManager.getInstance(mActivity).getVideos();
        CommonAdapter<Video> adapter = new CommonAdapter<Video>(mActivity, R.layout.mine_item_grid2) {
            @Override
            public void convert(ViewHolder holder, final Video item) {
                ImageView imgProduct = (ImageView) holder.getView(R.id.iv_img);
                // getVideoThumbnail is called with item.getId() on every convert, so it runs again
                // each time a row is bound.
                imgProduct.setImageBitmap(fileManager.getInstance(mActivity).getVideoThumbnail(item.getId()));
                Log.i("cl", "图片url: " + item.getId());
                holder.setText(R.id.tv_time, item.getResolution());
                holder.setText(R.id.tv_name, item.getName());
                // The listener goes on the ll_layout child, not on the row. Because it is set
                // again on each convert, a recycled row always reports the Video it currently
                // shows.
                holder.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("choiceVideo",item);
                        UiCommon.INSTANCE.showActivity(24, bundle);
                        // Finishing after showActivity takes the picker off the back stack, so
                        // going back from the next screen does not return here.
                        finish();

                    }
                });
            }
        };
        // setDate must come before setAdapter so the list has its rows when it first lays out.
        adapter.setDate(appList);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:

                break;
        }
    }
}
