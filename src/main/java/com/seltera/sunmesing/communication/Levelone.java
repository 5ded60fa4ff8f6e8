/*
 * Holds one contact member row for the expandable list, with public fields that Adapter reads
 * directly, and reports itself as a level-one item.
 */
package com.seltera.sunmesing.communication;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Levelone implements MultiItemEntity {
    public String friendUserId;
    public String friendName;
    public String friendImg;
    public String friendInviter;
    public String friendPhone;

    public Levelone(String friendUserId, String friendName, String friendImg, String friendInviter, String friendPhone) {

        this.friendUserId = friendUserId;
        this.friendName = friendName;
        this.friendImg = friendImg;
        this.friendInviter = friendInviter;
        this.friendPhone = friendPhone;
    }
    @Override
    public int getItemType() {
        // Returning TYPE_LEVEL_1 makes Adapter bind this item with the levelone layout and its
        // member branch.
        return Adapter.TYPE_LEVEL_1;
    }
}
