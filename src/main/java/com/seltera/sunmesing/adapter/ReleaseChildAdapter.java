/*
 * Renders the child replies under one comment. Each row shows the writer's name and, when the row
 * answers a specific user, that user's name, followed by the reply text. The list is held by
 * reference and changed through clear, addItems and setDate. Tapping a reply's text passes the
 * whole list and the bound position to the PingLunListener given in the constructor.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.listener.PingLunListener;
import com.seltera.sunmesing.okgo.bean.PingLunListBean;

import java.util.ArrayList;
import java.util.List;

public class ReleaseChildAdapter extends RecyclerView.Adapter<ReleaseChildAdapter.ViewHolder> {
    private List<PingLunListBean.CommentChildBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;
    private View view;
    /**
     * Set once in the constructor and called on every reply tap without a null check, so it must
     * be non-null.
     */
    PingLunListener pingLunListener;//回调

    /**
     * Empties in place without notifying.
     */
    public void clear() {
        listBins.clear();   //清空原有数据
    }

    public void addItems(List<PingLunListBean.CommentChildBean> list){
        if (list != null) {
            listBins.addAll(list);  //将加载到的更多数据加入到列表中；
            notifyDataSetChanged();
        }
    }

    /**
     * A non-null old list is cleared only when it differs from items, so passing the same list
     * keeps its contents; no notify is sent.
     */
    public void setDate(List<PingLunListBean.CommentChildBean> items){
        if (listBins != null) {
            if (listBins != items) {
                listBins.clear();   //清空原有数据
            }
            this.listBins = items;//重新赋值
        } else {
            listBins = new ArrayList<>();
            this.listBins = items;//重新赋值
        }
    }


    public ReleaseChildAdapter(Activity context, List<PingLunListBean.CommentChildBean> listBins,PingLunListener pingLunListener) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
        this.pingLunListener=pingLunListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_rechild, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PingLunListBean.CommentChildBean bean = listBins.get(position);


        // A non-empty toUserId marks a reply to someone, and the colon moves from the first name
        // to the second, giving "A" then "B：". Without it only "A：" shows and the extra views are
        // hidden. Both branches set visibility because holders are rebound.
        if (!TextUtils.isEmpty(bean.getToUserId())) {//回复
            holder.rele_name1.setText(bean.getCreateRealname());
            holder.rele_name2.setVisibility(View.VISIBLE);
            holder.rele_tv.setVisibility(View.VISIBLE);
            holder.rele_name2.setText(bean.getToRealname()+"：");
        }else{//评论
            holder.rele_name1.setText(bean.getCreateRealname()+"：");
            holder.rele_name2.setVisibility(View.GONE);
            holder.rele_tv.setVisibility(View.GONE);
        }

        holder.rele_content.setText(bean.getReplyCommentContent());

        // The handler reports the bind-time position.
        holder.rele_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pingLunListener.onChildPingLun(listBins, position);
            }
        });
    }

    @Override
    public int getItemCount(){
        // A null list shows as zero rows.
        return listBins == null ? 0 : listBins.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rele_name1,rele_name2,rele_tv,rele_content;
        public ViewHolder(View itemView) {
            super(itemView);
            rele_name1= (TextView) itemView.findViewById(R.id.rele_name1);
            rele_name2= (TextView) itemView.findViewById(R.id.rele_name2);
            rele_tv= (TextView) itemView.findViewById(R.id.rele_tv);
            rele_content= (TextView) itemView.findViewById(R.id.rele_content);

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }

}
