/*
 * Runs a one-to-one chat screen with one peer, whose id arrives in the launch extras. A background
 * task fetches the peer's profile, sets the title, and then loads the stored JMessage conversation
 * into a ChatAdapter list. Messages composed in the input area arrive as MessageInfo events on
 * EventBus; each one is added to the list at once and then sent through JMessageClient as text,
 * image or voice. The title-bar menu drives follow, remark and group actions, each through a
 * LoadingDialog task whose result is reported with a tip. Click handlers index the adapter by
 * position, and voice playback keeps the currently animated icon in fields so that the next click
 * can reset it.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.GroupListBean;
import com.seltera.sunmesing.beans.GroupSureBean;
import com.seltera.sunmesing.beans.IMChatBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.im.adapter.ChatAdapter;
import com.seltera.sunmesing.im.adapter.CommonFragmentPagerAdapter;
import com.seltera.sunmesing.im.enity.FullImageInfo;
import com.seltera.sunmesing.im.enity.MessageInfo;
import com.seltera.sunmesing.im.ui.ChatEmotionFragment;
import com.seltera.sunmesing.im.ui.ChatFunctionFragment;
import com.seltera.sunmesing.im.ui.FullImageActivity;
import com.seltera.sunmesing.im.util.GlobalOnItemClickManagerUtils;
import com.seltera.sunmesing.im.util.MediaManager;
import com.seltera.sunmesing.im.widget.EmotionInputDetector;
import com.seltera.sunmesing.im.widget.NoScrollViewPager;
import com.seltera.sunmesing.im.widget.StateButton;
import com.seltera.sunmesing.listener.DialogCommuListener;
import com.seltera.sunmesing.utils.CommomDialog;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Across history and new messages, type 1 marks the peer's rows and type 2 the user's own rows,
 * and each row's header is an image path appended to a fixed host prefix.
 */
public class IMChatActivity extends BaseActivity {
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.emotion_button)
    ImageView emotionButton;
    @Bind(R.id.emotion_send)
    StateButton emotionSend;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.chat_list)
    EasyRecyclerView chatList;
    @Bind(R.id.emotion_voice)
    ImageView emotionVoice;
    @Bind(R.id.voice_text)
    TextView voiceText;
    @Bind(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right2)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Built in initWidget. The scroll listener and back presses go through it to close the emotion
     * panel and soft keyboard.
     */
    private EmotionInputDetector mDetector;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    private ArrayList<Fragment> fragments;
    private LinearLayoutManager layoutManager;
    private ChatAdapter chatAdapter;
    /**
     * Holds only messages sent in this session. History rows from setData go straight into the
     * adapter, so positions from click callbacks must index the adapter, not this list.
     */
    private List<MessageInfo> messageInfos;
    /**
     * Peer user id from the launch extras. When it is empty, the profile load never starts and
     * every send shows a tip instead.
     */
    private String mTargetId;
    /**
     * Set in setData: an existing stored conversation is looked up first, and a new one is created
     * only when none exists.
     */
    private Conversation mConv;
    /**
     * Peer profile set by DoTask. setData reads its image path for received rows, so it must be
     * set before setData runs.
     */
    private IMChatBean imChatBean;
    /**
     * Read with getInt, so it is 0 when the extra is absent. It is handed back as a string extra
     * when the back icon closes the screen.
     */
    private int unReadMsg;

    @Override
    protected void initData() {
        // Both registrations are undone in onDestroy. EventBus delivers locally composed
        // MessageInfo events to MessageEventBus.
        JMessageClient.registerEventReceiver(this);
        EventBus.getDefault().register(this);
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // The adapter is created only when extras exist. initWidget below attaches it to the
            // list and registers click handlers on it.
            chatAdapter = new ChatAdapter(this);
            if (bundle.containsKey(MyApplication.TARGET_ID)) {
                mTargetId = bundle.getString(MyApplication.TARGET_ID);
                unReadMsg = bundle.getInt("unReadMsg");
                if (!TextUtils.isEmpty(mTargetId)) {
                    // The profile fetch runs on the thread pool while the widgets are set up. Its
                    // result fills the title and then loads history into the adapter.
                    new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
        initWidget();
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the unread count as a string extra with RESULT_OK, e.g. 3 becomes "3",
                // so the caller must read it as a string.
                Intent intent = new Intent();
                intent.putExtra("unReadMsg", "" + unReadMsg);
                setResult(RESULT_OK, intent);
                Log.i("cl", "imChat消息未读数： " + unReadMsg);
                mActivity.finish();
            }
        });
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the action menu whose choices arrive at commuListener below.
                UiCommon.INSTANCE.showDialogCommu(commuListener);
            }
        });
    }

    private void initWidget() {
        // Page 0 is the emotion fragment and page 1 the function fragment; setCurrentItem(0) opens
        // on emotions.
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(fragmentManager, fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // The detector is given every input view, plus the list and the pager. Later, hiding the
        // panel and keyboard and handling back presses are all asked of it.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(editText);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        // RecyclerView passes 0 when scrolling stops, 1 while the user drags, and 2 while the list
        // settles after a fling.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case 0:
                        // When scrolling stops, messages pending on the adapter's handler are
                        // dropped and every row is rebound.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // Starting a drag closes the emotion panel and soft keyboard, so browsing
                        // history does not leave the input area open.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.addItemClickListener(itemClickListener);
        LoadData();
    }


    /**
     * Starts messageInfos as a new empty list. Adding it to the adapter adds no rows, so the list
     * stays empty until history or new messages arrive.
     */
    private void LoadData() {
        messageInfos = new ArrayList<>();
        chatAdapter.addAll(messageInfos);

    }


    /**
     * Handles a locally composed message on the main thread: it shows the message as an own row
     * first, then sends it. The kind is chosen by which field is set, checked in order. Non-empty
     * content is sent as text; otherwise a non-empty imageUrl is sent as an image; otherwise
     * filepath is sent as voice, with voiceTime cast to int.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(final MessageInfo messageInfo) {
        // Own rows use the logged-in user's image path as header.
        messageInfo.setHeader("http://api.chatapp.example" + MyApplication.loginInfo.getData().getImgUrl());
        Log.i("cl", "MessageEventBus: http://api.chatapp.example" + MyApplication.loginInfo.getData().getImgUrl());
        // Type 2 marks the row as the user's own; it starts with send state 3.
        messageInfo.setType(2);
        messageInfo.setSendState(3);
        messageInfos.add(messageInfo);
        chatAdapter.add(messageInfo);
        chatList.scrollToPosition(chatAdapter.getCount());

        // One second later the row is switched to state 5 and the list is rebound. This timer does
        // not wait for the send callbacks below, where a failure only shows a tip.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                messageInfo.setSendState(5);
                chatAdapter.notifyDataSetChanged();
            }
        }, 1000);

        Log.i("cl", "文字或表情消息=content= " + messageInfo.getContent());
        Log.i("cl", "图片内容=imageUrl= " + messageInfo.getImageUrl());
        Log.i("cl", "语音内容=filePath= " + messageInfo.getFilepath());
        Log.i("cl", "语音时长=voiceTime= " + messageInfo.getVoiceTime());

        // With no peer id nothing is sent, although the row has already been added above.
        if (!TextUtils.isEmpty(mTargetId)) {
            if (!TextUtils.isEmpty(messageInfo.getContent())) {
                Message message = JMessageClient.createSingleTextMessage(mTargetId, messageInfo.getContent());
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i == 0) {
                            //消息发送成功
                            Log.i("cl", "文字发送成功: " + i);
                        } else {
                            //消息发送失败

                            Log.i("cl", "文字发送失败: " + i + "   ," + s);
                            UiCommon.INSTANCE.showTip("文字发送失败");
                        }
                    }
                });
                // Sending is asynchronous. Each callback treats result code 0 as success and shows
                // a tip for any other code.
                JMessageClient.sendMessage(message);
            } else if (!TextUtils.isEmpty(messageInfo.getImageUrl())) {
                // When the image file cannot be found, nothing is sent and only the stack trace is
                // printed, while the row stays in the list.
                File file = new File(messageInfo.getImageUrl());
                try {
                    Message message = JMessageClient.createSingleImageMessage(mTargetId, file);
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                //消息发送成功
                                Log.i("cl", "图片发送成功: " + i);
                            } else {
                                //消息发送失败

                                Log.i("cl", "图片发送失败: " + i);
                                UiCommon.INSTANCE.showTip("图片发送失败");
                            }
                        }
                    });
                    JMessageClient.sendMessage(message);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                // Reached whenever content and imageUrl are both empty, and filepath is then
                // treated as a voice recording.
                File file = new File(messageInfo.getFilepath());
                try {
                    Message message = JMessageClient.createSingleVoiceMessage(mTargetId, file, (int) messageInfo.getVoiceTime());
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                //消息发送成功
                                Log.i("cl", "语音发送成功: " + i);
                            } else {
                                //消息发送失败
                                UiCommon.INSTANCE.showTip("语音发送失败");
                            }
                        }
                    });
                    JMessageClient.sendMessage(message);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }

        } else {
            UiCommon.INSTANCE.showTip("用户TargetId为空！");
        }

    }


    /**
     * Rebuilds history from the stored conversation, creating an empty one when none exists.
     * Messages are added in the order getAllMessage returns them. Each becomes a MessageInfo whose
     * type and header depend on the message's direction. Content types other than text, image and
     * voice still add a row, carrying only the send state and no content.
     */
    private void setData() {
        try {
            mConv = JMessageClient.getSingleConversation(mTargetId);
            if (mConv == null) {
                mConv = Conversation.createSingleConversation(mTargetId);
            }
            try {
                List<Message> messages = mConv.getAllMessage();
                if (messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {

                        MessageInfo msgTxt = new MessageInfo();

                        ContentType contentType = messages.get(i).getContentType();
                        // A receive direction gives type 1 with the peer's image path from
                        // imChatBean; any other direction gives type 2 with the logged-in user's
                        // image path.
                        if (contentType == ContentType.text) {

                            //文字
                            if (messages.get(i).getDirect() == MessageDirect.receive) {
                                //对方发送的文字信息
                                TextContent textContent = (TextContent) messages.get(i).getContent();
                                Log.i("cl", "接收方文字消息内容:" + textContent.getText());
                                msgTxt.setContent(textContent.getText());
                                msgTxt.setType(1);
                                msgTxt.setHeader("http://api.chatapp.example" + imChatBean.getImgUrl());
                            } else {
                                //自己发送的文字信息
                                TextContent textContent = (TextContent) messages.get(i).getContent();
                                Log.i("cl", "发送方文字消息内容:" + textContent.getText());
                                msgTxt.setContent(textContent.getText());
                                msgTxt.setType(2);
                                msgTxt.setHeader("http://api.chatapp.example" + MyApplication.loginInfo.getData().getImgUrl());
                            }

                        } else if (contentType == ContentType.image) {

                            //图片
                            if (messages.get(i).getDirect() == MessageDirect.receive) {
                                //对方发送的图片
                                ImageContent imageContent = (ImageContent) messages.get(i).getContent();
                                Log.i("cl", "接收方图片本地地址: " + imageContent.getLocalPath());
                                Log.i("cl", "接收方图片对应缩略图的本地地址: " + imageContent.getLocalThumbnailPath());
                                // Images and voice store their local path in content, not imageUrl
                                // or filepath. Clicks on these history rows fall back to content
                                // when those fields are empty.
                                msgTxt.setContent(imageContent.getLocalThumbnailPath());
                                // Because imageUrl stays empty, onImageClick later opens the
                                // thumbnail path set here, not the full local path logged above.
                                msgTxt.setType(1);
                                msgTxt.setHeader("http://api.chatapp.example" + imChatBean.getImgUrl());
                            } else {
                                //自己发送的图片
                                ImageContent imageContent = (ImageContent) messages.get(i).getContent();
                                Log.i("cl", "发送方图片本地地址: " + imageContent.getLocalPath());
                                Log.i("cl", "发送方图片对应缩略图的本地地址: " + imageContent.getLocalThumbnailPath());
                                msgTxt.setContent(imageContent.getLocalThumbnailPath());
                                msgTxt.setType(2);
                                msgTxt.setHeader("http://api.chatapp.example" + MyApplication.loginInfo.getData().getImgUrl());
                            }

                        } else if (contentType == ContentType.voice) {

                            //语音

                            if (messages.get(i).getDirect() == MessageDirect.receive) {
                                //对方发送的语音
                                VoiceContent voiceContent = (VoiceContent) messages.get(i).getContent();
                                Log.i("cl", "接收方语音文件本地地址: " + voiceContent.getLocalPath());
                                Log.i("cl", "接收方语音文件时长: " + voiceContent.getDuration());

                                // The duration is only logged, so history voice rows carry no
                                // voiceTime.
                                msgTxt.setContent(voiceContent.getLocalPath());
                                msgTxt.setType(1);
                                msgTxt.setHeader("http://api.chatapp.example" + imChatBean.getImgUrl());
                            } else {
                                //自己发送的语音
                                VoiceContent voiceContent = (VoiceContent) messages.get(i).getContent();
                                Log.i("cl", "發送方语音文件本地地址: " + voiceContent.getLocalPath());
                                Log.i("cl", "發送方语音文件时长: " + voiceContent.getDuration());
                                msgTxt.setContent(voiceContent.getLocalPath());
                                msgTxt.setType(2);
                                msgTxt.setHeader("http://api.chatapp.example" + MyApplication.loginInfo.getData().getImgUrl());
                            }

                        }
                        // Every history row gets send state 5, the same state new messages reach
                        // after their one-second timer.
                        msgTxt.setSendState(5);
                        chatAdapter.add(msgTxt);
                        // Scrolls to the end once per row, so the last call leaves the newest
                        // message in view.
                        chatList.scrollToPosition(chatAdapter.getCount());
                    }
                }
            } catch (Exception e) {
                // Any exception ends the loop, and the message is read and discarded. Rows already
                // added stay in the list.
                e.getMessage();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Animation and static icon ids chosen by the last voice click. res is reused both to reset
     * the previous icon on the next click and to restore the icon when playback completes.
     */
    int animationRes = 0;
    int res = 0;
    AnimationDrawable animationDrawable = null;

    /**
     * The icon currently animating, or null when none is. The next voice click resets it first, so
     * at most one icon is left animating.
     */
    private ImageView animView;
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onImageClick(View view, int position) {
            // The tapped view's on-screen position and size are packed with the image path for the
            // full-screen viewer.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            FullImageInfo fullImageInfo = new FullImageInfo();
            fullImageInfo.setLocationX(location[0]);
            fullImageInfo.setLocationY(location[1]);
            fullImageInfo.setWidth(view.getWidth());
            fullImageInfo.setHeight(view.getHeight());
            // The position indexes the adapter, which includes history rows added in setData.
            // History rows keep their local path in content.
            MessageInfo info = chatAdapter.getItem(position);
            fullImageInfo.setImageUrl(TextUtils.isEmpty(info.getImageUrl()) ? info.getContent() : info.getImageUrl());
            // Posted as a sticky event, so FullImageActivity still receives it after registering
            // later. The zero transition ids turn off the default activity animation.
            EventBus.getDefault().postSticky(fullImageInfo);
            startActivity(new Intent(mActivity, FullImageActivity.class));
            overridePendingTransition(0, 0);
        }

        @Override
        public void onVoiceClick(ImageView imageView, int position) {

            // Resets the previous icon using res from the previous click. For example, after a
            // left row then a right row, the left row's icon returns to the left static icon
            // before res switches to the right one.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            final MessageInfo info = chatAdapter.getItem(position);
            // Types other than 1 and 2 keep the ids chosen by the previous click.
            switch (info.getType()) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    break;
            }
            animView = imageView;
            animView.setImageResource(animationRes);
            // The cast requires animationRes to be an animation-list drawable; start begins the
            // frame animation that plays while the sound runs.
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            // New messages play filepath; history rows, whose filepath is empty, play the path
            // held in content. On completion, the static icon goes onto whatever view animView
            // points to at that moment.
            MediaManager.playSound(TextUtils.isEmpty(info.getFilepath()) ? info.getContent() : info.getFilepath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animView.setImageResource(res);
                }
            });

        }

        @Override
        public void onHeaderClick(int position) {

        }
    };

    @Override
    public void onBackPressed() {
        // When the detector reports that it consumed the press, such as by closing the panel, the
        // activity stays open.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both buses so no further chat or EventBus events reach this destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Callbacks for the menu opened from imgRight. Each network action runs on the thread-pool
     * executor behind a loading dialog.
     */
    private DialogCommuListener commuListener = new DialogCommuListener() {
        @Override
        public void onfollow() {
            // Passes the peer id and the logged-in user's id as params[0] and params[1].
            new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                    , mTargetId, MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void onRemarks() {
            new CommomDialog(mActivity, R.style.dialog, "1-20个字符", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm, String content) {
                    // The remark is sent only when the dialog reports confirm; the content
                    // length is not checked here.
                    if (confirm) {
                        // The peer id and the entered text go through the constructor, not through
                        // execute's varargs.
                        new DoRemarkTask(mActivity, R.string.loading, R.string.load_fail, mTargetId, content).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    dialog.dismiss();
                }
            }).setTitle("设置备注").show();
        }

        @Override
        public void onGroup() {
            // The two ids passed here are not read, because DoGroupTask fetches the whole group
            // list.
            new DoGroupTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    mTargetId, MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void onBigV() {
            new CommomDialog(mActivity, R.style.dialog, 2, "1-20个字符", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm, String content) {
                    // The confirm flag and the entered text are ignored; every close shows the
                    // same tip.
                    UiCommon.INSTANCE.showTip("该功能暂未开通~");
                    dialog.dismiss();
                }
            }).setTitle("设置大V提成比例").show();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Fetches the peer's profile for mTargetId and does not read its varargs. Result code 1 means
     * success here, as in every task in this class; any other code shows the server's message.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadingId, int failMsg) {
            super(activity, loadingId, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getIMChat(mTargetId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                imChatBean = (IMChatBean) result.getData();
                // A blank real name falls back to the raw peer id as the title.
                if (!TextUtils.isEmpty(imChatBean.getRealname())) {
                    txtTitle.setText(imChatBean.getRealname());
                } else {
                    txtTitle.setText(mTargetId);
                }
                // History loads only after imChatBean is set, because received rows read its image
                // path.
                setData();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {
        public DoFollowAdd(Activity activity, int loadingId, int failMsg) {
            super(activity, loadingId, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getFollowAdd(params[0], params[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                Base2Bean detail = (Base2Bean) result.getData();
                // The returned status picks which of two string resources is shown as the tip.
                if (detail.isStatus()) {
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.qxgz));
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    /**
     * Sets a remark name for a user; both values are held in fields and set through the
     * constructor.
     */
    private class DoRemarkTask extends LoadingDialog<String, ResultModel> {
        private String targetUserId;
        private String name;

        public DoRemarkTask(Activity activity, int loadingId, int failMsg, String targetUserId, String name) {
            super(activity, loadingId, failMsg, false);
            this.targetUserId = targetUserId;
            this.name = name;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getRemark(targetUserId, name);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                GroupSureBean detail = (GroupSureBean) result.getData();
                if (detail.isStatus()) {
                    // Posted as a sticky String event, so subscribers to String events receive it
                    // even if they register later.
                    EventBus.getDefault().postSticky("更新列表");
                    UiCommon.INSTANCE.showTip("设置备注成功！");
                } else {
                    UiCommon.INSTANCE.showTip(detail.getErrorMessage());
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    /**
     * Loads all groups and opens the group dialog with their names and ids.
     */
    private class DoGroupTask extends LoadingDialog<String, ResultModel> {
        public DoGroupTask(Activity activity, int loadingId, int failMsg) {
            super(activity, loadingId, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getGroupList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                GroupListBean detail = (GroupListBean) result.getData();

                if (detail.isStatus()) {
                    List<GroupListBean.DataBean> groupList = detail.getData();
                    // Titles and ids are filled at the same index, so listId.get(j) is the id for
                    // listTitle[j]. An empty list opens the dialog with no items.
                    String[] listTitle = new String[]{};
                    ArrayList<String> listId = new ArrayList<>();
                    if (groupList.size() > 0) {
                        listTitle = new String[groupList.size()];
                        for (int i = 0; i < groupList.size(); i++) {
                            listTitle[i] = groupList.get(i).getName();
                            listId.add(String.valueOf(groupList.get(i).getId()));
                        }
                        dialogMoreChoice(listTitle, listId);
                    } else {
                        dialogMoreChoice(listTitle, listId);

                    }
                } else {
                    UiCommon.INSTANCE.showTip(detail.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    /**
     * Moves the user into the chosen group; both ids are held in fields and set through the
     * constructor.
     */
    private class DoUpdateGroupTask extends LoadingDialog<String, ResultModel> {
        private String userId;
        private String groupId;

        public DoUpdateGroupTask(Activity activity, int loadingId, int failMsg, String userId, String groupId) {
            super(activity, loadingId, failMsg, false);
            this.userId = userId;
            this.groupId = groupId;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getUpdateGroup(userId, groupId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                GroupSureBean detail = (GroupSureBean) result.getData();
                if (detail.isStatus()) {
                    EventBus.getDefault().postSticky("更新列表");
                    UiCommon.INSTANCE.showTip("更新分组成功！");
                } else {
                    UiCommon.INSTANCE.showTip(detail.getErrorMessage());
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }

    }

    private class DoAddGroupTask extends LoadingDialog<String, ResultModel> {
        private String name;

        public DoAddGroupTask(Activity activity, int loadingId, int failMsg, String name) {
            super(activity, loadingId, failMsg, false);
            this.name = name;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The action word and the new name are the only inputs; success or failure only shows
            // a tip.
            return GetApi.getGroupSureList("add", name);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                GroupSureBean detail = (GroupSureBean) result.getData();
                if (detail.isStatus()) {
                    UiCommon.INSTANCE.showTip("新建分组成功！");
                } else {
                    UiCommon.INSTANCE.showTip(detail.getErrorMessage());
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    /**
     * Shows the groups as checkboxes with a new-group text view as custom content. AlertDialog
     * writes each tick into checkedItems, which the positive button then reads. Exactly one tick
     * starts DoUpdateGroupTask for the peer with that group's id.
     */
    private void dialogMoreChoice(final String[] listTitle, final ArrayList<String> listId) {
        final TextView txt = new TextView(mActivity);
        txt.setText("+新建分组");
        txt.setTextColor(Color.parseColor("#332e41"));
        txt.setTextSize(14);
        txt.setPadding(15, 10, 0, 30);

        final boolean[] checkedItems = new boolean[listTitle.length]; // 定义选择的结果
        for (int i = 0; i < listTitle.length; i++) {
            checkedItems[i] = false;
            Log.i("cl", "分组初始状态: " + checkedItems[i]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(IMChatActivity.this, 3);
        builder.setTitle("设置分组");
        builder.setView(txt);
        // The listener is empty because the dialog itself stores each tick into checkedItems.
        builder.setMultiChoiceItems(listTitle, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            }
        });

        /**
         * 监听确定按钮操作
         */
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Counts the ticks and keeps the id of the last ticked entry. For example, ticks
                // at 0 and 2 give a = 2 and the at-most-one tip, while no ticks give the
                // choose-one tip.
                int a = 0;
                String groupId = "";
                for (int j = 0; j < checkedItems.length; j++) {
                    Log.i("cl", "" + checkedItems[j]);
                    if (checkedItems[j] == true) {
                        a++;
                        groupId = listId.get(j);
                    }
                }
                if (a == 1) {
                    dialog.dismiss();
                    new DoUpdateGroupTask(mActivity, R.string.loading, R.string.load_fail, mTargetId, groupId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (a > 1) {
                    UiCommon.INSTANCE.showTip("您最多只能选一个分组!");
                } else {
                    UiCommon.INSTANCE.showTip("请选择一个分组!");
                }
            }
        });
        builder.create().show();

        /**
         * 添加新的分组
         */
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmed text is sent as the new group's name through DoAddGroupTask, and the
                // input dialog is closed either way.
                new CommomDialog(mActivity, R.style.dialog, "1-20个字符", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        if (confirm) {
                            new DoAddGroupTask(mActivity, R.string.loading, R.string.load_fail, content).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                        dialog.dismiss();
                    }
                }).setTitle("新建分组").show();
            }
        });


    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound by the view binder.
        return R.layout.activity_imchat;
    }
}
