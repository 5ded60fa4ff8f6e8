/* Stand-in for XRichText's RichTextEditor (com.sendtion.xrichtext.RichTextEditor, not served by any
 * registry): a ScrollView holding a column of text boxes and images, starting with one empty text box.
 * insertImage splits the text box that last had focus at its cursor and puts the image (loaded with
 * Glide, as wide as the editor) between the two parts; buildEditData lists the column's blocks in order,
 * each a text box's text or an image's path. Only the members the app calls. */
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    /** One block of the editor: text (inputStr) or an image (imagePath); the other is null. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout mAllLayout;
    private EditText mLastFocusEdit;
    private final OnFocusChangeListener mFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mLastFocusEdit = (EditText) v;
            }
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLastFocusEdit = createEditText("");
        mAllLayout.addView(mLastFocusEdit);
    }

    /** Number of blocks, i.e. the index just past the last one. */
    public int getLastIndex() {
        return mAllLayout.getChildCount();
    }

    /** Adds a text box with the given text at the block index. */
    public void addEditTextAtIndex(int index, CharSequence editStr) {
        EditText editText = createEditText(editStr);
        mAllLayout.addView(editText, Math.max(0, Math.min(index, mAllLayout.getChildCount())));
    }

    /**
     * Inserts an image at the cursor of the text box that last had focus: the text after the cursor
     * moves to a text box after the image. width is the width the image is loaded at.
     */
    public void insertImage(String imagePath, int width) {
        EditText edit = mLastFocusEdit;
        if (edit == null || mAllLayout.indexOfChild(edit) < 0) {
            edit = lastEditText();
        }
        int index;
        if (edit == null) {
            index = mAllLayout.getChildCount() - 1;
        } else {
            index = mAllLayout.indexOfChild(edit);
            String text = edit.getText().toString();
            int cursor = edit.getSelectionStart();
            if (cursor < 0 || cursor > text.length()) {
                cursor = text.length();
            }
            String after = text.substring(cursor);
            edit.setText(text.substring(0, cursor));
            View next = mAllLayout.getChildAt(index + 1);
            if (after.length() > 0 || !(next instanceof EditText)) {
                addEditTextAtIndex(index + 1, after);
            }
        }
        DataImageView imageView = new DataImageView(getContext(), imagePath);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mAllLayout.addView(imageView, index + 1,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Loading happens wherever Glide puts it; the real editor shows a delete button on each
        // image, but this stub adds only the bare image, so an inserted image cannot be removed.
        try {
            if (width > 0) {
                Glide.with(getContext()).load(imagePath).override(width, Target.SIZE_ORIGINAL).into(imageView);
            } else {
                Glide.with(getContext()).load(imagePath).into(imageView);
            }
        } catch (RuntimeException e) {
            // The screen is going away; the block still holds its path.
        }
        View after = mAllLayout.getChildAt(index + 2);
        if (after instanceof EditText) {
            after.requestFocus();
            mLastFocusEdit = (EditText) after;
        }
    }

    /** The blocks in order: each text box's text, or each image's path. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < mAllLayout.getChildCount(); i++) {
            View child = mAllLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof DataImageView) {
                data.imagePath = ((DataImageView) child).mPath;
            } else {
                continue;
            }
            list.add(data);
        }
        return list;
    }

    private EditText lastEditText() {
        for (int i = mAllLayout.getChildCount() - 1; i >= 0; i--) {
            if (mAllLayout.getChildAt(i) instanceof EditText) {
                return (EditText) mAllLayout.getChildAt(i);
            }
        }
        return null;
    }

    private EditText createEditText(CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        editText.setPadding(pad, pad / 2, pad, pad / 2);
        editText.setText(text);
        editText.setOnFocusChangeListener(mFocusListener);
        return editText;
    }

    /** An image block, keeping the path it shows. */
    private static final class DataImageView extends ImageView {
        final String mPath;

        DataImageView(Context context, String path) {
            super(context);
            mPath = path;
        }
    }
}
