/*
 * Builds the conversation list for the private-message fragment from the local JMessage
 * conversations, then adds server data to it. initConvListAdapter sorts the conversations, drops
 * the feedback conversation, moves those with a non-empty extra to the front in their own sort
 * order, and joins the remaining usernames into jsonStr. It then starts DoTask, which sends
 * jsonStr to GetApi.getIMChatList off the UI thread and, on success, swaps in an adapter that also
 * carries the returned data. Item clicks open the chat screen for the tapped conversation.
 */
package com.seltera.sunmesing.jiguang.bfragment.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.mess.SiXinFragment;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.IMChatListBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.jiguang.bfragment.ConversationListAdapter;
import com.seltera.sunmesing.jiguang.bfragment.ConversationListView;
import com.seltera.sunmesing.jiguang.bfragment.SortConvList;
import com.seltera.sunmesing.jiguang.bfragment.SortTopConvList;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationListController implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    private Activity activity;
    private ConversationListView mConvListView;
    private SiXinFragment mContext;
    private ConversationListAdapter mListAdapter;
    /**
     * Replaced by the JMessageClient list in initConvListAdapter; afterwards it holds the top
     * conversations first, then the rest, and both adapters and onItemClick read it.
     */
    private List<Conversation> mDatas = new ArrayList();
    List<Conversation> topConv = new ArrayList();
    /**
     * Scratch lists cleared at the start of each load: forCurrent collects conversations with an
     * extra, topConv takes them for sorting, delFeedBack collects the feedback conversation.
     */
    List<Conversation> forCurrent = new ArrayList();
    List<Conversation> delFeedBack = new ArrayList();

    /**
     * Filled in initConvListAdapter and read by DoTask in the background, so it must be built
     * before the task starts.
     */
    private String jsonStr = "";

    public ConversationListController(ConversationListView mConvListView, SiXinFragment siXinFragment, Activity activity) {
        this.mConvListView = mConvListView;
        mContext = siXinFragment;
        this.activity = activity;
        initConvListAdapter();
    }


    private void initConvListAdapter() {
        forCurrent.clear();
        topConv.clear();
        delFeedBack.clear();
        mDatas = JMessageClient.getConversationList();
        if (mDatas != null && mDatas.size() > 0) {
            mConvListView.setNullConversation(true);
            //SortConvList内部封装了排序方法compareTo,也就是排序规则
            SortConvList sortConvList = new SortConvList();
            //对mData数组内部的进行重新排序
            Collections.sort(mDatas, sortConvList);
            //移除掉feedback会话
            for (Conversation conversation : mDatas) {
                if (conversation.getTargetId().equals("feedback_Android")) {
                    //找出要移除的会话
                    delFeedBack.add(conversation);
                }

                if (!TextUtils.isEmpty(conversation.getExtra())) {
                    //除得到的置顶的对象，添加遍历添加到临时容器集合中
                    forCurrent.add(conversation);
                }
            }
            topConv.addAll(forCurrent);

            // Removing top and feedback conversations here keeps them out of the username string
            // built next; a feedback conversation with an extra sits in both lists and is removed
            // either way.
            mDatas.removeAll(forCurrent);
            mDatas.removeAll(delFeedBack);


            // Joins usernames with commas and no trailing comma: for remaining users a, b, c the
            // loop appends "a,", "b," and then "c", giving "a,b,c".
            for (int i = 0; i < mDatas.size(); i++) {

                UserInfo userInfo = (UserInfo) mDatas.get(i).getTargetInfo();

                if (mDatas.size() - 1 == i) {
                    jsonStr += userInfo.getUserName();
                } else {
                    jsonStr += userInfo.getUserName() + ",";
                }
            }

        } else {
            mConvListView.setNullConversation(false);
        }

        //如果存在置顶会话，按顺序插入到mDatas前部
        if (topConv != null && topConv.size() > 0) {
            SortTopConvList topConvList = new SortTopConvList();

            Collections.sort(topConv, topConvList);


            // Inserting at an increasing index keeps the SortTopConvList order: top conversations
            // T1 and T2 land at positions 0 and 1, ahead of everything else.
            int index = 0;
            for (Conversation c : topConv) {
                mDatas.add(index, c);
                index++;
            }
        }

        // A first adapter without server data, so getAdapter has something to return before DoTask
        // finishes; it is not set on the view here.
        mListAdapter = new ConversationListAdapter(mContext.getActivity(), mDatas, mConvListView, null);


        // Uses the thread pool executor rather than the default serial one, so it does not wait
        // behind other AsyncTasks.
        new DoTask(activity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        Intent call = new Intent();

        if (position > 0) {
            // The tapped position is offset by two to get the mDatas index.
            UserInfo userInfo = (UserInfo) (mDatas.get(position - 2)).getTargetInfo();

            String targetID = userInfo.getUserName();
            int unReadCount = 0;
            // If the conversation lookup throws, the exception is swallowed and unReadCount stays
            // 0.
            try {
                //点击进入界面时获取unReadCount。
                unReadCount = JMessageClient.getSingleConversation(targetID).getUnReadMsgCnt();
            } catch (Exception e) {
                e.getMessage();
            }
            Bundle bundle = new Bundle();
            //点击进入时传过去TARGET_ID，可通过此参数获取两用户间的一个完整的会话
            bundle.putString(MyApplication.TARGET_ID, targetID);
            bundle.putInt("unReadMsg", unReadCount);

            // Opens the chat screen with request code 1, passing the target username and unread
            // count.
            UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle, 1);


        }

    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }


    /**
     * Loading-dialog task that fetches server chat-list data for jsonStr in the background and
     * rebuilds the adapter with it when the result arrives.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {


        public DoTask(Activity context, int hud_msg, int fail_tip) {
            super(context, hud_msg, fail_tip, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getIMChatList(jsonStr);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only errcode 1 counts as success; any other code shows the server's errmsg as a tip,
            // and a false status does nothing.
            if (result.getErrcode() == 1) {
                IMChatListBean imChatListBean = (IMChatListBean) result.getData();
                if (imChatListBean.isStatus()) {
                    List<IMChatListBean.DataBean> data = imChatListBean.getData();
                    // The server list is reversed in place before it goes to the adapter.
                    Collections.reverse(data);
                    //最新数据要在设置置顶之后设置数据
                    mListAdapter = new ConversationListAdapter(mContext.getActivity(), mDatas, mConvListView, data);

                    mConvListView.setConvListAdapter(mListAdapter);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    public ConversationListAdapter getAdapter() {
        return mListAdapter;
    }
}
