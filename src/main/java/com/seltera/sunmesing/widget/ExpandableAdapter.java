/*
 * Supplies the rows of an expandable list of commission details. Each group row is one entry of
 * groups, and its children are the values of the children map whose node path, before the first
 * "|", equals that group's code. Group and child rows use the same layout: tv_name shows the recom
 * amount and tv_title shows the consume amount, and child rows are indented. childrenOf rebuilds
 * the filtered, key-ordered list on every call, and getChildrenCount, getChild and getChildView
 * each rely on it, so all three always agree.
 */
package com.seltera.sunmesing.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.ComisionDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class ExpandableAdapter extends BaseExpandableListAdapter {
	private Activity activity;
	/**
	 * Group row i is groups.get(i), so the list order is the display order.
	 */
	public ArrayList<ComisionDetailBean.DataBean> groups;
	/**
	 * Keys only set the order of children; the node path of each value decides which group it
	 * belongs to.
	 */
	public HashMap<Integer, ComisionDetailBean.DataBean> children;

	public ExpandableAdapter(Activity activity, ArrayList<ComisionDetailBean.DataBean> groups,
							 HashMap<Integer, ComisionDetailBean.DataBean> children) {
		this.groups = groups;
		this.children = children;
		this.activity = activity;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder groupHolder = null;
		// The holder is stored in the view's tag, so findViewById runs only when a view is first
		// inflated.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_details, null);
			groupHolder = new GroupHolder();
			groupHolder.txt = convertView.findViewById(R.id.tv_name);
			groupHolder.title = convertView.findViewById(R.id.tv_title);
			convertView.setTag(groupHolder);
		}
		else {
			groupHolder = (GroupHolder) convertView.getTag();
		}
		groupHolder.txt.setText(String.valueOf(groups.get(groupPosition).getRecomAmount()));
		groupHolder.title.setText(String.valueOf(groups.get(groupPosition).getConsumeAmount()));
		return convertView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the group's childPosition-th child in key order; the keys may skip numbers
		ComisionDetailBean.DataBean entry = childrenOf(groupPosition).get(childPosition);
		return entry;
	}

	// A group's children are the entries whose node path starts with the group's code.
	private ArrayList<ComisionDetailBean.DataBean> childrenOf(int groupPosition) {
		ArrayList<ComisionDetailBean.DataBean> list = new ArrayList<>();
		// Copying into a TreeMap sorts by key: for keys 9, 2 and 5, children come out in the order
		// 2, 5, 9.
		for (ComisionDetailBean.DataBean child : new TreeMap<>(children).values()) {
			// split takes a regex, so the pipe is escaped. For the path "A01|B07" the first
			// segment is "A01", which matches the group code "A01".
			if (child.getNodePath().split("\\|")[0].equals(groups.get(groupPosition).getCode())) list.add(child);
		}
		return list;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is the position within the group, so children of different groups share ids.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// With an empty map or no matching paths this is 0, and the group expands to nothing.
		return childrenOf(groupPosition).size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ItemHolder itemHolder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_details, null);
			itemHolder = new ItemHolder();
			itemHolder.txt = convertView.findViewById(R.id.tv_name);
			itemHolder.title = convertView.findViewById(R.id.tv_title);
			// The padding is set only at inflation; reused views keep it.
			convertView.setPadding(120, 0, 0, 0);
			convertView.setTag(itemHolder);
		}
		else
			itemHolder = (ItemHolder) convertView.getTag();
		// A child row shows its own recom and consume amounts, as a group row does.
		itemHolder.txt.setText(String.valueOf(((ComisionDetailBean.DataBean) getChild(groupPosition, childPosition)).getRecomAmount()));
		// Each getChild call filters the map again.
		itemHolder.title.setText(String.valueOf(((ComisionDetailBean.DataBean) getChild(groupPosition, childPosition)).getConsumeAmount()));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
