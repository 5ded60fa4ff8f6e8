package com.seltera.sunmesing.jiguang.utils.keyboard.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.seltera.sunmesing.jiguang.adapter.ChattingListAdapter;
import com.seltera.sunmesing.jiguang.utils.StorageType;
import com.seltera.sunmesing.jiguang.utils.StorageUtil;
import com.seltera.sunmesing.jiguang.utils.StringUtil;
import com.seltera.sunmesing.jiguang.utils.ToastUtil;
import com.seltera.sunmesing.jiguang.view.ChatView;

import java.io.File;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/**
 * Press to talk: records from the microphone while held and, on release, sends the recording as a
 * voice message of the conversation given to initConv. Sliding off the button cancels.
 */
public class RecordVoiceButton extends Button {
    private Conversation mConv;
    private ChattingListAdapter mAdapter;
    private ChatView mChatView;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Without a conversation, recordings are deleted instead of sent; adapter and chatView are
     * used only after a send.
     */
    public void initConv(Conversation conv, ChattingListAdapter adapter, ChatView chatView) {
        mConv = conv;
        mAdapter = adapter;
        mChatView = chatView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // Coordinates are relative to the button; releasing outside its bounds cancels.
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight();
                stopRecording(inside);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                stopRecording(false);
                break;
        }
        // Consuming every event keeps the MOVE and UP after a DOWN coming to this button.
        return true;
    }

    private void startRecording() {
        // A random 32-character name gives every recording a new file under audio/.
        mFile = new File(StorageUtil.getWritePath(StringUtil.get32UUID() + ".amr", StorageType.TYPE_AUDIO));
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // Timed from after start(), so setup time is not counted.
            mStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            // With mRecorder null, the UP or CANCEL that follows does nothing in stopRecording.
            mRecorder.release();
            mRecorder = null;
            ToastUtil.shortToast(getContext(), "无法录音");
        }
    }

    private void stopRecording(boolean send) {
        // No recording in progress.
        if (mRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws when no valid audio was captured, e.g. right after start;
            // such a recording is dropped.
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        // Truncated to whole seconds: 1.9 s gives 1.
        int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        // Under one second is never sent; the toast shows only when the user meant to send.
        if (send && seconds < 1) {
            ToastUtil.shortToast(getContext(), "录音时间太短");
            send = false;
        }
        // Every unsent recording is deleted, so audio/ keeps only sent files.
        if (!send || mConv == null) {
            mFile.delete();
            return;
        }
        try {
            Message msg = mConv.createSendMessage(new VoiceContent(mFile, seconds));
            MessageSendingOptions options = new MessageSendingOptions();
            // Read receipts come back as MessageReceiptStatusChangeEvent, which ChatView shows.
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(msg, options);
            // The message joins the list at once, without waiting for the send result.
            mAdapter.addMsgToList(msg);
            mChatView.setToBottom();
        } catch (Exception e) {
            ToastUtil.shortToast(getContext(), "语音发送失败");
        }
    }
}
