/*
 * Shows the comments in a dialog. Each row has the commenter's round avatar, name and text, plus a
 * nested, non-scrolling list of child replies built with ReleaseChildAdapter. The same
 * PingLunListener is handed to every child adapter, so reply taps from any row reach one callback.
 * Taps on a row's layout go to the listener set through setOnItemClickLister. The comment list is
 * shared by reference and changed with clear, addItems and setDate.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.listener.PingLunListener;
import com.seltera.sunmesing.okgo.bean.PingLunListBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论弹窗适配
 */
public class ReleaseDialogAdapter extends RecyclerView.Adapter<ReleaseDialogAdapter.ViewHolder> {
    private List<PingLunListBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;
    private View view;
    /**
     * Holds only the child adapter made by the latest bind; each row's RecyclerView keeps its own.
     */
    ReleaseChildAdapter adapter;
    /**
     * Passed unchanged into every ReleaseChildAdapter created in onBindViewHolder.
     */
    PingLunListener pingLunListener;//回调

    private  ReleaseDialogAdapter.onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(  ReleaseDialogAdapter.onItemClickLisner listener){
        this.onItemClickLisner=listener;

    }

    /**
     * Receives the whole comment list and the tapped row's position.
     */
    public interface onItemClickLisner{
        void onItemClick(List<PingLunListBean> releaseBeans, int pos);
    }
    /**
     * Empties in place without notifying.
     */
    public void clear() {
        listBins.clear();   //清空原有数据
    }

    /**
     * Appends and redraws the whole list; a null argument is ignored.
     */
    public void addItems(List<PingLunListBean> list){
        if (list != null) {
            listBins.addAll(list);  //将加载到的更多数据加入到列表中；
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the old list, unless it is the new one, before replacing it and sends no notify.
     */
    public void setDate(List<PingLunListBean> items){
        if (listBins != null && listBins != items) {
            listBins.clear();   //清空原有数据
            this.listBins = items;//重新赋值
        } else {
            listBins = new ArrayList<>();
            this.listBins = items;//重新赋值
        }
    }


    public ReleaseDialogAdapter(Activity context, List<PingLunListBean> listBins, PingLunListener pingLunListener) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
        this.pingLunListener=pingLunListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_redia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PingLunListBean bean = listBins.get(position);
        // The avatar is loaded rounded from the host plus a path, and the else branch uses the
        // bean's own image path.
        holder.releImg.setTag(R.id.tagName,bean.getImgUrl());
        if (bean.getImgUrl() == holder.releImg.getTag(R.id.tagNames)) {
            GlideUtil.getInstance().loadRoundView(context, "http://api.shop.example"+holder.releImg.getTag(R.id.tagNames)+"", holder.releImg);
        }else{
            GlideUtil.getInstance().loadRoundView(context, "http://api.shop.example"+bean.getImgUrl(), holder.releImg);
        }

        holder.releName.setText(bean.getCreateRealname());
        holder.releContent.setText(bean.getCommentContent());

        // Vertical scrolling is turned off so drags move the outer list rather than the nested
        // reply list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView 滑动
                return false;
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        //设置布局管理器
        holder.recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new ReleaseChildAdapter(context,bean.getCommentChild(),pingLunListener);
        holder.recyclerView.setAdapter(adapter);

        holder.rele_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setOnItemClickLister must have been called before a tap; the position reported
                // is the bind-time one.
                onItemClickLisner.onItemClick(listBins, position);
            }
        });
    }

    @Override
    public int getItemCount(){
        // A null list shows as zero rows.
        return listBins == null ? 0 : listBins.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView releImg;
        private RelativeLayout rele_layout;
        private TextView releName,releContent;
        private RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            rele_layout= (RelativeLayout) itemView.findViewById(R.id.rele_layout);
            releImg = (ImageView) itemView.findViewById(R.id.rele_img);
            releName = (TextView) itemView.findViewById(R.id.rele_name);
            releContent = (TextView) itemView.findViewById(R.id.rele_content);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not item identity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder with its nested list is reused only for the same
        // position.
        return position;

    }

}
