/*
 * Shows one message list, chosen by a type label: received comments, likes, new fans or stored
 * push notifications. All types share one pull-to-refresh ListView. initData reads the label and
 * calls selectVoid. selectVoid starts a background API task, or a local database read for
 * notifications, and builds the matching adapter and click handler on that shared ListView. A
 * result either fills the adapter or shows the llDefault placeholder when it is empty. The refresh
 * and load-more listeners change the shared pageindex and pagesize fields and call selectVoid
 * again, so each pull rebuilds the adapter and issues a new request.
 */
package com.seltera.sunmesing.activity.mess;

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
import com.google.gson.Gson;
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
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.CommentsToUserListBean;
import com.seltera.sunmesing.beans.FansToUserListBean;
import com.seltera.sunmesing.beans.PraisToUserListBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.db.greendao.MessageDBManager;
import com.seltera.sunmesing.okgo.bean.ExtrasBean;
import com.seltera.sunmesing.okgo.bean.JPushTwoBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.sql.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class PingLunFragment extends BaseFragment{
    /**
     * These three fields are assigned by PingLunFragment$$ViewBinder.bind and set back to null by
     * its unbind, so they are only usable while the view is bound.
     */
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * Only the adapter for the current type is built. The others stay null, and each task and
     * click handler reads only its own adapter.
     */
    private CommonAdapter<CommentsToUserListBean.DataBean> commentAdapter; //收到的评论
    private CommonAdapter<PraisToUserListBean.DataBean> praiseAdapter; //收到的赞
    private CommonAdapter<FansToUserListBean.DataBean> fansAdapter; //收到的粉丝
    private CommonAdapter<JPushTwoBean> pushAdapter; //消息推送
    /**
     * The push and fan click handlers use this to check for a logged-in user.
     */
    private SharedPreferencesUtils sp;
    /**
     * Holds a type label such as "评论" or "赞" that selectVoid switches on. An empty label loads
     * nothing; a recreated fragment reads its label back from the arguments.
     */
    private String tape = ""; //类型

    /**
     * All three network tasks read these fields inside doInBackground, so the values sent are the
     * ones current when the task runs, not when it was created.
     */
    private int pageindex = 1; //第几页
    private int pagesize = 10; //每页给 size 条数据

    public PingLunFragment(){}
    /**
     * This constructor takes the list type directly, which is why ValidFragment is suppressed, and
     * also puts it into the arguments, so a fragment rebuilt by the system keeps its type.
     */
    public PingLunFragment(String tape){
        this.tape=tape;
        Bundle args=new Bundle();
        args.putString("tape",tape);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ping_lun;
    }

    @Override
    public void initData() {
        super.initData();
        // sp must be set before any list row can be tapped, because the click handlers read it
        // without a null check.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // The argument takes priority over the constructor value. When there is no "tape" key,
        // getString returns the current value unchanged.
        if(getArguments()!=null){
            tape=getArguments().getString("tape",tape);
        }

        // Loads the list once at start-up. Every later load comes from the two listeners below.
        selectVoid(tape);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the pull animation after two seconds, whether or not
                // the request has returned.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                pagesize = 10;
                selectVoid(tape);
            }
        });

        //加载更多：仍从第一页加载，每页条数翻倍
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                pageindex = 1;
                // Example: from the default 10, the first load-more asks for page 1 with 20 items
                // and the second asks for 40. A refresh sets it back to 10. Because pageindex
                // stays at 1, each load-more fetches the list from the top again.
                pagesize = pagesize + pagesize;
                selectVoid(tape);
            }
        });

        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * Dispatches on the type label. It starts the fetch for that type and builds its adapter,
     * which also replaces the ListView's adapter and click listener. 私信, an empty string or any
     * other unmatched label does nothing, so the list stays as it was. A null label throws
     * NullPointerException at the switch.
     */
    private void selectVoid(String type){
        switch (type){
            case "私信": //私信
                break;
            case "评论": //评论
                // The task starts before createAdapter2 runs, and its result handler writes into
                // commentAdapter. The adapter must therefore be assigned by the time the result is
                // handled. The same order holds for the praise and fan cases.
                new DoCommentTask(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter2();
                break;
            case "赞": //赞
                new DoPraiseTask(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter3();
                break;
            case "粉丝": //粉丝
                new DoFansTask(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter4();
                break;
            case "通知": //通知
                // Notifications come from the local message database, not the API, so pageindex
                // and pagesize have no effect on this list.
                getTongZhi();
                createAdapter5();
                break;
        }
    }

    /**
     * 获取通知信息
     * */
    private void getTongZhi(){
        // No paging values are passed. The callback gets the stored history as one list.
        MessageDBManager.getInstance().getAllHistoryStore(new MessageDBManager.onDBSelectCallBack() {
            @Override
            public void onSuress(List<JPushTwoBean> result) { //结果
                // An empty history shows the placeholder and keeps the refresh layout, so a later
                // refresh can still be pulled from this view.
                if(result.size()>0){
                    pushAdapter.setDate(result);
                    llDefault.setVisibility(View.GONE);
                }else{
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
            // A failed database read is ignored, and nothing on screen changes.
            @Override
            public void onError() {}
        });
    }

    /**
     * 消息推送
     */
    private void createAdapter5(){
        // Push rows reuse the fan list's item_focus layout. tv_name shows the title, tv_focus the
        // message and tv_time the read date.
        pushAdapter=new CommonAdapter<JPushTwoBean>(mActivity,R.layout.item_focus) {
            @Override
            public void convert(ViewHolder holder, JPushTwoBean item) {
                Glide.with(mActivity)
                        .load("")
                        .transform(new GlideRoundTransform(mActivity,3))
                        .error(R.drawable.img_user_photo)
                        .into((CircleImageView)holder.getView(R.id.civ_img));

                // Title and message are set only when non-empty. An empty value leaves whatever
                // text the row's views already held.
                if(!TextUtils.isEmpty(item.getTitle()))
                    holder.setText(R.id.tv_name,item.getTitle());

                // lookTime is treated as epoch milliseconds. java.sql.Date.toString prints only
                // the date in yyyy-mm-dd form, so the time of day is not shown.
                long lookTime = item.getLookTime();
                Date date = new Date(lookTime);
                holder.setText(R.id.tv_time,date.toString());

                if(!TextUtils.isEmpty(item.getMessage()))
                    holder.setText(R.id.tv_focus,item.getMessage());
            }
        };

        //点击跳转
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap without a logged-in user shows a tip and opens the login screen instead of
                // following the link.
                if(!TextUtils.isEmpty(sp.getUSER())){
                    JPushTwoBean pushTwoBean = pushAdapter.getItem(i);
                    Gson gson=new Gson();
                    // Extras are stored as a JSON string and parsed on every tap. Gson returns
                    // null for a null string, which the next check covers. Malformed JSON throws
                    // JsonSyntaxException.
                    ExtrasBean extrasBean = gson.fromJson(pushTwoBean.getExtras(), ExtrasBean.class);

                    if(extrasBean!=null)
                        if(extrasBean.getLinkUrl()!=null && !extrasBean.getLinkUrl().equals("")){
                            Bundle bundle = new Bundle();
                            bundle.putString("linkUrl",extrasBean.getLinkUrl());
                            // Opens the H5 screen with the push's link URL. This only happens when
                            // linkUrl is non-empty.
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                        }
                }else{
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
        listView.setAdapter(pushAdapter);
    }

    /**
     * 消息模块：评论
     * */
    private void createAdapter2(){
        // Each comment row shows the commenter's avatar and name, the date, the comment text, and
        // the commented theme's text and image. Every text field falls back to a fixed string when
        // empty.
        commentAdapter = new CommonAdapter<CommentsToUserListBean.DataBean>(mActivity, R.layout.item_news_comments) {
            @Override
            public void convert(ViewHolder holder, CommentsToUserListBean.DataBean item) {

                // The image path from the API is appended to a fixed host prefix. If the load
                // fails, error() shows img_user_photo.
                String UserImgUrl = "http://api.app.example" + item.getUserImgUrl();
                Glide.with(mActivity)
                        .load(UserImgUrl)
                        .transform(new GlideRoundTransform(mActivity,3))
                        .error(R.drawable.img_user_photo)
                        .into((CircleImageView)holder.getView(R.id.civ_img));

                if(!TextUtils.isEmpty(item.getUserRealName())){
                    holder.setText(R.id.tv_name,item.getUserRealName());
                }else{
                    holder.setText(R.id.tv_name,mActivity.getString(R.string.dm));
                }

                if(!TextUtils.isEmpty(item.getCreateDate())){
                    holder.setText(R.id.tv_time,item.getCreateDate());
                }else{
                    // A fixed date string is shown when the item has no createDate. Praise and fan
                    // rows use the same fallback.
                    holder.setText(R.id.tv_time,"2018-01-01");
                }

                if(!TextUtils.isEmpty(item.getContent())){
                    holder.setText(R.id.tv_content,item.getContent());
                }else{
                    holder.setText(R.id.tv_content,"评论了");
                }

                if(!TextUtils.isEmpty(item.getThemeContent())){
                    holder.setText(R.id.tv_title,item.getThemeContent());
                }else{
                    holder.setText(R.id.tv_title,"这是标题哟~");
                }

                String Themeim = "http://api.app.example" + item.getThemeImage();
                Glide.with(mActivity)
                        .load(Themeim)
                        .error(R.drawable.icon_default)
                        .into((ImageView)holder.getView(R.id.iv_img));
            }
        };
        // Each createAdapter method replaces the ListView's only click listener, so a tap always
        // follows the most recently selected type.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bd = new Bundle();
                // The cast requires the comment DataBean to implement Parcelable. Otherwise the
                // tap throws ClassCastException.
                bd.putParcelable("bean",(Parcelable) commentAdapter.getItem(i));
                // The extra "comment" = 4 tells the comment list what kind of item it is opening.
                bd.putInt("comment",4);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bd);
            }
        });
        listView.setAdapter(commentAdapter);
        // Each adapter sets the divider height because all types share one ListView: 10 for
        // comments and likes, 0 for fans. The push list sets none, so it keeps the last value set.
        listView.setDividerHeight(10);
    }

    /**
     *
     * 消息模块：赞
     * */
    private void createAdapter3(){
        // Like rows reuse the comment layout. tv_content gets a sentence chosen by the item's
        // tableType instead of comment text.
        praiseAdapter = new CommonAdapter<PraisToUserListBean.DataBean>(mActivity,R.layout.item_news_comments) {
            @Override
            public void convert(ViewHolder holder, PraisToUserListBean.DataBean item) {

                String PraiseUserImgUrl = "http://api.app.example" + item.getPraiseUserImgUrl();
                Glide.with(mActivity)
                        .load(PraiseUserImgUrl)
                        .transform(new GlideRoundTransform(mActivity,3))
                        .error(R.drawable.img_user_photo)
                        .into((CircleImageView)holder.getView(R.id.civ_img));


                if(!TextUtils.isEmpty(item.getPraiseUserRealName())){
                    holder.setText(R.id.tv_name,item.getPraiseUserRealName());
                }else{
                    holder.setText(R.id.tv_name,mActivity.getString(R.string.dm));
                }

                if(!TextUtils.isEmpty(item.getCreateDate())){
                    holder.setText(R.id.tv_time,item.getCreateDate());
                }else{
                    holder.setText(R.id.tv_time,"2018-01-01");
                }

                if(!TextUtils.isEmpty(item.getThemeDescription())){
                    holder.setText(R.id.tv_title,item.getThemeDescription());
                }else{
                    holder.setText(R.id.tv_title,"标题是啥呢~");
                }

                // The theme image uses the same host prefix and falls back to icon_default on
                // error.
                String Themeim = "http://api.app.example" + item.getThemeImage();
                Glide.with(mActivity)
                        .load(Themeim)
                        .error(R.drawable.icon_default)
                        .into((ImageView)holder.getView(R.id.iv_img));

                //点赞来源：1 主题；2 主题回复 ；3 案例；  4案例回复; 5 案例记录；6 案例记录回复；7 视频；8 视频回复；9问答;10问答回复；11活动

                int logType = item.getTableType();
                TextView tv_content = (TextView)holder.getView(R.id.tv_content);


                // Example: tableType 3 shows the sentence for a liked case, and 8 shows the one
                // for a liked video reply. Values outside 1 to 11 leave tv_content unchanged.
                if(logType==1){
                    tv_content.setText("赞了这个帖子");
                }else if(logType==2){
                    tv_content.setText("赞了这个帖子回复");
                }else if(logType==3){
                    tv_content.setText("赞了这个案例");
                }else if(logType==4){
                    tv_content.setText("赞了这个案例回复");
                }else if(logType==5){
                    tv_content.setText("赞了这个案例记录");
                }else if(logType==6){
                    tv_content.setText("赞了这个案例记录回复");
                }else if(logType==7){
                    tv_content.setText("赞了这个视频");
                }else if(logType==8){
                    tv_content.setText("赞了这个视频回复");
                }else if(logType==9){
                    tv_content.setText("赞了这个问答问题");
                }else if(logType==10){
                    tv_content.setText("赞了这个问答问答");
                }else if(logType==11){
                    tv_content.setText("赞了这个活动");
                }

            }
        };
        // Like rows have no tap action. The empty listener is still set so that the previous
        // type's handler no longer fires.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        listView.setAdapter(praiseAdapter);
        listView.setDividerHeight(10);
    }

    /**
     *
     * 消息模块：粉丝
     * */
    private void createAdapter4(){

        // Fan rows show the fan's avatar and name, a fixed "followed you" message, and the follow
        // date.
        fansAdapter = new CommonAdapter<FansToUserListBean.DataBean>(mActivity,R.layout.item_focus) {
            @Override
            public void convert(ViewHolder holder, FansToUserListBean.DataBean item) {

                String FansimgUrl = "http://api.app.example" + item.getFansImgUrl();
                Glide.with(mActivity)
                        .load(FansimgUrl)
                        .transform(new GlideRoundTransform(mActivity,3))
                        .error(R.drawable.img_user_photo)
                        .into((CircleImageView)holder.getView(R.id.civ_img));

                if(!TextUtils.isEmpty(item.getFansRealName())){
                    holder.setText(R.id.tv_name,item.getFansRealName());
                }else{
                    holder.setText(R.id.tv_name,mActivity.getString(R.string.dm));
                }

                // This text is the same for every fan row and does not depend on the item.
                holder.setText(R.id.tv_focus,"关注了您！");

                if(!TextUtils.isEmpty(item.getCreateDate())){
                    holder.setText(R.id.tv_time,item.getCreateDate());
                }else{
                    holder.setText(R.id.tv_time,"2018-01-01");
                }

            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(!TextUtils.isEmpty(sp.getUSER())){
                    Bundle bd=new Bundle();
                    // Opens the chat with the fan, with the fan ID passed as a string under
                    // TARGET_ID.
                    bd.putString(MyApplication.TARGET_ID,String.valueOf(fansAdapter.getItem(i).getFansId())); //用户 ID
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY,bd);
                }else{
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
        listView.setAdapter(fansAdapter);
        // Fan rows are drawn without a divider. This overrides the height of 10 left by the
        // comment or like list.
        listView.setDividerHeight(0);
    }

    /**
     * 查询收到的评论
     * */
    private class DoCommentTask extends LoadingDialog<String, ResultModel> {

        /**
         * Passes the loading and failure message resources to LoadingDialog, together with the
         * fixed flag false.
         */
        public DoCommentTask(Activity context, int loadingResourceId, int loadErrorResourceId) {
            super(context, loadingResourceId, loadErrorResourceId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // Runs in the background. The page and size go to the API as decimal strings, for
            // example "1" and "20" after one load-more.
            return GetApi.getCommentsToUser(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 takes the success path. Any other value shows errmsg as a tip and
            // leaves the list and placeholder as they were.
            if (result.getErrcode() == 1) {
                // getData is cast to CommentsToUserListBean, so this call's payload must be of
                // that type. A null inner list would throw at the size check.
                List<CommentsToUserListBean.DataBean> res = ((CommentsToUserListBean) result.getData()).getData();

                if(res.size()>0){
                    commentAdapter.setDate(res);
                    llDefault.setVisibility(View.GONE);
                }else{
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 收到的赞
     * */
    private class DoPraiseTask extends LoadingDialog<String, ResultModel> {

        public DoPraiseTask(Activity context, int loadingResourceId, int loadErrorResourceId) {
            super(context, loadingResourceId, loadErrorResourceId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // This follows the same flow as DoCommentTask, but for likes. The payload is cast to
            // PraisToUserListBean and shown through praiseAdapter.
            return GetApi.getPraiseToUser(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only an errcode of 1 updates the list. Other codes show the server's errmsg as a
            // tip.
            if (result.getErrcode() == 1) {
                List<PraisToUserListBean.DataBean> res = ((PraisToUserListBean) result.getData()).getData();

                if(res.size()>0){
                    praiseAdapter.setDate(res);
                    llDefault.setVisibility(View.GONE);
                }else{
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 查询收到的粉丝
     * */
    private class DoFansTask extends LoadingDialog<String, ResultModel> {

        public DoFansTask(Activity context, int loadingResourceId, int loadErrorResourceId) {
            super(context, loadingResourceId, loadErrorResourceId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // This follows the same flow for fans. Results go to fansAdapter, whose rows open a
            // chat when the user is logged in.
            return GetApi.getFansToUser(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // The payload must be a FansToUserListBean. An empty inner list shows llDefault
                // instead of rows.
                List<FansToUserListBean.DataBean> res = ((FansToUserListBean) result.getData()).getData();

                if(res.size()>0){
                    fansAdapter.setDate(res);
                    llDefault.setVisibility(View.GONE);
                }else{
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

}
