package com.seltera.sunmesing.jiguang.bfragment;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/** Orders conversations by their latest message, newest first. */
public class SortConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation a, Conversation b) {
        // b before a puts later dates first; Long.compare avoids subtraction overflow.
        return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
    }
}
