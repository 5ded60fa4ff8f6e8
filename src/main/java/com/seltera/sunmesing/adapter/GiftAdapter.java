/*
 * Binds GiftBean.DataBean items through BaseQuickAdapter, which calls convert for each item being
 * shown, using the layout given to the constructor. The share button text depends on isShare, and
 * clicks on that button go to the adapter's child-click listener.
 */
package com.seltera.sunmesing.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.GiftBean;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder> {


    List<GiftBean.DataBean> datas;

    public GiftAdapter(int layoutResId, @Nullable List<GiftBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.DataBean item) {

        // isShare 1 shows "分享" (share); any other value shows "领取" (claim).
        if (item.getIsShare() == 1) {
            helper.setText(R.id.tv_share, "分享");
        } else {
            helper.setText(R.id.tv_share, "领取");
        }

        helper.setText(R.id.tv_title, item.getGoodsName()).addOnClickListener(R.id.tv_share)
                .setText(R.id.tv_count, item.getGoodsName());
    }
}
