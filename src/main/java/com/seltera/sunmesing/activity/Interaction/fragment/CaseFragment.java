/*
 * Shows a list of cases in a ListView with pull-to-refresh and load-more, and lets the user
 * praise, comment on, open and share each case and view its author. Loading and every server
 * action run as LoadingDialog tasks on the thread pool, and each task treats a GetApi result with
 * errcode 1 as success. DoTask always asks for page pageindex with pagesize rows and replaces the
 * adapter's data, so load-more works by growing pagesize rather than moving to a new page. The
 * praise, view-count and share tasks act on the DataBean row they were given, and the first two
 * redraw the adapter.
 */
package com.seltera.sunmesing.activity.Interaction.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

@SuppressLint("ValidFragment")
public class CaseFragment extends BaseFragment {

    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SharedPreferencesUtils sp;

    /**
     * Row adapter whose convert fills one item_video row per case and attaches its click handlers;
     * DoTask replaces its data.
     */
    private CommonAdapter<InteractCaseBean.DataBean> adapter;

    /**
     * pageindex is only ever set to 1, here and in refresh, so every request asks for the first
     * page; pagesize grows by 10 with each load-more.
     */
    private int pageindex = 1;
    private int pagesize = 10;

    /**
     * The praise click handler writes these just before each praise task starts, and the task gets
     * them as its own arguments.
     */
    private String toUserId;
    private String fromUserId;
    private String themeId;
    private String themeDescription;
    private String themeImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_case;
    }

    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);

        // Loads the first 10 cases as soon as the fragment's data is initialised.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adapter = new CommonAdapter<InteractCaseBean.DataBean>(mActivity, R.layout.item_video) {
            @Override
            public void convert(ViewHolder holder, InteractCaseBean.DataBean item) {

                // Image paths in the bean are relative, so each one is prefixed with the API host.
                // Glide falls back to the default user photo when the load fails.
                String tou = "http://api.host-one.example" + item.getUserImgUrl();
                Glide.with(mActivity).load(tou).error(R.drawable.img_user_photo).into((ImageView) holder.getView(R.id.iv_img_head));

                // A missing or empty real name shows the R.string.dm text instead.
                if (!TextUtils.isEmpty(item.getUserRealName())) {
                    holder.setText(R.id.tv_name, item.getUserRealName());
                } else {
                    holder.setText(R.id.tv_name, getString(R.string.dm));
                }

                holder.setText(R.id.tv_time, DayUtils.friendly_time(item.getCreateDate()));
                // Each bind hides the single image view and shows the case block, so the row is
                // set up the same way even when it is reused.
                holder.getView(R.id.iv_img).setVisibility(View.GONE);

                holder.getView(R.id.ll_case).setVisibility(View.VISIBLE);
                // split always returns at least one element for a non-null string, so the first
                // #-separated path is loaded; for "a.jpg#b.jpg" only a.jpg is shown here.
                String[] picture = item.getPictures().split("#");
                String picture2 = item.getLastRecordPictures();
                if (picture.length > 0) {
                    Glide.with(mActivity).load("http://api.host-one.example" + picture[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.home_case_iv1));
                }

                // The second image is loaded when a last-record picture exists; otherwise the view
                // shows the default picture, so a recycled row does not keep its old one.
                if (!TextUtils.isEmpty(picture2)) {
                    Glide.with(mActivity).load("http://api.host-one.example" + picture2).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.home_case_iv2));
                } else {
                    Glide.with(mActivity).load((String) null).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.home_case_iv2));
                }

                holder.setText(R.id.tv_content, item.getLastRecordContent());
                TextView tvTab = holder.getView(R.id.tv_tab);
                // Joins the #-separated catalog names with spaces, each name followed by one, so
                // "A#B" becomes "A B ".
                String[] catalogNames = item.getCatalogName().split("#");
                String catalogName = "";
                for (int j = 0; j < catalogNames.length; j++) {
                    catalogName += catalogNames[j] + " ";
                }
                tvTab.setText(catalogName);
                // The counts are ints, turned into text by appending an empty string.
                holder.setText(R.id.tv_ll, item.getViews() + "");
                holder.setText(R.id.tv_dz, item.getPraiseCount() + "");
                holder.setText(R.id.tv_pl, item.getCommentCount() + "");

                LinearLayout ll_dz = (LinearLayout) holder.getView(R.id.ll_dz);
                final ImageView iv_praise = (ImageView) holder.getView(R.id.iv_praise);
                // Praise needs a logged-in user, checked here through sp.getUSER(); otherwise a
                // tip is shown and the login screen opens.
                ll_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            toUserId = item.getUserId() + "";
                            // The sender id comes from MyApplication.loginInfo, so this path
                            // relies on it being filled whenever sp.getUSER() is not empty.
                            fromUserId = MyApplication.loginInfo.getData().getId();
                            themeId = item.getId() + "";
                            themeDescription = item.getTitle();
                            themeImage = item.getPictures();
                            // The arguments go in the order CasePraise reads them: to-user,
                            // from-user, case id, title, pictures. The row's praise icon is passed
                            // so the task can change it.
                            new DoCasePraiseTask(mActivity, R.string.loading, R.string.load_fail, item, iv_praise).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, toUserId, fromUserId, themeId, themeDescription, themeImage);
                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });
                ((LinearLayout) holder.getView(R.id.ll_pl)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the comment list with the case under "bean" and 3 under "comment",
                        // then counts one view for the case in the background.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean", item);
                        bundle.putInt("comment", 3);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
                        new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(item.getId()));
                    }
                });
                holder.getView(R.id.iv_img_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The author's profile opens only for a logged-in user, judged here by
                        // sp.getUserId().
                        if (!TextUtils.isEmpty(sp.getUserId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", item.getUserId());
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });


                LinearLayout ll_fx = (LinearLayout) holder.getView(R.id.ll_fx);
                ll_fx.setVisibility(View.VISIBLE);
                ll_fx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(sp.getUserId())) {
                            String code = MyApplication.loginInfo.getData().getUserOnlyCode();
                            // The share link carries the case id, the user's id and the user's
                            // unique code as invitedCode query parameters.
                            String url = "http://activity.host-two.example/case-detail.html?id=" + item.getId() + "&userId=" + MyApplication.loginInfo.getData().getId() + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                            String secondaryId = String.valueOf(item.getId());
                            String caseType = item.getCatalogName();
                            String firstName = MyApplication.loginInfo.getData().getRealname();
                            // Both the first and the second name/id pairs are the logged-in user's
                            // own realname and id.
                            String firstId = MyApplication.loginInfo.getData().getId();
                            String secondName = MyApplication.loginInfo.getData().getRealname();
                            String secondId = MyApplication.loginInfo.getData().getId();
                            doShareTask task = new doShareTask(getActivity(), R.string.loading, R.string.load_fail, item);
                            // Twelve strings in the order postShare reads them, params[0] to
                            // params[11]; the eighth one is passed empty.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    MyApplication.loginInfo.getData().getId(), code, "案例详情",
                                    url, "6", secondaryId, caseType,"", firstName, firstId, secondName, secondId);
                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });

            }

        };

        xListview.setAdapter(adapter);


        // Tapping a row opens the case detail with the bean and counts one view, the same way the
        // comment button does.
        xListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", (Parcelable) adapter.getItem(position));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL_ACTIVITY, bundle);
                new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, adapter.getItem(position)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(adapter.getItem(position).getId()));
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh returns to the first page of 10 rows, undoing any growth from load-more.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                pagesize = 10;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });//下拉刷新

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more refetches from page 1 with 10 more rows. For example, after two
                // load-mores pagesize is 30, and the whole list of up to 30 rows replaces the old
                // one.
                pagesize += 10;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });//上拉加载
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * Fetches the case list for the current pageindex and pagesize in the background. On success
     * it puts the returned rows into the adapter with setDate; any other errcode shows the generic
     * error tip.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {


        public DoTask(Activity activity, int loadingStrId, int errStrId) {
            super(activity, loadingStrId, errStrId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getInteractCaseLists("" + pageindex, "" + pagesize);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                InteractCaseBean modle = (InteractCaseBean) result.getData();
                List<InteractCaseBean.DataBean> data = modle.getData();
                adapter.setDate(data);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Counts one view of a case on the server, with params[0] as the case id. On success it raises
     * the row's views by one locally and redraws, so the count changes without reloading the list.
     */
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        InteractCaseBean.DataBean dataBean;

        public DoAddViewsTask(Activity activity, int loadingStrId, int errStrId, InteractCaseBean.DataBean dataBean) {
            super(activity, loadingStrId, errStrId, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.AddCaseViews(params[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                int views = dataBean.getViews();
                dataBean.setViews(views + 1);
                adapter.notifyDataSetChanged();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Toggles the praise. On a successful reply, a new praise is told apart by comparing the returned
     * text with "点赞成功"; any other text is taken as a withdrawn praise and the count goes down by one.
     */
    private class DoCasePraiseTask extends LoadingDialog<String, ResultModel> {
        InteractCaseBean.DataBean bean;
        /**
         * The praise icon of the tapped row; its background is changed directly after the reply,
         * in addition to the adapter redraw.
         */
        ImageView ivPraise;

        public DoCasePraiseTask(Activity activity, int loadingStrId, int errStrId, InteractCaseBean.DataBean bean, ImageView ivPraise) {
            super(activity, loadingStrId, errStrId);
            this.bean = bean;
            this.ivPraise = ivPraise;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.CasePraise(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // A failed call or a missing body shows the call's errmsg, and a body whose status is
            // false shows its own error message. The praise count is touched only after both
            // checks pass.
            BaseBean data = (BaseBean) result.getData();
            if (result.getErrcode() != 1 || data == null) {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
                return;
            }
            if (!data.isStatus()) {
                UiCommon.INSTANCE.showTip(data.getErrorMessage());
                return;
            }
            if ("点赞成功".equals(data.getData())) {
                // For example, a count of 5 becomes 6 and the icon switches to the highlighted
                // one; the else branch takes 5 to 4 and shows the unpraised icon.
                int praiseCount = bean.getPraiseCount();
                bean.setPraiseCount(praiseCount + 1);
                adapter.notifyDataSetChanged();
                ivPraise.setBackgroundResource(R.drawable.icon_post_praise_high);
                UiCommon.INSTANCE.showTip(data.getData());
            } else {
                int praiseCount = bean.getPraiseCount();
                bean.setPraiseCount(praiseCount - 1);
                adapter.notifyDataSetChanged();
                ivPraise.setBackgroundResource(R.drawable.zan_wei);
                UiCommon.INSTANCE.showTip(data.getData());
            }
        }
    }

    //分享接口
    private class doShareTask extends LoadingDialog<String, ResultModel> {
        InteractCaseBean.DataBean bean;

        public doShareTask(Activity activity, int loadingStrId, int errStrId, InteractCaseBean.DataBean bean) {
            super(activity, loadingStrId, errStrId, false);
            this.bean = bean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Records the share on the server with the twelve values from the share click, in
            // order.
            return GetApi.postShare(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // The id the server gives the new share record is passed to ShareActivity.share
                // along with the case id, catalog name, last record text and last record picture.
                String shardId = ((ShareBean) result.getData()).getData().getId();
                new ShareActivity().share(getActivity(), bean.getId() + "", bean.getCatalogName(), bean.getLastRecordContent(), "http://api.host-one.example" + bean.getLastRecordPictures(), "case", shardId,"");
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
