package com.seltera.sunmesing.jiguang.bfragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.IMChatListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Rows of the private-message list: the other user's name and picture (from the backend's user data
 * when it has them, else the IM's display name), the latest message, its time and the unread count.
 */
public class ConversationListAdapter extends BaseAdapter {
    private final Activity mContext;
    private final List<Conversation> mDatas;
    private final List<IMChatListBean.DataBean> mUsers;

    /** users may be null (before the backend answered). */
    public ConversationListAdapter(Activity context, List<Conversation> data, ConversationListView convListView,
                                   List<IMChatListBean.DataBean> users) {
        mContext = context;
        mDatas = data;
        mUsers = users;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so a row's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_conv_list, parent, false);
        }
        ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_conv_avatar);
        TextView name = (TextView) convertView.findViewById(R.id.tv_conv_name);
        TextView content = (TextView) convertView.findViewById(R.id.tv_conv_content);
        TextView time = (TextView) convertView.findViewById(R.id.tv_conv_time);
        TextView unread = (TextView) convertView.findViewById(R.id.tv_conv_unread);

        Conversation conv = mDatas.get(position);
        IMChatListBean.DataBean user = findUser(conv.getTargetId());
        // The backend's real name is used when not empty, else the conversation title.
        name.setText(user != null && !TextUtils.isEmpty(user.getRealname()) ? user.getRealname() : conv.getTitle());
        if (user != null && !TextUtils.isEmpty(user.getImgUrl())) {
            // imgUrl is taken as a path and appended to the backend host; the placeholder shows
            // while loading.
            Glide.with(mContext).load("http://api.backend.example" + user.getImgUrl()).placeholder(R.drawable.icon_default).into(avatar);
        } else {
            // Set explicitly so a recycled row doesn't keep another user's picture.
            avatar.setImageResource(R.drawable.icon_default);
        }

        Message latest = conv.getLatestMessage();
        // A conversation with no message shows empty text and time.
        content.setText(latest == null ? "" : summary(latest));
        time.setText(latest == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(latest.getCreateTime())));
        int count = conv.getUnReadMsgCnt();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show "99+", e.g. 150.
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        return convertView;
    }

    /**
     * Matches the IM target id against the backend ids; null when users is null or nothing
     * matches.
     */
    private IMChatListBean.DataBean findUser(String id) {
        if (mUsers != null) {
            for (IMChatListBean.DataBean user : mUsers) {
                if (id.equals(user.getId())) {
                    return user;
                }
            }
        }
        return null;
    }

    private static String summary(Message msg) {
        ContentType type = msg.getContentType();
        if (type == ContentType.text) {
            return ((TextContent) msg.getContent()).getText();
        }
        // Anything other than text, image or voice is shown as a file.
        return type == ContentType.image ? "[图片]" : type == ContentType.voice ? "[语音]" : "[文件]";
    }
}
