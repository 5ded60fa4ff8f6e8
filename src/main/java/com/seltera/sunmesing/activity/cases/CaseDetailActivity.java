/*
 * Shows one case. initData takes a case id from the launch extras and requests its detail, and the
 * response is kept in data and painted onto the bound views by setDetail: two lists, author,
 * hospital staff, an optional linked project and three marks. Clicks go through onViewClicked,
 * which sends logged-out users to the login screen and otherwise finishes the screen, opens
 * another one, or starts one of the background tasks for follow, chat or share. Those tasks update
 * the follow label or open another screen. Follow and share depend on userId, data and the share
 * fields filled by an earlier detail response.
 */
package com.seltera.sunmesing.activity.cases;

import android.app.Activity;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.adapter.CaseDetailAdapter;
import com.seltera.sunmesing.adapter.CaseDetailTwoAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.RecordCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.ScreenUtil;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseDetailActivity extends BaseActivity {


            @Bind(R.id.recyclerView)
            RecyclerView recyclerView;
            @Bind(R.id.recyclerView_two)
            RecyclerView recyclerView_two;
            @Bind(R.id.civ_img)
            ImageView civImg;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_follow)
            TextView tvFollow;
            @Bind(R.id.tv_hospital)
            TextView tvHospital;
            @Bind(R.id.tv_designer)
            TextView tvDesigner;
            @Bind(R.id.tv_doctor)
            TextView tvDoctor;
            @Bind(R.id.iv_pro_img)
            ImageView ivProImg;
            @Bind(R.id.tv_pro_title)
            TextView tvProTitle;
            @Bind(R.id.tv_price)
            TextView tvPrice;
            @Bind(R.id.tv_oldPrice)
            TextView tvOldPrice;
            @Bind(R.id.ll_pro_layout)
            LinearLayout llProLayout;
            @Bind(R.id.et_zixun)
            TextView et_zixun;
            @Bind(R.id.tv_fenxiang)
            TextView tv_fenxiang;
            @Bind(R.id.ratingbar)
            RatingBar ratingbar;
            @Bind(R.id.pb_ssxg)
            ProgressBar pbSsxg;
            @Bind(R.id.tv_ssxg)
            TextView tvSsxg;
            @Bind(R.id.pb_fwmy)
            ProgressBar pbFwmy;
            @Bind(R.id.tv_fwmy)
            TextView tvFwmy;
            @Bind(R.id.pb_yspj)
            ProgressBar pbYspj;
            @Bind(R.id.tv_yspj)
            TextView tvYspj;
            @Bind(R.id.hospital_details_overAllMark)
            TextView hospitalDetailsOverAllMark;
            /**
             * Either the parcelled bean's numeric id as text or the raw linkUrl extra; it is sent
             * with the detail request and used in the share link and share sheet.
             */
            private String caseId;
            private SharedPreferencesUtils sp;
            private CaseDetailAdapter caseDetailAdapter;
            private CaseDetailTwoAdapter caseDetailTwoAdapter;
            /**
             * shareName, shareContent and imgContentUrl are copied from the detail in setDetail
             * and read by doShareTask once a share request succeeds.
             */
            private String shareName;
            private String shareContent;
            private String imgContentUrl;
            @Bind(R.id.scroll_view)
            ScrollView scroll_view;
            private String imgUrl;
            /**
             * The case author's id, set in setDetail only when a user is logged in at that moment;
             * DoCheckFollow, the follow click and the avatar click read it, and it stays null
             * before then.
             */
            private String userId;

            @Override
            public int getLayoutId() {
                return R.layout.activity_case_detail3;
            }

            @Override
            protected void initData() {
                // sp serves the login checks in setDetail and onViewClicked, so it is set before
                // the detail is requested.
                sp = SharedPreferencesUtils.getInstance(mActivity);
                Bundle bundle = mActivity.getIntent().getExtras();
                // With no extras nothing is requested. If neither key is present, caseId stays
                // null and getDetail still runs, sending the text "null" as caseId because string
                // concatenation turns null into that word.
                if (bundle != null) {
                    if (bundle.containsKey("bean")) {
                        // The parcelled bean's numeric id becomes text; a linkUrl extra is used as
                        // the id unchanged.
                        InteractCaseBean.DataBean bean = bundle.getParcelable("bean");
                        caseId = String.valueOf(bean.getId());
                    } else if (bundle.containsKey("linkUrl")) {
                        caseId = bundle.getString("linkUrl");
                    }
                    getDetail();
                }
                // Three-column grid with vertical scrolling turned off, so the list does not
                // scroll by itself and the page's ScrollView moves all the content; the linear
                // list below is set up the same way.
                GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setSmoothScrollbarEnabled(true);
                recyclerView.setLayoutManager(layoutManager);
                LinearLayoutManager layoutManager_two = new LinearLayoutManager(mActivity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager_two.setSmoothScrollbarEnabled(true);
                recyclerView_two.setLayoutManager(layoutManager_two);
                // Reads the data field saved from the detail response; the project screen opens
                // with the project id and type 1 only when the case has a project.
                llProLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getProject() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Id", String.valueOf(data.getProject().getId()));
                            bundle.putInt("type", 1);
                            LogUtils.i("cl", "CaseDetailActivity--->Id= " + data.getProject().getId());
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
                        }
                    }
                });
            }

            /**
             * Last detail response, null until getDetail's callback runs; the project-row click
             * and the share click read it.
             */
            private RecordCaseBean.DataBean data;

            /**
             * Requests the first page of ten with the case id. On success the body's data is saved
             * to the field before setDetail paints it, so later clicks see the same object.
             */
            public void getDetail() {
                Map<String, String> params = new HashMap<>();
                params.put("pageIndex", "1");
                params.put("pageSize", "10");
                params.put("caseId", caseId + "");
                HttpUtil.Get(Adress.GetCaseDeltail, params, new DialogCallback<LzyResponse<RecordCaseBean.DataBean>>(mActivity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<RecordCaseBean.DataBean>> response) {
                        data = response.body().data;
                        setDetail(data);
                    }
                });
            }

            public void setDetail(RecordCaseBean.DataBean data) {
                // For a logged-in user, userId is set to the author id before DoCheckFollow
                // starts, because that task reads the field rather than its arguments; otherwise
                // the label shows the not-followed text and no request is made.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    userId = data.getUserId();
                    new DoCheckFollow(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    tvFollow.setText("+关注");
                }
                shareName = data.getCatalogName();
                shareContent = data.getLastRecordContent();
                imgContentUrl = data.getLastRecordPictures();
                String strImg = data.getPictures();
                // Pictures arrive as one string joined by #: "a.jpg#b.jpg" gives two items, an
                // empty string gives one empty item, and a null value throws here, before the rest
                // of the views are filled.
                String[] strList = strImg.split("#");
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < strList.length; i++) {
                    imgList.add(strList[i]);
                }
                caseDetailAdapter = new CaseDetailAdapter(mActivity, imgList, strImg, 0);
                recyclerView.setAdapter(caseDetailAdapter);
                caseDetailTwoAdapter = new CaseDetailTwoAdapter(mActivity, data.getCaseRecords(), data.getOperationDate());
                recyclerView_two.setAdapter(caseDetailTwoAdapter);
                //用户信息
                imgUrl = data.getUserImgUrl();
                // The author image path is relative, so a fixed host is put in front of it before
                // it is loaded into the round avatar.
                GlideUtil.getInstance().loadNomalRoundImageView(MyApplication.getInstance(), "http://api.casehub.example" + imgUrl, civImg);
                // Name, hospital, designer and doctor only overwrite their views when non-empty,
                // so an empty value leaves the layout's own text in place.
                if (!TextUtils.isEmpty(data.getUserRealName())) {
                    tvName.setText(data.getUserRealName());
                }
                // The creation date is shown as relative time text.
                tvTime.setText(DayUtils.friendly_time(data.getCreateDate()));
                if (!TextUtils.isEmpty(data.getHospitalName())) {
                    tvHospital.setText(data.getHospitalName());
                }
                if (!TextUtils.isEmpty(data.getDesignerName())) {
                    tvDesigner.setText(data.getDesignerName());
                }
                if (!TextUtils.isEmpty(data.getDoctorName())) {
                    tvDoctor.setText(data.getDoctorName());
                }
                //项目信息
                if (data.getProject() != null && !TextUtils.isEmpty(data.getProject().getCode())) {
                    llProLayout.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(mActivity, "http://api.casehub.example" + data.getProject().getImgMainUrl(), ivProImg);
                    UiCommon.INSTANCE.imgOnClick(ivProImg, data.getProject().getImgMainUrl(), 0);
                    tvProTitle.setText(data.getProject().getName());
                    tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(data.getProject().getOnlinePrice()));
                    tvOldPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(data.getProject().getPriceSale()));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // The overall mark drives the star bar directly and is also shown as text with
                // one-decimal formatting and the 分 suffix.
                ratingbar.setStar((float) data.getOverAllMark());
                hospitalDetailsOverAllMark.setText(UiCommon.INSTANCE.doubleFormat1(data.getOverAllMark()) + "分");
                tvSsxg.setText(UiCommon.INSTANCE.doubleFormat1(data.getOperationMark()));
                tvFwmy.setText(UiCommon.INSTANCE.doubleFormat1(data.getServiceMark()));
                tvYspj.setText(UiCommon.INSTANCE.doubleFormat1(data.getDoctorMark()));
                // Each mark is scaled by ten and truncated for its progress bar: a mark of 3.75
                // gives 37.5 and then 37.
                pbSsxg.setProgress((int) (data.getOperationMark() * 10));
                pbFwmy.setProgress((int) (data.getServiceMark() * 10));
                pbYspj.setProgress((int) (data.getDoctorMark() * 10));
            }

            @OnClick({R.id.img_back, R.id.tv_follow, R.id.et_zixun, R.id.civ_img, R.id.tv_fenxiang})
            public void onViewClicked(View view) {
                // Five ids share this handler. Follow, consult and share check the stored USER
                // value for a login, while the avatar checks the stored user id. A logged-out tap
                // shows the login tip and opens the login screen.
                switch (view.getId()) {
                    case R.id.img_back:
                        finish();
                        break;
                    case R.id.tv_follow:
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            // Passes the case author id and the logged-in user's id, which
                            // DoFollowAdd reads as strings[0] and strings[1]; userId is still null
                            // if the detail has not loaded or no one was logged in when it did.
                            new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail).
                                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, MyApplication.loginInfo.getData().getId());
                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                        break;
                    case R.id.et_zixun:
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            new DoChatTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                        break;
                    case R.id.civ_img:
                        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(mActivity).getUserId())) {
                            Bundle bundle = new Bundle();
                            // Opens the author's profile screen keyed by userId, which setDetail
                            // only fills for a user who was logged in when the detail arrived.
                            bundle.putString("userId", userId);
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                        } else {
                            UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }

                        break;
                    case R.id.tv_fenxiang:
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            String type = "6";
                            String userWeb = MyApplication.loginInfo.getData().getUserOnlyCode();
                            // The share link carries the case id, the current user's id and that
                            // user's unique code as the invite code.
                            String shareUrl = "http://activity.casepromo.example/case-detail.html?id=" + caseId + "&userId=" + MyApplication.loginInfo.getData().getId() + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                            String title = "案例详情";
                            // This local imgUrl shadows the field and holds the case id.
                            String imgUrl = caseId;
                            // With no loaded detail the share stops here without any message.
                            if (data == null) {
                                break;
                            }
                            String info = data.getCatalogName();
                            String shareUserId = MyApplication.loginInfo.getData().getId();
                            String shareUserName = MyApplication.loginInfo.getData().getRealname();
                            String createUserId = MyApplication.loginInfo.getData().getId();
                            String createUserName = MyApplication.loginInfo.getData().getRealname();
                            // The twelve values go in the exact order postShare takes them,
                            // strings[0] to strings[11]; the eighth is an empty string, and sharer
                            // and creator are both the current user.
                            new doShareTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    MyApplication.loginInfo.getData().getId(), userWeb, title, shareUrl, type, imgUrl, info,
                                    "", shareUserName, shareUserId, createUserName, createUserId);
                        } else {
                            UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                        break;
                }
            }

            /**
             * 关注用户
             */
            private class DoFollowAdd extends LoadingDialog<String, ResultModel> {
                public DoFollowAdd(Activity context, int loadingMessage, int errorTip) {
                    super(context, loadingMessage, errorTip);
                }

                @Override
                public ResultModel doInBackground(String... strings) {
                    // strings[0] is the user being followed and strings[1] the follower, as passed
                    // from onViewClicked.
                    return GetApi.getFollowAdd(strings[0], strings[1]);
                }

                @Override
                public void doStuffWithResult(ResultModel resultModel) {
                    // errcode 1 means the request succeeded. The data's status then picks between
                    // the followed label with a success tip and the not-followed label with the
                    // server's message. Any other code shows errmsg and leaves the label
                    // unchanged.
                    if (resultModel.getErrcode() == 1) {
                        Base2Bean bean = (Base2Bean) resultModel.getData();
                        if (bean.isStatus()) {
                            tvFollow.setText("已关注");
                            UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                        } else {
                            tvFollow.setText("+关注");
                            UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                        }
                    } else {
                        UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
                    }
                }
            }

            /**
             * 判断关注
             */
            private class DoCheckFollow extends LoadingDialog<String, ResultModel> {
                public DoCheckFollow(Activity context, int loadingMessage, int errorTip) {
                    super(context, loadingMessage, errorTip, false);
                }

                @Override
                public ResultModel doInBackground(String... strings) {
                    // Ignores its arguments and reads the userId field, which setDetail sets just
                    // before starting this task.
                    return GetApi.getCheckFollow(userId);
                }

                @Override
                public void doStuffWithResult(ResultModel resultModel) {
                    if (resultModel.getErrcode() == 1) {
                        BaseBean bean = (BaseBean) resultModel.getData();
                        // Only the exact string "true" counts as followed, and any other value
                        // gives the not-followed label; a failed request shows a generic error tip
                        // and leaves the label alone.
                        if (bean.getData().equals("true")) {
                            tvFollow.setText("已关注");
                        } else {
                            tvFollow.setText("+关注");
                        }
                    } else {
                        UiCommon.INSTANCE.showTip(getString(R.string.error));
                    }
                }
            }

            private class doShareTask extends LoadingDialog<String, ResultModel> {
                public doShareTask(Activity activity, int resId_loading, int resIf_error) {
                    super(activity, resId_loading, resIf_error, false);
                }

                @Override
                public ResultModel doInBackground(String... strings) {
                    // Maps the twelve varargs onto postShare by position, so the caller must pass
                    // all twelve in order or the array access throws.
                    return GetApi.postShare(strings[0], strings[1], strings[2], strings[3], strings[4],
                            strings[5], strings[6], strings[7], strings[8], strings[9], strings[10], strings[11]);
                }

                @Override
                public void doStuffWithResult(ResultModel resultModel) {
                    if (resultModel.getErrcode() == 1) {
                        ShareBean shareBean = (ShareBean) resultModel.getData();
                        // The server's share id goes to the share sheet with the case id and the
                        // name, text and image saved in setDetail; the image path gets the same
                        // host prefix as the avatar.
                        String shareId = shareBean.getData().getId();
                        ScreenUtil.getBitmapByView(scroll_view);
                        ShareActivity ss = new ShareActivity();
                        // The share is made through a new ShareActivity object, with this screen
                        // passed as the activity to share from.
                        ss.share((CaseDetailActivity) mActivity, caseId, shareName, shareContent, "http://api.casehub.example" + imgContentUrl, "case", shareId, "");
                    } else {
                        UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
                    }

                }
            }

            /**
             * 聊天
             */
            private class DoChatTask extends LoadingDialog<String, ResultModel> {

                public DoChatTask(Activity context, int loadingMessage, int errorTip) {
                    super(context, loadingMessage, errorTip, false);
                }

                @Override
                public ResultModel doInBackground(String... strings) {
                    // Arguments are ignored, as the chat request takes none.
                    return GetApi.getChatList();
                }

                @Override
                public void doStuffWithResult(ResultModel resultModel) {
                    if (resultModel.getErrcode() == 1) {
                        BaseBean chat = (BaseBean) resultModel.getData();
                        Bundle bundle = new Bundle();
                        // The returned data string is the chat target id, passed to the chat
                        // screen under TARGET_ID; on failure only errmsg is shown.
                        bundle.putString(MyApplication.TARGET_ID, chat.getData());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
                    } else {
                        UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
                    }
                }
            }
        }
