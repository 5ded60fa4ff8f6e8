/*
 * Shows a list of diary posts, each row with a cover picture, the author's round avatar, title,
 * name and comment and praise counts, and reports taps on the cover or the row to a listener. The
 * list passed to the constructor is held by reference; addItems appends to it and redraws, while
 * setDate swaps the reference without redrawing. Picture paths are prefixed with the service host
 * and loaded through GlideUtil, with each built URL also stored as a tag on its image view.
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
import com.seltera.sunmesing.okgo.bean.MyDiaryBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTwoAdapter extends RecyclerView.Adapter<ReleaseTwoAdapter.ViewHolder> {
    private List<MyDiaryBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;
    private View view;
    private onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    /**
     * Empties the held list in place without a notify call, so the caller must refresh the view.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Appends to the held list and redraws every row; a null argument is ignored.
     */
    public void addItems(List<MyDiaryBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the given list by reference; with no notify call here, the caller refreshes the
     * view afterwards.
     */
    public void setDate(List<MyDiaryBean> listBs) {
        if (listBins != null) {
            listBins = listBs;
        } else {
            listBins = new ArrayList<MyDiaryBean>();
            listBins = listBs;
        }
    }

    public ReleaseTwoAdapter(Activity context, List<MyDiaryBean> listBins) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_release_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyDiaryBean bean = listBins.get(position);
        String url = "";
        // Only the first path of a comma-separated value becomes the cover, e.g. "a.jpg,b.jpg"
        // gives the host plus "a.jpg"; an empty value leaves url as the empty string.
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            if (bean.getImgUrl().contains(",")) {
                url = "http://api.clinic.example" + bean.getImgUrl().substring(0, bean.getImgUrl().indexOf(","));
            } else {
                url = "http://api.clinic.example" + bean.getImgUrl();
            }
        }
        // The cover URL is stored under the tagName key on the image view before loading.
        holder.release_img.setTag(R.id.tagName, url);
        if (url == holder.release_img.getTag(R.id.tagName)) {
            GlideUtil.instance.loadImageView(context, "" + holder.release_img.getTag(R.id.tagName), holder.release_img);
        } else {
            GlideUtil.instance.loadImageView(context, url, holder.release_img);
        }
        // The avatar path is always prefixed with the host, without the empty check the cover
        // gets.
        String url1 = "http://api.clinic.example" + bean.getUserImgUrl();
        holder.release_head.setTag(R.id.tagNames, url1);
        if (url1 == holder.release_head.getTag(R.id.tagNames)) {
            GlideUtil.instance.loadRoundImageView(context, "" + holder.release_head.getTag(R.id.tagNames), holder.release_head);
        } else {
            GlideUtil.instance.loadRoundImageView(context, url1, holder.release_head);
        }
        holder.release_title.setText(bean.getTitle());
        holder.release_name.setText(bean.getRealname());
        // Counts are joined to an empty string so setText receives text; a numeric count passed
        // directly would select setText(int), which reads it as a resource id.
        holder.release_mess.setText("" + bean.getCommentCount());
        holder.release_zan.setText("" + bean.getPraiseCount());
        // Both the cover and the whole row report the full list with the position captured at this
        // bind.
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
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs against it.
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout release_layout;
        private ImageView release_img;
        private ImageView release_head;
        private TextView release_title;
        private FitHeightTextView release_name;
        private TextView release_mess;
        private TextView release_zan;

        public ViewHolder(View itemView) {
            super(itemView);
            release_layout = (LinearLayout) itemView.findViewById(R.id.release_layout);
            release_img = (ImageView) itemView.findViewById(R.id.release_img);
            release_head = (ImageView) itemView.findViewById(R.id.release_head);
            release_title = (TextView) itemView.findViewById(R.id.release_title);
            release_name = (FitHeightTextView) itemView.findViewById(R.id.release_name);
            release_mess = (TextView) itemView.findViewById(R.id.release_mess);
            release_zan = (TextView) itemView.findViewById(R.id.release_zan);
        }
    }

    public interface onItemClickLisner {
        void onItemClick(List<MyDiaryBean> infoList, int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
