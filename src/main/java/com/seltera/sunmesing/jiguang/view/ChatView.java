package com.seltera.sunmesing.jiguang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.jiguang.adapter.ChattingListAdapter;
import com.seltera.sunmesing.jiguang.view.listview.DropDownListView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * The chat screen's body (activity_chat2): title bar, message list and input bar. While it is on
 * screen it receives the IM's events: messages of its conversation join the list, read receipts redraw it.
 */
public class ChatView extends LinearLayout {
    private ImageButton mReturnBtn;
    private TextView mChatTitle;
    private ImageView mRightBtn;
    private DropDownListView mChatListView;
    private ChattingListAdapter mChatAdapter;
    private Conversation mConv;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the child views; sizes come from the layout, so the screen density is not needed. */
    public void initModule(float density, int densityDpi) {
        // Must run after inflation and before the setters below, which use these fields.
        mReturnBtn = (ImageButton) findViewById(R.id.jmui_return_btn);
        mChatTitle = (TextView) findViewById(R.id.jmui_title);
        mRightBtn = (ImageView) findViewById(R.id.img_right2);
        mChatListView = (DropDownListView) findViewById(R.id.lv_chat);
    }

    public void setListeners(OnClickListener listener) {
        mReturnBtn.setOnClickListener(listener);
        mRightBtn.setOnClickListener(listener);
    }

    public void setChatListAdapter(ChattingListAdapter adapter) {
        mChatAdapter = adapter;
        // The event handlers ignore events until an adapter is set here.
        mChatListView.setAdapter(adapter);
    }

    public void setConversation(Conversation conv) {
        mConv = conv;
    }

    public DropDownListView getListView() {
        return mChatListView;
    }

    public void setChatTitle(String title) {
        mChatTitle.setText(title);
    }

    public void setChatTitle(String title, int count) {
        // "Team" with 5 gives "Team(5)".
        mChatTitle.setText(title + "(" + count + ")");
    }

    /** resId is a format with one number, e.g. R.string.group. */
    public void setChatTitle(int resId, int count) {
        mChatTitle.setText(getContext().getString(resId, count));
    }

    public void showRightBtn() {
        mRightBtn.setVisibility(VISIBLE);
    }

    public void dismissRightBtn() {
        mRightBtn.setVisibility(GONE);
    }

    /** Scrolls to the newest message once the list has laid out its rows. */
    public void setToBottom() {
        // Posting waits until a just-added row has been laid out.
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                mChatListView.setSelection(mChatListView.getCount() - 1);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, paired with the unregister below, so a detached view
        // gets no events.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before detaching, so no event arrives during or after it.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDetachedFromWindow();
    }

    /** A message received in this view's conversation joins the list, unless it is already the last row. */
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Only the target id is compared; a message of another conversation is ignored.
        if (mChatAdapter == null || mConv == null || !mConv.getTargetId().equals(message.getTargetID())) {
            return;
        }
        Message last = mChatAdapter.getLastMsg();
        // Compared by local id and against the last row only, so a message just added, e.g. by
        // RecordVoiceButton, is not added twice.
        if (last == null || last.getId() != message.getId()) {
            mChatAdapter.addMsgToList(message);
            setToBottom();
        }
    }

    /** The other side read sent messages: their rows show it. */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        if (mChatAdapter == null) {
            return;
        }
        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : event.getMessageReceiptMetas()) {
            // Each meta finds its row by server message id and sets how many have not read it yet.
            mChatAdapter.setUpdateReceiptCount(meta.getServerMsgId(), meta.getUnReceiptCnt());
        }
    }
}
