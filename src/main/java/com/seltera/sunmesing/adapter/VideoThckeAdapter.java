/*
 * Shows goods from a VideoDetailBean.GoodsInfoBean list as item_video_ticke rows in a
 * RecyclerView: main image, name, subtitle, sale price and a struck-through old price. A tap on
 * the buy area hands the whole list and the row's position to the listener registered with
 * setOnItemClickLister, and nothing happens if none is set. clear, addItems and setDate change the
 * backing list, and only addItems also redraws.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.VideoDetailBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoThckeAdapter extends RecyclerView.Adapter<VideoThckeAdapter.ViewHolder> {

    private Activity context;
    private List<VideoDetailBean.GoodsInfoBean> listBean;
    private View view;
    private onItemClickLisner onItemClickLisner;
    private SharedPreferencesUtils sp;

    public VideoThckeAdapter(Activity context, List<VideoDetailBean.GoodsInfoBean> data, SharedPreferencesUtils sp) {
        this.context = context;
        this.listBean = data;
        this.sp = sp;
    }

    /**
     * Empties the list without notifying, so the shown rows stay until a notify, such as the one
     * addItems makes.
     */
    public void clear() {
        listBean.clear();
    }

    /**
     * A null batch is ignored; otherwise the items are appended and the whole set redrawn, e.g. 4
     * goods plus 2 more gives 6 rows.
     */
    public void addItems(List<VideoDetailBean.GoodsInfoBean> tiems) {
        if (tiems != null) {
            listBean.addAll(tiems);
            notifyDataSetChanged();
        }
    }

    /**
     * A non-null current list is emptied in place before the new one is stored, so anything else
     * holding the old list sees it empty. Nothing is notified here.
     */
    public void setDate(List<VideoDetailBean.GoodsInfoBean> list) {
        if (this.listBean != null) {
            this.listBean.clear();
            this.listBean = list;
        } else {
            this.listBean = new ArrayList<>();
            this.listBean = list;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.item_video_ticke, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VideoDetailBean.GoodsInfoBean bean = listBean.get(position);
        String url = "http://api.media.example" + bean.getImgMainUrl();
        // Marks the old price as struck through. setFlags replaces the paint's flags with this
        // single flag rather than adding it to them.
        holder.child_oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtil.getInstance().loadImageViewNetwork(context, url, holder.iv_img);
        if (!TextUtils.isEmpty(bean.getGoodsName())) {
            holder.title_tv.setText(bean.getGoodsName());
        }
        holder.content_tv.setText(bean.getGoodsSubTitle());
        // Prices are turned into text by string concatenation, e.g. a sale price of 99 shows as
        // "99", with no currency sign added here.
        holder.child_money.setText(bean.getSalePrice() + "");
        holder.child_oldmoney.setText(bean.getOldPrice() + "");
        holder.layout_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner != null) {
                    // The listener gets the live list and the position captured at bind time, so
                    // it looks up the item itself with list.get(position).
                    onItemClickLisner.onItemClick(listBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * view hold
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout, layout_buy;
        private ImageView iv_img;
        private TextView title_tv, content_tv, child_money, child_oldmoney;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            layout_buy = itemView.findViewById(R.id.layout_buy);
            iv_img = itemView.findViewById(R.id.iv_img);
            title_tv = itemView.findViewById(R.id.title_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            child_money = itemView.findViewById(R.id.child_money);
            child_oldmoney = itemView.findViewById(R.id.child_oldmoney);
        }
    }

    /**
     * item 点击事件
     */
    public interface onItemClickLisner {
        void onItemClick(List<VideoDetailBean.GoodsInfoBean> list, int position);
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickLister(VideoThckeAdapter.onItemClickLisner listener) {
        this.onItemClickLisner = listener;
    }
}
