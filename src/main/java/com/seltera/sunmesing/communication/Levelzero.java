/*
 * Holds one contact group header, its name and member count, plus the Levelone sub-items it
 * expands to.
 */
package com.seltera.sunmesing.communication;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Levelzero extends AbstractExpandableItem<Levelone> implements MultiItemEntity {
    public String friendGroup;
    public int friendNum;

    public Levelzero(String friendGroup,int friendNum) {
        this.friendGroup = friendGroup;
        this.friendNum=friendNum;
    }

    /**
     * Both getLevel and getItemType return TYPE_LEVEL_0, placing headers at the top level and
     * binding them with the levelzero layout.
     */
    @Override
    public int getLevel() {
        return Adapter.TYPE_LEVEL_0;
    }

    @Override
    public int getItemType() {
        return Adapter.TYPE_LEVEL_0;
    }

}
