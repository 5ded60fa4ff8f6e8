/*
 * Lists the user's stores with one footer row after them and lets the user make one store the
 * default. Each store row shows a fixed image, the branch name, an optional tag, and either a
 * set-default button or a default marker, depending on isDefault. Tapping set-default sends a GET
 * carrying the store id and the service code fixed at construction. On success, the default flag
 * moves to the tapped item and the whole list is redrawn.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.DefaultStoreBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it without a guard.
     */
    private List<DefaultStoreBean> listBins;
    /**
     * Sent as the ServiceCode parameter of every set-default request.
     */
    private String typeCode;
    private Activity context;
    private LayoutInflater mInflater;
    private onItemClickLisner onItemClickLisner;
    private View view;

    public void setOnItemClickLister(onItemClickLisner listener) {
        onItemClickLisner = listener;
    }

    public DefaultStoreAdapter(Activity context, List<DefaultStoreBean> listBins, String typeCode) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
        this.typeCode = typeCode;
    }

    /**
     * Does not notify, so the rows update only on the next notify call.
     */
    public void clear() {
        listBins.clear();

    }

    public void addItems(List<DefaultStoreBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the held list, which is also the caller's earlier list, and keeps the new one by
     * reference without notifying.
     */
    public void setDate(List<DefaultStoreBean> listBins) {
        if (this.listBins != null) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    static final int TYPE_ITEM = 0;//类型一
    static final int TYPE_FOOTER = 1;//底部布局

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type falls through to the store row layout.
        if (viewType == TYPE_ITEM) {
            view = mInflater.inflate(R.layout.item_default_store, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = mInflater.inflate(R.layout.item_default_foot, parent, false);
            return new FootViewHolder(view);
        }
        view = mInflater.inflate(R.layout.item_default_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {

            // Store holders only get positions below listBins.size(), since the last position is
            // the footer.
            final DefaultStoreBean item = listBins.get(position);

            ViewHolder holder1 = (ViewHolder) holder;

            // The store image URL is fixed and does not depend on the item.
            GlideUtil.getInstance().loadRoundView(context, "http://api.example", holder1.store_img);
            holder1.store_name.setText(item.getBranchName());
            // A null tag leaves whatever text a recycled row had before.
            if (item.getShopTag() != null)
                holder1.store_qianming.setText(item.getShopTag());
            if (item.getIsDefault() == 1) {
                holder1.store_seting.setVisibility(View.GONE);
                holder1.store_moren.setVisibility(View.VISIBLE);
            } else {
                holder1.store_seting.setVisibility(View.VISIBLE);
                holder1.store_moren.setVisibility(View.GONE);
            }

            holder1.store_seting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the bind-time index, passed on so the success handler marks that
                    // entry as the default.
                    getUser(item.getId() + "", typeCode, listBins, position);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder holder1 = (FootViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows the footer alone.
        return listBins.size() + 1;
    }


    //根据位置返回View的类型，由View的类型去判断加载何种布局。
    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With three stores the count is 4, and position 3
        // gets TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView store_img;
        TextView store_name;
        TextView store_qianming;
        TextView store_seting;
        TextView store_moren;


        public ViewHolder(View view) {
            super(view);

            store_img = (ImageView) view.findViewById(R.id.store_img);
            store_name = (TextView) view.findViewById(R.id.store_name);
            store_qianming = (TextView) view.findViewById(R.id.store_qianming);
            store_seting = (TextView) view.findViewById(R.id.store_seting);
            store_moren = (TextView) view.findViewById(R.id.store_moren);


        }
    }


    public class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_one;

        public FootViewHolder(View view) {
            super(view);
            tv_one = view.findViewById(R.id.tv_one);
        }
    }


    public interface onItemClickLisner {
        void onItemClick(List<DefaultStoreBean> listBins, int position);
    }


    /**
     * Requests the default change for store id under serviceCode. The local list is changed only
     * in onSuccess, so a failed request leaves the flags as they were.
     */
    public void getUser(String id, String serviceCode, final List<DefaultStoreBean> listBins, int position) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("ServiceCode", serviceCode);

        HttpUtil.Get(Adress.getServiceShopDefault, hashMap, new DialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // Clearing all flags first leaves exactly one default. With stores A, B and C and
                // a tap on position 2, A and B get 0 and C gets 1.
                for (int i = 0; i < listBins.size(); i++) {
                    listBins.get(i).setIsDefault(0);
                }
                listBins.get(position).setIsDefault(1);
                // A full refresh redraws every row, because any of them may have changed its
                // button and marker.
                notifyDataSetChanged();
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
