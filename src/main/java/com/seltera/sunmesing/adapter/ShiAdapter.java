/*
 * Backs a ListView of Area names. It uses the same item_shi layout and the same holder-in-tag
 * reuse as the city list adapter, and reads each label from Area.getName.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.Area;

import java.util.List;

public class ShiAdapter extends BaseAdapter {
		private Context context;
		private List<Area> shiList;
		static class ViewHolder{
			private TextView tv_name;
		}
		
		public ShiAdapter(Context context, List<Area> shiList) {
			super();
			this.context = context;
			this.shiList = shiList;
		}

		@Override
		public int getCount() {
			// There is no null check here, so the list passed to the constructor must not be null.
			return shiList.size();
		}

		@Override
		public Object getItem(int position) {
			return shiList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflation and view lookup happen only for a new row; recycled rows reuse the holder
			// kept in their tag.
			if (convertView==null){
				holder=new ViewHolder();
				convertView=View.inflate(context, R.layout.item_shi,null);
				
				holder.tv_name=convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			
			
			holder.tv_name.setText(shiList.get(position).getName());
			return convertView;
		}
}
