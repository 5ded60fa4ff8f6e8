/*
 * Feeds a two-level expandable list of sales statistics. Each group is a branch with a logo, name,
 * phone number and count badge, and each child is a product name with its count. Group views are
 * rebuilt from fresh lookups on every call. Child views cache their text views in a ViewHolder2
 * stored as the view tag. When a group expands, the event goes to an optional listener set through
 * setOnGroupExPanded. The list is held by reference: addItems appends and notifies, while clear
 * and setDate leave the refresh to the caller.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.SalesStatisticsBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 销售统计
* */
public class SalesStatisticsAdapter extends BaseExpandableListAdapter {
    private List<SalesStatisticsBean> list;//父
    private Context mContext;

    public SalesStatisticsAdapter(Context mContext, List<SalesStatisticsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void clear() {
        if (list != null)
            list.clear();
    }

    /**
     * The previous list is emptied before the new reference is stored, and no refresh is triggered
     * here.
     */
    public void setDate(List<SalesStatisticsBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list = list;
        } else {
            this.list = new ArrayList<>();
            this.list = list;
        }
    }

    public void addItems(List<SalesStatisticsBean> list) {
        if (list != null) {
            // Appends to the held list and redraws; a null argument is ignored.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取一级标签总数
     */
    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * 获取一级标签下二级标签的总数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the children of the group at this position; a group with an empty children list
        // expands to no rows.
        return list.get(groupPosition).getChildren().size();
    }

    /**
     * 获取一级标签内容
     */
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    /**
     * 获取二级标签内容
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * 获取一级标签的ID
     */
    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    /**
     * 获取二级标签的ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the child index, so children in different groups share the same ids.
        return childPosition;
    }

    /**
     * 指示组和底层数据通过ID将（即组或子项目ID）引用稳定。
     * 如果基础项目改变，改变ID将改变对应的任何ID
     * 项目。
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 定义一级标签的视图
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled group view is reused as is, and its child views are looked up again on each
        // call.
        if (view == null) {
            view = View.inflate(mContext, R.layout.title_parent, null);
        }
        ImageView imgView = view.findViewById(R.id.mail_img);
        TextView titleView = view.findViewById(R.id.mail_title);
        TextView phoneView = view.findViewById(R.id.mail_phone);
        TextView numView = view.findViewById(R.id.mail_num);
        final SalesStatisticsBean bean = list.get(groupPosition);
        // The logo path is stored as a tag and read back, so both branches build the same
        // host-prefixed URL from the same path.
        imgView.setTag(R.id.tagName, bean.getImgUrl());
        if (bean.getImgUrl() == imgView.getTag(R.id.tagName)) {
            /*
            *   自定义圆角View
            * */
            GlideUtil.getInstance().loadRoundView(mContext, "http://api.mall.example" + imgView.getTag(R.id.tagName), imgView);
        } else {
            GlideUtil.getInstance().loadRoundView(mContext, "http://api.mall.example" + bean.getImgUrl(), imgView);
        }
        // Branch name and phone fill the two text lines of the group header.
        titleView.setText(bean.getBranchName());
        phoneView.setText(bean.getPhoneNumber());
        // The count badge is shown when nonzero and hidden otherwise.
        if (bean.getRefCount()!=0){
            numView.setVisibility(View.VISIBLE);
            // The count is turned into text first, because TextView.setText(int) would treat a
            // bare int as a string resource id.
            numView.setText(""+bean.getRefCount());
        } else {
            numView.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * 定义二级标签的视图
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ViewHolder2 holder = null;
        // The first call for a view inflates it and stores its holder as the tag; later calls with
        // a recycled view read that holder back.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_childer, null);
            holder = new ViewHolder2(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }

        // The child is read from the group's children list at the given index.
        final SalesStatisticsBean.ChildrenBean child = list.get(groupPosition).getChildren().get(childPosition);

        holder.tvName.setText(child.getGoodsName());
        holder.tvNun.setText(""+child.getRefCount());
        return view;
    }

    class ViewHolder2 {
        TextView tvNun;
        TextView tvName;

        public ViewHolder2(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvNun = view.findViewById(R.id.tv_num);
        }
    }

    /**
     * 获取二级级标签是否选中
     * 就是是否可以点击二级标签的内容，返回True则响应点击事件，反之
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver click events for child rows.
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        Log.d("", "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        // Without a listener, only the log line and the base class's expansion handling run.
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    /**
     * Callback that receives the index of the group that has just expanded.
     */
    interface OnGroupExpanded {
        void onGroupExpanded(int groupPosition);
    }

    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }

    /**
     * Optional listener, null until setOnGroupExPanded is called.
     */
    OnGroupExpanded listenter;
}
