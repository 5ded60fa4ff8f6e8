/*
 * Shows card-voucher order rows from TicketExpOrderDetailBean: user name, phone, branch code,
 * creation date, a status label and one money amount shared by all rows. Data enters through the
 * constructor, setDate or addItems, and only addItems tells the RecyclerView to redraw. Two
 * optional listeners, one for the phone icon and one for the whole card, receive the backing list
 * and the tapped position so the host can read the bean itself. Both are looked up at click time,
 * so they can be set after rows are already bound.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.TicketExpOrderDetailBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/***
 * describe:卡券详情的适配器
 **/

public class TicketExpOrderDetailAdapter extends RecyclerView.Adapter<TicketExpOrderDetailAdapter.ViewHolder> {
    /**
     * Kept by reference and must be non-null, since getItemCount, clear and addItems use it
     * without a check.
     */
    private List<TicketExpOrderDetailBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;
    /**
     * One amount fixed at construction and shown on every row, whatever the bean holds.
     */
    private String money;
    /**
     * Left null, card taps do nothing.
     */
    private onItemClickLisner onItemClickLisner;
    private View view;
    /**
     * Left null, phone-icon taps do nothing.
     */
    private onItemPhoneClickLisner phoneClick;


    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    public void setPhoneClickLister(onItemPhoneClickLisner phoneClick) {
        this.phoneClick = phoneClick;
    }

    /**
     * Empties the list in place with no notify.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * addAll grows the held list object itself, so a list passed in earlier grows with it; a null
     * argument changes nothing and skips the redraw.
     */
    public void addItems(List<TicketExpOrderDetailBean> list) {
        if (list != null) {
            this.listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the old list before taking the new reference, unless both are the same list, so a
     * caller's copy of a different old list is emptied; no notify is sent.
     */
    public void setDate(List<TicketExpOrderDetailBean> listBins) {
        if (this.listBins != null) {
            if (this.listBins != listBins) {
                this.listBins.clear();
            }
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    public TicketExpOrderDetailAdapter(Activity context, List<TicketExpOrderDetailBean> listBins, String money) {
        // Built once from the Activity and reused for every row in onCreateViewHolder.
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
        this.money = money;
    }

    @Override
    public TicketExpOrderDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_kaquan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketExpOrderDetailAdapter.ViewHolder holder, final int position) {

        final TicketExpOrderDetailBean bean = listBins.get(position);
        GlideUtil.getInstance().loadRoundView(context, "", holder.civ_img);
        holder.tiyan_name.setText(bean.getUserName());
        // Each field gets a fixed label in front, e.g. a branch code ABC shows as "卡券：ABC".
        holder.tv_phone.setText("手机：" + bean.getMobile());
        holder.tv_kaquan.setText("卡券：" + bean.getBranchCode());
        holder.tv_money.setText("¥" + money);

        holder.time_tv.setText(bean.getCreateDate());

        // Maps status codes 0 to 6 onto labels, e.g. status 2 gives 已确认 and 5 gives 已退款; any other
        // code leaves the label empty.
        String statusName = "";
        switch (bean.getStatus()) {
            case 0:
                statusName = "已提交";
                break;
            case 1:
                statusName = "已付款";
                break;
            case 2:
                statusName = "已确认";
                break;
            case 3:
                statusName = "已评价";
                break;
            case 4:
                statusName = "已关闭";
                break;
            case 5:
                statusName = "已退款";
                break;
            case 6:
                statusName = "已取消";
                break;
        }
        holder.type_tv.setText(statusName);

        // position is the index bound now; the null check runs at click time, so a listener set
        // later still works on rows already on screen.
        holder.img_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phoneClick != null) {
                    phoneClick.onItemClick(listBins, position);
                }
            }
        });


        // The whole card reports taps through the item listener with the same list and position as
        // the phone icon.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBins.size();//返回数组集合的长度
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tiyan_name, tv_phone, tv_kaquan, tv_money, time_tv, type_tv;
        CircleImageView civ_img;
        ImageView img_phone;
        CardView cardview;

        public ViewHolder(View view) {
            super(view);
            cardview = (CardView) view.findViewById(R.id.cardview);
            civ_img = (CircleImageView) view.findViewById(R.id.civ_img);
            img_phone = (ImageView) view.findViewById(R.id.img_phone);
            tiyan_name = (TextView) view.findViewById(R.id.tiyan_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_kaquan = (TextView) view.findViewById(R.id.tv_kaquan);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            type_tv = (TextView) view.findViewById(R.id.type_tv);
        }
    }

    /**
     * 设置条目的点击事件
     */
    public interface onItemClickLisner {
        /**
         * Receives the full backing list plus the tapped index, so the handler picks the bean out
         * itself.
         */
        void onItemClick(List<TicketExpOrderDetailBean> datas, int position);
    }

    /**
     * Same signature as onItemClickLisner, but called only from the phone icon.
     */
    public interface onItemPhoneClickLisner {
        void onItemClick(List<TicketExpOrderDetailBean> datas, int position);
    }
}
