/*
 * Binds a list of ReleaseBean posts into RecyclerView cards. Each card shows the post's first
 * image at half the screen width and a random height, the poster's round avatar, and the title,
 * name, comment count and praise count. The list is held by reference: the constructor and setDate
 * adopt the caller's list, addItems appends and notifies, and clear empties without notifying.
 * Taps on the image or the card layout pass the whole list and the bound position to the listener
 * set by setOnItemClickLister; with no listener set, a tap does nothing.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ReleaseBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAdapter extends RecyclerView.Adapter<ReleaseAdapter.ViewHolder> {
    /**
     * Backing list shared with whoever passed it in; getItemCount treats null as empty, but clear,
     * addItems and onBindViewHolder need it to be non-null.
     */
    private List<ReleaseBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;
    /**
     * Last inflated item view; each onCreateViewHolder call overwrites it.
     */
    private View view;

    private  ReleaseAdapter.onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(  ReleaseAdapter.onItemClickLisner listener){
        this.onItemClickLisner=listener;

    }
    /**
     * Receives the full list plus the tapped position, so the handler looks up the item itself.
     */
    public interface onItemClickLisner{
        void onItemClick(List<ReleaseBean> releaseBeans, int pos);
    }

    /**
     * Empties the list in place without notifying, so the view changes only on a later notify,
     * such as the one in addItems.
     */
    public void clear() {
        listBins.clear();   //清空原有数据
    }

    public void addItems(List<ReleaseBean> list){
        if (list != null) {
            listBins.addAll(list);  //将加载到的更多数据加入到列表中；
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the backing list without notifying. A different old list is cleared first, which
     * also empties it for anyone else holding that reference. When the old list is null or is the
     * same object, the temporary ArrayList is dropped and items is adopted as is.
     */
    public void setDate(List<ReleaseBean> items){
        if (listBins != null && listBins != items) {
            listBins.clear();   //清空原有数据
            this.listBins = items;//重新赋值
        } else {
            listBins = new ArrayList<>();
            this.listBins = items;//重新赋值
        }
    }


    public ReleaseAdapter(Activity context, List<ReleaseBean> listBins) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_release, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ReleaseBean bean = listBins.get(position);
        // With no image URL this stays empty, and the empty string is what gets passed to the
        // loader.
        String imgUrl="";
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            // Only the first comma-separated image is shown: "a.jpg,b.jpg" is cut at index 5 to
            // "a.jpg", which is then prefixed with the host.
            if (bean.getImgUrl().contains(",")){
                imgUrl = "http://api.shop.example" +bean.getImgUrl().substring(0, bean.getImgUrl().indexOf(","));//列表中只显示第一张轮播图片
            }else{
                imgUrl = "http://api.shop.example"+bean.getImgUrl();
            }
        }
        // The tag has just been set to imgUrl, so the reference check holds and the first branch
        // loads that same URL.
        holder.release_img.setTag(R.id.tagName,imgUrl);
        if (imgUrl == holder.release_img.getTag(R.id.tagName)) {
            GlideUtil.instance.loadImageViewNetwork(context, holder.release_img.getTag(R.id.tagName)+"", holder.release_img);
        }else{
            GlideUtil.instance.loadImageViewNetwork(context, imgUrl, holder.release_img);
        }
        //设置随机图片高度
        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
        ViewGroup.LayoutParams ivLayoutParams = holder.release_img.getLayoutParams();
        // Width is half the screen, so 1080 px gives 540 px. Height is 200 plus a random value
        // below 400, so 200 to 599 px, and it is drawn again on every bind.
        ivLayoutParams.width = screenWidth/2;
        ivLayoutParams.height = (int) ((Math.random() * 400)+200);
        holder.release_img.setLayoutParams(ivLayoutParams);
        // Unlike the post image, the avatar path is prefixed with the host without an empty check
        // and is loaded rounded.
        String imgHead = "http://api.shop.example" +bean.getUserImgUrl();
        holder.release_head.setTag(R.id.tagNames,imgHead);
        if (imgHead == holder.release_head.getTag(R.id.tagNames)) {
            GlideUtil.instance.loadRoundImageView(context, holder.release_head.getTag(R.id.tagNames)+"", holder.release_head);
        }else{
            GlideUtil.instance.loadRoundImageView(context, imgHead, holder.release_head);
        }

        holder.release_title.setText(bean.getTitle());
        holder.release_name.setText(bean.getRealname());
        holder.release_mess.setText(bean.getCommentCount()+"");
        holder.release_zan.setText(bean.getPraiseCount()+"");

        // Both click handlers capture the position given at bind time, so they report the index
        // the item had when it was last bound.
        holder.release_img.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                  if (onItemClickLisner != null) {

                      onItemClickLisner.onItemClick(listBins, position);
                  }
              }
          });
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickLisner != null) {

                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });

    }

    @Override
    public int getItemCount(){
        // A null list shows as zero rows.
        return listBins == null ? 0 : listBins.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView release_img,release_head;
        private LinearLayout release_layout;
        private TextView release_title,release_mess,release_zan;
        private FitHeightTextView release_name;
        public ViewHolder(View itemView) {
            super(itemView);
            release_layout= (LinearLayout) itemView.findViewById(R.id.release_layout);
            release_title= (TextView) itemView.findViewById(R.id.release_title);
            release_img = (ImageView) itemView.findViewById(R.id.release_img);
            release_head= (ImageView) itemView.findViewById(R.id.release_head);
            release_name= (FitHeightTextView) itemView.findViewById(R.id.release_name);
            release_mess= (TextView) itemView.findViewById(R.id.release_mess);
            release_zan= (TextView) itemView.findViewById(R.id.release_zan);

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow an item's index rather than its identity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position.
        return position;

    }

}
