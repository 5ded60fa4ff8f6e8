package com.seltera.sunmesing.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltera.sunmesing.R;

/**
 * 输入对话框: 标题、一个输入框 (content 作为提示文字) 和 取消 / 确定 两个按钮。
 * 两个按钮都回调 OnCloseListener.onClick(dialog, confirm, 输入的文字), 确定时 confirm 为 true,
 * 由回调决定是否关闭对话框。type: 1 = 邀请码 (最多 6 个字符), 2 = 比例 (只能输入数字和小数点),
 * 其他 = 普通文字 (最多 20 个字符)。
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private static final int TYPE_TEXT = 0;
    public static final int TYPE_CODE = 1;
    public static final int TYPE_RATIO = 2;

    private final int type;
    private final String content;
    private final OnCloseListener listener;
    private String title;

    private TextView titleTxt;
    private EditText contentEdit;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        this(context, themeResId, TYPE_TEXT, content, listener);
    }

    public CommomDialog(Context context, int themeResId, int type, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.type = type;
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        titleTxt = findViewById(R.id.tv_commom_title);
        contentEdit = findViewById(R.id.et_commom_content);
        findViewById(R.id.tv_commom_cancel).setOnClickListener(this);
        findViewById(R.id.tv_commom_submit).setOnClickListener(this);
        if (title != null) {
            titleTxt.setText(title);
        }
        contentEdit.setHint(content);
        switch (type) {
            case TYPE_CODE:
                contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case TYPE_RATIO:
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
        }
    }

    @Override
    public void onClick(View v) {
        boolean confirm = v.getId() == R.id.tv_commom_submit;
        String text = contentEdit.getText().toString().trim();
        if (listener != null) {
            listener.onClick(this, confirm, text);
        } else {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String text);
    }
}
