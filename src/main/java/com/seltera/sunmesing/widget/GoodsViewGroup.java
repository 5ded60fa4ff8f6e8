package com.seltera.sunmesing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * 单选标签组：在GoodsViewGroup2（流式标签布局）上改成单选。addItemViews 后第一个标签默认选中，
 * setXz(false) 取消这个默认选中；点击一个标签时选中它并取消上一个。
 */
public class GoodsViewGroup extends GoodsViewGroup2 {
    private int selectedPos = -1;

    public GoodsViewGroup(Context context) {
        super(context);
    }

    public GoodsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItemViews(List<GoodsViewGroupItem> list) {
        // Reset before the new items exist, so no old position is toggled off and item 0 is not
        // taken as already selected.
        selectedPos = -1;
        addItemViews(list, 0);
        if (getChildCount() > 0) {
            chooseItemStyle(0, getItemText(0));
        }
    }

    /**
     * 是否显示默认选中的第一个标签
     */
    public void setXz(boolean xz) {
        if (!xz && selectedPos >= 0) {
            int pos = selectedPos;
            selectedPos = -1;
            // Toggling the selected item once more in GoodsViewGroup2 turns the default selection
            // off.
            super.chooseItemStyle(pos, getItemText(pos));
        } else if (xz && selectedPos < 0 && getChildCount() > 0) {
            chooseItemStyle(0, getItemText(0));
        }
    }

    /**
     * GoodsViewGroup2 toggles each item on its own; here the previous item is toggled off first,
     * and tapping the selected item keeps it selected.
     */
    @Override
    public void chooseItemStyle(int position, String chooseText) {
        if (position == selectedPos) {
            return;
        }
        // The stored position is checked against the current children before it is toggled off.
        if (selectedPos >= 0 && selectedPos < getChildCount()) {
            super.chooseItemStyle(selectedPos, getItemText(selectedPos));
        }
        super.chooseItemStyle(position, chooseText);
        selectedPos = position;
    }

    private String getItemText(int position) {
        return ((TextView) getChildAt(position)).getText().toString();
    }
}
