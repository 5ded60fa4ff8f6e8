/*
 * Shows refund reasons from a list of BusinessCodeBean as tappable rows, each labelled with the
 * bean's data name. A tap on a row's layout calls the listener set by setOnItemClickLister with
 * the whole list and the row's position. The adapter keeps the caller's list by reference and
 * changes it through setDate, addItems and clear. Each position is reported as its own view type,
 * so holders are not shared between positions.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.BusinessCodeBean;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonAdapter extends RecyclerView.Adapter<RefundReasonAdapter.ViewHolder> {
    private Activity context;
    private View view;
    /**
     * Optional; taps are ignored while it is null.
     */
    private onItemClickLisner onItemClickLisner;
    private LayoutInflater mInflater;

    public void setOnItemClickLister(onItemClickLisner listener) {
        onItemClickLisner = listener;
    }


    /**
     * Sends no change notification, and the list must be non-null.
     */
    public void clear() {
        listBins.clear();
    }
    /**
     * A null list is ignored; otherwise the items are appended and the whole data set is marked
     * changed.
     */
    public void addItems(List<BusinessCodeBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes the argument as the new list, emptying a different old list first, without notifying
     * the view.
     */
    public void setDate(List<BusinessCodeBean> listBins) {
        if (this.listBins != null && this.listBins != listBins) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    //数据源
    private List<BusinessCodeBean> listBins;


    public RefundReasonAdapter(Activity context, List<BusinessCodeBean> listBins) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_refund, parent, false);

        return new ViewHolder(view);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BusinessCodeBean item = listBins.get(position);
        holder.rb_geren.setText(item.getDataName());
        // The listener captures the position from this bind and passes it together with the whole
        // list.
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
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
        return listBins == null? 0: listBins.size();
    }

    /**
     * The id is the position, so it follows the row rather than the item.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position, and a long list creates one holder per position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Views are looked up once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rb_geren;
        private LinearLayout release_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            release_layout = itemView.findViewById(R.id.release_layout);
            rb_geren = itemView.findViewById(R.id.rb_geren);
        }
    }

    public interface onItemClickLisner {
        void onItemClick(List<BusinessCodeBean> curList, int pos);

    }
}
