/*
 * Lists withdrawal bill records in a RecyclerView using item_zhang_dan rows. Each row shows a
 * fixed withdrawal label, the modified time, a status text and colour chosen from applyStatus, and
 * the amount with a leading minus sign. Tapping a row opens the bill detail screen with that bill.
 * The list is held by reference and changed through clear, addItems and setDate, none of which
 * copy it.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ZhangDanBean;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class ZhangDanAdapter extends RecyclerView.Adapter<ZhangDanAdapter.ViewHolder> {
    //清除
    public void clear() {
        // Empties the held list in place and does not notify the RecyclerView.
        listBins.clear();
    }

    //加载
    public void addItems(List<ZhangDanBean> list) {
        // A null list is ignored; otherwise the items are appended and every row is redrawn.
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setDate(List<ZhangDanBean> newlist) {
        if (listBins != null) {
            // The identity check keeps newlist from being emptied when the caller hands the
            // adapter's own list back; that list is then kept as is. No notify happens here, so
            // callers must trigger one.
            if (listBins != newlist) listBins.clear();
            listBins = newlist;
        } else {
            listBins = new ArrayList<>();
            listBins = newlist;
        }
    }

    private View view;
    private Context context;
    private List<ZhangDanBean> listBins;

    /**
     * Rows are inflated with this context; listBins must not be null, since getItemCount reads it
     * directly.
     */
    public ZhangDanAdapter(Context context, List<ZhangDanBean> listBins) {
        super();
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ZhangDanAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        view  = LayoutInflater.from(context).inflate(R.layout.item_zhang_dan, parent, false);
        ZhangDanAdapter.ViewHolder holder = new ZhangDanAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( ZhangDanAdapter.ViewHolder holder, int position) {
        ZhangDanBean bean = listBins.get(position);

        //账单类型
        holder.tv_name.setText("提现");

        //时间
        if (!TextUtils.isEmpty(bean.getModifiedOn())){
            // An empty or null time clears the text, so a recycled row never shows an old time.
            holder.time_tv.setText(""+bean.getModifiedOn());
        }else {
            holder.time_tv.setText("");
        }

        //账单状态
        int applyStatus = bean.getApplyStatus();
        String strType="";
        if (!TextUtils.isEmpty(bean.getMemo())){
            strType="（"+bean.getMemo()+"）";
        }
        // Statuses 1 and 2 use colour cb4, 3 uses lightred and 4 uses cr3. Any other value sets
        // nothing, so the view keeps what an earlier binding wrote.
        switch (applyStatus){
            case 1:
                holder.tv_type.setText("未审核");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.cb4));
                break;
            case 2:
                holder.tv_type.setText("已审核");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.cb4));
                break;
            case 3:
                holder.tv_type.setText("提现失败");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.lightred));
                break;
            case 4:
                holder.tv_type.setText("已发放");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.cr3));
                break;
        }

        //金额
        holder.money_tv.setText("-"+bean.getApplyAmount());

        //点击跳转
        holder.layout_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The bill is passed as a Parcelable to the bill detail.
                bundle.putParcelable("bean",bean);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ZHANGDANDETAIL_ACTIVITY,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBins.size();
    }

    /**
     * Views are looked up once per holder in the constructor and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView time_tv;
        TextView money_tv;
        TextView tv_type;
        LinearLayout layout_bj;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name  =  itemView.findViewById(R.id.tv_name);
            time_tv =  itemView.findViewById(R.id.time_tv);
            money_tv =  itemView.findViewById(R.id.money_tv);
            tv_type =  itemView.findViewById(R.id.tv_type);
            layout_bj =  itemView.findViewById(R.id.layout_bj);
        }
    }

}
