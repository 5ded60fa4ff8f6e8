/*
 * Binds a list of change-request records into RecyclerView rows. Each row shows a title, a
 * creation time and an approval-status badge, and refused records also get a reason line. Tapping
 * a row opens a dialog with the record's content. The adapter keeps the caller's list by
 * reference. addItems appends to it and refreshes the view. clear and setDate change the data
 * without notifying, so the caller must call notifyDataSetChanged after using them.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ChangeRefApplyBean;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class RevisingHistoryAdapter extends RecyclerView.Adapter<RevisingHistoryAdapter.ViewHolder> {
    private Context context;
    private List<ChangeRefApplyBean> listBins;
    private View view;

    public RevisingHistoryAdapter(Context context, List<ChangeRefApplyBean> listBins) {
        this.context = context;
        this.listBins = listBins;
    }

    /**
     * Empties the shared list in place but does not refresh, so rows stay on screen until the
     * caller notifies.
     */
    public void clear() {
        listBins.clear();
    }

    public void addItems(List<ChangeRefApplyBean> listBins) {
        if (listBins != null) {
            // The new records are appended to the held list, so the caller's original list object
            // grows too.
            this.listBins.addAll(listBins);
            notifyDataSetChanged();
        }
    }

    public void setDate(List<ChangeRefApplyBean> listBins) {
        if (this.listBins != null) {
            // The old list object is emptied before the reference is swapped, so any other holder
            // of that list also sees it empty.
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_revising_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ChangeRefApplyBean bean = listBins.get(position);
        // Prepending an empty string turns the value into text, which also covers a null title or
        // time.
        holder.tvTtle.setText("" + bean.getTitle());
        holder.tvTime.setText("" + bean.getCreateOn());
        holder.tvMemo.setVisibility(View.GONE);
        // Status codes map as "0" to not audited, "1" to approved and "2" to refused; any other
        // code leaves the badge text and background as they were.
        if (bean.getApproveStatus().equals("0")) {
            holder.tvType.setText("未审核");
            holder.tvType.setBackgroundResource(R.drawable.bg_notaudit);
        } else if (bean.getApproveStatus().equals("1")) {
            holder.tvType.setText("审核通过");
            holder.tvType.setBackgroundResource(R.drawable.bg_audit);
        } else if (bean.getApproveStatus().equals("2")) {
            holder.tvType.setText("拒绝");
            holder.tvType.setBackgroundResource(R.drawable.bg_refused);
            // The memo row is made visible only for refused items and hidden for all others.
            holder.tvMemo.setVisibility(View.VISIBLE);
            holder.tvMemo.setText("原因：" + bean.getMemo());
        }
        holder.layoutHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the record's full content, captured from the bean bound to this
                // row.
                UiCommon.INSTANCE.showDialogCard("变更详情", "" + bean.getContent());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return listBins == null ? 0 : listBins.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTtle;
        TextView tvTime;
        TextView tvType;
        TextView tvMemo;
        LinearLayout layoutHistory;

        public ViewHolder(View view) {
            super(view);
            tvTtle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvMemo = (TextView) view.findViewById(R.id.tv_memo);
            layoutHistory = (LinearLayout) view.findViewById(R.id.layout_history);
        }
    }
}
