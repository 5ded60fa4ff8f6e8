package com.seltera.sunmesing.widget.wheel;

/**
 * 点击滚轮上某一项的回调：itemIndex 是被点击项的下标（不会自动选中，由回调决定）。
 */
public interface OnWheelClickedListener {
    /**
     * WheelView only passes an index inside the adapter's range.
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
