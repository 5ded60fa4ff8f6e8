/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by any registry): an
 * item of a BaseMultiItemQuickAdapter, whose type picks its layout. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
