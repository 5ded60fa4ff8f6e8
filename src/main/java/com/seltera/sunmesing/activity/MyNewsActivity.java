package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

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
import com.seltera.sunmesing.beans.CommentsToUserListBean;
import com.seltera.sunmesing.beans.FansToUserListBean;
import com.seltera.sunmesing.beans.IMChatListBean;
import com.seltera.sunmesing.beans.PraisToUserListBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * 我的消息
 */
public class MyNewsActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    @Bind(R.id.iv_letter)
    ImageView ivLetter;
    @Bind(R.id.ll_letter)
    LinearLayout llLetter;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.iv_comment)
    ImageView ivComment;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.tv_fabulous)
    TextView tvFabulous;
    @Bind(R.id.iv_fabulous)
    ImageView ivFabulous;
    @Bind(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.iv_fans)
    ImageView ivFans;
    @Bind(R.id.ll_fans)
    LinearLayout llFans;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.iv_notice)
    ImageView ivNotice;
    @Bind(R.id.ll_notice)
    LinearLayout llNotice;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;


    /**
     * pageindex and pagesize are sent as strings to the comment, like and fans requests; chat
     * loading ignores both.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private String jsonStr = "";
    /**
     * 1 chat, 2 comments, 3 likes, 4 fans, 5 notices. It is set by onViewClicked before initData
     * runs again, and selectVoid reads it on refresh and load-more.
     */
    private int key = 1;
    private SharedPreferencesUtils sp;
    private CommonAdapter<IMChatListBean.DataBean> imChatAdapter;
    private TextView tvUnReadMsgCnt;
    /**
     * Summed across all conversations each time the chat tab loads, starting again from zero.
     */
    private int allUnReadMsgCnt = 0;
    /**
     * Count of messages marked read in the chat screen opened from this list since the chat tab
     * last loaded. It is subtracted from allUnReadMsgCnt when the back result is built.
     */
    private int onReadMegCnt = 0;
    private CommonAdapter<CommentsToUserListBean.DataBean> commentAdapter;
    private CommonAdapter<PraisToUserListBean.DataBean> praiseAdapter;
    private CommonAdapter<FansToUserListBean.DataBean> fansAdapter;

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        switch (key) {
            case 1://聊天
                //获取jsonStr
                try {
                    List<Conversation> conversations = JMessageClient.getConversationList();
                    // The size check is evaluated first, so a null list throws here. The catch
                    // below then shows the empty view.
                    if (conversations.size() > 0 || conversations != null) {
                        jsonStr = "";
                        allUnReadMsgCnt = 0;
                        onReadMegCnt = 0;
                        for (int i = 0; i < conversations.size(); i++) {
                            allUnReadMsgCnt = allUnReadMsgCnt + conversations.get(i).getUnReadMsgCnt();
                            UserInfo userInfo = (UserInfo) conversations.get(i).getTargetInfo();
                            // No comma after the last name. Three conversations give "a,b,c",
                            // which is the argument sent in the chat list request.
                            if (conversations.size() - 1 == i) {
                                jsonStr = jsonStr + userInfo.getUserName();
                            } else {
                                jsonStr = jsonStr + userInfo.getUserName() + ",";
                            }
                        }
                        Log.i("cl", "jsonStr: " + jsonStr);
                        //给adapter设置数据

                        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        // The task only starts here and finishes later. doStuffWithResult uses
                        // imChatAdapter, so the adapter must exist before the result arrives; it
                        // is created right after the task is started.
                        createAdapter1();
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        llDefault.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.getMessage();
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
                break;
            case 2://评论
                new DoCommentTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter2();
                break;
            case 3://点赞
                new DoPraiseTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter3();
                break;
            case 4://粉丝
                new DoFansTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                createAdapter4();
                break;
            case 5://通知

                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stops the spinner after 2000 ms whether or not the request has finished yet.
                refreshlayout.finishRefresh(2000);
                // A pull-to-refresh goes back to a single page of 10 items.
                pageindex = 1;
                pagesize = 10;
                selectVoid(key);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps pageindex at 1 and doubles pagesize instead, so the whole list
                // is fetched again. Example: 10, then 20, then 40 items. The adapter then replaces
                // its data rather than appending.
                refreshlayout.finishLoadmore(2000);
                pageindex = 1;
                pagesize = pagesize + pagesize;
                selectVoid(key);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


        //返回
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Sent back as a string: unread total minus the number read here. Example: 7
                // unread with 3 read gives "4".
                intent.putExtra("onReadMegCnt", (allUnReadMsgCnt - onReadMegCnt) + "");
                setResult(RESULT_OK, intent);
                Log.i("cl", "总消息未读数： " + (allUnReadMsgCnt - onReadMegCnt));
                mActivity.finish();
            }
        });
    }

    /**
     * Used by refresh and load-more only. The chat and notice tabs do nothing here, so pulling on
     * them only runs the spinner.
     */
    private void selectVoid(int key) {

        switch (key) {
            case 1://聊天

                break;
            case 2://评论
                new DoCommentTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 3://点赞
                new DoPraiseTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 4://粉丝
                new DoFansTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 5://通知

                break;
        }
    }

    private void createAdapter1() {
        // The list item shows the avatar, name, the date part of createOn, an unread badge, and
        // the last message's text.
        imChatAdapter = new CommonAdapter<IMChatListBean.DataBean>(mActivity, R.layout.item_focus) {
            @Override
            public void convert(ViewHolder holder, IMChatListBean.DataBean dataBean) {
                //头像
                String url = "http://api.newsapp.example" + dataBean.getImgUrl();
                Glide.with(mActivity).load(url).transform(new GlideRoundTransform(mActivity, 3)).error(R.drawable.img_user_photo).into((CircleImageView) holder.getView(R.id.civ_img));
                //用户名
                holder.setText(R.id.tv_name, dataBean.getRealname());
                //时间
                holder.setText(R.id.tv_time, dataBean.getCreateOn().split("T")[0]);
                //消息条数
                TextView tvUnReadMsgCnt = (TextView) holder.getView(R.id.tv_unReadMsgCnt);
                // Looked up by the bean id. A missing conversation throws while the row is being
                // bound.
                Conversation conversation = JMessageClient.getSingleConversation(dataBean.getId());
                int unReadMsgCnt = conversation.getUnReadMsgCnt();//未读数
                if (unReadMsgCnt == 0) {
                    tvUnReadMsgCnt.setVisibility(View.GONE);
                } else {
                    setUnReadMsg(unReadMsgCnt, tvUnReadMsgCnt);
                }
                //消息内容
                holder.setText(R.id.tv_focus, "");
                List<Message> allNewMsg = conversation.getAllMessage();
                if (allNewMsg.size() > 0) {
                    // Only the newest message is shown, and only when it is received text.
                    // Otherwise the text is cleared.
                    if (allNewMsg.get(allNewMsg.size() - 1).getContentType() == ContentType.text && allNewMsg.get(allNewMsg.size() - 1).getDirect() == MessageDirect.receive) {
                        holder.setText(R.id.tv_focus, ((TextContent) allNewMsg.get(allNewMsg.size() - 1).getContent()).getText());
                    }
                }

            }


        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opening a chat needs a logged-in user. Without one, a tip is shown and screen 2
                // is opened.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    int unReadMsgCnt = 0;
                    try {
                        // If the conversation lookup fails, the count stays 0 and the chat still
                        // opens.
                        unReadMsgCnt = JMessageClient.getSingleConversation(imChatAdapter.getItem(i).getId()).getUnReadMsgCnt();//未读数
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    tvUnReadMsgCnt = (TextView) view.findViewById(R.id.tv_unReadMsgCnt);
                    Bundle bundle = new Bundle();
                    bundle.putString(MyApplication.TARGET_ID, imChatAdapter.getItem(i).getId());
                    bundle.putInt("unReadMsg", unReadMsgCnt);
                    // Request code 1 is the one onActivityResult matches to collect the read
                    // count.
                    UiCommon.INSTANCE.showActivityForResult(74, bundle, 1);
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
            }
        });

        // The adapter is set on the shared list here, replacing the previous tab's adapter and
        // item click listener.
        listView.setAdapter(imChatAdapter);
        listView.setDividerHeight(0);
    }
    private void createAdapter2() {
        // Every empty field falls back to fixed placeholder text, so a row never shows a blank
        // name, date, content or title.
        commentAdapter = new CommonAdapter<CommentsToUserListBean.DataBean>(mActivity, R.layout.item_news_comments) {
            @Override
            public void convert(ViewHolder holder, CommentsToUserListBean.DataBean dataBean) {
                //头像
                String url = "http://api.newsapp.example" + dataBean.getUserImgUrl();
                Glide.with(mActivity).load(url).transform(new GlideRoundTransform(mActivity, 3)).error(R.drawable.img_user_photo).into((CircleImageView) holder.getView(R.id.civ_img));
                //用户名
                if (!TextUtils.isEmpty(dataBean.getUserRealName()))
                    holder.setText(R.id.tv_name, dataBean.getUserRealName());
                else
                    holder.setText(R.id.tv_name, mActivity.getString(R.string.dm));
                //时间
                if (!TextUtils.isEmpty(dataBean.getCreateDate()))
                    holder.setText(R.id.tv_time, dataBean.getCreateDate());
                else
                    holder.setText(R.id.tv_time, "2018-01-01");
                //内容
                if (!TextUtils.isEmpty(dataBean.getContent()))
                    holder.setText(R.id.tv_content, dataBean.getContent());
                else
                    holder.setText(R.id.tv_content, "评论了");
                //标题
                if (!TextUtils.isEmpty(dataBean.getThemeContent()))
                    holder.setText(R.id.tv_title, dataBean.getThemeContent());
                else
                    holder.setText(R.id.tv_title, "这是标题哟~");
                //图片
                String imIgeUrl = "http://api.newsapp.example" + dataBean.getThemeImage();
                Glide.with(mActivity).load(imIgeUrl).asBitmap().error(R.drawable.icon_default).into(((ImageView) holder.getView(R.id.iv_img)));

            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The bean is cast to Parcelable. If the bean class does not implement it, the
                // cast throws on click.
                bundle.putParcelable("bean", (Parcelable) commentAdapter.getItem(i));
                bundle.putInt("comment",4);
                UiCommon.INSTANCE.showActivity(36, bundle);

            }
        });
        listView.setAdapter(commentAdapter);
        listView.setDividerHeight(10);
    }
    private void createAdapter3() {
        praiseAdapter = new CommonAdapter<PraisToUserListBean.DataBean>(mActivity, R.layout.item_news_comments) {
            @Override
            public void convert(ViewHolder holder, PraisToUserListBean.DataBean dataBean) {
                //头像
                String url = "http://api.newsapp.example" + dataBean.getPraiseUserImgUrl();
                Glide.with(mActivity).load(url).transform(new GlideRoundTransform(mActivity, 3)).error(R.drawable.img_user_photo).into((CircleImageView) holder.getView(R.id.civ_img));
                //用户名
                if (!TextUtils.isEmpty(dataBean.getPraiseUserRealName()))
                    holder.setText(R.id.tv_name, dataBean.getPraiseUserRealName());
                else
                    holder.setText(R.id.tv_name, mActivity.getString(R.string.dm));
                //时间
                if (!TextUtils.isEmpty(dataBean.getCreateDate()))
                    holder.setText(R.id.tv_time, dataBean.getCreateDate());
                else
                    holder.setText(R.id.tv_time, "2018-01-01");
                //标题
                if (!TextUtils.isEmpty(dataBean.getThemeDescription()))
                    holder.setText(R.id.tv_title, dataBean.getThemeDescription());
                else
                    holder.setText(R.id.tv_title, "标题是啥呢~");
                //图片
                String imIgeUrl = "http://api.newsapp.example" + dataBean.getThemeImage();
                Glide.with(mActivity).load(imIgeUrl).asBitmap().error(R.drawable.icon_default).into(((ImageView) holder.getView(R.id.iv_img)));
                //tableType点赞内容种类

                int tableType = dataBean.getTableType();
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                // tableType 1 to 11 selects what kind of item was liked. Any other value leaves
                // tv_content holding text from an earlier bind of the recycled view.
                if (tableType == 1) {
                    tvContent.setText("赞了这个帖子");
                } else if (tableType == 2) {
                    tvContent.setText("赞了这个帖子回复");
                } else if (tableType == 3) {
                    tvContent.setText("赞了这个案例");
                } else if (tableType == 4) {
                    tvContent.setText("赞了这个案例回复");
                } else if (tableType == 5) {
                    tvContent.setText("赞了这个案例记录");
                } else if (tableType == 6) {
                    tvContent.setText("赞了这个案例记录回复");
                } else if (tableType == 7) {
                    tvContent.setText("赞了这个视频");
                } else if (tableType == 8) {
                    tvContent.setText("赞了这个视频回复");
                } else if (tableType == 9) {
                    tvContent.setText("赞了这个问答问题");
                } else if (tableType == 10) {
                    tvContent.setText("赞了这个问答问答");
                } else if (tableType == 11) {
                    tvContent.setText("赞了这个活动");
                }

            }
        };
        // Like rows have a no-op click listener. It still replaces the previous tab's listener on
        // the shared list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        listView.setAdapter(praiseAdapter);
        listView.setDividerHeight(10);
    }
    private void createAdapter4() {
        fansAdapter = new CommonAdapter<FansToUserListBean.DataBean>(mActivity, R.layout.item_focus) {
            @Override
            public void convert(ViewHolder holder, FansToUserListBean.DataBean dataBean) {
                //头像
                String url = "http://api.newsapp.example" + dataBean.getFansImgUrl();
                Glide.with(mActivity).load(url).transform(new GlideRoundTransform(mActivity, 3)).error(R.drawable.img_user_photo).into((CircleImageView) holder.getView(R.id.civ_img));
                //用户名
                if (!TextUtils.isEmpty(dataBean.getFansRealName()))
                    holder.setText(R.id.tv_name, dataBean.getFansRealName());
                else
                    holder.setText(R.id.tv_name, mActivity.getString(R.string.dm));
                holder.setText(R.id.tv_focus,"关注了您！");
                //时间
                if (!TextUtils.isEmpty(dataBean.getCreateDate()))
                    holder.setText(R.id.tv_time, dataBean.getCreateDate());
                else
                    holder.setText(R.id.tv_time, "2018-01-01");
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle = new Bundle();
                    // fansId is passed as a string under TARGET_ID to screen 74, the same target
                    // the chat list opens, but without waiting for a result.
                    bundle.putString(MyApplication.TARGET_ID, String.valueOf(fansAdapter.getItem(i).getFansId()));
                    UiCommon.INSTANCE.showActivity(74, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
            }
        });
        listView.setAdapter(fansAdapter);
        listView.setDividerHeight(0);
    }

    /**
     * Handles only request code 1 with RESULT_OK. data and its "unReadMsg" string must be present,
     * because a null or non-numeric value throws in parseInt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int onReadMsg = Integer.parseInt(data.getStringExtra("unReadMsg"));
            // tvUnReadMsgCnt is the badge of the chat row that was clicked.
            tvUnReadMsgCnt.setVisibility(View.GONE);
            onReadMegCnt = onReadMegCnt + onReadMsg;
            Log.i("cl", "EventBus: 消息已读数" + onReadMsg);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_news;
    }

    /**
     * Every tab highlights its own label and indicator and dims the other four. Tabs 1 to 4 reload
     * through initData; notices only hide the list.
     */
    @OnClick({R.id.ll_letter, R.id.ll_comment, R.id.ll_fabulous, R.id.ll_fans, R.id.ll_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_letter:
                tvLetter.setTextColor(Color.parseColor("#ff664f"));
                tvComment.setTextColor(Color.parseColor("#433D52"));
                tvFabulous.setTextColor(Color.parseColor("#433D52"));
                tvFans.setTextColor(Color.parseColor("#433D52"));
                tvNotice.setTextColor(Color.parseColor("#433D52"));
                ivLetter.setVisibility(View.VISIBLE);
                ivComment.setVisibility(View.INVISIBLE);
                ivFabulous.setVisibility(View.INVISIBLE);
                ivFans.setVisibility(View.INVISIBLE);
                ivNotice.setVisibility(View.INVISIBLE);
                key = 1;
                initData();
                // Made visible again because an earlier empty result may have hidden it with GONE.
                refreshLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_comment:
                tvLetter.setTextColor(Color.parseColor("#433D52"));
                tvComment.setTextColor(Color.parseColor("#ff664f"));
                tvFabulous.setTextColor(Color.parseColor("#433D52"));
                tvFans.setTextColor(Color.parseColor("#433D52"));
                tvNotice.setTextColor(Color.parseColor("#433D52"));
                ivLetter.setVisibility(View.INVISIBLE);
                ivComment.setVisibility(View.VISIBLE);
                ivFabulous.setVisibility(View.INVISIBLE);
                ivFans.setVisibility(View.INVISIBLE);
                ivNotice.setVisibility(View.INVISIBLE);
                key = 2;
                initData();
                refreshLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_fabulous:
                tvLetter.setTextColor(Color.parseColor("#433D52"));
                tvComment.setTextColor(Color.parseColor("#433D52"));
                tvFabulous.setTextColor(Color.parseColor("#ff664f"));
                tvFans.setTextColor(Color.parseColor("#433D52"));
                tvNotice.setTextColor(Color.parseColor("#433D52"));
                ivLetter.setVisibility(View.INVISIBLE);
                ivComment.setVisibility(View.INVISIBLE);
                ivFabulous.setVisibility(View.VISIBLE);
                ivFans.setVisibility(View.INVISIBLE);
                ivNotice.setVisibility(View.INVISIBLE);
                key = 3;
                initData();
                refreshLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_fans:
                tvLetter.setTextColor(Color.parseColor("#433D52"));
                tvComment.setTextColor(Color.parseColor("#433D52"));
                tvFabulous.setTextColor(Color.parseColor("#433D52"));
                tvFans.setTextColor(Color.parseColor("#ff664f"));
                tvNotice.setTextColor(Color.parseColor("#433D52"));
                ivLetter.setVisibility(View.INVISIBLE);
                ivComment.setVisibility(View.INVISIBLE);
                ivFabulous.setVisibility(View.INVISIBLE);
                ivFans.setVisibility(View.VISIBLE);
                ivNotice.setVisibility(View.INVISIBLE);
                key = 4;
                initData();
                refreshLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_notice:
                tvLetter.setTextColor(Color.parseColor("#433D52"));
                tvComment.setTextColor(Color.parseColor("#433D52"));
                tvFabulous.setTextColor(Color.parseColor("#433D52"));
                tvFans.setTextColor(Color.parseColor("#433D52"));
                tvNotice.setTextColor(Color.parseColor("#ff664f"));
                ivLetter.setVisibility(View.INVISIBLE);
                ivComment.setVisibility(View.INVISIBLE);
                ivFabulous.setVisibility(View.INVISIBLE);
                ivFans.setVisibility(View.INVISIBLE);
                ivNotice.setVisibility(View.VISIBLE);
                key = 5;
                refreshLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the count up to 98 and "99+" from 99 on. Example: 42 shows "42", 120 shows "99+". A
     * count of 0 or less hides the badge.
     */
    public void setUnReadMsg(final int count, final TextView tvUnReadMsgCnt) {
        // views may only be touched on the UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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


    /**
     * Loads the profile rows for the conversation user names in jsonStr. The final argument false
     * is passed to LoadingDialog unchanged.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.getIMChatList(jsonStr);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // errcode 1 means success. Any other code only shows errmsg as a tip and leaves the
            // list as it was.
            if (resultModel.getErrcode() == 1) {
                IMChatListBean imChatListBean = (IMChatListBean) resultModel.getData();
                if (imChatListBean.isStatus()) {
                    List<IMChatListBean.DataBean> data = imChatListBean.getData();
                    if (data.size() > 0) {
                        imChatAdapter.setDate(data);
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

    /**
     * The comment, like and fans tasks share one shape: fetch with the current paging, replace the
     * adapter data, and swap to the empty view when the list is empty.
     */
    private class DoCommentTask extends LoadingDialog<String, ResultModel> {

        public DoCommentTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.getCommentsToUser((pageindex + ""), ("" + pagesize));
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {

                List<CommentsToUserListBean.DataBean> data = ((CommentsToUserListBean) resultModel.getData()).getData();
                if (data.size() > 0) {
                    commentAdapter.setDate(data);
                    // Hides the empty view. The list itself is shown again by the tab click, not
                    // here.
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }


    private class DoPraiseTask extends LoadingDialog<String, ResultModel> {

        public DoPraiseTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.getPraiseToUser((pageindex + ""), ("" + pagesize));
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {

                List<PraisToUserListBean.DataBean> data = ((PraisToUserListBean) resultModel.getData()).getData();
                if (data.size() > 0) {
                    praiseAdapter.setDate(data);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    private class DoFansTask extends LoadingDialog<String, ResultModel> {

        public DoFansTask(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.getFansToUser((pageindex + ""), ("" + pagesize));
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {

                List<FansToUserListBean.DataBean> data = ((FansToUserListBean) resultModel.getData()).getData();
                if (data.size() > 0) {
                    fansAdapter.setDate(data);
                    llDefault.setVisibility(View.GONE);
                } else {
                    llDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }
}
