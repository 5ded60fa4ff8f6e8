/*
 * Lists ticket items in a RecyclerView and, when an item's buy button is tapped, fetches that
 * ticket's details before opening an order screen. setData replaces the shared mData list and
 * setLoadMoreList appends to it, and each bind reads that list by position. A buy tap calls
 * getTicketDetail, whose success callback checks the stored user in sp: with a user it passes the
 * fetched bean on with type 2, without one it shows a login tip and opens the login screen.
 * Whole-row taps go to the listener each holder captured when it was created, so
 * setItemClickListener must run before rows are built to reach them.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.BaseGoodsLists2Bean;
import com.seltera.sunmesing.beans.TicketsDetailsBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsRecycle2Adapter extends RecyclerView.Adapter<GoodsRecycle2Adapter.MyViewHolder> {

    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list, created empty in the constructor and only changed in place by setData and
     * setLoadMoreList.
     */
    private List<BaseGoodsLists2Bean.DataBean> mData;
    /**
     * Running total of added items, kept equal to mData.size() by setData and setLoadMoreList.
     */
    private int count = 0;
    private MyItemClickListener mItemClickListener;
    /**
     * Read in getTicketDetail: an empty stored user sends a buy tap to the login flow instead of
     * the order screen.
     */
    private SharedPreferencesUtils sp;

    public GoodsRecycle2Adapter(Activity context, SharedPreferencesUtils sp) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        this.sp = sp;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : count;
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listview_item_more_two, viewGroup, false);
        // The holder keeps the listener current at this moment, so a listener set later reaches
        // only holders created afterward.
        MyViewHolder viewHolder = new MyViewHolder(v, mItemClickListener);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        BaseGoodsLists2Bean.DataBean projectsBean = mData.get(i);
        // The picture path is appended to a fixed host prefix, so the bean must hold a path
        // relative to that host; GlideUtil then loads it into the row image.
        String strUri = "http://api.mall.example" + projectsBean.getMainPicUrl();
        viewHolder.tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        GlideUtil.getInstance().loadImageViewNetwork(mContext, strUri, viewHolder.ivImg);
        // Title and subtitle are set only when non-empty, so a recycled holder keeps the text from
        // its earlier item when the new item has none.
        if (!TextUtils.isEmpty(projectsBean.getTickName())) {
            viewHolder.title_tv.setText(projectsBean.getTickName());
        }
        viewHolder.tv_price.setText(String.valueOf(projectsBean.getPrice()));
        viewHolder.tv_oldPrice.setText("¥" + String.valueOf(projectsBean.getOldPrice()));

        // The branch depends on the start date: with none, the line shows the days of validity
        // counted from purchase (getPrdOfVal 30 gives a 30-day message); otherwise it shows the
        // end date.
        if (TextUtils.isEmpty(projectsBean.getStartDate())) {
            viewHolder.tv_riqi.setText("自购券日起" + projectsBean.getPrdOfVal() + "天有效");
        } else {
            viewHolder.tv_riqi.setText("有效期至" + projectsBean.getEndDate());
        }
        if (!TextUtils.isEmpty(projectsBean.getTickSubTitle())) {
            viewHolder.content_tv.setText(projectsBean.getTickSubTitle());
        }
        // A fresh listener is set on every bind so the tap uses this item's id rather than the id
        // of the holder's previous item.
        viewHolder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTicketDetail(String.valueOf(projectsBean.getId()));
            }
        });

    }

    /**
     * The DialogCallback is built with the activity, so its dialog is tied to that screen; if the
     * response carries no data, nothing further happens.
     */
    public void getTicketDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtil.Get(Adress.ticketDetail, map, new DialogCallback<LzyResponse<TicketsDetailsBean.DataBean>>(mContext) {
            @Override
            public void onSuccess(Response<LzyResponse<TicketsDetailsBean.DataBean>> response) {
                TicketsDetailsBean.DataBean bean = response.body().data;
                if (bean != null) {
                    // With a stored user and a non-empty id, the bean goes to the order screen as
                    // a Parcelable under bean2 with type 2.
                    if (!TextUtils.isEmpty(sp.getUSER())) {
                        if (!TextUtils.isEmpty(id)) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bean2", bean);
                            bundle.putInt("type", 2);
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER, bundle);
                        }
                    } else {
                        UiCommon.INSTANCE.showTip(mContext.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImg;
        TextView title_tv;
        TextView tv_oldPrice;
        TextView content_tv;
        TextView tv_price;
        TextView tv_buy;
        TextView tv_riqi;
        private MyItemClickListener mListener;

        public MyViewHolder(View view, MyItemClickListener mListener) {
            super(view);
            this.mListener = mListener;
            view.setOnClickListener(this);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_oldPrice = (TextView) view.findViewById(R.id.tv_oldPrice);
            tv_buy = (TextView) view.findViewById(R.id.tv_buy);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            tv_riqi = (TextView) view.findViewById(R.id.tv_riqi);
        }

        @Override
        public void onClick(View v) {
            // Row taps are reported only if a listener existed when this holder was created.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Appends a page after the existing items and redraws the whole list; list must not be null.
     */
    public void setLoadMoreList(List<BaseGoodsLists2Bean.DataBean> list) {
        int newAddPosition = count;
        mData.addAll(list);
        count += list.size();
        notifyDataSetChanged();
    }

    /**
     * Replaces all items and resets count to the new size, so passing 5 items leaves count at 5
     * and five rows shown.
     */
    public void setData(List<BaseGoodsLists2Bean.DataBean> list) {
        mData.clear();
        count = 0;
        mData.addAll(list);
        count += list.size();
        notifyDataSetChanged();
    }
}
