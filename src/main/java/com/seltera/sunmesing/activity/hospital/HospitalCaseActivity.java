/*
 * Lists the cases for one hospital. initData takes the hospital id from the "key" extra, starts a
 * background fetch of the first page and builds the list adapter. DoTask hands the fetched list to
 * that adapter, so the adapter must exist when the result is applied, and createAdapter is called
 * right after the task starts. Each row shows a case summary with an avatar, two pictures, texts
 * and counters. Without the extra, nothing is fetched and no adapter is set.
 */
package com.seltera.sunmesing.activity.hospital;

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
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.HospitalCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class HospitalCaseActivity extends BaseActivity {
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
     * The page index and size never change here, so each fetch asks for page 1 with a size of 10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * This id comes from the "key" extra and is sent with every case request.
     */
    private String hospitalId;


    private CommonAdapter<HospitalCaseBean.DataBean> adapter;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("医院案例");
        Bundle bundle = mActivity.getIntent().getExtras();
        // Both a missing bundle and a missing key skip the fetch and the adapter setup.
        if (bundle != null && bundle.containsKey("key")) {
            hospitalId = bundle.getString("key");

            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            createAdapter();
        }
    }


    private void createAdapter() {
        // Rows reuse a shared item layout. convert hides its text and more sections and shows only
        // the case block.
        adapter = new CommonAdapter<HospitalCaseBean.DataBean>(mActivity, R.layout.ym_hospitaletails_item2) {
            @Override
            public void convert(ViewHolder holder, HospitalCaseBean.DataBean dataBean) {

                holder.getView(R.id.tv_txt).setVisibility(View.GONE);
                holder.getView(R.id.ll_more).setVisibility(View.GONE);
                holder.getView(R.id.ll_Hospital_Case).setVisibility(View.VISIBLE);

                // Each server path is appended to the API host, so the code expects host-relative
                // paths, for example "/a.jpg" becomes the host followed by "/a.jpg".
                String userImgUrl = "http://api.clinic.example" + dataBean.getUserImgUrl();
                String picturesUrl = "http://api.clinic.example" + dataBean.getPictures();
                String lastRecordPicturesUrl = "http://api.clinic.example" + dataBean.getLastRecordPictures();
                // The avatar gets a rounded transform built with 50 and falls back to
                // img_user_photo if loading fails.
                Glide.with(mActivity)
                        .load(userImgUrl)
                        .transform(new GlideRoundTransform(mActivity, 50))
                        .error(R.drawable.img_user_photo)
                        .into((CircleImageView) holder.getView(R.id.iv_Headportrait));

                GlideUtil.getInstance().loadImageViewFillet(mActivity, picturesUrl, (ImageView) holder.getView(R.id.iv_img01));
                GlideUtil.getInstance().loadImageViewFillet(mActivity, lastRecordPicturesUrl, (ImageView) holder.getView(R.id.iv_img02));
                holder.setText(R.id.tv_name, dataBean.getUserRealName());
                // The creation date is passed through DayUtils.friendly_time before it is shown.
                holder.setText(R.id.tv_time, DayUtils.friendly_time(dataBean.getCreateDate()));
                holder.setText(R.id.tv_content, dataBean.getLastRecordContent());
                holder.setText(R.id.tv_xiangmu, dataBean.getCatalogName());
                // The counts are turned into text by appending "", for example 12 becomes "12".
                holder.setText(R.id.tv_ll, dataBean.getViews() + "");
                holder.setText(R.id.tv_dz, dataBean.getPraiseCount() + "");
                holder.setText(R.id.tv_pl, dataBean.getCommentCount() + "");

            }
        };


        listView.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches one page of cases for hospitalId and puts the rows into the adapter.
     */
    private class DoTask extends LoadingDialog<String, ResultModel<HospitalCaseBean>> {

        public DoTask(Activity mActivity, int loadMsgId, int failMsgId) {
            super(mActivity, loadMsgId, failMsgId, false);
        }

        @Override
        public ResultModel<HospitalCaseBean> doInBackground(String... params) {
            // The page values are sent as strings, so 1 and 10 become "1" and "10".
            return GetApi.getAppHospitalCase("" + pageIndex, "" + pageSize, hospitalId);
        }

        @Override
        public void doStuffWithResult(ResultModel<HospitalCaseBean> resultModel) {
            // An errcode of 1 replaces the adapter's rows with the returned list. Any other code
            // shows a generic error tip and keeps the current rows.
            if (resultModel.getErrcode() == 1) {
                List<HospitalCaseBean.DataBean> dataBeans = resultModel.getData().getData();
                adapter.setDate(dataBeans);

            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_case;
    }
}
