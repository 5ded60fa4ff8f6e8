/*
 * Runs a one-to-one chat screen on the JMessage client. initData registers with EventBus and stops
 * unless the stored "jiguang" setting equals "1". It then calls initDatas, which reads the target
 * id, app key, title and unread count from the intent, starts DoTask to fetch a display title, and
 * builds one ChattingListAdapter that both ChatView and the list use. Outgoing text goes to the
 * adapter through addMsgFromReceiptToList, and images, photos, videos and files go through
 * handleSendMsg. Incoming, offline and receipt events update the same adapter. The title-bar
 * button opens a menu whose actions run LoadingDialog tasks against GetApi and report the outcome
 * through tips.
 */
package com.seltera.sunmesing.jiguang;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.GroupListBean;
import com.seltera.sunmesing.beans.GroupSureBean;
import com.seltera.sunmesing.beans.IMChatBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.jiguang.adapter.ChattingListAdapter;
import com.seltera.sunmesing.jiguang.model.Constants;
import com.seltera.sunmesing.jiguang.takevideo.CamerasActivity;
import com.seltera.sunmesing.jiguang.utils.EmoticonsKeyboardUtils;
import com.seltera.sunmesing.jiguang.utils.SendImageHelper;
import com.seltera.sunmesing.jiguang.utils.SimpleCommonUtils;
import com.seltera.sunmesing.jiguang.utils.StorageType;
import com.seltera.sunmesing.jiguang.utils.StorageUtil;
import com.seltera.sunmesing.jiguang.utils.StringUtil;
import com.seltera.sunmesing.jiguang.utils.ToastUtil;
import com.seltera.sunmesing.jiguang.utils.bean.Event;
import com.seltera.sunmesing.jiguang.utils.bean.EventType;
import com.seltera.sunmesing.jiguang.utils.event.ImageEvent;
import com.seltera.sunmesing.jiguang.utils.keyboard.EmoticonEntity;
import com.seltera.sunmesing.jiguang.utils.keyboard.XhsEmoticonsKeyBoard;
import com.seltera.sunmesing.jiguang.utils.keyboard.interfaces.EmoticonClickListener;
import com.seltera.sunmesing.jiguang.utils.keyboard.widget.EmoticonsEditText;
import com.seltera.sunmesing.jiguang.utils.keyboard.widget.FuncLayout;
import com.seltera.sunmesing.jiguang.view.ChatView;
import com.seltera.sunmesing.jiguang.view.SimpleAppsGridView;
import com.seltera.sunmesing.jiguang.view.listview.DropDownListView;
import com.seltera.sunmesing.listener.DialogCommuListener;
import com.seltera.sunmesing.utils.CommomDialog;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatJGActivity extends BaseActivity implements FuncLayout.OnFuncKeyBoardListener, View.OnClickListener {

    /**
     * These are intent extra keys read in initDatas and onResume. The launching intent must supply
     * TARGET_ID, or no adapter is created.
     */
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    /**
     * This is the suffix of the temporary image paths that tempFile builds.
     */
    public static final String JPG = ".jpg";

    private Activity mContext;
    @Bind(R.id.lv_chat)
    DropDownListView lvChat;
    @Bind(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    @Bind(R.id.chat_view)
    ChatView mChatView;

    private boolean mLongClick = false; //是否是在长按事件中
    private Conversation mConv;
    private String mTargetId;
    InputMethodManager mImm;
    private String mTargetAppKey;
    Window mWindow;
    private ChattingListAdapter mChatAdapter;
    /**
     * It starts true and selects the single-conversation branches in onResume and in the message
     * event handlers.
     */
    private boolean mIsSingle = true;
    /**
     * Incoming group messages are compared against this id in the group branches of the event
     * handlers.
     */
    private long mGroupId;
    private UserInfo mMyInfo;
    private GroupInfo mGroupInfo;
    /**
     * Holds the users mentioned with @ in the current input. afterTextChanged prunes any whose
     * mention text is gone, and the send button passes the list to createSendMessage whenever it
     * is non-null.
     */
    private List<UserInfo> mAtList;
    private boolean mShowSoftInput = false;
    /**
     * Scratch list of mentioned users whose text was deleted. afterTextChanged fills it, and it is
     * cleared after each send.
     */
    private List<UserInfo> forDel = new ArrayList<UserInfo>();
    /**
     * UIHandler holds this activity only weakly, so a delayed refresh message posted from the list
     * does not keep a finished activity alive.
     */
    private final UIHandler mUIHandler = new UIHandler(this);
    /**
     * Set while the input mentions all members. It is cleared once the input no longer contains
     * that marker, or after an all-member send.
     */
    private boolean mAtAll = false;
    /**
     * These are message codes handled by UIHandler. Only REFRESH_LAST_PAGE is sent from this
     * class.
     */
    private static final int REFRESH_LAST_PAGE = 4131;
    private static final int REFRESH_CHAT_TITLE = 4132;
    private static final int REFRESH_GROUP_NAME = 4133;
    private static final int REFRESH_GROUP_NUM = 4134;
    /**
     * Keys for group id, member count, group name and a saved draft, used with intents and handler
     * Bundles.
     */
    private static final String GROUP_ID = "groupId";
    private static final String MEMBERS_COUNT = "membersCount";
    private static final String GROUP_NAME = "groupName";
    private static final String DRAFT = "draft";
    private SharedPreferencesUtils sp;

    @Override
    protected void initData() {
        // Registration happens before the feature check. That way the unconditional unregister in
        // onDestroy still has a matching registration when the screen finishes early.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // The stored value is read as an Object and compared through string concatenation. A
        // stored Integer 1 and a stored String "1" both pass. A missing value falls back to the ""
        // default and closes the screen.
        Object object = SharedPreferencesUtils.get(mActivity, null, "jiguang", "");
        if(!(""+object).equals("1")){
            UiCommon.INSTANCE.showTip("您的设备暂不支持此功能，请更换手机重试");
            // The return after finish keeps the rest of setup from running.
            finish();
            return;
        }


        this.sp = SharedPreferencesUtils.getInstance(mActivity);
        mContext = this;
        mChatView.initModule(mDensity, mDensityDpi);

        mWindow = getWindow();
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mChatView.setListeners(this);
        // initDatas must run before initView, because initView hands mChatAdapter to lvChat and
        // the adapter is only created in initDatas.
        initDatas();
        //初始化控件
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat2;
    }

    @Override
    public void onDestroy() {
    	//取消注册事件监听
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initDatas() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        // getExtras is used without a null check, so the launching intent must carry extras.
        Bundle bundle = mActivity.getIntent().getExtras();
        mTargetId = bundle.getString(TARGET_ID);
        mTargetAppKey = bundle.getString(TARGET_APP_KEY);
        mTitle = bundle.getString("conv_title");
        // getInt returns 0 when unReadMsg is absent. returnBtn hands this count back to the caller
        // unchanged.
        unReadMsg = bundle.getInt("unReadMsg");
        if(!TextUtils.isEmpty(mTargetId)){
            // DoTask runs on the thread pool so it does not queue behind other AsyncTasks. When it
            // succeeds, its result replaces the conv_title set just below.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        mMyInfo = JMessageClient.getMyInfo();
        if (!TextUtils.isEmpty(mTargetId)) {
            mIsSingle = true;
            mChatView.setChatTitle(mTitle);
            // Reuses the stored conversation for this user and creates one when none exists, so
            // the adapter always gets a non-null conversation in this branch.
            mConv = JMessageClient.getSingleConversation(mTargetId);
            if (mConv == null) {
                mConv = Conversation.createSingleConversation(mTargetId);
            }
            // The adapter is only created when a target id is present. With an empty id,
            // mChatAdapter stays null and that null is what ChatView and the list receive.
            mChatAdapter = new ChattingListAdapter(mContext, mConv, longClickListener);
        }
        String draft = bundle.getString(DRAFT);
        // A draft passed in the intent is restored into the input box. returnBtn posts the current
        // text back as a draft when the screen is left.
        if (null != draft && !TextUtils.isEmpty(draft)) {
            ekBar.getEtChat().setText(draft);
        }
        mChatView.setChatListAdapter(mChatAdapter);

        final DropDownListView lv = mChatView.getListView();
        lv.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                // A pull-down on the list waits one second and then lets UIHandler load the
                // previous page and end the drop-down state.
                mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 1000);
            }
        });

        mChatView.setToBottom();
        mChatView.setConversation(mConv);
    }

    /**
     * Handles taps in the emoticon panel. The delete key removes text through SimpleCommonUtils,
     * and big-image emoticons are sent as image messages. Any other emoticon has its toString text
     * inserted at the cursor.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        // OnSendImage drops the first seven characters of this icon URI before
                        // turning it into a File.
                        OnSendImage(((EmoticonEntity) o).getIconUri());
                    }
                } else {
                    String content = o.toString();
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // The text is inserted at the start of any selection and does not replace the
                    // selected text.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    private void initView() {

        // Both title-bar buttons route through this class's onClick.
        jmui_return_btn.setOnClickListener(this);
        img_right2.setOnClickListener(this);

        initEmoticonsKeyBoardBar();

        initListView();

        // Tracks @ mentions in the input. afterTextChanged drops mentioned users whose text was
        // deleted, and clears mAtAll once the all-members marker is gone.
        ekBar.getEtChat().addTextChangedListener(new TextWatcher() {
            CharSequence temp = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
                // count >= 1 means characters were inserted. The character at start is the first
                // one inserted, and it is checked here for '@'.
                if (temp.length() > 0 && count >= 1) {
                    char str = charSequence.subSequence(start, start + 1).charAt(0);
                    if (str == '@') {
                        if (!mLongClick) {
                            if (mConv != null && mConv.getType().equals(ConversationType.group)) {
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty change ends the long-click state held in mLongClick.
                if (temp.length() > 0) {
                    mLongClick = false;
                }
                if (null != mAtList && mAtList.size() > 0) {
                    Iterator<UserInfo> it = mAtList.iterator();
                    while (it.hasNext()) {
                        UserInfo user = it.next();
                        String displayName = user.getDisplayName();
                        // A mention counts only while "@" + display name + a trailing space is in
                        // the text. For a user named Li that is "@Li "; deleting any part of it
                        // marks Li for removal. This local string shadows the field, so the field
                        // is reached through ChatJGActivity.this, and removeAll below, outside the
                        // loop, uses the field again.
                        String forDel = "@" + displayName + " ";
                        if (!editable.toString().contains(forDel)) {
                            ChatJGActivity.this.forDel.add(user);
                        }
                    }
                    mAtList.removeAll(forDel);
                }
                if (!editable.toString().contains("@所有成员 ")) {
                    mAtAll = false;
                }
            }
        });

    }

    private void initEmoticonsKeyBoardBar() {
        // Taps in the emoticon adapter go to emoticonClickListener. This activity also listens for
        // the function panel opening, so OnFuncPop can scroll the list.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        SimpleAppsGridView gridView = new SimpleAppsGridView(this);
        ekBar.addFuncView(gridView);
        // Whenever the input box changes size with its text, the list scrolls so the newest
        // message stays in view.
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentString = ekBar.getEtChat().getText().toString();
                scrollToBottom();
                // The scroll runs even for an empty box; the box then returns without sending.
                if (contentString.equals("")) {
                    return;
                }
                Message msg;
                TextContent content = new TextContent(contentString);
                // The message kind is chosen in this order: an all-member mention first, then the
                // mention list whenever it exists (even if it is empty), and otherwise a plain
                // message.
                if (mAtAll) {
                    msg = mConv.createSendMessageAtAllMember(content, null);
                    mAtAll = false;
                } else if (mAtList != null) {
                    msg = mConv.createSendMessage(content, mAtList, null);
                } else {
                    msg = mConv.createSendMessage(content);
                }
                MessageSendingOptions options = new MessageSendingOptions();
                // Read receipts are requested so that the MessageReceiptStatusChangeEvent handler
                // can later update the unread count for this message.
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(msg, options);
                // The message is added to the adapter right after sendMessage, without waiting for
                // a send result.
                mChatAdapter.addMsgFromReceiptToList(msg);
                // Clearing the box fires afterTextChanged. The mention lists are then emptied,
                // ready for the next message.
                ekBar.getEtChat().setText("");
                if (null != mAtList) {
                    mAtList.clear();
                }
                if (null != forDel) {
                    forDel.clear();
                }
            }
        });

        // The voice/text toggle only switches once RECORD_AUDIO is granted. Until then each tap
        // either opens this app's settings page or requests the permission with code 100.
        ekBar.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // The rationale check here uses the storage permission. When it returns true,
                    // the settings page is opened instead of a permission prompt.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(mActivity, "请授权录音权限！", Toast.LENGTH_LONG).show();
                        //跳转到应用详情界面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        mActivity.startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    }
                }else{
                    if(v.getId() == R.id.btn_voice_or_text){
                        ekBar.setVideoText();
                        // The voice button gets the same conversation, adapter and ChatView that
                        // the list shows, on every switch into voice mode.
                        ekBar.getBtnVoice().initConv(mConv, mChatAdapter,mChatView);
                    }
                }
            }
        });
    }

    private ChattingListAdapter.ContentLongClickListener longClickListener = new ChattingListAdapter.ContentLongClickListener() {
        @Override
        public void onContentLongClick(final int position, View v) {
            // A null message ends the handler.
            final Message msg = mChatAdapter.getMessage(position);
            if (msg == null) {
                return;
            }
            // The cast to TextContent is only reached for text messages, because || short-circuits
            // when the content type is not text.
            if (msg.getContentType() != ContentType.text
                    || ((TextContent)msg.getContent()).getStringExtra("businessCard") != null) {
                if (msg.getDirect() == MessageDirect.receive) {
                }
            }
        }
    };

    /**
     * This has the same value as the request code used for the permission prompts in this class.
     */
    public static final int CALL_REQUESTCODE = 100;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled entirely by returnBtn. super.onKeyDown is never called, so no key
        // reaches the default Activity handling from here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                returnBtn();
                break;
        }
        return false;
    }

    /**
     * Leaves the chat in a fixed order. It reports the unread count, zeroes the conversation's
     * unread count, hides the keyboard and exits the conversation. It then posts the current input
     * as a draft event and finishes.
     */
    private void returnBtn() {
    	Intent intent= new Intent();
    	// The count is sent as a String, so 3 becomes "3" and the receiver must read it with
    	// getStringExtra.
    	intent.putExtra("unReadMsg", unReadMsg+"");
        setResult(RESULT_OK, intent);
    	Log.i("cl", "imChat消息未读数： " + unReadMsg);
    	mConv.resetUnreadCount();
        dismissSoftInput();
        JMessageClient.exitConversation();
        EventBus.getDefault().post(new Event.Builder()
        		.setType(EventType.draft)
        		.setConversation(mConv)
        		.setDraft(ekBar.getEtChat().getText().toString())
                .build());
        finish();
    }

    private void dismissSoftInput() {
        // Only when mShowSoftInput is true does this hide the keyboard and then block the calling
        // thread for 200 ms.
        if (mShowSoftInput) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(ekBar.getEtChat().getWindowToken(), 0);
                mShowSoftInput = false;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In full-screen mode the keyboard bar sees each key event first. Normal dispatch, and so
        // onKeyDown, runs only when the bar does not consume the event.
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
            return isConsume ? isConsume : super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    private void initListView() {
        lvChat.setAdapter(mChatAdapter);
        lvChat.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Only a finger drag on the list resets the keyboard bar; flings and idle
                        // states are ignored.
                        ekBar.reset();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    private void scrollToBottom() {
        // requestLayout followed by post defers setSelection until after the pending layout pass,
        // so the selection is applied to the list's new size.
        lvChat.requestLayout();
        lvChat.post(new Runnable() {
            @Override
            public void run() {
                lvChat.setSelection(lvChat.getBottom());
            }
        });
    }

    @Override
    public void OnFuncPop(int height) {
        scrollToBottom();
    }

    @Override
    public void OnFuncClose() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This exit pairs with the enter call in onResume, so the conversation is entered only
        // while the screen is in the foreground.
        JMessageClient.exitConversation();
        ekBar.reset();
    }

    @Override
    protected void onResume() {

        // Re-enters the conversation on each resume, using the same intent extras as initDatas.
        // The group branch also clears the app-wide @me and @all flags for that group.
        String targetId = getIntent().getStringExtra(TARGET_ID);
        if (!mIsSingle) {
            // 0 is the default for a missing extra, so a group id of 0 enters no conversation.
            long groupId = getIntent().getLongExtra(GROUP_ID, 0l);
            if (groupId != 0) {
                MyApplication.isAtMe.put(groupId, false);
                MyApplication.isAtall.put(groupId, false);
                JMessageClient.enterGroupConversation(groupId);
            }
        } else {
            if (targetId != null) {
                JMessageClient.enterSingleConversation(targetId, getIntent().getStringExtra(TARGET_APP_KEY));
            }
        }
        // Redraws every row on each resume.
        mChatAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Applies receipt changes. Each meta gives a server message id and its count of recipients
     * without a receipt, and the adapter updates that message.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> mrms = event.getMessageReceiptMetas();

        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta mrm : mrms) {
            long serverMsgId = mrm.getServerMsgId();
            int unreceipt = mrm.getUnReceiptCnt();
            mChatAdapter.setUpdateReceiptCount(serverMsgId, unreceipt);
        }
    }

    /**
     * Fetches profile data for mTargetId off the main thread. On errcode 1 it titles the chat with
     * the real name, or with the target id when the name is empty. Any other code shows the
     * server's error message.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity context, int loadingId, int failedId) {
            super(context, loadingId, failedId, false);

        }
        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getIMChat(mTargetId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if(result.getErrcode()==1){
                // The result data is cast to IMChatBean and kept in imChatBean.
                imChatBean = (IMChatBean) result.getData();
                if(!TextUtils.isEmpty(imChatBean.getRealname())){
                    mChatView.setChatTitle(imChatBean.getRealname());
                }else{
                    mChatView.setChatTitle(mTargetId);
                }
            }else{
                UiCommon.INSTANCE.showTip( result.getErrmsg());
            }
        }

    }

    /**
     * Routes taps from the function grid by flag. 1 opens the image picker, 2 opens the camera
     * screen, and 5 and 6 show a short toast. Any other flag does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event){
        switch (event.getFlag()) {
            case 1:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,"请在应用管理中打开“读写存储”访问权限！",Toast.LENGTH_LONG).show();
                    // When the permission is missing, it is requested and the picker does not open
                    // on this tap; the user must tap again after granting.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
                } else {
                    // Request code 4 matches the check in onActivityResult. The other arguments go
                    // to PickImageActivity as they stand, along with a fresh temp file path.
                    PickImageActivity.start(this, 4, 1, tempFile(), true,
                        9, true, false, 0, 0);
                }

                break;
            case 2:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(this, CamerasActivity.class);
                    // onActivityResult switches on the result code. The photo or video branch
                    // there therefore depends on CamerasActivity returning result code 99 or 88,
                    // not on this request code.
                    startActivityForResult(intent1, 99);
                } else {
                    Toast.makeText(this,"请在应用管理中打开“相机,读写存储,录音”访问权限！",Toast.LENGTH_LONG).show();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO}, 100);
                }

                break;
            case 5:
            case 6:
                ToastUtil.shortToast(mContext,"该功能正在添加中");
                break;
        }
    }

    private String tempFile() {
        // Each call builds a new UUID-based .jpg name in the temp storage area, so repeated picks
        // do not share a path.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP);
    }

    /**
     * Appends offline messages only when they belong to the open chat. That means a single
     * conversation whose user name equals mTargetId, or a group whose id equals mGroupId. Empty or
     * null lists are skipped.
     */
    public void onEvent(OfflineMessageEvent event) {
        Conversation conversation = event.getConversation();
        if(conversation.getType().equals(ConversationType.single)){
        	final UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
            String targetId = userInfo.getUserName();
            String appkey = userInfo.getAppKey();
            if (mIsSingle && targetId.equals(mTargetId)) {
    			List<Message> newMessages = event.getOfflineMessageList();
    			if (null != newMessages && newMessages.size() > 0){

    				mChatView.setToBottom();
    				mChatAdapter.addMsgListToList(newMessages);
    			}
            }
        }else{
        	final GroupInfo groupInfo = (GroupInfo) conversation.getTargetInfo();
        	if(groupInfo.getGroupID() == mGroupId){
                List<Message> newMessages = event.getOfflineMessageList();
                if (null != newMessages && newMessages.size() > 0){
                    mChatView.setToBottom();
                    mChatAdapter.addMsgListToList(newMessages);
                }
            }
        }
    }

    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        // The adapter is only touched inside runOnUiThread, so this handler can be called from any
        // thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo userInfo = (UserInfo) message.getTargetInfo();
                    String targetId = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    if (mIsSingle && targetId.equals(mTargetId)) {
                        Message lastMsg = mChatAdapter.getLastMsg();
                        // If the incoming message has the same id as the adapter's last message,
                        // it is already shown and only a redraw is needed; otherwise it is
                        // appended. For example, a message with id 42 when the last row also has
                        // id 42 just redraws the list.
                        if (lastMsg != null && message.getId() == lastMsg.getId()) {
                            mChatAdapter.notifyDataSetChanged();
                        } else {
                            mChatAdapter.addMsgToList(message);
                        }
                    }
                } else {
                    final GroupInfo groupInfo = (GroupInfo) message.getTargetInfo();
                    if (groupInfo.getGroupID() == mGroupId) {

                        Message lastMsg = mChatAdapter.getLastMsg();
                        if (lastMsg != null && message.getId() == lastMsg.getId()) {
                            mChatAdapter.notifyDataSetChanged();
                        } else {
                            mChatAdapter.addMsgToList(message);
                        }
                    }
                }
            }
        });
    }

    /**
     * Extra key for the int array of message ids that comes back with RESULT_CODE_SEND_FILE.
     */
    private static String MsgIDs = "msgIDs";

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
    		Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the image picker started from the ImageEvent handler. This check runs
        // before the result-code switch below and independently of it.
        if (requestCode == 4) {

            onPickImageActivityResult(requestCode, data);
        }
        // Branches on the result code, not the request code. RESULT_CODE_SEND_FILE carries message
        // ids, 88 a video path, 99 a photo path.
        switch(resultCode){
        case MyApplication.RESULT_CODE_SEND_FILE:
            // data is used without a null check here, so this result must carry the msgIDs array.
            // Each id is handed on through handleSendMsg.
            int[] msgIDs = data.getIntArrayExtra(MsgIDs);
            for (int msgId : msgIDs) {
                handleSendMsg(msgId);
            }
            break;
        case 88:
            if (data != null) {
                String path = data.getStringExtra("video");
                try {
                    // new File on a null path throws, and any failure while building the content
                    // is only printed, so no message is created.
                    final FileContent fileContent = new FileContent(new File(path));
                    fileContent.setStringExtra("video", "mp4");
                    // createSendMessage only builds the message. Nothing in this method calls
                    // JMessageClient.sendMessage; the id goes to the adapter through
                    // handleSendMsg.
                    Message msg = mConv.createSendMessage(fileContent);
                    handleSendMsg(msg.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        case 99:
            if(data != null ){
                String photo = data.getStringExtra("take_photo");
                // decodeFile returns null for a path it cannot decode. The bitmap is then turned
                // into image content asynchronously, and only status 0 creates a message.
                final Bitmap bitmap = BitmapFactory.decodeFile(photo);
                ImageContent.createImageContentAsync(bitmap, new ImageContent.CreateImageContentCallback() {
                    @Override
                    public void gotResult(int i, String s, ImageContent imageContent) {
                        if (i==0){
                            Message message = mConv.createSendMessage(imageContent);
                            handleSendMsg(message.getId());
                        }
                    }
                });
            }
            break;
        }

    }

    private void onPickImageActivityResult(int requestCode, Intent data) {
        // Only results flagged from_local are sent; a null intent or any other source is ignored.
        if (null == data) {
            return;
        }
        boolean local = data.getBooleanExtra("from_local", false);
        if (local) {
            sendImageAfterSelfImagePicker(data);
        }
    }

    private void sendImageAfterSelfImagePicker(Intent data) {
        // The helper's callback receives a File. That file is turned into image content
        // asynchronously and sent through handleSendMsg on status 0, while failures are dropped
        // without a message to the user.
        SendImageHelper.sendImageAfterSelfImagePicker(this, data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File imgFile,boolean flag) {
                ImageContent.createImageContentAsync(imgFile, new ImageContent.CreateImageContentCallback() {
                    @Override
                    public void gotResult(int status, String desc, ImageContent imageContent) {
                        if (status==0){
                            Message message = mConv.createSendMessage(imageContent);
                            handleSendMsg(message.getId());
                        }
                    }
                });
            }
        });
    }

    private void OnSendImage(String path) {
    	// The first seven characters are dropped before the rest is used as a file path. A path
    	// shorter than seven characters throws StringIndexOutOfBoundsException here.
    	String path1=path.substring(7);
		ImageContent.createImageContentAsync(new File(path1), new ImageContent.CreateImageContentCallback() {
			@Override
			public void gotResult(int status, String desc, ImageContent imageContent) {
				if (status==0){
					// Only images sent from the emoticon panel carry this string extra; the other
					// image paths in this class do not set it.
					imageContent.setStringExtra("jiguang", "xiong");
                    Message msg = mConv.createSendMessage(imageContent);
                    handleSendMsg(msg.getId());
				}else{
					// On failure, the SDK's description is shown as a toast.
					ToastUtil.shortToast(ChatJGActivity.this.mContext,desc);
				}
			}

		});
    }

    /**
     * Shared end for image, photo, video and file messages: the message id goes to the adapter and
     * ChatView scrolls to the bottom.
     */
    private void handleSendMsg(int msgId) {
        mChatAdapter.setSendMsgs(msgId);
        mChatView.setToBottom();
    }


    /**
     * Static with a weak reference, so queued messages do not hold the activity. If the activity
     * has been collected, messages are dropped.
     */
    private static class UIHandler extends Handler {
        private final WeakReference<ChatJGActivity> mActivity;

        public UIHandler(ChatJGActivity activity) {
            mActivity = new WeakReference<ChatJGActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatJGActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Loads the previous page, ends the drop-down, then sets the position. If the
                    // adapter reports an older page, the list moves to the adapter's offset,
                    // placed below the header on Lollipop and later; otherwise it goes to the top.
                    case REFRESH_LAST_PAGE:
                        activity.mChatAdapter.dropDownToRefresh();
                        activity.mChatView.getListView().onDropDownComplete();
                        if (activity.mChatAdapter.isHasLastPage()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                activity.mChatView.getListView().setSelectionFromTop(activity.mChatAdapter.getOffset(),
                                        activity.mChatView.getListView().getHeaderHeight());
                            } else {
                                activity.mChatView.getListView().setSelection(activity.mChatAdapter.getOffset());
                            }
                            // refreshStartPosition runs only after a page was loaded, and before
                            // the list records the offset.
                            activity.mChatAdapter.refreshStartPosition();
                        } else {
                            activity.mChatView.getListView().setSelection(0);
                        }
                        activity.mChatView.getListView().setOffset(activity.mChatAdapter.getOffset());
                        break;
                    // The member-count title and the right button are shown only when the current
                    // user is still found among the group members. A group with an empty name
                    // leaves the title unchanged.
                    case REFRESH_CHAT_TITLE:
                        if (activity.mGroupInfo != null) {
                            UserInfo userInfo = activity.mGroupInfo.getGroupMemberInfo(activity.mMyInfo.getUserName(), activity.mMyInfo.getAppKey());
                            if (!TextUtils.isEmpty(activity.mGroupInfo.getGroupName())) {
                                if (userInfo != null) {
                                    activity.mChatView.setChatTitle(activity.mTitle, activity.mGroupInfo.getGroupMembers().size());
                                    activity.mChatView.showRightBtn();
                                } else {
                                    activity.mChatView.setChatTitle(activity.mTitle);
                                    activity.mChatView.dismissRightBtn();
                                }
                            }
                        }
                        break;
                    case REFRESH_GROUP_NUM:
                        // The count comes from the message Bundle under MEMBERS_COUNT; getInt
                        // yields 0 when it is absent.
                        int num = msg.getData().getInt(MEMBERS_COUNT);
                        activity.mChatView.setChatTitle(R.string.group, num);
                        break;
                    case REFRESH_GROUP_NAME:
                        if (null != activity.mConv) {
                            int num2 = msg.getData().getInt(MEMBERS_COUNT);
                            String name = msg.getData().getString(GROUP_NAME);
                            activity.mChatView.setChatTitle(name, num2);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds the conv_title extra, which is shown until DoTask sets the real name.
     */
    private String mTitle;
	@Bind(R.id.jmui_return_btn) ImageButton jmui_return_btn;
	@Bind(R.id.img_right2) ImageView img_right2;
	private IMChatBean imChatBean;
	/**
	 * The unread count from the intent, returned unchanged by returnBtn.
	 */
	private int unReadMsg;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.jmui_return_btn:
			returnBtn();
			break;
		case R.id.img_right2:
            // The title-bar button opens the contact menu, whose choices arrive in commuListener.
            UiCommon.INSTANCE.showDialogCommu(commuListener);
			break;
		}
	}

	/**
	 * Loads the user's contact groups and opens the choice dialog. The group names and their ids,
	 * as strings, are built in the same order, so index j in one matches index j in the other. An
	 * empty list still opens the dialog with no items.
	 */
	private class DoGroupTask extends LoadingDialog<String, ResultModel> {
		public DoGroupTask(Activity context, int loadingId, int failedId) {
			super(context, loadingId, failedId, false);
		}
		@Override
		public ResultModel doInBackground(String... params) {
			return GetApi.getGroupList();

		}
		@SuppressWarnings("unchecked")
		@Override
		public void doStuffWithResult(ResultModel result) {
			if(result.getErrcode() == 1){
				GroupListBean data = (GroupListBean) result.getData();
				if(data.isStatus()){
					List<GroupListBean.DataBean> list = data.getData();
					String[] ss = {};
					ArrayList<String> list2 = new ArrayList<>();
					if(list.size() > 0) {
						String[] strings = new String[list.size()];
						for (int i = 0; i < list.size(); i++) {
							strings[i] = list.get(i).getName();
							list2.add(String.valueOf(list.get(i).getId()));
						}
						dialogMoreChoice(strings, list2);
					} else {
						dialogMoreChoice(ss, list2);
					}

				} else {
					UiCommon.INSTANCE.showTip(data.getErrorMessage());
				}
			}else {
				UiCommon.INSTANCE.showTip(result.getErrmsg());
			}
		}
	}

	private void dialogMoreChoice(String[] items,  ArrayList<String> list) {
		TextView tvTextView = new TextView(mActivity);
		tvTextView.setText("+新建分组");
		tvTextView.setTextColor(Color.parseColor("#332e41"));
		tvTextView.setTextSize(14);
		tvTextView.setPadding(15,10,0,30);
		// setMultiChoiceItems writes each check straight into this array, so the OK handler reads
		// the final choices from it even though the click listener below is empty.
		final boolean[] selected = new boolean[items.length];


		for (int i = 0; i<items.length;i++){
			selected[i]=false;
			Log.i("cl", "分组初始状态: "+selected[i]);
		}
		AlertDialog.Builder builder=new AlertDialog.Builder(ChatJGActivity.this, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("设置分组");
		builder.setView(tvTextView);
		builder.setMultiChoiceItems(items, selected, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which,
								boolean isChecked) {

			}
		});
		builder.setPositiveButton("确定", new
				DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Counts checked groups and keeps the last checked id. Exactly one check
						// updates the contact's group; more or none shows a tip. For example,
						// checks at 0 and 2 give i = 2 and no update.
						String userID = "";
						int i = 0;
						for (int j = 0; j < selected.length; j++) {
							Log.i("cl", ""+selected[j]);
							if (selected[j]) {
								i++;
								userID = list.get(j);
							}
						}
						if(i == 1){
							dialog.dismiss();
							// The arguments go in as mTargetId and then the chosen group id,
							// matching DoUpdateGroupTask's userId and groupId parameters.
							new DoUpdateGroupTask(mActivity, R.string.loading, R.string.load_fail, mTargetId, userID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else if (i > 1){
							UiCommon.INSTANCE.showTip("您最多只能选一个分组!");
						} else {
							UiCommon.INSTANCE.showTip("请选择一个分组!");
						}
					}
				});
		builder.create().show();

		// The header text view acts as a button for creating a group. The open dialog's list is
		// not reloaded after a group is added.
		tvTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommomDialog dialog1 =
						new CommomDialog(mActivity, R.style.dialog,"1-20个字符", new CommomDialog.OnCloseListener() {
							@Override
							public void onClick(Dialog dialog, boolean confirm,String text) {
								// The new group is requested only when the dialog is confirmed.
								if (confirm) {
									new DoAddGroupTask(mActivity, R.string.loading, R.string.load_fail, text).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								}
								dialog.dismiss();
							}
						});
				dialog1.setTitle("新建分组").show();
			}
		});
	}

	/**
	 * Creates a group named with the dialog text through the "add" action. Success only shows a
	 * tip.
	 */
	private class DoAddGroupTask extends LoadingDialog<String, ResultModel> {
		private String name;

		public DoAddGroupTask(Activity context, int loadingId, int failedId, String name) {
			super(context, loadingId, failedId, false);
			this.name = name;
		}
		@Override
		public ResultModel doInBackground(String... params) {
			return GetApi.getGroupSureList("add", name);

		}
		@SuppressWarnings("unchecked")
		@Override
		public void doStuffWithResult(ResultModel result) {
			if(result.getErrcode() == 1){
				GroupSureBean data = (GroupSureBean) result.getData();
				if(data.isStatus()){
					UiCommon.INSTANCE.showTip("新建分组成功！");
				} else {
					UiCommon.INSTANCE.showTip(data.getErrorMessage());
				}
			}else {
				UiCommon.INSTANCE.showTip(result.getErrmsg());
			}
		}
	}

	/**
	 * Moves the contact into the chosen group. On success a sticky String event is posted, so a
	 * subscriber that registers later still receives it.
	 */
	private class DoUpdateGroupTask extends LoadingDialog<String, ResultModel> {
		private String userId;
		private String groupId;

		public DoUpdateGroupTask(Activity context, int loadingId, int failedId, String userId, String groupId) {
			super(context, loadingId, failedId, false);
			this.userId = userId;
			this.groupId = groupId;
		}
		@Override
		public ResultModel doInBackground(String... params) {
			return GetApi.getUpdateGroup(userId, groupId);

		}
		@SuppressWarnings("unchecked")
		@Override
		public void doStuffWithResult(ResultModel result) {
			if(result.getErrcode() == 1){
				GroupSureBean data = (GroupSureBean) result.getData();
				if(data.isStatus()){
					EventBus.getDefault().postSticky("更新列表");
					UiCommon.INSTANCE.showTip("更新分组成功！");
				} else {
					UiCommon.INSTANCE.showTip(data.getErrorMessage());
				}
			}else {
				UiCommon.INSTANCE.showTip(result.getErrmsg());
			}
		}
	}

    /**
     * Menu actions for the chat partner: remark, big-V ratio, follow, group, and cancel, which
     * does nothing. The ratio dialog answers any close with a not-available tip.
     */
    private DialogCommuListener commuListener = new DialogCommuListener() {
        @Override
        public void onRemarks() {
            CommomDialog dialog =
                    new CommomDialog(mActivity, R.style.dialog,"1-20个字符", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm,String text) {
                            if (confirm) {
                                new DoRemarkTask(mActivity, R.string.loading, R.string.load_fail, mTargetId, text).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                            dialog.dismiss();
                        }
                    });

            dialog.setTitle("设置备注").show();
        }

        @Override
        public void onBigV() {
            CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, CommomDialog.TYPE_RATIO,"1-20个字符", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm,String text) {

                UiCommon.INSTANCE.showTip("该功能暂未开通~");
                dialog.dismiss();

            }
        });
        dialog.setTitle("设置大V提成比例").show();
        }

        @Override
        public void onfollow() {
            // Both follow and group pass mTargetId and the logged-in user's id as task params.
            // DoFollowAdd reads them as params[0] and params[1], while DoGroupTask does not use
            // them; both need MyApplication.loginInfo to be set.
            new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,mTargetId,MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void onGroup() {
            new DoGroupTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,mTargetId,MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Sets a remark name for the target user. Success posts the same sticky refresh event as
     * DoUpdateGroupTask.
     */
    private class DoRemarkTask extends LoadingDialog<String, ResultModel> {
        private String targetUserId;
        private String name;

        public DoRemarkTask(Activity context, int loadingId, int failedId, String targetUserId, String name) {
            super(context, loadingId, failedId, false);
            this.targetUserId = targetUserId;
            this.name = name;
        }
        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getRemark(targetUserId, name);

        }
        @SuppressWarnings("unchecked")
        @Override
        public void doStuffWithResult(ResultModel result) {
            if(result.getErrcode() == 1){
                GroupSureBean data = (GroupSureBean) result.getData();
                if(data.isStatus()){
                    EventBus.getDefault().postSticky("更新列表");
                    UiCommon.INSTANCE.showTip("设置备注成功！");
                } else {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }
            }else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {
        public DoFollowAdd(Activity context, int loadingId, int failedId) {
            super(context, loadingId, failedId, false);
        }
        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getFollowAdd(params[0], params[1]);
        }
        @SuppressWarnings("unchecked")
        @Override
        public void doStuffWithResult(ResultModel result) {
            // With errcode 1, a true status shows the gzcg string and a false status shows qxgz.
            // Any other errcode shows the server message.
            if(result.getErrcode() == 1){
                Base2Bean data = (Base2Bean) result.getData();
                if(data.isStatus()){
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                }else{
                    UiCommon.INSTANCE.showTip(getString(R.string.qxgz));
                }

            }else{
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

}
