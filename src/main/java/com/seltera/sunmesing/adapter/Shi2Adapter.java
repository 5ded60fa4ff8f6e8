/*
 * Backs a ListView of city names taken from ProvinceAndCityBean.CityBean entries. It inflates
 * item_shi only for new rows and caches each row's TextView in a ViewHolder stored as the view
 * tag.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ProvinceAndCityBean;

import java.util.List;

public class Shi2Adapter extends BaseAdapter {
		private Context context;
		private List<ProvinceAndCityBean.CityBean> shiList;

		static class ViewHolder{
			private TextView tv_name;
		}
		
		public Shi2Adapter(Context context,
				List<ProvinceAndCityBean.CityBean> shiList) {
			super();
			this.context = context;
			this.shiList = shiList;
		}

		@Override
		public int getCount() {
			// A null list gives zero rows. getItem and getView still expect a non-null list for
			// any position they are asked for.
			return shiList != null ? shiList.size() : 0;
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
			// A new row is inflated and its holder saved as the view tag. A recycled row gets its
			// holder back from that tag, which skips findViewById.
			if (convertView==null){
				holder=new ViewHolder();
				convertView=View.inflate(context, R.layout.item_shi,null);
				
				holder.tv_name=convertView.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			
			
			holder.tv_name.setText(shiList.get(position).getCity());
			return convertView;
		}
}
