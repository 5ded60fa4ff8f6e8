/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by any registry): a
 * RecyclerView adapter over a list of items, inflating one layout per row and handing each row to
 * convert(holder, item). expand/collapse insert an expandable item's sub items after it, or remove
 * them, in the list and in the RecyclerView. Only the members the app calls, and the child-click
 * listener that BaseViewHolder.addOnClickListener reports to. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Told when a child view registered with BaseViewHolder.addOnClickListener is tapped. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected List<T> mData;
    private int mLayoutResId;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** The layout of rows of the given view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        // Only the data rows are counted here; the library also counts its header, footer, empty
        // and load-more rows.
        return mData.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // This stub always builds a plain BaseViewHolder, so a K that subclasses it fails its cast
        // where used; the library creates an instance of K itself.
        K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * Expands the expandable item at position: its sub items (and those of sub items that are
     * themselves expanded) are inserted after it. Returns how many rows were inserted.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        IExpandable expandable = getExpandable(position);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        int count = insertSubItems(position + 1, expandable);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /**
     * Collapses the expandable item at position: the rows of its sub items (and of theirs) are
     * removed. Returns how many rows were removed.
     */
    public int collapse(int position) {
        IExpandable expandable = getExpandable(position);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = removeSubItems(position, expandable);
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    private IExpandable getExpandable(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        T item = mData.get(position);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int index, IExpandable expandable) {
        List<T> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int inserted = 0;
        for (T sub : subItems) {
            mData.add(index + inserted, sub);
            inserted++;
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                inserted += insertSubItems(index + inserted, (IExpandable) sub);
            }
        }
        return inserted;
    }

    private int removeSubItems(int position, IExpandable expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int removed = 0;
        for (Object sub : subItems) {
            int index = indexOfFrom(sub, position + 1);
            if (index < 0) {
                continue;
            }
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                removed += removeSubItems(index, (IExpandable) sub);
            }
            mData.remove(index);
            removed++;
        }
        return removed;
    }

    private int indexOfFrom(Object item, int from) {
        for (int i = from; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
