package com.seltera.sunmesing.widget.wheel;

/**
 * 滚轮当前项变化的回调：oldValue、newValue 是变化前后的项下标。
 */
public interface OnWheelChangedListener {
    /**
     * WheelView calls this only when the index really changes.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
