/*
 * Shows one of six lists in a pull-to-refresh ListView: hospitals, doctors, events, businesses,
 * gift tickets or designers, chosen by the "key" extra. initData reads the extras, starts the
 * matching DoNTask and builds the matching CommonAdapter. That adapter's convert fills the shared
 * row layout, and its item click either opens a details page or, in picker mode set by the "Name"
 * extra, returns the choice to the caller. Each task fetches through GetApi in the background,
 * then hands the rows to its adapter, or shows llDefault when the list comes back empty. Refresh
 * and load-more rerun the same task through selectVoid, using the shared pageindex and pagesize
 * fields.
 */
package com.seltera.sunmesing.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.ActiveBean;
import com.seltera.sunmesing.beans.BusinessListBean;
import com.seltera.sunmesing.beans.DoctorBean;
import com.seltera.sunmesing.beans.HospitalBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.TicketsListsBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class HomeMoreActivity extends BaseActivity {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.more_lv)
    ListView moreLv;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * pageindex is only ever set back to 1, never advanced. pagesize starts at 10, is reset to 10
     * on refresh and doubles on each load-more.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Selects the list type, "1" to "6". An empty value skips the switch, and any other value
     * matches no case, so no task starts and no adapter is built.
     */
    private String key = "";
    private String hospitalCode = "";
    private String linkUrl = "";
    /**
     * Sent with every business request. Nothing in this class changes it from its initial value.
     */
    private String keywords = "";
    /**
     * Business filter, taken from the "tagcode" extra when that extra is present and otherwise
     * left at its initial value.
     */
    private String tagcode = "";

    /**
     * One adapter per list type, and only the one matching key is created. adapter2 serves both
     * doctors ("2") and designers ("6"). Each task's result handler reads the field that its
     * createAdapter call sets.
     */
    private CommonAdapter<HospitalBean.DataBean> adapter1;
    private CommonAdapter<DoctorBean.DataBean> adapter2;
    private CommonAdapter<ActiveBean.DataBean> adapter3;
    private CommonAdapter<BusinessListBean.DataBean> adapter4;
    private CommonAdapter<TicketsListsBean.DataBean> adapter5;
    /**
     * Picker flag from the "Name" int extra. With 1 a hospital tap, and with 2 a doctor or
     * designer tap, returns the pick through setResult instead of opening details. It stays 0 when
     * the extra is absent.
     */
    private int Name;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.drawable.icon_arrow_back);
        // With no extras at all, no list is loaded; only the refresh handlers and the header and
        // footer are set up below.
        Bundle bundle = this.mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("hospitalCode")) {
                hospitalCode = bundle.getString("hospitalCode");
            }
            if (bundle.containsKey("key")) {
                key = bundle.getString("key");
                if (!TextUtils.isEmpty(key)) {
                    // The task is started before createAdapterN, yet its result handler uses the
                    // adapter field. The adapter is built later in this same main-thread call,
                    // ahead of any callback the main thread runs afterwards.
                    switch (key) {
                        //医院列表
                        case "1":
                            new Do1Task(this.mActivity, R.string.loading, R.string.load_fail).
                                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            createAdapter1();
                            break;
                        //医生列表
                        case "2":
                            new Do2Task(this.mActivity, R.string.loading, R.string.load_fail).
                                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            createAdapter2();
                            break;
                        //活动列表
                        case "3":
                            new Do3Task(this.mActivity, R.string.loading, R.string.load_fail).
                                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            createAdapter3();
                            break;
                        //商家
                        case "4":
                            // Both branches start the same task and build the same adapter. Only
                            // the first stores tagcode, so Do4Task sends it as the filter.
                            if (bundle.containsKey("tagcode")) {
                                tagcode = bundle.getString("tagcode");
                                new Do4Task(this.mActivity, R.string.loading, R.string.load_fail).
                                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                createAdapter4();
                            } else {
                                new Do4Task(this.mActivity, R.string.loading, R.string.load_fail).
                                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                createAdapter4();
                            }
                            break;
                        //礼券
                        case "5":
                            new Do5Task(this.mActivity, R.string.loading, R.string.load_fail).
                                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            createAdapter5();
                            break;
                        //设计师列表
                        case "6":
                            new Do6Task(this.mActivity, R.string.loading, R.string.load_fail).
                                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            // Designers reuse the doctor adapter and row binding, because Do6Task
                            // also parses its result as DoctorBean.
                            createAdapter2();
                            break;
                    }
                }
            }
            // Name is read after the tasks start. That order is harmless because Name is only
            // checked when a row is tapped.
            if (bundle.containsKey("Name")) {
                Name = bundle.getInt("Name");
            }
        }

        //刷新和加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after 2000 ms whatever the request does.
                // The fetch started below runs on its own.
                refreshlayout.finishRefresh(2000);
                // Resetting both paging values makes a refresh fetch page 1 with 10 rows again,
                // even after several load-mores.
                pageindex = 1;
                pagesize = 10;
                selectVoid(key);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more doubles pagesize instead of advancing pageindex. 10 becomes 20, then
                // 40, then 80, so each load-more asks again for page 1, with twice as many rows as
                // before.
                pagesize += pagesize;
                selectVoid(key);
            }
        });

        //MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //修改底部样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));//炫酷的球脉冲效果
    }

    /**
     * Restarts the fetch for the current key without rebuilding the adapter, so the adapter made
     * in initData receives the new rows. A key outside "1" to "6" matches no case and does
     * nothing.
     */
    private void selectVoid(String key) {
        switch (key) {
            case "1":
                new Do1Task(this.mActivity, R.string.loading, R.string.load_fail).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "2":
                new Do2Task(this.mActivity, R.string.loading, R.string.load_fail).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "3":
                new Do3Task(this.mActivity, R.string.loading, R.string.load_fail).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "4":
                //商家
                new Do4Task(this.mActivity, R.string.loading, R.string.load_fail).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "5":
                //礼券
                new Do5Task(this.mActivity, R.string.loading, R.string.load_fail).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "6":
                //设计师列表
                new Do6Task(this.mActivity, R.string.loading, R.string.load_fail).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }

    //医生、设计师列表
    private void createAdapter2() {
        // Builds the doctor and designer rows, then installs this adapter and its click handler on
        // moreLv. Called once, from initData, for key "2" or "6".
        adapter2 = new CommonAdapter<DoctorBean.DataBean>(mActivity, R.layout.listview_item_more) {
            @Override
            public void convert(ViewHolder holder, DoctorBean.DataBean item) {
                // The screen title is set on every row bind. It therefore changes only once the
                // first row is drawn, and an empty list leaves it as it was.
                txtTitle.setText(R.string.yishengliebiao);
                txtTitle.setTextSize(18);
                // The row layout is shared by all list types. Each convert sets visibility on
                // every section it touches, so a recycled row's state comes from the current item
                // and not from an earlier one.
                LinearLayout ll_more = holder.getView(R.id.ll_more);
                ll_more.setVisibility(View.VISIBLE);
                final ImageView ivLine = holder.getView(R.id.ivLine);
                ivLine.setVisibility(View.VISIBLE);

                //圆形头像
                final ImageView lv_more_imgurl = holder.getView(R.id.lv_more_imgurl2);
                RelativeLayout rl_more = holder.getView(R.id.rl_more);
                lv_more_imgurl.setVisibility(View.VISIBLE);
                rl_more.setVisibility(View.VISIBLE);
                lv_more_imgurl.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    Glide.with(mActivity).
                            load("http://api.app.example" + item.getImgUrl())
                            .transform(new GlideRoundTransform(mActivity, 50))
                            .error(R.drawable.img_user_photo)
                            .into(lv_more_imgurl);
                } else {
                    Glide.with(mActivity).
                            load("http://api.app.example" + item.getImgUrl())
                            .transform(new GlideRoundTransform(mActivity, 50))
                            .error(R.drawable.img_user_photo)
                            .into(lv_more_imgurl);
                }
                //显示国旗
                final ImageView iv_country = holder.getView(R.id.iv_country);
                iv_country.setVisibility(View.VISIBLE);
                // "01" and "02" each have their own flag drawable, and every other code gets the
                // third one. getCountry() must return a value here, since equals is called on it.
                String country = item.getCountry();
                if (country.equals("01")) {
                    iv_country.setBackgroundResource(R.drawable.icon_flag_china);
                } else if (country.equals("02")) {
                    iv_country.setBackgroundResource(R.drawable.icon_flag_taiwan);
                } else {
                    iv_country.setBackgroundResource(R.drawable.icon_flag_korea);
                }

                //姓名
                TextView tv_more = holder.getView(R.id.lv_more_supplierName);
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setTextSize(16);
                holder.setText(R.id.lv_more_supplierName, item.getServiceName());

                //职位
                final TextView lv_more_doctor = holder.getView(R.id.lv_more_doctor);
                lv_more_doctor.setVisibility(View.VISIBLE);

                final TextView lv_more_address = holder.getView(R.id.lv_more_address);
                lv_more_address.setVisibility(View.VISIBLE);
                lv_more_address.setTextSize(11);
                lv_more_address.setTextColor(0x66666666);
                //因为字符串有能多职位
                holder.setText(R.id.lv_more_address, item.getJobs().split(",")[0]);
                //擅长
                String[] skillCode = item.getSkillCode().split(",");
                String skill = "";
                for (int i = 0; i < skillCode.length; i++) {
                    skill += skillCode[i] + " ";
                }
                LinearLayout lv_more_good = holder.getView(R.id.lv_more_good);
                lv_more_good.setVisibility(View.VISIBLE);
                holder.setText(R.id.lv_more_skillCode, skill);

                //评分
                TextView lv_more_overAllMark = holder.getView(R.id.lv_more_overAllMark);
                lv_more_overAllMark.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the numeric mark into text for setText.
                holder.setText(R.id.lv_more_overAllMark, item.getOverAllMark() + "");
                //多少人预定
                TextView lv_more_commentCount = holder.getView(R.id.lv_more_commentCount);
                lv_more_commentCount.setVisibility(View.VISIBLE);
                // For example, an appointment count of 12 displays as "12人预定".
                holder.setText(R.id.lv_more_commentCount, item.getAppointmentCount() + "人预定");
                //星星
                final RatingBar lv_more_ratingBar = holder.getView(R.id.ratingbar);
                lv_more_ratingBar.setVisibility(View.VISIBLE);
                // The bar has five stars and takes the mark directly, so a mark of 4 fills four of
                // the five.
                lv_more_ratingBar.setStarCount(5);
                lv_more_ratingBar.setStar((float) item.getOverAllMark());

                // Doctor rows hide the arrow and the time block, which some other list types show.
                ImageView lv_more_into = holder.getView(R.id.lv_more_into);
                lv_more_into.setVisibility(View.GONE);

                LinearLayout ll_more_time = holder.getView(R.id.lv_more_time);
                ll_more_time.setVisibility(View.GONE);

            }
        };

        moreLv.setAdapter(adapter2);
        moreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name == 2: return the selection to the caller
                if (Name == 2) {
                    // The tapped doctor's name and id go back as string extras under "Name" and
                    // "Id", with RESULT_OK, and the page closes. The caller receives them only if
                    // it started this page for a result.
                    Intent intent = new Intent();
                    intent.putExtra("Name", adapter2.getItem(position).getServiceName());
                    intent.putExtra("Id", String.valueOf(adapter2.getItem(position).getId()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    // Otherwise the id goes to the doctor details page as the "doctorId" string
                    // extra. Designer rows open this same page, since case "6" shares the adapter.
                    bundle.putString("doctorId", String.valueOf(adapter2.getItem(position).getId()));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DOCTOR_DETAILS, bundle);
                }
            }
        });

    }

    //医院列表
    private void createAdapter1() {
        // Builds the hospital rows and their click handler. Called once, from initData, for key
        // "1".
        adapter1 = new CommonAdapter<HospitalBean.DataBean>(mActivity, R.layout.listview_item_more) {
            @Override
            public void convert(ViewHolder holder, HospitalBean.DataBean item) {
                txtTitle.setText(R.string.tuijianyiyuan);
                txtTitle.setTextSize(18);
                LinearLayout ll_more = holder.getView(R.id.ll_more);
                ll_more.setVisibility(View.VISIBLE);

                //圆角图片
                final ImageView lv_more_imgurl1 = holder.getView(R.id.lv_more_imgurl1);
                lv_more_imgurl1.setVisibility(View.VISIBLE);
                // The image path is appended to a fixed API host. No error image is set here,
                // unlike the doctor avatar.
                String strUrl = "http://api.app.example" + item.getImgUrl();
                Glide.with(mActivity)
                        .load(strUrl)
                        .transform(new GlideRoundTransform(mActivity, 3))
                        .into(lv_more_imgurl1);

                //医院名字
                TextView tv_more = holder.getView(R.id.lv_more_supplierName);
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setTextSize(14);
                holder.setText(R.id.lv_more_supplierName, item.getSupplierName());

                //地址
                TextView tv_address = holder.getView(R.id.lv_more_address);
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setTextSize(12);
                tv_address.setTextColor(0x66666666);
                holder.setText(R.id.lv_more_address, item.getAddress());
                //评分
                TextView lv_more_overAllMark = holder.getView(R.id.lv_more_overAllMark);
                lv_more_overAllMark.setVisibility(View.VISIBLE);
                holder.setText(R.id.lv_more_overAllMark, item.getOverAllMark() + "");
                //多少人评论
                TextView lv_more_commentCount = holder.getView(R.id.lv_more_commentCount);
                lv_more_commentCount.setVisibility(View.VISIBLE);
                // The comment count is shown with the 人评论 suffix, for example 7 displays as
                // "7人评论".
                holder.setText(R.id.lv_more_commentCount, item.getCommentCount() + "人评论");
                //星星
                final RatingBar lv_more_ratingBar = holder.getView(R.id.ratingbar);
                lv_more_ratingBar.setVisibility(View.VISIBLE);
                lv_more_ratingBar.setStarCount(5);
                // As with doctors, the overall mark drives both the number text and the five-star
                // bar.
                lv_more_ratingBar.setStar((float) item.getOverAllMark());

                ImageView lv_more_into = holder.getView(R.id.lv_more_into);
                // Hospital rows show the arrow and the divider and hide the time block.
                lv_more_into.setVisibility(View.VISIBLE);

                ImageView iv_line = holder.getView(R.id.iv_line);
                iv_line.setVisibility(View.VISIBLE);

                LinearLayout ll_more_time = holder.getView(R.id.lv_more_time);
                ll_more_time.setVisibility(View.GONE);
            }
        };

        moreLv.setAdapter(adapter1);
        moreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name == 1: return the selection to the caller
                if (Name == 1) {
                    Intent intent = new Intent();
                    // Picker mode returns the hospital code under "hospitalCode" as well,
                    // alongside the string name and id.
                    intent.putExtra("Name", adapter1.getItem(position).getSupplierName());
                    intent.putExtra("Id", String.valueOf(adapter1.getItem(position).getId()));
                    intent.putExtra("hospitalCode", adapter1.getItem(position).getCode());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("hospitalId", String.valueOf(adapter1.getItem(position).getId()));
                    // The hospital page receives the hospital id as a string extra.
                    Log.i("cl", "hospitalId= " + String.valueOf(adapter1.getItem(position).getId()));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOSPITAL_DETAILS, bundle);
                }
            }
        });

    }

    //活动列表
    private void createAdapter3() {
        // Builds the event rows. Called once, from initData, for key "3".
        adapter3 = new CommonAdapter<ActiveBean.DataBean>(mActivity, R.layout.listview_item_more) {
            @Override
            public void convert(ViewHolder holder, ActiveBean.DataBean item) {
                txtTitle.setText(R.string.active);
                txtTitle.setTextSize(18);
                LinearLayout ll_more = holder.getView(R.id.ll_more);
                ll_more.setVisibility(View.VISIBLE);
                final ImageView ivLine = holder.getView(R.id.ivLine);
                ivLine.setVisibility(View.VISIBLE);

                final ImageView lv_more_imgurl3 = holder.getView(R.id.lv_more_imgurl3);
                lv_more_imgurl3.setVisibility(View.VISIBLE);
                lv_more_imgurl3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The picture URL is passed as-is to the holder's loader. The hospital, doctor,
                // business and ticket rows instead prefix the host before calling Glide.
                holder.setImageByUrl(R.id.lv_more_imgurl3, item.getPictureUrl());

                LinearLayout ll = holder.getView(R.id.lv_more_active_ll);
                ll.setVisibility(View.VISIBLE);
                holder.setText(R.id.lv_more_active_outtitle, item.getOutTitle());
                holder.setText(R.id.lv_more_active_intitle, item.getInTitle());

                //设置横线是否显示
                ImageView iv_line = holder.getView(R.id.iv_line);
                iv_line.setVisibility(View.VISIBLE);

                LinearLayout ll_more_time = holder.getView(R.id.lv_more_time);
                ll_more_time.setVisibility(View.VISIBLE);
                // Event rows show the time block, with the 活动时间 label placed before the createOn
                // value.
                holder.setText(R.id.lv_more_createOn, "活动时间：" + item.getCreateOn());
            }
        };
        // Tapping a row sends the id, picture URL and title to the event page. Here the listener is set
        // before the adapter, which makes no difference.
        moreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Concatenating with "" turns the id into a string for the "ActiveId" extra.
                bundle.putString("ActiveId", "" + adapter3.getItem(position).getId());
                bundle.putString("imgUrl", adapter3.getItem(position).getPictureUrl());
                bundle.putString("title", adapter3.getItem(position).getOutTitle());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ACTIVE_DETAILS, bundle);
            }
        });
        moreLv.setAdapter(adapter3);
    }

    //商家列表
    private void createAdapter4() {
        // Builds the business rows. Called once, from initData, for key "4".
        adapter4 = new CommonAdapter<BusinessListBean.DataBean>(mActivity, R.layout.listview_item_more) {
            @Override
            public void convert(ViewHolder holder, BusinessListBean.DataBean item) {
                txtTitle.setText(R.string.business);
                txtTitle.setTextSize(18);
                LinearLayout ll_more = holder.getView(R.id.ll_more);
                ll_more.setVisibility(View.VISIBLE);

                //商家图标
                final ImageView lv_more_imgurl1 = holder.getView(R.id.lv_more_imgurl1);
                lv_more_imgurl1.setVisibility(View.VISIBLE);
                // The shop logo path is appended to the same fixed host as hospital images and
                // given the same rounding.
                String strUrl = "http://api.app.example" + item.getShopLogo();
                Glide.with(mActivity)
                        .load(strUrl)
                        .transform(new GlideRoundTransform(mActivity, 3))
                        .into(lv_more_imgurl1);

                //商家名字
                TextView tv_more = holder.getView(R.id.lv_more_supplierName);
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setTextSize(14);
                holder.setText(R.id.lv_more_supplierName, item.getShopName());

                //地址
                TextView tv_address = holder.getView(R.id.lv_more_address);
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setTextSize(12);
                tv_address.setTextColor(0x66666666);
                // String concatenation turns a missing address into the text "null" instead of
                // failing.
                holder.setText(R.id.lv_more_address, item.getAddrDetail() + "");
                //评分
                TextView lv_more_overAllMark = holder.getView(R.id.lv_more_overAllMark);
                lv_more_overAllMark.setVisibility(View.VISIBLE);
                // The shop rate is used both as the number text and as the star value below.
                holder.setText(R.id.lv_more_overAllMark, item.getShopRate() + "");
                //多少人评论
                TextView lv_more_commentCount = holder.getView(R.id.lv_more_commentCount);
                lv_more_commentCount.setVisibility(View.VISIBLE);
                holder.setText(R.id.lv_more_commentCount, item.getCommentCount() + "人评论");
                //星星
                final RatingBar lv_more_ratingBar = holder.getView(R.id.ratingbar);
                lv_more_ratingBar.setVisibility(View.VISIBLE);
                lv_more_ratingBar.setStarCount(5);
                lv_more_ratingBar.setStar((float) item.getShopRate());

                ImageView lv_more_into = holder.getView(R.id.lv_more_into);
                lv_more_into.setVisibility(View.VISIBLE);

                ImageView iv_line = holder.getView(R.id.iv_line);
                iv_line.setVisibility(View.VISIBLE);

                LinearLayout ll_more_time = holder.getView(R.id.lv_more_time);
                ll_more_time.setVisibility(View.GONE);
            }
        };

        moreLv.setAdapter(adapter4);
        moreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The business id goes as an int under the lowercase key "id", unlike the string
                // ids used by the other lists. The details page must read it with getInt.
                bundle.putInt("id", adapter4.getItem(position).getId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_BUSINESS_DETAILS, bundle);
            }
        });

    }

    //礼券列表
    private void createAdapter5() {
        // Builds the gift-ticket rows. Called once, from initData, for key "5".
        adapter5 = new CommonAdapter<TicketsListsBean.DataBean>(mActivity, R.layout.listview_item_more) {
            @Override
            public void convert(ViewHolder holder, TicketsListsBean.DataBean item) {
                txtTitle.setText(R.string.Ticket);
                txtTitle.setTextSize(18);
                // Ticket rows fill the ll_tickets block rather than ll_more.
                LinearLayout ll_tickets = holder.getView(R.id.ll_tickets);
                ll_tickets.setVisibility(View.VISIBLE);
                final ImageView iv_img = holder.getView(R.id.iv_img);
                String strUrl = "http://api.app.example" + item.getFrontPicUrl();
                // A plain Glide load, with no rounding and no error image.
                Glide.with(mActivity).load(strUrl).into(iv_img);
                Log.i("cl","img= "+strUrl);

                //现价
                holder.setText(R.id.tv_price, String.valueOf(item.getPrice()));
                Log.i("cl","tv_price= "+String.valueOf(item.getPrice()));

                TextView tv_oldPrice = holder.getView(R.id.tv_oldPrice);
                // The strike-through is applied on every bind, so the old price always shows
                // crossed out.
                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.tv_oldPrice, String.valueOf(item.getOldPrice()));
                Log.i("cl","tv_oldPrice= "+String.valueOf(item.getOldPrice()));

                LinearLayout lv_more_time = holder.getView(R.id.lv_more_time);
                lv_more_time.setVisibility(View.GONE);
            }
        };

        moreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The ticket id goes to the details page as the "Id" string extra.
                bundle.putString("Id", String.valueOf(adapter5.getItem(position).getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
            }
        });
        moreLv.setAdapter(adapter5);

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Reached through the ViewBinder's debounced listener on img_back. The id check means only
        // that view closes the page.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout holding refreshLayout, img_back, txt_title, more_lv and ll_default, which the
        // ViewBinder looks up by id.
        return R.layout.activity_home_more;
    }

    /**
     * Fetches the hospital list. executeOnExecutor passes no arguments, so params is empty and the
     * paging values come from the activity fields.
     */
    private class Do1Task extends LoadingDialog<String, ResultModel> {

        public Do1Task(Activity activity, int loading,
                       int loadFail) {
            super(activity, loading, loadFail);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Paging values are read when the background work runs and sent as strings, for
            // example pageindex 1 and pagesize 20 become "1" and "20".
            ResultModel resultVo = GetApi.getAppHosptallist(pageindex + "", pagesize + "");
            return resultVo;
        }

        @Override
        public void doStuffWithResult(ResultModel resultVo) {
            // errcode 1 is the only success value. Any other value shows the generic error tip and
            // leaves the adapter untouched.
            if (resultVo.getErrcode() == 1) {
                // The cast matches the bean type that getAppHosptallist puts in getData().
                HospitalBean hospitalBean = (HospitalBean) resultVo.getData();
                List<HospitalBean.DataBean> mLists = hospitalBean.getData();
                // An empty result swaps the list for llDefault. refreshLayout becomes visible
                // again only after a later non-empty result.
                if (mLists.size() > 0) {
                    adapter1.setDate(mLists);
                    llDefault.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } // 返回状态为失败 显示的错误信息
            else {
                UiCommon.INSTANCE.showTip(HomeMoreActivity.this.getString(R.string.error));
            }

        }
    }

    /**
     * Same flow as Do1Task for the doctor list, feeding adapter2.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {

        public Do2Task(Activity activity, int loading,
                       int loadFail) {
            super(activity, loading, loadFail);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel resultVo = GetApi.getAppDoctorlist(pageindex + "", pagesize + "");
            return resultVo;
        }

        @Override
        public void doStuffWithResult(ResultModel resultVo) {
            if (resultVo.getErrcode() == 1) {
                DoctorBean doctorBean = (DoctorBean) resultVo.getData();
                List<DoctorBean.DataBean> mLists = doctorBean.getData();
                if (mLists.size() > 0) {
                    // Only non-empty results reach adapter2.
                    adapter2.setDate(mLists);
                    llDefault.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } // 返回状态为失败 显示的错误信息
            else {
                UiCommon.INSTANCE.showTip(HomeMoreActivity.this.getString(R.string.error));
            }

        }
    }

    /**
     * Same flow for the event list, feeding adapter3.
     */
    private class Do3Task extends LoadingDialog<String, ResultModel> {

        public Do3Task(Activity activity, int loading,
                       int loadFail) {
            super(activity, loading, loadFail);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel resultVo = GetApi.getAppActivelist(pageindex + "", pagesize + "");
            return resultVo;
        }

        @Override
        public void doStuffWithResult(ResultModel resultVo) {
            if (resultVo.getErrcode() == 1) {
                ActiveBean activeBean = (ActiveBean) resultVo.getData();
                List<ActiveBean.DataBean> mLists = activeBean.getData();
                if (mLists.size() > 0) {
                    adapter3.setDate(mLists);
                    llDefault.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } // 返回状态为失败 显示的错误信息
            else {
                UiCommon.INSTANCE.showTip(HomeMoreActivity.this.getString(R.string.error));
            }

        }
    }

    /**
     * Same flow for businesses, feeding adapter4.
     */
    private class Do4Task extends LoadingDialog<String, ResultModel> {

        public Do4Task(Activity activity, int loading,
                       int loadFail) {
            super(activity, loading, loadFail);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The request sends keywords and tagcode around the paging values, in that order.
            ResultModel resultVo = GetApi.getAppBusinessllist(keywords, pageindex + "", pagesize + "", tagcode);
            return resultVo;
        }

        @Override
        public void doStuffWithResult(ResultModel resultVo) {
            if (resultVo.getErrcode() == 1) {
                BusinessListBean businessListBean = (BusinessListBean) resultVo.getData();
                List<BusinessListBean.DataBean> mLists = businessListBean.getData();
                if (mLists.size() > 0) {
                    adapter4.setDate(mLists);
                    llDefault.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } // 返回状态为失败 显示的错误信息
            else {
                UiCommon.INSTANCE.showTip(HomeMoreActivity.this.getString(R.string.error));
            }

        }
    }

    /**
     * Same flow for gift tickets, feeding adapter5.
     */
    private class Do5Task extends LoadingDialog<String, ResultModel> {

        public Do5Task(Activity activity, int loading,
                       int loadFail) {
            super(activity, loading, loadFail);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // No paging values are sent, so refresh and load-more both fetch the same ticket list.
            ResultModel resultVo = GetApi.getAppTicketsLists();
            return resultVo;
        }

        @Override
        public void doStuffWithResult(ResultModel resultVo) {
            if (resultVo.getErrcode() == 1) {
                TicketsListsBean ticketsListsBean = (TicketsListsBean) resultVo.getData();
                List<TicketsListsBean.DataBean> mLists = ticketsListsBean.getData();
                if (mLists.size() > 0) {
                    // setDate replaces the rows, so each refresh or load-more shows the ticket
                    // list once.
                    adapter5.setDate(mLists);
                    llDefault.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } // 返回状态为失败 显示的错误信息
            else {
                UiCommon.INSTANCE.showTip(HomeMoreActivity.this.getString(R.string.error));
            }
        }
    }

    /**
     * Designer list, parsed as DoctorBean and shown through adapter2 with the doctor row layout.
     */
    private class Do6Task extends LoadingDialog<String, ResultModel> {

        public Do6Task(Activity activity, int loading,
                       int loadFail) {
            super(activity, loading, loadFail);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            ResultModel resultVo = GetApi.getDesignerlist(pageindex + "", pagesize + "");
            return resultVo;
        }

        @Override
        public void doStuffWithResult(ResultModel resultVo) {
            if (resultVo.getErrcode() == 1) {
                DoctorBean doctorBean = (DoctorBean) resultVo.getData();
                List<DoctorBean.DataBean> mLists = doctorBean.getData();
                if (mLists.size() > 0) {
                    // Designers fill adapter2, the same adapter Do2Task uses for doctors.
                    adapter2.setDate(mLists);
                    llDefault.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } // 返回状态为失败 显示的错误信息
            else {
                UiCommon.INSTANCE.showTip(HomeMoreActivity.this.getString(R.string.error));
            }

        }
    }
}
