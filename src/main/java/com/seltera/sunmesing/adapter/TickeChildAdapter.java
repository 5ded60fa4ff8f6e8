/*
 * Binds each TickeBean.ChildrenBean to a listview_item_more_two card showing a network image, the
 * ticket name, the current price, the old price struck through, a remark and a subtitle. The image
 * address is the bean's getMainPicUrl appended to a fixed host and is loaded through GlideUtil.
 * Tapping a card puts the child's id into a Bundle under "Id" and opens the ticket details screen
 * through UiCommon. TickeAdapter creates one instance per bound group.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.TickeBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * describe:二楼左侧的适配器
 **/

public class TickeChildAdapter extends RecyclerView.Adapter<TickeChildAdapter.ViewHolder> {
    private Context context;
    private List<TickeBean.ChildrenBean> listBean;
    private View view;

    /**
     * Clears whatever list was held before keeping the new one, so another holder of the old list
     * finds it empty; nothing is notified.
     */
    public void setDate(List<TickeBean.ChildrenBean> listBean) {
        if (this.listBean != null) {
            this.listBean.clear();
            this.listBean = listBean;
        } else {
            this.listBean = new ArrayList<>();
            this.listBean = listBean;
        }
    }

    /**
     * Removes all items in place without a notify; the list must not be null.
     */
    public void clear() {
        listBean.clear();
    }

    public TickeChildAdapter(Context context, List<TickeBean.ChildrenBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public TickeChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.listview_item_more_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TickeChildAdapter.ViewHolder holder, int position) {
        final TickeBean.ChildrenBean bean = listBean.get(position);

        // Plain string joining: a null path would put the text "null" after the host.
        String imageUrl= "http://api.mall.example"+bean.getMainPicUrl();

        // Set during bind, so every row, new or reused, shows its old price crossed out.
        holder.tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtil.getInstance().loadImageViewNetwork(context, imageUrl, holder.ivImg);
        // A null or empty name leaves the title text as it already is; remark and subtitle below
        // follow the same rule.
        if (!TextUtils.isEmpty(bean.getTickName())) {
            holder.title_tv.setText(bean.getTickName());
        }

        // String.valueOf makes setText take the text overload; for an int price of 99 and old
        // price of 129 the row shows "99" and "¥129".
        holder.tv_price.setText(String.valueOf(bean.getPrice()));
        holder.tv_oldPrice.setText("¥" + String.valueOf(bean.getOldPrice()));

        if (!TextUtils.isEmpty(bean.getRemark())) {
            holder.tv_riqi.setText(bean.getRemark());
        }
        if (!TextUtils.isEmpty(bean.getTickSubTitle())) {
            holder.content_tv.setText(bean.getTickSubTitle());
        }

        // The listener captures this row's bean, so a tap opens details for exactly the item bound
        // here.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id is sent as a string.
                bundle.putString("Id", bean.getId() + "");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return listBean == null ? 0 : listBean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView content_tv;
        TextView title_tv, tv_oldPrice, tv_riqi;
        ImageView ivImg;
        RelativeLayout layout;
        TextView tv_price;

        public ViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.layout);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_oldPrice = (TextView) view.findViewById(R.id.tv_oldPrice);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            tv_riqi = (TextView) view.findViewById(R.id.tv_riqi);
        }
    }
}
