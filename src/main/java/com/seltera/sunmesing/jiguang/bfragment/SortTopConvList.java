package com.seltera.sunmesing.jiguang.bfragment;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/** Orders pinned conversations by their extra (the pin mark), greatest first. */
public class SortTopConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation a, Conversation b) {
        // Arguments reversed so the greatest extra comes first.
        return b.getExtra().compareTo(a.getExtra());
    }
}
