/*
 * Emoticon filter hook for an EditText that caches the field's font height on first use and passes
 * the changed range to clearSpan.
 */
package com.seltera.sunmesing.jiguang.filter;

import android.text.Spannable;
import android.widget.EditText;

import com.seltera.sunmesing.jiguang.utils.EmoticonsKeyboardUtils;
import com.seltera.sunmesing.jiguang.utils.keyboard.interfaces.EmoticonFilter;

public class EmojiFilter extends EmoticonFilter {

    private int emojiSize = -1;

    @Override
    public void filter(EditText collection, CharSequence source, int start, int before, int count) {
        // -1 marks the size as unmeasured, so the font height is read only on the first call.
        emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight(collection) : emojiSize;
        clearSpan(collection.getText(), start, source.toString().length());
    }

    private void clearSpan(Spannable spannable, int start, int length) {
        if (start == length) {
            return;
        }
    }


}
