package com.seltera.sunmesing.jiguang.utils;

import android.content.Context;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.jiguang.filter.EmojiFilter;
import com.seltera.sunmesing.jiguang.model.Constants;
import com.seltera.sunmesing.jiguang.utils.keyboard.interfaces.EmoticonClickListener;
import com.seltera.sunmesing.jiguang.utils.keyboard.widget.EmoticonsEditText;

/**
 * Emoticon-panel helpers for the chat input: the text filter, the delete key and the grid adapter.
 */
public class SimpleCommonUtils {

    /** The emoji of the emoticon panel; the panel ends with a delete key. */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE0E",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83D\uDE09",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764", "\uD83C\uDF39"};
    private static final String DELETE = "\u232B";

    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        // From now on every text change of etContent also goes through an EmojiFilter.
        etContent.addEmoticonFilter(new EmojiFilter());
    }

    /** Deletes the selection, or the character (code point) before the cursor. */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A selection can run backwards, with start after end, hence min and max.
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // Stepping back one code point rather than one char keeps a two-char surrogate pair,
            // like those in EMOJI, from being cut in half.
            text.delete(Character.offsetByCodePoints(text, start, -1), start);
        }
    }

    /** Adapter of the emoticon grid: a click on an emoji passes it as text, the last key deletes. */
    public static ListAdapter getCommonAdapter(final Context context, final EmoticonClickListener listener) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                // One cell more than EMOJI, for the delete key at position EMOJI.length; 20 emoji
                // give 21 cells.
                return EMOJI.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < EMOJI.length ? EMOJI[position] : DELETE;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A recycled cell may have shown another position, so every property, the click
                // listener included, is set again below.
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // 8dp in pixels; at density 2 this is 16 px.
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                view.setPadding(0, padding, 0, padding);
                view.setText((String) getItem(position));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isDelBtn = position == EMOJI.length;
                        // The delete key passes null as the emoticon.
                        listener.onEmoticonClick(isDelBtn ? null : EMOJI[position], Constants.EMOTICON_CLICK_TEXT, isDelBtn);
                    }
                });
                return view;
            }
        };
    }
}
