package com.seltera.sunmesing.jiguang.utils.keyboard.interfaces;

import android.widget.EditText;

/** Sees each text change of an EmoticonsEditText (arguments as TextView.onTextChanged). */
public abstract class EmoticonFilter {

    /**
     * Runs after the text has changed; a filter that edits the text runs again for that edit.
     */
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
