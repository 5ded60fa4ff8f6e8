/*
 * Shows HomeBaseTagsBean tags as item_view2 cells, each with a tag name and an image loaded from a
 * fixed host. Once the list holds five or more tags, the number of cells is capped by count.
 * Tapping a cell's image opens a screen through UiCommon, chosen by the tag's module type. The
 * backing list is the caller's object: addItems appends and redraws, while clear and setDate do
 * not redraw.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.HomeBaseTagsBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class FenLeisAdapter extends RecyclerView.Adapter<FenLeisAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Activity context;
    private List<HomeBaseTagsBean> listBins;
    private View view;
    /**
     * Upper limit on shown cells; getItemCount uses it only when the list has at least five tags.
     */
    private int count;

    public void setOnItemClickLister(FenLeisAdapter.onItemClickLisner mOnItemClickLister) {
        onItemClickLisner = mOnItemClickLister;
    }

    public interface onItemClickLisner {
        void onItemClick(List<HomeBaseTagsBean> lists, int position);
    }

    private onItemClickLisner onItemClickLisner;

    /**
     * Empties the shared list without notifying, so callers must redraw themselves.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Appends into the list given to the constructor or setDate and redraws; a null argument is
     * skipped.
     */
    public void addItems(List<HomeBaseTagsBean> items) {
        if (items != null) {
            listBins.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference without notifying. If the same list object is passed in, its
     * contents are kept.
     */
    public void setDate(List<HomeBaseTagsBean> objects) {
        if (listBins != null && listBins != objects) {
            listBins.clear();
            listBins = objects;
        } else {
            listBins = new ArrayList<>();
            listBins = objects;
        }
    }


    public FenLeisAdapter(Activity context, List<HomeBaseTagsBean> listBins, int count) {
        // The inflater is built once from the activity and reused for every cell.
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局并返回
        view = mInflater.inflate(R.layout.item_view2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Declared final so the click listener below can read this row's tag.
        final HomeBaseTagsBean lists = listBins.get(i);

        viewHolder.tv_name.setText(lists.getTagName());

        // The image loads only for a non-empty tag name, and the name must not be null.
        if (!lists.getTagName().equals("")) {
            GlideUtil.getInstance().loadImageViewNetwork(context, "http://api.shop.example" + lists.getImgUrl(), viewHolder.iv_nul);
        }

        viewHolder.iv_nul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转目标由模块类型决定
                if (lists.getModuleType().equals("2")) {
                    // Module type "2" opens the shopping screen with no extras.
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPPING_ACTIVITY, null);
                } else {

                    // Type "1" with a named tag opens the category screen for a result with
                    // request code 1003, passing the name as "title" and the code as "id". Any
                    // other type, or type "1" with an empty name, does nothing.
                    if (lists.getModuleType().equals("1") && !lists.getTagName().equals("")) {
                        Bundle b = new Bundle();
                        b.putString("title", lists.getTagName());
                        b.putString("id", lists.getCode());
                        UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_FEN_LEI_ACTIVITY, b, 1003);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // With fewer than 5 items, every item is shown. Otherwise count rows are shown, for
        // example 8 items and count 4 show 4. A count larger than the list size is capped at the
        // list size.
        return listBins == null ? 0 : listBins.size() < 5 ? listBins.size() : Math.min(count, listBins.size());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_nul;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.item_name);
            iv_nul = (ImageView) itemView.findViewById(R.id.item_image);
        }
    }
    
}
