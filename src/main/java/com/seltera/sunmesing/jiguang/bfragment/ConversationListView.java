package com.seltera.sunmesing.jiguang.bfragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

/**
 * The private-message list. Its ListView has two headers, so conversation i is at list position
 * i + 2: a notice shown while the IM is logged out and one shown when there is no conversation.
 */
public class ConversationListView extends FrameLayout {
    private final ListView mListView;
    private final TextView mLoggedOut;
    private final TextView mNullConversation;

    public ConversationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added first, so the logged-out notice sits above the no-conversation one.
        mLoggedOut = addHeader(context, "聊天未登录，暂时无法收发私信");
        mNullConversation = addHeader(context, "暂无私信");
    }

    private TextView addHeader(Context context, String text) {
        TextView notice = new TextView(context);
        // 16dp in pixels, e.g. 48 px at density 3.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        notice.setPadding(padding, padding, padding, padding);
        notice.setGravity(Gravity.CENTER);
        notice.setText(text);
        notice.setVisibility(GONE);
        // The header is a wrapper that stays in the list; only the notice is hidden.
        LinearLayout header = new LinearLayout(context);
        header.addView(notice, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added with no data and not selectable, so it is not an enabled item of the list.
        mListView.addHeaderView(header, null, false);
        return notice;
    }

    public void setConvListAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /** haveConversation false shows the "no conversation" notice. */
    public void setNullConversation(boolean haveConversation) {
        mNullConversation.setVisibility(haveConversation ? GONE : VISIBLE);
        // Refreshed together with the other notice: shown whenever the IM has no logged-in user.
        mLoggedOut.setVisibility(JMessageClient.getMyInfo() == null ? VISIBLE : GONE);
    }

    /** For the host: ConversationListController is the list's click listener. */
    public void setItemListeners(AdapterView.OnItemClickListener listener) {
        // Positions passed to the listener include the two headers.
        mListView.setOnItemClickListener(listener);
    }

    public void setLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mListView.setOnItemLongClickListener(listener);
    }
}
