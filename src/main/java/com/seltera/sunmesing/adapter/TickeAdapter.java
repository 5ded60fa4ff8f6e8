/*
 * Lists TickeBean groups in a RecyclerView, each row showing the group's series title above a
 * nested RecyclerView of that group's children. On every bind the row gets a fresh non-scrolling
 * LinearLayoutManager and a new TickeChildAdapter over the bound group's getChildren list, so a
 * reused row never keeps the previous group's items.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.TickeBean;

import java.util.ArrayList;
import java.util.List;

/***
 * describe:二楼的适配器
 **/

public class TickeAdapter extends RecyclerView.Adapter<TickeAdapter.ViewHolder> {
    private Context context;
    private List<TickeBean> listBean;
    private TickeChildAdapter tickeChildAdapter;
    private View view;

    /**
     * Empties the held list in place and sends no notify; a null list throws here.
     */
    public void clear() {
        listBean.clear();
    }

    /**
     * The old list is emptied before the new reference is kept, so any other holder of the old
     * list sees it emptied too; no redraw is triggered.
     */
    public void setDate(List<TickeBean> listBean) {
        if (this.listBean != null) {
            this.listBean.clear();
            this.listBean = listBean;
        } else {
            this.listBean = new ArrayList<>();
            this.listBean = listBean;
        }
    }

    public TickeAdapter(Context context, List<TickeBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public TickeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_ticke, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TickeAdapter.ViewHolder holder, int position) {
        // Appending "" turns the value into a String, so the text overload of setText is used
        // whatever type getSeries returns.
        holder.fenlei_biaoti.setText(listBean.get(position).getSeries() + "");

        // With vertical scrolling off, the inner list does not scroll on its own inside the outer
        // list.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setSmoothScrollbarEnabled(true);
        holder.tvRight.setLayoutManager(manager);

        // The field only ever holds the adapter made for the most recently bound row.
        tickeChildAdapter = new TickeChildAdapter(context, listBean.get(position).getChildren());
        holder.tvRight.setAdapter(tickeChildAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView fenlei_biaoti;
        RecyclerView tvRight;

        public ViewHolder(View view) {
            super(view);
            fenlei_biaoti = (TextView) view.findViewById(R.id.fenlei_biaoti);
            tvRight = (RecyclerView) view.findViewById(R.id.recyclerView);
        }
    }

}
