/*
 * Shows medical beauty items in a RecyclerView, with each row an item_yimei cell holding a
 * picture, a name and an appointment count. onBindViewHolder chooses the image path and loads it
 * center-cropped through GlideUtil under a fixed host prefix. It reports image taps to the
 * listener given to setOnItemClickLister, passing the whole list and the row position. The list is
 * held by reference and is replaced or extended through setDate and addItems.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class YmAdapter extends RecyclerView.Adapter<YmAdapter.ViewHolder> {
    private onItemClickLisner onItemClickLisner;
    private View view;

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    /**
     * Clears the held list in place without notifying the RecyclerView.
     */
    public void clear() {
        listBins.clear();
    }

    public void addItems(List<MedicalBeautyFragmentBean.DataBean> list) {
        // A null list is ignored; otherwise the items are appended and every row is redrawn.
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the old list and adopts newlist without copying or notifying; passing the current
     * list again leaves it empty.
     */
    public void setDate(List<MedicalBeautyFragmentBean.DataBean> newlist) {
        if (listBins != null) {
            listBins.clear();
            listBins = newlist;
        } else {
            listBins = new ArrayList<>();
            listBins = newlist;
        }
    }

    private List<MedicalBeautyFragmentBean.DataBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;

    /**
     * listBins must not be null, because getItemCount reads its size directly.
     */
    public YmAdapter(Activity context, List<MedicalBeautyFragmentBean.DataBean> listBins) {
        super();
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_yimei, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tiyan_tv01;
        TextView tiyan_tv02;
        RelativeLayout tiyan_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tiyan_tv01 = itemView.findViewById(R.id.tiyan_tv01);
            tiyan_tv02 = itemView.findViewById(R.id.tiyan_tv02);
            tiyan_layout = itemView.findViewById(R.id.tiyan_layout);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MedicalBeautyFragmentBean.DataBean dataBean = listBins.get(position);
        // 封面图为空时使用主图
        String url;
        if (dataBean.getImgCoverUrl()==null){
            url = dataBean.getImgMainUrl();

        }else {
            // Null and empty covers both fall back; for example, a cover of "" with main "/a.jpg"
            // loads "/a.jpg".
            if (dataBean.getImgCoverUrl().equals("")) {
                url = dataBean.getImgMainUrl();

            }else {
                url = dataBean.getImgCoverUrl();

            }
        }
        // The chosen path is stored on the image view under the tagName key.
        holder.image.setTag(R.id.tagName, url);
        // == compares object identity, so this branch runs only when the tag under tagNames holds
        // the very same String object as the main path, not merely equal text.
        if (dataBean.getImgMainUrl() == holder.image.getTag(R.id.tagNames)) {
            GlideUtil.getInstance().loadImageViewCenterCrop(context, "http://api.shop.example" + holder.image.getTag(R.id.tagNames), holder.image);
        } else {
            GlideUtil.getInstance().loadImageViewCenterCrop(context, "http://api.shop.example" + url, holder.image);
        }
        holder.tiyan_tv01.setText(dataBean.getName());
        // The appointment count is shown only when sales is non-null. Otherwise the text is
        // cleared.
        if (dataBean.getSales() != null) {
            holder.tiyan_tv02.setText("预定" + dataBean.getAppointmentCount() + "人");
        } else {
            holder.tiyan_tv02.setText("");
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; position is the index at bind time.
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBins, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return listBins.size();
    }

    public interface onItemClickLisner {

        void onItemClick(List<MedicalBeautyFragmentBean.DataBean> listBins, int position);

    }
}
