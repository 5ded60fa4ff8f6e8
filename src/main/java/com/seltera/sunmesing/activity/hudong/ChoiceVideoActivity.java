/*
 * Lists the videos found on the device and lets the user pick one. initData shows a progress
 * dialog, scans for videos on a background thread and posts message 1 to MyHandler, which closes
 * the dialog and fills the list on the main thread. The "type" extra decides what a tap does: type
 * 11 returns the chosen video's id and path as the activity result, and any other value opens the
 * video player with the video and the type. The videos field is shared: the scan thread replaces
 * it and the main thread reads it.
 */
package com.seltera.sunmesing.activity.hudong;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.utils.SocializeUtils;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ChoiceVideoAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.VideoBean;
import com.seltera.sunmesing.utils.FileManager;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class ChoiceVideoActivity extends BaseActivity {

    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Shown before the scan starts and closed by MyHandler when the scan finishes.
     */
    private ProgressDialog dialog;
    /**
     * Empty until the scan replaces it; list taps index into it, so positions match the adapter
     * that is built from the same list.
     */
    List<VideoBean> videos;
    ChoiceVideoAdapter adapter;
    /**
     * Stays 0 when the intent has no "type" extra, which takes the player branch on a tap.
     */
    int type;
    /**
     * Created with the activity on the main thread, so handleMessage runs on the main thread and
     * may touch the list view.
     */
    private Handler handler = new MyHandler();

    @SuppressLint("HandlerLeak")
    @Override
    protected void initData() {

        dialog = new ProgressDialog(mActivity);
        // A touch outside the dialog does not close it while the scan is running.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);

        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("视频选择");

        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null && extras.containsKey("type")) {
            // getInt falls back to 0 when the value is absent.
            type = extras.getInt("type", 0);
        }

        videos = new ArrayList<VideoBean>();
        SocializeUtils.safeShowDialog(dialog);
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileManager fileManager = new FileManager();
                videos = fileManager.getInstance(mActivity).getVideos();
                // what = 1 is the only code MyHandler acts on.
                Message message = new Message();
                // 视频扫描完毕
                message.what = 1;
                // 发送到主线程中
                handler.sendMessage(message);
            }
        }).start();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Type 11 returns the chosen video to the caller as "id" and "path"; every other
                // type opens the video player with the whole video and passes the type on.
                if (type == 11) {
                    // 将所选视频返回给调用方
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // i is the tapped row's position, which equals the index into videos because
                    // the adapter shows that same list.
                    VideoBean videoBean = videos.get(i);
                    bundle.putInt("id", videoBean.getId());
                    bundle.putString("path", videoBean.getPath());
                    intent.putExtras(bundle);
                    // The result is set before finish so the caller receives it.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    VideoBean videoBean = videos.get(i);
                    // The image url is cleared before the video is parcelled, so PlayVideoActivity never
                    // receives it.
                    videoBean.setImgUrl(null);
                    bundle.putParcelable("choiceVideo", videoBean);
                    bundle.putInt("type", type);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO, bundle);
                    // Closing after opening the player means back from the player does not return
                    // to this list.
                    finish();
                }
            }
        });

    }

    /**
     * Only the back icon is handled here.
     */
    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_video;
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SocializeUtils.safeCloseDialog(dialog);
                    // Built only after the scan, so it gets the scanned list rather than the empty
                    // one from initData.
                    adapter = new ChoiceVideoAdapter(mActivity, videos);
                    listView.setAdapter(adapter);
                    break;
            }
        }
    }
}
