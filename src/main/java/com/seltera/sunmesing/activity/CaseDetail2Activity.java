/*
 * Shows one case and its records. A header holds the author's photo, name, times, project names
 * and up to four pictures, and below it a list has one row per record with up to nine pictures
 * each. initData sets up the title bar, reads caseId from the launching intent, starts a DoTask on
 * the thread-pool executor and installs a CommonAdapter on the list. DoTask fetches the case
 * through GetApi, fills the header views, keeps the returned DataBean in dataBean and hands the
 * records to the adapter, whose convert lays out each row. onViewClicked closes the screen or
 * passes dataBean on to other screens, and onRestart reruns initData so the whole screen is loaded
 * again.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CaseDetail2Activity extends BaseActivity {


    /**
     * Title bar views. In this class only imgBack is made visible and only txtTitle gets text.
     */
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
    /**
     * Header views that DoTask fills from the case itself, as opposed to its records.
     */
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
     * The four header picture slots. DoTask resets each one to a placeholder drawable before
     * loading any picture.
     */
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    @Bind(R.id.iv_img02)
    ImageView ivImg02;
    @Bind(R.id.iv_img03)
    ImageView ivImg03;
    @Bind(R.id.iv_img04)
    ImageView ivImg04;
    /**
     * Holds one row per case record through adapter.
     */
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    /**
     * Created anew on each initData call. DoTask passes the fetched records to it through setDate.
     */
    private CommonAdapter<CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean> adapter;
    /**
     * Sent to the API as strings. Nothing in this class changes them, so every load asks for page
     * 1 with 10 records.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String caseId;
    private ArrayList<String> list;
    /**
     * Case data from the latest successful load. It stays null until a load succeeds, and the edit
     * and add buttons send it on as it is.
     */
    private CaseByIdIncludeRecordBean.DataBean dataBean;

    /**
     * Sets the title, reads caseId, starts the load and builds the record adapter. onRestart calls
     * it again, so every step here must be able to run more than once.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("案例记录");
        Bundle bundle = mActivity.getIntent().getExtras();
        // Only a caseId extra triggers a load. Without that extra, caseId keeps its previous value
        // (null on the first call) and no request is sent.
        if (bundle.containsKey("caseId")) {
            caseId = bundle.getString("caseId");
        }
        if (!TextUtils.isEmpty(caseId)) {
            Log.i("cl", "id= " + caseId);
            // Running on the thread-pool executor lets this task run alongside other AsyncTasks
            // instead of queuing behind them on the default serial executor.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        list = new ArrayList<>();
        // convert fills one row from one record. The row layout recyclerview_casedetail2 must
        // contain every id looked up below.
        adapter = new CommonAdapter<CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean>(mActivity, R.layout.recyclerview_casedetail2) {
            @Override
            public void convert(ViewHolder holder, CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean s) {
                list.clear();
                holder.setText(R.id.tv_data, s.getCreateDate());
                holder.setText(R.id.tv_content, s.getContent());
                // The counts are turned into text by appending them to an empty string, so a count
                // of 12 is shown as "12".
                holder.setText(R.id.tv_ll, s.getViews() + "");
                holder.setText(R.id.tv_dz, s.getPraiseCount() + "");
                holder.setText(R.id.tv_pl, s.getCommentCount() + "");
                ImageView imageView1 = (ImageView) holder.getView(R.id.iv_img01);
                ImageView imageView2 = (ImageView) holder.getView(R.id.iv_img02);
                ImageView imageView3 = (ImageView) holder.getView(R.id.iv_img03);
                ImageView imageView4 = (ImageView) holder.getView(R.id.iv_img04);
                ImageView imageView5 = (ImageView) holder.getView(R.id.iv_img05);
                ImageView imageView6 = (ImageView) holder.getView(R.id.iv_img06);
                ImageView imageView7 = (ImageView) holder.getView(R.id.iv_img07);
                ImageView imageView8 = (ImageView) holder.getView(R.id.iv_img08);
                ImageView imageView9 = (ImageView) holder.getView(R.id.iv_img09);
                // The second and third picture lines. The branches below turn the second line on
                // from four paths and the third from seven.
                LinearLayout pictureLayout2 = (LinearLayout) holder.getView(R.id.ll_img02);
                LinearLayout pictureLayout3 = (LinearLayout) holder.getView(R.id.ll_img03);
                // A reused row may still hold another record's pictures, so every slot and the
                // extra lines start hidden and empty before this record's pictures are shown.
                ImageView[] slots = {imageView1, imageView2, imageView3, imageView4, imageView5,
                        imageView6, imageView7, imageView8, imageView9};
                for (ImageView slot : slots) {
                    slot.setImageDrawable(null);
                    slot.setVisibility(View.INVISIBLE);
                }
                pictureLayout2.setVisibility(View.GONE);
                pictureLayout3.setVisibility(View.GONE);
                // Picture paths arrive joined with '#', and each path is appended to the fixed
                // host prefix to form its URL. split drops trailing empty strings, so
                // "a.jpg#b.jpg#" gives two paths.
                String[] pctures = s.getPictures().split("#");
                // One path: slots one to three are made visible, but only slot one loads a
                // picture, so slots two and three keep the empty drawable from the reset.
                if (pctures.length <= 1) {
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    // Glide loads asynchronously into the slot and shows icon_default if the
                    // request fails.
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                } else if (pctures.length <= 2) {
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                } else if (pctures.length <= 3) {
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    String itemUrl3 = "http://api.casehost.example" + pctures[2];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                    Glide.with(mActivity).load(itemUrl3).error(R.drawable.icon_default).into(imageView3);
                } else if (pctures.length <=4 ) {
                    // Four paths no longer fit the first line, so the second line is turned on as
                    // well.
                    pictureLayout2.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    String itemUrl3 = "http://api.casehost.example" + pctures[2];
                    String itemUrl4 = "http://api.casehost.example" + pctures[3];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                    Glide.with(mActivity).load(itemUrl3).error(R.drawable.icon_default).into(imageView3);
                    Glide.with(mActivity).load(itemUrl4).error(R.drawable.icon_default).into(imageView4);
                } else if (pctures.length<=5) {
                    pictureLayout2.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);

                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    String itemUrl3 = "http://api.casehost.example" + pctures[2];
                    String itemUrl4 = "http://api.casehost.example" + pctures[3];
                    String itemUrl5 = "http://api.casehost.example" + pctures[4];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                    Glide.with(mActivity).load(itemUrl3).error(R.drawable.icon_default).into(imageView3);
                    Glide.with(mActivity).load(itemUrl4).error(R.drawable.icon_default).into(imageView4);
                    Glide.with(mActivity).load(itemUrl5).error(R.drawable.icon_default).into(imageView5);
                } else if (pctures.length<=6) {
                    pictureLayout2.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    String itemUrl3 = "http://api.casehost.example" + pctures[2];
                    String itemUrl4 = "http://api.casehost.example" + pctures[3];
                    String itemUrl5 = "http://api.casehost.example" + pctures[4];
                    String itemUrl6 = "http://api.casehost.example" + pctures[5];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                    Glide.with(mActivity).load(itemUrl3).error(R.drawable.icon_default).into(imageView3);
                    Glide.with(mActivity).load(itemUrl4).error(R.drawable.icon_default).into(imageView4);
                    Glide.with(mActivity).load(itemUrl5).error(R.drawable.icon_default).into(imageView5);
                    Glide.with(mActivity).load(itemUrl6).error(R.drawable.icon_default).into(imageView6);
                } else if (pctures.length<=7) {
                    // Seven or more paths also need the third line, so both extra lines are shown.
                    pictureLayout2.setVisibility(View.VISIBLE);
                    pictureLayout3.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    imageView7.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    String itemUrl3 = "http://api.casehost.example" + pctures[2];
                    String itemUrl4 = "http://api.casehost.example" + pctures[3];
                    String itemUrl5 = "http://api.casehost.example" + pctures[4];
                    String itemUrl6 = "http://api.casehost.example" + pctures[5];
                    String itemUrl7 = "http://api.casehost.example" + pctures[6];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                    Glide.with(mActivity).load(itemUrl3).error(R.drawable.icon_default).into(imageView3);
                    Glide.with(mActivity).load(itemUrl4).error(R.drawable.icon_default).into(imageView4);
                    Glide.with(mActivity).load(itemUrl5).error(R.drawable.icon_default).into(imageView5);
                    Glide.with(mActivity).load(itemUrl6).error(R.drawable.icon_default).into(imageView6);
                    Glide.with(mActivity).load(itemUrl7).error(R.drawable.icon_default).into(imageView7);
                } else if (pctures.length<=8) {
                    pictureLayout2.setVisibility(View.VISIBLE);
                    pictureLayout3.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    imageView7.setVisibility(View.VISIBLE);
                    imageView8.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    String itemUrl3 = "http://api.casehost.example" + pctures[2];
                    String itemUrl4 = "http://api.casehost.example" + pctures[3];
                    String itemUrl5 = "http://api.casehost.example" + pctures[4];
                    String itemUrl6 = "http://api.casehost.example" + pctures[5];
                    String itemUrl7 = "http://api.casehost.example" + pctures[6];
                    String itemUrl8 = "http://api.casehost.example" + pctures[7];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                    Glide.with(mActivity).load(itemUrl3).error(R.drawable.icon_default).into(imageView3);
                    Glide.with(mActivity).load(itemUrl4).error(R.drawable.icon_default).into(imageView4);
                    Glide.with(mActivity).load(itemUrl5).error(R.drawable.icon_default).into(imageView5);
                    Glide.with(mActivity).load(itemUrl6).error(R.drawable.icon_default).into(imageView6);
                    Glide.with(mActivity).load(itemUrl7).error(R.drawable.icon_default).into(imageView7);
                    Glide.with(mActivity).load(itemUrl8).error(R.drawable.icon_default).into(imageView8);
                } else {
                    pictureLayout2.setVisibility(View.VISIBLE);
                    pictureLayout3.setVisibility(View.VISIBLE);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    imageView6.setVisibility(View.VISIBLE);
                    imageView7.setVisibility(View.VISIBLE);
                    imageView8.setVisibility(View.VISIBLE);
                    imageView9.setVisibility(View.VISIBLE);
                    String itemUrl1 = "http://api.casehost.example" + pctures[0];
                    String itemUrl2 = "http://api.casehost.example" + pctures[1];
                    String itemUrl3 = "http://api.casehost.example" + pctures[2];
                    String itemUrl4 = "http://api.casehost.example" + pctures[3];
                    String itemUrl5 = "http://api.casehost.example" + pctures[4];
                    String itemUrl6 = "http://api.casehost.example" + pctures[5];
                    String itemUrl7 = "http://api.casehost.example" + pctures[6];
                    String itemUrl8 = "http://api.casehost.example" + pctures[7];
                    String itemUrl9 = "http://api.casehost.example" + pctures[8];
                    Glide.with(mActivity).load(itemUrl1).error(R.drawable.icon_default).into(imageView1);
                    Glide.with(mActivity).load(itemUrl2).error(R.drawable.icon_default).into(imageView2);
                    Glide.with(mActivity).load(itemUrl3).error(R.drawable.icon_default).into(imageView3);
                    Glide.with(mActivity).load(itemUrl4).error(R.drawable.icon_default).into(imageView4);
                    Glide.with(mActivity).load(itemUrl5).error(R.drawable.icon_default).into(imageView5);
                    Glide.with(mActivity).load(itemUrl6).error(R.drawable.icon_default).into(imageView6);
                    Glide.with(mActivity).load(itemUrl7).error(R.drawable.icon_default).into(imageView7);
                    Glide.with(mActivity).load(itemUrl8).error(R.drawable.icon_default).into(imageView8);
                    Glide.with(mActivity).load(itemUrl9).error(R.drawable.icon_default).into(imageView9);
                }
            }
        };
        // Each call sets a fresh adapter on the list, replacing the one from any earlier initData.
        listView.setAdapter(adapter);
    }

    /**
     * Runs when the activity returns after being stopped, for example after the edit or add
     * screen. Calling initData here refetches the case and rebuilds the adapter.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * The layout resource that must hold every id bound on this activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_case_detail2;
    }


    /**
     * Loads the case with its records and fills the screen. Its constructor hands the loading and
     * failure strings, plus false, to LoadingDialog, which is run here with executeOnExecutor.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity mActivity, int loadingId, int errorId) {
            super(mActivity, loadingId, errorId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Runs on a worker thread and reads caseId, pageIndex and pageSize at that moment; for
            // example "1" and "10" for page and size.
            return GetApi.GetCaseByIdIncludeRecord(caseId, pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel caseResultModel) {
            // An errcode of 1 is treated as success. Any other value only shows the generic error
            // tip and leaves the header, dataBean and the list as they were.
            if (caseResultModel.getErrcode() == 1) {
                // getData() is cast to CaseByIdIncludeRecordBean, so on success the model must
                // carry that type.
                CaseByIdIncludeRecordBean bean = (CaseByIdIncludeRecordBean) caseResultModel.getData();
                dataBean = bean.getData();
                // The avatar URL is the host prefix plus the path from the response.
                // img_user_photo is shown if the load fails.
                Glide.with(mActivity).load("http://api.casehost.example" + bean.getData().getUserImgUrl()).error(R.drawable.img_user_photo).into(ivImgHead);
                // When the real name is empty or null, the name view shows the R.string.dm text
                // instead.
                if (!TextUtils.isEmpty(bean.getData().getUserRealName())) {//有真实用户名
                    tvName.setText(bean.getData().getUserRealName());
                } else {//没有真实姓名
                    tvName.setText(getString(R.string.dm));
                }
                // tvTime shows the creation date passed through DayUtils.friendly_time, while
                // tvData below shows the same string unchanged.
                tvTime.setText(DayUtils.friendly_time(bean.getData().getCreateDate()));
                // Catalog names come joined with '#', and each one is followed by a space, so
                // "A#B" becomes "A B " with a trailing space.
                String[] allProject = bean.getData().getCatalogName().split("#");
                String str = "";
                for (int i = 0; i < allProject.length; i++) {
                    str = str + allProject[i] + " ";
                }
                tvProject.setText(str);
                tvData.setText(bean.getData().getCreateDate());
                String[] pctures = bean.getData().getPictures().split("#");
                // Placeholders go in first, so any slot without a path keeps
                // icon_case_create_picture. A slot whose load fails falls back to the same
                // drawable.
                ivImg01.setImageResource(R.drawable.icon_case_create_picture);
                ivImg02.setImageResource(R.drawable.icon_case_create_picture);
                ivImg03.setImageResource(R.drawable.icon_case_create_picture);
                ivImg04.setImageResource(R.drawable.icon_case_create_picture);
                // Same '#' split as in the rows. One to three paths fill that many slots in order;
                // four or more fill all four and ignore the rest.
                if (pctures.length <= 1) {
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                } else if (pctures.length <= 2) {
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                } else if (pctures.length <= 3) {
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                } else {
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                    Glide.with(mActivity).load("http://api.casehost.example" + pctures[3]).error(R.drawable.icon_case_create_picture).into(ivImg04);
                }
                List<CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean> caseRecords = bean.getData().getCaseRecords();
                // The records replace whatever the adapter held, and convert then lays out each
                // row from them.
                adapter.setDate(caseRecords);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * The view binder wires these three ids to this method. Each click passes in the tapped view,
     * and the method switches on its id.
     */
    @OnClick({R.id.img_back, R.id.tv_edit, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Closes this screen and returns to the one that opened it.
                finish();
                break;
            case R.id.tv_edit:
                //修改案例
                Bundle bundle1 = new Bundle();
                // dataBean is put in as a Parcelable, so DataBean must implement Parcelable. If no
                // load has succeeded yet, the bundle carries null under this key.
                bundle1.putParcelable("dataBean", dataBean);
                // 29 is the screen id that UiCommon.showActivity resolves, and the case data
                // travels with it under the key dataBean.
                UiCommon.INSTANCE.showActivity(29, bundle1);
                break;
            case R.id.tv_add:
                Bundle bundle2 = new Bundle();
                // Same key and payload as the edit path; only the screen id passed to showActivity
                // differs.
                bundle2.putParcelable("dataBean", dataBean);
                UiCommon.INSTANCE.showActivity(27, bundle2);
                break;
        }
    }


}
