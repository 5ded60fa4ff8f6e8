/*
 * Shows one tab of the message screen, chosen by a label: private chats, comments, likes, fans or
 * stored notices. selectVoid switches on that label, starts the matching load and calls the
 * matching createAdapter method, which builds a row adapter, sets the list's click handler and
 * attaches the adapter to the one shared ListView. Remote lists come from GetApi in background
 * tasks whose result handlers fill the adapter field or show the empty layout, while notices come
 * from the local message database. Pull-to-refresh and load-more both re-run selectVoid with new
 * paging values. The private-chat tab also sums unread counts into public static fields.
 */
package com.seltera.sunmesing.activity.me;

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

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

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
import com.seltera.sunmesing.beans.IMChatListBean;
import com.seltera.sunmesing.beans.PraisToUserListBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.db.greendao.MessageDBManager;
import com.seltera.sunmesing.okgo.bean.ExtrasBean;
import com.seltera.sunmesing.okgo.bean.JPushTwoBean;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.sql.Date;
import java.util.List;

/**
 * 消息界面 Tab
 */
@SuppressLint("ValidFragment")
public class NewsTabFragment extends BaseFragment {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * Paging sent to the comment, like and fan requests. pageindex is reset to 1 on both refresh
     * and load-more, and pagesize doubles on each load-more, so the whole list is fetched again in
     * one larger page: 10, then 20, then 40.
     */
    private int pageindex = 1, pagesize = 10;
    /**
     * Tab label chosen by the caller. selectVoid switches on this exact Chinese text, so it must
     * match one of the case labels. A recreated fragment reads it back from the arguments.
     */
    private String tape;
    /**
     * Only the adapter for this fragment's label is built. Each selectVoid run builds a fresh one,
     * and the matching task's result handler writes into that field.
     */
    private CommonAdapter<IMChatListBean.DataBean> imChatAdapter;//IM聊天
    private CommonAdapter<CommentsToUserListBean.DataBean> commentAdapter;//评论
    private CommonAdapter<PraisToUserListBean.DataBean> praiseAdapter;//点赞
    private CommonAdapter<FansToUserListBean.DataBean> fansAdapter;//粉丝
    private CommonAdapter<JPushTwoBean> pushAdapter;//通知
    private SharedPreferencesUtils sp;
    /**
     * Written by selectVoid on the main thread, then read by DoTask in the background as its
     * request argument.
     */
    private String jsonStr = "";//逗号分隔的会话用户名
    /**
     * Static, so the values are shared by every instance of this fragment. allUnReadMsgCnt is summed
     * again from zero on every private-message load.
     */
    public static int onReadMegCnt, allUnReadMsgCnt;
    /**
     * Overwritten with the badge view of each private-chat row as it is bound, so it holds the
     * badge of whichever row was bound last.
     */
    public static TextView tvUnReadMsgCnt;

    /**
     * Used when the tab is created in code with its label. The label also goes into the arguments,
     * so a fragment Android recreates through the no-argument constructor keeps it.
     */
    @SuppressLint("ValidFragment")
    public NewsTabFragment(String tape) {
        this.tape = tape;
        Bundle args = new Bundle();
        args.putString("tape", tape);
        setArguments(args);
    }

    public NewsTabFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_tab;
    }

    @Override
    public void initData() {
        // sp supplies the logged-in user that the row click handlers check before opening chats or
        // links.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (getArguments() != null) {
            // The stored argument wins over the field; if the key is missing, the current field
            // value is kept as the default.
            tape = getArguments().getString("tape", tape);
        }
        selectVoid(tape);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the header animation after 2000 ms whether or not the reload has finished.
                refreshlayout.finishRefresh(2000);
                pageindex = 1;
                pagesize = 10;
                selectVoid(tape);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Example: after two load-more pulls the request is page 1 with size 40, not page
                // 3 with size 10.
                pageindex = 1;
                pagesize += pagesize;
                selectVoid(tape);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * type must be non-null, because a String switch on null throws NullPointerException. Any
     * label matching no case loads nothing and leaves the list empty.
     */
    private void selectVoid(String type) {
        switch (type) {
            case "私信":
                try {
                    // Load-more is turned off for private chats because all local conversations
                    // are sent in one request and there are no pages.
                    refreshLayout.setEnableLoadmore(false);
                    List<Conversation> conversationList = JMessageClient.getConversationList();
                    if (conversationList.size() > 0 || conversationList != null) {
                        jsonStr = "";
                        // The static total starts again from zero so repeated refreshes do not add
                        // on top of earlier counts.
                        allUnReadMsgCnt = 0;
                        for (int i = 0; i < conversationList.size(); i++) {
                            allUnReadMsgCnt += conversationList.get(i).getUnReadMsgCnt();
                            LogUtils.i("消息的红点   总的未读信息: NewsTabFragment.allUnReadMsgCnt=" + allUnReadMsgCnt);

                            // Any conversation whose target is not a UserInfo throws here, and the
                            // catch below then shows the empty layout instead of the list.
                            UserInfo info = (UserInfo) conversationList.get(i).getTargetInfo();
                            // The last name gets no trailing comma: users a, b and c give "a,b,c".
                            if (conversationList.size() - 1 == i) {
                                jsonStr += info.getUserName();
                            } else {
                                jsonStr += info.getUserName() + ",";
                            }
                        }
                        LogUtils.i("cl", "jsonStr: " + jsonStr);
                        // The request runs on AsyncTask's thread pool, so several tabs loading at
                        // once do not wait on one another.
                        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        createAdapter1();
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Any exception while reading conversations hides the list and shows the
                    // empty-state layout.
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
                break;
            case "评论":
                // Each remote tab starts its task and then builds its adapter within the same
                // main-thread call; the task's handler fills whatever adapter the field holds when
                // it runs.
                new DoCommentTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter2();
                break;
            case "赞":
                new DoPraiseTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter3();
                break;
            case "粉丝":
                new DoFansTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter4();
                break;
            case "通知":
                getTongZhi();
                createAdapter5();
                break;
        }
    }

    /**
     * Reads every stored push notice from the local database through MessageDBManager. A non-empty
     * result fills pushAdapter and hides the empty layout. An empty one shows the empty layout and
     * hides the list, and a database error changes nothing on screen.
     */
    private void getTongZhi() {
        MessageDBManager.getInstance().getAllHistoryStore(new MessageDBManager.onDBSelectCallBack() {
            @Override
            public void onSuress(List<JPushTwoBean> list) {
                if (list.size() > 0) {
                    pushAdapter.setDate(list);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    private void createAdapter5() {
        pushAdapter = new CommonAdapter<JPushTwoBean>(mActivity, R.layout.item_focus) {
            @Override
            public void convert(ViewHolder helper, JPushTwoBean item) {
                Glide.with(mActivity).load("").transform(new GlideRoundTransform(mActivity, 3))
                        .error(R.drawable.img_user_photo).into((CircleImageView) helper.getView(R.id.civ_img));
                // Title and message are set only when non-empty; otherwise the row keeps whatever
                // text its view already shows.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_name, item.getTitle());
                }

                // lookTime is read as milliseconds since the epoch. java.sql.Date prints it as
                // yyyy-mm-dd in the device time zone, so 0 prints as the first day of 1970 in UTC.
                long lookTime = item.getLookTime();
                Date time = new Date(lookTime);
                helper.setText(R.id.tv_time, time.toString());

                if (!TextUtils.isEmpty(item.getMessage())) {
                    helper.setText(R.id.tv_focus, item.getMessage());
                }
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap does nothing useful without a stored user; it shows the login tip and
                // opens the login screen instead.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    String extras = pushAdapter.getItem(i).getExtras();
                    // The notice's extras JSON is parsed with Gson, and the H5 page opens only
                    // when a non-empty linkUrl comes out of it.
                    ExtrasBean bean = new Gson().fromJson(extras, ExtrasBean.class);
                    if (bean != null && bean.getLinkUrl() != null && !bean.getLinkUrl().equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("linkUrl", bean.getLinkUrl());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        listView.setAdapter(pushAdapter);
    }

    private void createAdapter1() {
        imChatAdapter = new CommonAdapter<IMChatListBean.DataBean>(mActivity, R.layout.item_focus) {
            @Override
            public void convert(ViewHolder helper, IMChatListBean.DataBean item) {
                // The server returns a relative image path, so a fixed host prefix is put in front
                // of it before Glide loads it. A failed load shows the default user photo.
                String s = "http://api.backend.example" + item.getImgUrl();
                Glide.with(mActivity).load(s).transform(new GlideRoundTransform(mActivity, 3))
                        .error(R.drawable.img_user_photo).into((CircleImageView) helper.getView(R.id.civ_img));
                helper.setText(R.id.tv_name, item.getRealname());
                // Keeps only the date part of an ISO-style timestamp: "yyyy-MM-ddTHH:mm:ss"
                // becomes "yyyy-MM-dd".
                helper.setText(R.id.tv_time, item.getCreateOn().split("T")[0]);

                tvUnReadMsgCnt = (TextView) helper.getView(R.id.tv_unReadMsgCnt);
                // Each row looks up its JMessage conversation by the item id, so the badge and
                // last message come from the local chat store, not from the server list. A count
                // of zero hides the badge.
                Conversation conversation = JMessageClient.getSingleConversation(item.getId());
                int unReadMsgCnt = conversation.getUnReadMsgCnt();
                if (unReadMsgCnt == 0) {
                    tvUnReadMsgCnt.setVisibility(View.GONE);
                } else {
                    setUnReadMsg(unReadMsgCnt, tvUnReadMsgCnt);
                }

                // Cleared first because rows are recycled; without this a row could keep another
                // chat's last message.
                helper.setText(R.id.tv_focus, "");
                List<Message> allMessage = conversation.getAllMessage();
                if (allMessage.size() > 0) {
                    // Shows the newest message only when it is received text. In any other case
                    // the text is cleared.
                    if (allMessage.get(allMessage.size() - 1).getContentType() == ContentType.text && allMessage.get(allMessage.size() - 1).getDirect() == MessageDirect.receive) {
                        helper.setText(R.id.tv_focus, ((TextContent) allMessage.get(allMessage.size() - 1).getContent()).getText());//显示消息列表里边的最后一条数据
                    }
                }
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stays 0 when the conversation lookup throws, so the chat screen still opens with
                // no unread count.
                int unReadMsgCnt = 0;
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    try {
                        Conversation conversation = JMessageClient.getSingleConversation(imChatAdapter.getItem(i).getId());
                        unReadMsgCnt = conversation.getUnReadMsgCnt();
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString(MyApplication.TARGET_ID, imChatAdapter.getItem(i).getId());
                    bundle.putInt("unReadMsg", unReadMsgCnt);
                    // Opened for a result with request code 1, passing the chat target id and its
                    // unread count under "unReadMsg".
                    UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle, 1);
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        listView.setAdapter(imChatAdapter);
        listView.setDividerHeight(0);
    }

    private void createAdapter2() {
        commentAdapter = new CommonAdapter<CommentsToUserListBean.DataBean>(mActivity, R.layout.item_news_comments) {
            @Override
            public void convert(ViewHolder helper, CommentsToUserListBean.DataBean item) {
                String s = "http://api.backend.example" + item.getUserImgUrl();
                Glide.with(mActivity).load(s).transform(new GlideRoundTransform(mActivity, 3))
                        .error(R.drawable.img_user_photo).into((CircleImageView) helper.getView(R.id.civ_img));
                // Each empty field gets fixed fallback text, so a recycled row never keeps another
                // item's name, date, content or title.
                if (!TextUtils.isEmpty(item.getUserRealName())) {
                    helper.setText(R.id.tv_name, item.getUserRealName());
                } else {
                    helper.setText(R.id.tv_name, mActivity.getString(R.string.dm));
                }

                if (!TextUtils.isEmpty(item.getCreateDate())) {
                    helper.setText(R.id.tv_time, item.getCreateDate());
                } else {
                    helper.setText(R.id.tv_time, "2018-01-01");
                }

                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_content, item.getContent());
                } else {
                    helper.setText(R.id.tv_content, "评论了");
                }

                if (!TextUtils.isEmpty(item.getThemeContent())) {
                    helper.setText(R.id.tv_title, item.getThemeContent());
                } else {
                    helper.setText(R.id.tv_title, "这是标题哟~");
                }
                // The theme image uses the same host prefix as the avatar and falls back to the
                // default icon on error.
                String s1 = "http://api.backend.example" + item.getThemeImage();
                Glide.with(mActivity).load(s1).error(R.drawable.icon_default).into((ImageView) helper.getView(R.id.iv_img));
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {//评论
                Bundle bundle = new Bundle();
                // The comment bean is cast to Parcelable to pass it whole to the comment list
                // screen, along with the fixed int 4 under the key "comment".
                bundle.putParcelable("bean", (Parcelable) commentAdapter.getItem(i));
                bundle.putInt("comment", 4);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });

        listView.setAdapter(commentAdapter);
        listView.setDividerHeight(10);
    }

    private void createAdapter3() {//赞
        praiseAdapter = new CommonAdapter<PraisToUserListBean.DataBean>(mActivity, R.layout.item_news_comments) {
            @Override
            public void convert(ViewHolder helper, PraisToUserListBean.DataBean item) {
                String s = "http://api.backend.example" + item.getPraiseUserImgUrl();
                Glide.with(mActivity).load(s).transform(new GlideRoundTransform(mActivity, 3))
                        .error(R.drawable.img_user_photo).into((CircleImageView) helper.getView(R.id.civ_img));
                if (!TextUtils.isEmpty(item.getPraiseUserRealName())) {
                    helper.setText(R.id.tv_name, item.getPraiseUserRealName());
                } else {
                    helper.setText(R.id.tv_name, mActivity.getString(R.string.dm));
                }

                if (!TextUtils.isEmpty(item.getCreateDate())) {
                    helper.setText(R.id.tv_time, item.getCreateDate());
                } else {
                    helper.setText(R.id.tv_time, "2018-01-01");
                }

                if (!TextUtils.isEmpty(item.getThemeDescription())) {
                    helper.setText(R.id.tv_title, item.getThemeDescription());
                } else {
                    helper.setText(R.id.tv_title, "标题是啥呢~");
                }

                String s1 = "http://api.backend.example" + item.getThemeImage();
                Glide.with(mActivity).load(s1).error(R.drawable.icon_default).into((ImageView) helper.getView(R.id.iv_img));

                int tableType = item.getTableType();//点赞类型 1->帖子，2帖子回复，3案例，4案例回复，5案例记录，6案例记录回复
                // The code shown maps codes 1 to 11 to a sentence; any other value leaves
                // tv_content with whatever text the recycled view had.
                TextView textView = (TextView) helper.getView(R.id.tv_content);
                if (tableType == 1) {//1->帖子
                    textView.setText("赞了这个帖子");
                } else if (tableType == 2) {//2->帖子回复
                    textView.setText("赞了这个帖子回复");
                } else if (tableType == 3) {//3->案例
                    textView.setText("赞了这个案例");
                } else if (tableType == 4) {//4->案例回复
                    textView.setText("赞了这个案例回复");
                } else if (tableType == 5) {//5->案例记录
                    textView.setText("赞了这个案例记录");
                } else if (tableType == 6) {//6->案例记录回复
                    textView.setText("赞了这个案例记录回复");
                } else if (tableType == 7) {//7->视频
                    textView.setText("赞了这个视频");
                } else if (tableType == 8) {//8->视频回复
                    textView.setText("赞了这个视频回复");
                } else if (tableType == 9) {//9->问答问题
                    textView.setText("赞了这个问答问题");
                } else if (tableType == 10) {//10->问答问答
                    textView.setText("赞了这个问答问答");
                } else if (tableType == 11) {//11->活动
                    textView.setText("赞了这个活动");
                }
            }
        };

        // An empty listener replaces whichever handler an earlier createAdapter call set on the
        // shared ListView, so taps on like rows do nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        listView.setAdapter(praiseAdapter);
        listView.setDividerHeight(10);
    }

    private void createAdapter4() {//粉丝
        fansAdapter = new CommonAdapter<FansToUserListBean.DataBean>(mActivity, R.layout.item_focus) {
            @Override
            public void convert(ViewHolder helper, FansToUserListBean.DataBean item) {
                String s = "http://api.backend.example" + item.getFansImgUrl();
                Glide.with(mActivity).load(s).transform(new GlideRoundTransform(mActivity, 3))
                        .error(R.drawable.img_user_photo).into((CircleImageView) helper.getView(R.id.civ_img));
                if (!TextUtils.isEmpty(item.getFansRealName())) {
                    helper.setText(R.id.tv_name, item.getFansRealName());
                } else {
                    helper.setText(R.id.tv_name, mActivity.getString(R.string.dm));
                }

                // Every fan row shows the same fixed followed-you text; only the name, avatar and
                // date vary.
                helper.setText(R.id.tv_focus, "关注了您！");

                if (!TextUtils.isEmpty(item.getCreateDate())) {
                    helper.setText(R.id.tv_time, item.getCreateDate());
                } else {
                    helper.setText(R.id.tv_time, "2018-01-01");
                }
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle = new Bundle();
                    // The fan's numeric id becomes the chat target id, so tapping a fan opens a
                    // direct chat with them. Unlike the private-chat tab, it is opened without a
                    // result code.
                    bundle.putString(MyApplication.TARGET_ID, String.valueOf(fansAdapter.getItem(i).getFansId()));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        listView.setAdapter(fansAdapter);
        listView.setDividerHeight(0);
    }

    /**
     * Sends the comma-joined conversation user names to the server and shows the returned profiles
     * as the private-chat list.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... arg0) {
            return GetApi.getIMChatList(jsonStr);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 means success; anything else only shows the server's error message
            // and leaves the list as it was.
            if (resultModel.getErrcode() == 1) {
                IMChatListBean data = (IMChatListBean) resultModel.getData();
                // A false status flag or an empty data list both end in the empty-state layout,
                // with the list hidden.
                if (data.isStatus()) {
                    List<IMChatListBean.DataBean> data1 = data.getData();
                    if (data1.size() > 0) {//设置私信List列表
                        imChatAdapter.setDate(data1);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    private class DoCommentTask extends LoadingDialog<String, ResultModel> {

        public DoCommentTask(Activity context, int loadingRes, int failRes) {
            super(context, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // Paging values go to the request as strings, built from the current fields when the
            // task runs in the background.
            return GetApi.getCommentsToUser(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {

            // On success the list goes to commentAdapter and the empty layout is hidden. An empty
            // list hides the refresh layout and shows the empty one.
            if (model.getErrcode() == 1) {
                CommentsToUserListBean data = (CommentsToUserListBean) model.getData();
                List<CommentsToUserListBean.DataBean> data1 = data.getData();
                if (data1.size() > 0) {
                    commentAdapter.setDate(data1);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    private class DoPraiseTask extends LoadingDialog<String, ResultModel> {

        public DoPraiseTask(Activity context, int loadingRes, int failRes) {
            super(context, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.getPraiseToUser(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            if (model.getErrcode() == 1) {
                PraisToUserListBean data = (PraisToUserListBean) model.getData();
                List<PraisToUserListBean.DataBean> data1 = data.getData();
                if (data1.size() > 0) {
                    praiseAdapter.setDate(data1);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    private class DoFansTask extends LoadingDialog<String, ResultModel> {

        public DoFansTask(Activity context, int loadingRes, int failRes) {
            super(context, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.getFansToUser(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            if (model.getErrcode() == 1) {
                FansToUserListBean data = (FansToUserListBean) model.getData();
                List<FansToUserListBean.DataBean> data1 = data.getData();
                if (data1.size() > 0) {
                    fansAdapter.setDate(data1);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    /**
     * 在主线程中设置在tab的Text方框的未读信息数的下标
     */
    public void setUnReadMsg(final int count, final TextView tvUnReadMsgCnt) {
        //切到主线程更新
        tvUnReadMsgCnt.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the badge view's queue so the update runs on the UI thread. The cap is
                // exclusive: 5 shows "5", 98 shows "98", and 99 or more shows "99+". Zero or a
                // negative count hides the badge.
                if (count > 0) {
                    tvUnReadMsgCnt.setVisibility(View.VISIBLE);
                    if (count < 99) {
                        tvUnReadMsgCnt.setText(count + "");
                    } else {
                        tvUnReadMsgCnt.setText("99+");
                    }
                } else {
                    tvUnReadMsgCnt.setVisibility(View.GONE);
                }
            }
        });
    }
}
