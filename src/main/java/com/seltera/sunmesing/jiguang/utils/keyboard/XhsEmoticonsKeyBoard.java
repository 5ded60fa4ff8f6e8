package com.seltera.sunmesing.jiguang.utils.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.jiguang.utils.EmoticonsKeyboardUtils;
import com.seltera.sunmesing.jiguang.utils.keyboard.widget.EmoticonsEditText;
import com.seltera.sunmesing.jiguang.utils.keyboard.widget.FuncLayout;
import com.seltera.sunmesing.jiguang.utils.keyboard.widget.RecordVoiceButton;

/**
 * The chat input bar: voice/text toggle, text input (or the press-to-talk button), emoticon and
 * function buttons, the send button (shown instead of the function button once there is text) and the
 * panel under the bar with the emoticon grid or the function view.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {
    /**
     * Keys into FuncLayout; both differ from FuncLayout.DEF_KEY, which means no view is open.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;

    private final ImageView mBtnVoiceOrText;
    private final RecordVoiceButton mBtnVoice;
    private final EmoticonsEditText mEtChat;
    private final ImageView mBtnFace;
    private final ImageView mBtnMultimedia;
    private final Button mBtnSend;
    private final FuncLayout mLyKvml;
    private final GridView mEmoticonsGrid;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The casts below need these ids, with these view types, in view_keyboard_xhs.
        inflate(context, R.layout.view_keyboard_xhs, this);
        mBtnVoiceOrText = (ImageView) findViewById(R.id.btn_voice_or_text);
        mBtnVoice = (RecordVoiceButton) findViewById(R.id.btn_voice);
        mEtChat = (EmoticonsEditText) findViewById(R.id.et_chat);
        mBtnFace = (ImageView) findViewById(R.id.btn_face);
        mBtnMultimedia = (ImageView) findViewById(R.id.btn_multimedia);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mLyKvml = (FuncLayout) findViewById(R.id.ly_kvml);

        mEmoticonsGrid = new GridView(context);
        // Seven columns: the 20 emoji plus the delete key fill exactly three rows of 7.
        mEmoticonsGrid.setNumColumns(7);
        // FuncLayout ignores any later view under this same key.
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, mEmoticonsGrid);

        mBtnFace.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        mEtChat.setOnClickListener(this);
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even only spaces, shows send in place of the function button.
                boolean hasText = !TextUtils.isEmpty(s);
                mBtnSend.setVisibility(hasText ? VISIBLE : GONE);
                mBtnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    /** The emoticon grid's adapter (SimpleCommonUtils.getCommonAdapter). */
    public void setAdapter(ListAdapter adapter) {
        mEmoticonsGrid.setAdapter(adapter);
    }

    /** The view the function button opens. */
    public void addFuncView(View view) {
        // FuncLayout keeps only the first view added under FUNC_TYPE_APPS; later calls are
        // ignored.
        mLyKvml.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    /** Closes the soft keyboard and the panel. */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        mLyKvml.hideAllFuncView();
    }

    /** In full screen the back key first closes an open panel; returns whether it was used. */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        // Both DOWN and UP of back are consumed while the panel shows, so neither reaches the
        // activity; the panel closes on UP only.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mLyKvml.getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                reset();
            }
            return true;
        }
        return false;
    }

    /** Switches between typing and press-to-talk. */
    public void setVideoText() {
        // The text input is showing, so this switches to voice; the keyboard and the panel close
        // first.
        if (mEtChat.getVisibility() == VISIBLE) {
            reset();
            showVoice(true);
        } else {
            showVoice(false);
            // Back to typing, the soft keyboard opens straight away.
            EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
        }
    }

    private void showVoice(boolean voice) {
        mEtChat.setVisibility(voice ? GONE : VISIBLE);
        mBtnVoice.setVisibility(voice ? VISIBLE : GONE);
        mBtnVoiceOrText.setImageResource(voice ? android.R.drawable.ic_menu_edit : android.R.drawable.ic_btn_speak_now);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks come only from et_chat, btn_face and btn_multimedia, so any id but btn_face
        // toggles the function view.
        if (id == R.id.et_chat) {
            // Typing: the soft keyboard takes the panel's place.
            mLyKvml.hideAllFuncView();
        } else {
            if (id == R.id.btn_face) {
                // Emoticons go into the text input, so the input must be visible rather than the
                // voice button.
                showVoice(false);
            }
            // The keyboard closes before the panel toggles, so the two never show together.
            EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
            mLyKvml.toggleFuncView(id == R.id.btn_face ? FUNC_TYPE_EMOTION : FUNC_TYPE_APPS);
        }
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public RecordVoiceButton getBtnVoice() {
        return mBtnVoice;
    }

    public ImageView getVoiceOrText() {
        return mBtnVoiceOrText;
    }
}
