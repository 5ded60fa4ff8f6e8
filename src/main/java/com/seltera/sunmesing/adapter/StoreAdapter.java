/*
 * Shows uploaded picture paths as tiles, with a trailing add tile while there are fewer than nine
 * pictures. onBindViewHolder treats the position equal to the list size as the add tile: it shows
 * defaultDrawable and hides the delete icon. Every other tile loads its path from the image host
 * and shows the delete icon. Taps on a tile or on its delete icon report the current layout
 * position to the registered listeners, which decide what to do.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {
    /**
     * Public and replaced by reference in setData, so the host's list and this field are the same
     * object.
     */
    public List<String> mUris = new ArrayList<>();

    private Activity mActivity;
    /**
     * Image shown on the add tile; setDefaultDrawable changes it for the next bind.
     */
    private int defaultDrawable = R.drawable.addphotio_pic;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemDelClickListener mOnItemDelClickListener = null;

    public StoreAdapter(Activity activity) {
        mActivity = activity;
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }

    public void setDefaultDrawable(int defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    @Override
    public StoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params are not taken from the
        // RecyclerView.
        View view = View.inflate(mActivity, R.layout.store_item, null);
        return new StoreHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoreHolder holder, int position) {
        if (isShowAddItem(position)) {
            holder.imgFp.setImageResource(defaultDrawable);
            holder.imgDel.setVisibility(View.GONE);
        } else {
            holder.imgDel.setVisibility(View.VISIBLE);
            String uri = mUris.get(position);

            // Paths are prefixed with the image host; a failed load shows icon_default.
            Glide.with(mActivity).load("http://api.shop.example" + uri)
                    .error(R.drawable.icon_default)
                    .into(holder.imgFp);
        }
        //删除
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemDelClickListener != null) {
                    // getLayoutPosition is read at click time, so the reported position is still
                    // correct after items shift without a rebind.
                    mOnItemDelClickListener.onItemDelClick(view, holder.getLayoutPosition());
                }
            }
        });

        //添加
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a null list only the add tile shows (count 1). Three pictures give 4 tiles, and
        // nine give 9, with no add tile.
        if (mUris == null) {
            return 1;
        }
        if (mUris.size() == 9) {
            return 9;
        }
        return mUris.size() + 1;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemDelClickListener(OnRecyclerViewItemDelClickListener onItemDelClickListener) {
        this.mOnItemDelClickListener = onItemDelClickListener;
    }

    static class StoreHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_fp)
        ImageView imgFp;
        @Bind(R.id.img_del)
        ImageView imgDel;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        StoreHolder(View view) {
            super(view);
            // Fills the @Bind fields through the generated StoreAdapter$StoreHolder$$ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    private boolean isShowAddItem(int position) {
        // A null list counts as empty, so position 0 is then the add tile.
        int size = mUris == null ? 0 : mUris.size();
        return position == size;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemDelClickListener {
        void onItemDelClick(View view, int position);
    }

    public void setData(List<String> list) {
        mUris = list;
        notifyDataSetChanged();
    }
}
