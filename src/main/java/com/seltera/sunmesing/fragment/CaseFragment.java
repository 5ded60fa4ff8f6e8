/*
 * Shows a paged list of cases with pull-to-refresh and load-more, and lets the user praise a case,
 * open its comments, its author's profile or its detail. initData wires everything: it starts
 * DoTask to fetch the list, builds the row adapter and hooks the list and refresh listeners, and
 * DoTask then puts the fetched list into the adapter. The click handlers start DoCasePraiseTask
 * and DoAddViewsTask, which change the clicked row's bean in place and call notifyDataSetChanged
 * so the row shows the new count. pageindex and pagesize are shared by every DoTask start.
 */
package com.seltera.sunmesing.fragment;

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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * 案例列表
 */
@SuppressLint("ValidFragment")
public class CaseFragment extends BaseFragment {
    private CommonAdapter<InteractCaseBean.DataBean> adapter;
    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Paging values read by DoTask; refresh resets both, and load-more doubles pagesize while
     * pageindex stays 1.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private SharedPreferencesUtils sp;
    /**
     * These five fields are filled from the clicked row just before the praise task starts and are
     * passed to it in this order; each click overwrites them.
     */
    private String toUserId;//被点赞的用户Id
    private String fromUserId;//当前用户Id
    private String themeId;
    private String themeDescription;
    private String themeImage;
    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // The fetch starts before the adapter exists, and doStuffWithResult writes into adapter,
        // so this relies on the result arriving only after initData has assigned it below.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new CommonAdapter<InteractCaseBean.DataBean>(mActivity, R.layout.item_video) {
            @Override
            public void convert(final ViewHolder holder, final InteractCaseBean.DataBean item) {
                // The server sends a relative avatar path, so the host is put in front; the error
                // drawable shows when the load fails.
                String userImgUrl = "http://api.caseshare.example" + item.getUserImgUrl();
                Glide.with(mActivity).load(userImgUrl).error(R.drawable.img_user_photo).into((ImageView) holder.getView(R.id.iv_img_head));
                // An empty real name falls back to the R.string.dm text.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getUserRealName())? getString(R.string.dm):item.getUserRealName());
                holder.setText(R.id.tv_time, DayUtils.friendly_time(item.getCreateDate()));
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                ivImg.setVisibility(View.GONE);
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_case);
                ll.setVisibility(View.VISIBLE);
                String picture = item.getPictures();
                // Pictures is a '#'-separated list and only its first entry is shown. For example,
                // "a.jpg#b.jpg" loads the host plus "a.jpg". An empty string still splits into one
                // empty entry, so split is empty only when the value is made of '#' characters
                // alone.
                String[] split = picture.split("#");
                String url = item.getLastRecordPictures();
                if (split.length > 0){
                    // Rows that get no second image show the default picture in iv2, so a
                    // recycled row does not keep its old picture.
                    Glide.with(mActivity).load("http://api.caseshare.example" + split[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.home_case_iv1));
                }
                //显示图片
                if (!TextUtils.isEmpty(url)) {//服务器返回相对路径，前面拼接域名
                    Glide.with(mActivity).load("http://api.caseshare.example" + url).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.home_case_iv2));

                } else {
                    Glide.with(mActivity).load((String) null).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.home_case_iv2));
                }
                holder.setText(R.id.tv_content, item.getLastRecordContent());
                TextView tvTab=(TextView) holder.getView(R.id.tv_tab);
                // Catalog names arrive '#'-separated and are shown space-separated with a trailing
                // space, so "A#B" becomes "A B ".
                String str="";
                String catalogNames=item.getCatalogName();
                String[] split1 = catalogNames.split("#");
                for (int i = 0; i < split1.length; i++) {
                    str=str+split1[i]+" ";

                }
                tvTab.setText(str);
                // The three counts are turned into Strings with +""; the praise and view tasks
                // change these counts on the bean and then refresh the list.
                holder.setText(R.id.tv_ll, item.getViews()+"");
                holder.setText(R.id.tv_dz, item.getPraiseCount()+"");
                holder.setText(R.id.tv_pl, item.getCommentCount()+"");
                LinearLayout ll_dz = (LinearLayout) holder.getView(R.id.ll_dz);
                final ImageView iv_praise = (ImageView) holder.getView(R.id.iv_praise);
                ll_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点赞
                        if(!TextUtils.isEmpty(sp.getUSER())){
                            // This branch runs only when a stored user is present. The five values
                            // go to the praise task as param[0] to param[4], and fromUserId is
                            // read from MyApplication.loginInfo.
                            toUserId = item.getUserId()+"";
                            fromUserId= MyApplication.loginInfo.getData().getId();
                            themeId = item.getId()+"";
                            themeDescription = item.getTitle();
                            themeImage = item.getPictures();
                            // The bean and this row's praise icon are handed over so the result
                            // can update the count and the icon directly.
                            new DoCasePraiseTask(mActivity, R.string.loading, R.string.load_fail, item,iv_praise).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, toUserId, fromUserId, themeId, themeDescription, themeImage);
                        }else{
                            // Without a stored user, a tip asks for login and screen code 2 is
                            // opened instead.
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(2, null);
                        }
                    }
                });
                LinearLayout ll_pl = (LinearLayout) holder.getView(R.id.ll_pl);
                ll_pl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens screen code 36 with the case as "bean" and "comment" set to 3,
                        // then sends one view increment for the case.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean", item);
                        bundle.putInt("comment",3);
                        UiCommon.INSTANCE.showActivity(36, bundle);
                        new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(item.getId()));
                    }
                });
                //进入个人信息
                holder.getView(R.id.iv_img_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This check reads getUserId, not getUSER as the praise handler does; the
                        // profile screen, code 79, receives the author's id as userId.
                        if(!TextUtils.isEmpty(sp.getUserId())){
                            Bundle bundle = new Bundle();
                            String toUserId = item.getUserId();
                            bundle.putString("userId",toUserId);
                            UiCommon.INSTANCE.showActivity(79,bundle);
                        }else{
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(2, null);
                        }
                    }
                });
            }
        };
        xListview.setAdapter(adapter);
        xListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position is used directly as the adapter index, which holds while the list has
                // no header views; the cast works because the adapter's items are DataBean, which
                // is Parcelable.
                bundle.putParcelable("bean", (Parcelable) adapter.getItem(position));
                UiCommon.INSTANCE.showActivity(66, bundle);
                // Each opening of the detail screen, code 66, also sends one view increment for
                // the same item.
                new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail,(InteractCaseBean.DataBean) adapter.getItem(position)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(((InteractCaseBean.DataBean) adapter.getItem(position)).getId()));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms whatever the request does; the list itself
                // changes only when DoTask delivers.
                refreshlayout.finishRefresh(2000);
                // A refresh goes back to asking for the first 10 items.
                pageindex = 1;
                pagesize = 10;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more doubles the size and fetches from page 1 again instead of advancing
                // pageindex, so each result replaces the whole list: 10 items, then 20, then 40.
                pagesize = pagesize + pagesize;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_case;
    }

    //加载案例列表的Task
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity context, int loadingResId, int failResId) {
            super(context, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... param) {
            // Runs in the background; pageindex and pagesize are read at that moment and sent as
            // strings.
            return GetApi.getInteractCaseLists("" + pageindex, "" + pagesize);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Errcode 1 means success, and only then is data cast to InteractCaseBean and its list
            // handed to the adapter. Otherwise a generic error tip is shown and the current rows
            // stay as they are.
            if (result.getErrcode() == 1) {
                InteractCaseBean interactCaseBean = (InteractCaseBean) result.getData();
                List<InteractCaseBean.DataBean> list = interactCaseBean.getData();
                adapter.setDate(list);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }
    //点赞的Task
    private class DoCasePraiseTask extends LoadingDialog<String, ResultModel> {
        InteractCaseBean.DataBean bean;
        ImageView iv;
        public DoCasePraiseTask(Activity context, int loadingResId, int failResId,InteractCaseBean.DataBean bean,ImageView iv_praise) {
            super(context, loadingResId, failResId);
            this.bean=bean;
            this.iv=iv_praise;
        }

        @Override
        public ResultModel doInBackground(String... param) {
            // The argument order must match the varargs built in the praise click handler.
            return GetApi.CasePraise(param[0],param[1],param[2],param[3],param[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // This local bean shadows the field, so this.bean below is the row's DataBean. The
            // outcome is read from the message text alone, not from errcode.
            BaseBean bean = (BaseBean) result.getData();
            // Only the literal success message counts as a praise and adds one. Any other message
            // is treated as a removal, which subtracts one and restores the plain icon, so a count
            // of 5 becomes 6 or 4.
            if (bean.getData().equals("点赞成功")) {
                int count = this.bean.getPraiseCount() + 1;
                this.bean.setPraiseCount(count);
                adapter.notifyDataSetChanged();
                iv.setBackgroundResource(R.drawable.icon_post_praise_high);
                UiCommon.INSTANCE.showTip(bean.getData());
            } else {
                int count = this.bean.getPraiseCount() - 1;
                this.bean.setPraiseCount(count);
                adapter.notifyDataSetChanged();
                iv.setBackgroundResource(R.drawable.icon_interaction_praise);
                UiCommon.INSTANCE.showTip(bean.getData());
            }
        }
    }
    //增加浏览数的Task
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        InteractCaseBean.DataBean dataBean;

        public DoAddViewsTask(Activity context, int loadingResId, int failResId,InteractCaseBean.DataBean bean) {
            super(context, loadingResId, failResId, false);
            this.dataBean=bean;
        }

        @Override
        public ResultModel doInBackground(String... param) {
            return GetApi.AddCaseViews(param[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On errcode 1 the row's view count goes up by one locally, for example from 12 to 13,
            // without being fetched again; otherwise the server's errmsg is shown.
            if (result.getErrcode() == 1) {
                int views = dataBean.getViews() + 1;
                dataBean.setViews(views);
                adapter.notifyDataSetChanged();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
