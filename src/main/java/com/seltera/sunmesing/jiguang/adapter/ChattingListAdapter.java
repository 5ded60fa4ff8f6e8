package com.seltera.sunmesing.jiguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.jiguang.BrowserViewPagerActivity;
import com.seltera.sunmesing.jiguang.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/**
 * The messages of one conversation, oldest first: sent ones on the right (with read/unread), received
 * ones on the left; text, picture (tap opens the pictures), voice (tap plays) and file rows. It starts
 * with the newest page and loads older pages on drop-down.
 */
public class ChattingListAdapter extends BaseAdapter {
    private static final int PAGE_MESSAGE_COUNT = 18;
    private static final long TIME_GAP = 5 * 60 * 1000;
    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;

    private final Context mContext;
    private final Conversation mConv;
    private final ContentLongClickListener mLongClickListener;
    private final List<Message> mMsgList = new ArrayList<>();
    /** How many of the conversation's newest messages are loaded; older pages start there. */
    private int mStart;
    /** Messages the last drop-down added. */
    private int mOffset;
    private boolean mHasLastPage;

    public ChattingListAdapter(Context context, Conversation conv, ContentLongClickListener longClickListener) {
        mContext = context;
        mConv = conv;
        mLongClickListener = longClickListener;
        mMsgList.addAll(conv.getMessagesFromNewest(0, PAGE_MESSAGE_COUNT));
        mStart = mMsgList.size();
    }

    /** Puts the page before the loaded messages at the top of the list. */
    public void dropDownToRefresh() {
        List<Message> older = mConv.getMessagesFromNewest(mStart, PAGE_MESSAGE_COUNT);
        mHasLastPage = !older.isEmpty();
        mOffset = older.size();
        mMsgList.addAll(0, older);
        notifyDataSetChanged();
    }

    public boolean isHasLastPage() {
        return mHasLastPage;
    }

    public int getOffset() {
        return mOffset;
    }

    public void refreshStartPosition() {
        mStart += mOffset;
    }

    public void addMsgToList(Message msg) {
        mMsgList.add(msg);
        mStart++;
        notifyDataSetChanged();
    }

    /** A message just sent (with a read receipt asked for). */
    public void addMsgFromReceiptToList(Message msg) {
        addMsgToList(msg);
    }

    public void addMsgListToList(List<Message> msgs) {
        mMsgList.addAll(msgs);
        mStart += msgs.size();
        notifyDataSetChanged();
    }

    /** Sends the conversation's message msgId (asking for a read receipt) and shows it. */
    public void setSendMsgs(int msgId) {
        Message msg = mConv.getMessage(msgId);
        if (msg == null) {
            return;
        }
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(msg, options);
        addMsgToList(msg);
    }

    /** The receipt of a sent message changed: redraw it (its count is read from the message). */
    public void setUpdateReceiptCount(long serverMsgId, int unReceiptCnt) {
        for (Message msg : mMsgList) {
            Long id = msg.getServerMessageId();
            if (id != null && id == serverMsgId) {
                notifyDataSetChanged();
                return;
            }
        }
    }

    public Message getLastMsg() {
        return mMsgList.isEmpty() ? null : mMsgList.get(mMsgList.size() - 1);
    }

    public Message getMessage(int position) {
        return position >= 0 && position < mMsgList.size() ? mMsgList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mMsgList.get(position).getId();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mMsgList.get(position).getDirect() == MessageDirect.send ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Message msg = mMsgList.get(position);
        boolean send = msg.getDirect() == MessageDirect.send;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(send ? R.layout.item_chat_send : R.layout.item_chat_receive, parent, false);
        }
        TextView time = (TextView) convertView.findViewById(R.id.jmui_send_time_txt);
        TextView content = (TextView) convertView.findViewById(R.id.jmui_msg_content);
        ImageView picture = (ImageView) convertView.findViewById(R.id.jmui_picture_iv);

        boolean showTime = position == 0 || msg.getCreateTime() - mMsgList.get(position - 1).getCreateTime() > TIME_GAP;
        time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        time.setText(formatTime(msg.getCreateTime()));

        boolean image = msg.getContentType() == ContentType.image;
        content.setVisibility(image ? View.GONE : View.VISIBLE);
        picture.setVisibility(image ? View.VISIBLE : View.GONE);
        final View body = image ? picture : content;
        body.setOnClickListener(null);
        switch (msg.getContentType()) {
            case text:
                content.setText(((TextContent) msg.getContent()).getText());
                break;
            case image:
                final ImageContent imageContent = (ImageContent) msg.getContent();
                Glide.with(mContext).load(new File(imageContent.getLocalThumbnailPath())).into(picture);
                picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BrowserViewPagerActivity.class);
                        intent.putExtra(BrowserViewPagerActivity.TARGET_ID, mConv.getTargetId());
                        intent.putExtra(BrowserViewPagerActivity.MSG_ID, msg.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case voice:
                final VoiceContent voice = (VoiceContent) msg.getContent();
                content.setText("[语音] " + voice.getDuration() + "\"");
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(voice.getLocalPath());
                    }
                });
                break;
            default:
                if (msg.getContent() instanceof FileContent) {
                    content.setText(((FileContent) msg.getContent()).getStringExtra("video") != null ? "[视频]" : "[文件]");
                } else {
                    content.setText("");
                }
                break;
        }
        body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener != null) {
                    mLongClickListener.onContentLongClick(position, v);
                }
                return true;
            }
        });

        if (send) {
            TextView receipt = (TextView) convertView.findViewById(R.id.jmui_text_receipt);
            receipt.setVisibility(msg.getServerMessageId() == null ? View.GONE : View.VISIBLE);
            receipt.setText(msg.getUnreceiptCnt() > 0 ? "未读" : "已读");
        }
        return convertView;
    }

    private static String formatTime(long millis) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        boolean today = day.format(new Date(millis)).equals(day.format(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private void play(String path) {
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            player.release();
            ToastUtil.shortToast(mContext, "无法播放语音");
        }
    }

    public interface ContentLongClickListener {
        void onContentLongClick(int position, View view);
    }
}
