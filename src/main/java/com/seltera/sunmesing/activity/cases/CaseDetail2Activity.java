/*
 * Shows one case: its id comes from the launching intent, its data is fetched off the main thread,
 * and the result fills the header, up to four pictures and a list of case records. initData starts
 * a DoTask, whose doInBackground calls GetApi. doStuffWithResult then writes the views on success,
 * keeps the case in dataBean and passes its records to setDetail, which attaches a new adapter.
 * onViewClicked hands that same dataBean to the add and edit screens, so those clicks only carry
 * data after a successful load. onRestart runs initData again, so returning to this screen
 * refetches and redraws everything.
 */
package com.seltera.sunmesing.activity.cases;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.CaseDetail2Adapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CaseDetail2Activity extends BaseActivity {
    @Bind(R.id.recyclerView_two)
    RecyclerView recyclerView_two;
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
    @Bind(R.id.iv_img_head)
    CircleImageView ivImgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_data)
    TextView tvData;
    /**
     * Set only from the "caseId" extra; while it stays empty no request is made.
     */
    private String caseId;
    /**
     * Sent to the API as strings. Nothing here changes either value, so every request asks for
     * page 1 with size 10.
     */
    private int pageIndex =1;
    private int pageSize = 10;
    CaseDetail2Adapter caseDetail2Adapter;
    private ArrayList<String> list;
    /**
     * Null until a successful load, and replaced on each later success; it is the object put into
     * the bundles in onViewClicked.
     */
    private CaseByIdIncludeRecordBean.DataBean dataBean;
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    @Bind(R.id.iv_img02)
    ImageView ivImg02;
    @Bind(R.id.iv_img03)
    ImageView ivImg03;
    @Bind(R.id.iv_img04)
    ImageView ivImg04;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_detail2;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("案例记录");
        Bundle extras = mActivity.getIntent().getExtras();
        // caseId is only overwritten when the key is present, so a rerun from onRestart keeps the
        // id found earlier.
        if (extras.containsKey("caseId")) {
            caseId = extras.getString("caseId");
        }

        // With no id the request is skipped, and the header and pictures keep whatever the layout
        // or an earlier load left in them.
        if (TextUtils.isEmpty(caseId)) {
        } else {
            Log.i("cl", "id= " + caseId);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting in the default serial queue. Each call to initData, including one from
            // onRestart, starts a new request.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Returning false from canScrollVertically keeps the RecyclerView from scrolling
        // vertically by itself, so it does not take vertical drags.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // 设置布局管理器
        recyclerView_two.setLayoutManager(linearLayoutManager);
        list = new ArrayList<String>();

    }

    /**
     * Builds a new adapter on each call, replacing any earlier one, so after a reload only the
     * newest records are shown.
     */
    public void setDetail(List<CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean> caseRecords) {
        caseDetail2Adapter = new CaseDetail2Adapter(mActivity, caseRecords);
        recyclerView_two.setAdapter(caseDetail2Adapter);
    }

    /**
     * The two resource ids and false go to LoadingDialog. doInBackground runs on a worker thread
     * and reads caseId, pageIndex and pageSize from there.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int messageLoading, int messageLoadFail) {
            super(activity, messageLoading, messageLoadFail, false);
        }

        @Override
        public ResultModel doInBackground(String... arg0) {
            return GetApi.GetCaseByIdIncludeRecord(caseId, pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(final ResultModel resultModel) {
            // Only errcode 1 fills the screen. Any other code shows the generic error tip and
            // leaves the views and dataBean as they were.
            if (resultModel.getErrcode() == 1) {
                // The cast assumes the data of a successful result is a CaseByIdIncludeRecordBean.
                CaseByIdIncludeRecordBean caseByIdIncludeRecordBean = (CaseByIdIncludeRecordBean) resultModel.getData();
                dataBean = caseByIdIncludeRecordBean.getData();
                //加载用户头像
                Glide.with(mActivity).load("http://api.shop.example" + caseByIdIncludeRecordBean.getData().getUserImgUrl()).error(
                        R.drawable.img_user_photo).into(ivImgHead);
                //用户名
                if (!TextUtils.isEmpty(caseByIdIncludeRecordBean.getData().getUserRealName())) {
                    tvName.setText(caseByIdIncludeRecordBean.getData().getUserRealName());
                } else {
                    // A null or empty real name falls back to the R.string.dm text.
                    tvName.setText(getString(R.string.dm));
                }
                //创建时间
                tvTime.setText(DayUtils.friendly_time(caseByIdIncludeRecordBean.getData().getCreateDate()));
                //项目名称
                String product = caseByIdIncludeRecordBean.getData().getCatalogName();
                // Each '#'-separated part is followed by one space, so "A#B#C" becomes "A B C "
                // with a trailing space. split drops trailing empty parts, so "A#B#" becomes "A B
                // ".
                String[] products = product.split("#");
                String products_intact = "";
                for (int i = 0; i < products.length; i++) {
                    String aProducts = products[i];
                    products_intact += aProducts + " ";
                }
                tvProject.setText(products_intact);
                //时间
                tvData.setText(caseByIdIncludeRecordBean.getData().getCreateDate());
                String imgurl = caseByIdIncludeRecordBean.getData().getPictures();

                // Pictures are '#'-separated paths appended to the host. Only the first four are
                // shown, in order; with fewer, the unused image views are emptied first. A failed
                // load shows the create-picture icon.
                String[] imgurls = imgurl.split("#");
                // ivImg01 is not cleared because every branch below loads into it.
                ivImg02.setImageDrawable(null);
                ivImg03.setImageDrawable(null);
                ivImg04.setImageDrawable(null);
                // The branches depend only on the count after split: "a#b" has length 2 and fills
                // views one and two. Five or more parts take the last branch, so the parts after
                // the fourth are ignored.
                if (imgurls.length <= 1) {
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                } else if (imgurls.length <= 2) {
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                } else if (imgurls.length <= 3) {
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                } else {
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                    Glide.with(mActivity).load("http://api.shop.example" + imgurls[3]).error(R.drawable.icon_case_create_picture).into(ivImg04);
                }
                // These records go to setDetail, which attaches them to the list as a new adapter.
                List<CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean> caseRecords = caseByIdIncludeRecordBean.getData()
                                                                                                                .getCaseRecords();
                setDetail(caseRecords);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Also wired by the view binder for these same three ids; view.getId() decides what to do.
     */
    @OnClick({R.id.img_back, R.id.tv_add, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back only closes this screen; nothing is returned to the caller.
                finish();
                break;
            case R.id.tv_add:
                // The add and edit branches put the same dataBean under the same "dataBean" key
                // and differ only in the screen index passed to showActivity.
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("dataBean", dataBean);
                // The case writer's second step receives the case to add to; CaseQianActivity receives the same case to edit.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_WRITE_CASE_TWO, bundle2);
                break;
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                bundle.putParcelable("dataBean", dataBean);
                UiCommon.INSTANCE.showActivity( UiCommon.ACTIVITY_IDX_CASE_OPERATION, bundle);
                break;
        }
    }

    /**
     * Runs when the activity comes back from being stopped. It repeats all of initData, so the
     * title is set again, a new request starts, and a new layout manager replaces the old one.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
