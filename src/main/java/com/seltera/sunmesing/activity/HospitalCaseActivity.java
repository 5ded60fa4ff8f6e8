/*
 * Lists the cases of one hospital, whose id arrives as the "key" extra. initData sets up the title
 * bar, starts DoTask to fetch a page through GetApi on the thread pool and creates the list
 * adapter. DoTask's result handler passes the received rows to that adapter, and convert fills one
 * row per case. pageIndex and pageSize are fixed at 1 and 10, so only that single page is ever
 * requested.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.HospitalCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class HospitalCaseActivity extends BaseActivity {


    @Bind(R.id.listView)
    ListView listView;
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



    @Override
    protected void initData() {
        // The back arrow is made visible here; tapping it leads to onViewClicked, which finishes
        // the activity.
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("医院案例");
        Bundle bundle = mActivity.getIntent().getExtras();
        // Without extras or without a "key" entry, nothing is fetched and no adapter is created,
        // so the list stays empty.
        if (bundle != null) {
            if (bundle.containsKey("key")) {
                hospitalId = bundle.getString("key");
                // doStuffWithResult reads adapter, which createAdapter assigns only after this
                // call, so the result has to be handled after initData has returned.
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter();
            }
        }

    }


    /**
     * Set from the "key" extra before DoTask starts; doInBackground passes it to GetApi as the
     * hospital to query.
     */
    private String hospitalId;
    private CommonAdapter<HospitalCaseBean.DataBean> adapter;
    /**
     * Sent to the API as the strings "1" and "10". Nothing in this class changes them, so no
     * further pages are loaded.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private void createAdapter() {
        // Each row is inflated from ym_hospitaletails_item2, and convert fills it from one
        // DataBean.
        adapter = new CommonAdapter<HospitalCaseBean.DataBean>(
                mActivity, R.layout.ym_hospitaletails_item2) {
            @Override
            public void convert(ViewHolder helper, HospitalCaseBean.DataBean data) {
                // These two parts of the shared row layout are hidden in this list.
                helper.getView(R.id.tv_txt).setVisibility(View.GONE);
                helper.getView(R.id.ll_more).setVisibility(View.GONE);
                // Each image path from the bean is appended to a fixed host prefix. A null path
                // would become the text "null" at the end of the URL.
                String userImg = "http://api.host.example" + data.getUserImgUrl();
                String pictures = "http://api.host.example" + data.getPictures();
                String lastRecordPictures = "http://api.host.example" + data.getLastRecordPictures();
                // Only the avatar has an error image, img_user_photo; it is rounded with
                // GlideRoundTransform and drawn into a CircleImageView. The two case images have
                // no fallback.
                Glide.with(mActivity).load(userImg).transform(new GlideRoundTransform(mActivity, 50))
                        .error(R.drawable.img_user_photo).into((CircleImageView) helper.getView(R.id.iv_Headportrait));

                Glide.with(mActivity).load(pictures).into((ImageView) helper.getView(R.id.iv_img01));
                Glide.with(mActivity).load(lastRecordPictures).into((ImageView) helper.getView(R.id.iv_img02));

                helper.setText(R.id.tv_name, data.getUserRealName());
                // The creation date is shown after passing through DayUtils.friendly_time rather
                // than as stored.
                helper.setText(R.id.tv_time, DayUtils.friendly_time(data.getCreateDate()));
                helper.setText(R.id.tv_content, data.getLastRecordContent());

                helper.setText(R.id.tv_xiangmu, data.getCatalogName());

                // Views, praise and comment counts are turned into strings with String.valueOf
                // before being set on the row.
                helper.setText(R.id.tv_ll, String.valueOf(data.getViews()));
                helper.setText(R.id.tv_dz, String.valueOf(data.getPraiseCount()));
                helper.setText(R.id.tv_pl, String.valueOf(data.getCommentCount()));
            }
        };
        // The adapter starts without rows until DoTask delivers data.
        listView.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_case;
    }

    /**
     * Fetches the page in doInBackground and applies the result in doStuffWithResult. The loading
     * and failure messages come from the string ids that initData passes in.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadingMsgId, int failMsgId) {
            super(activity, loadingMsgId, failMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // The page numbers are turned into strings by appending "", together with the
            // hospitalId read from the intent.
            return GetApi.getAppHospitalCase(pageIndex + "", pageSize + "", hospitalId);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 is the only success case. Any other value shows the generic error
            // tip and leaves the list as it was.
            if (resultModel.getErrcode() == 1) {
                HospitalCaseBean hospitalBean = (HospitalCaseBean)resultModel.getData();
                List<HospitalCaseBean.DataBean> data =hospitalBean.getData();
                // The rows go to the adapter that createAdapter set up in initData.
                adapter.setDate(data);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }


    /**
     * The back arrow only finishes this activity.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

}
