/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and district, filled
 * from lists and maps that AreaDB provides in the constructor. The city map is keyed by province
 * code and the district map by city code, so each wheel's contents come from the selection one
 * level up. When an upper wheel moves, onChanged rebuilds the adapters of the wheels below it and
 * keeps currentProvince, currentCity and currentArea in step. The confirm button hands these three
 * values to the AreaSelectListener. Callers can preselect a triple, by code or by name, through
 * either showDialog overload before the dialog appears.
 */
package com.seltera.sunmesing.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.Area;
import com.seltera.sunmesing.db.AreaDB;
import com.seltera.sunmesing.widget.wheel.AbstractWheelTextAdapter;
import com.seltera.sunmesing.widget.wheel.OnWheelChangedListener;
import com.seltera.sunmesing.widget.wheel.OnWheelClickedListener;
import com.seltera.sunmesing.widget.wheel.WheelView;

import java.util.List;
import java.util.Map;

public class AreaWheelDialog extends Dialog implements OnWheelChangedListener,OnWheelClickedListener{

	private Context mContext;
	private WheelView wheelView1;
	private WheelView wheelView2;
	private WheelView wheelView3;
	
	private AreaDB areaDB;
	
	/**
	 * provinces fills the first wheel; allCities maps a province code to its cities and allAreas
	 * maps a city code to its districts, as the lookups in onChanged use them.
	 */
	private List<Area> provinces;
	private Map<String, List<Area>> allAreas;
	private Map<String, List<Area>> allCities;
	
	private AreaSelectListener listener;
	
	//当前选择的值
	private Area currentProvince;
	private Area currentCity;
	private Area currentArea;
	
	public AreaWheelDialog(Context context) {
		super(context,R.style.myDialogTheme);
		this.mContext = context;
		areaDB = new AreaDB(MyApplication.getInstance());
		provinces = AreaDB.getProvinces();
		allCities = AreaDB.getAllCities();
		allAreas = AreaDB.getAllAreas();
		// initView must run after the three data fields are set, because it builds the wheel
		// adapters and the initial selection from them.
		initView();
	}
	
	/**
	 * Matches codes level by level: the city list is looked up only once the province is found,
	 * and the district list only once the city is found, so a code missing at one level leaves the
	 * wheels below where they were; the three passed objects are stored as the current selection
	 * as given.
	 */
	public void showDialog(Area p, Area c, Area a) {
		if(p!=null && c!=null && a!=null){
			List<Area> cities = null;
			for (int i = 0; i < provinces.size(); i++) {
				if(p.getCode().equals(provinces.get(i).getCode())){
					wheelView1.setCurrentItem(i);
					cities = allCities.get((p.getCode()));
					break;
				}
			}
			List<Area> areas = null;
			if(cities!=null){
				for (int i = 0; i < cities.size(); i++) {
					if(c.getCode().equals(cities.get(i).getCode())){
						wheelView2.setCurrentItem(i);
						areas = allAreas.get((c.getCode()));
						break;
					}
				}
			}
			if(areas!=null){
				for (int i = 0; i < areas.size(); i++) {
					if(a.getCode().equals(areas.get(i).getCode())){
						wheelView3.setCurrentItem(i);
						break;
					}
				} 
			}
			currentProvince = p;
			currentCity = c;
			currentArea = a;
		}
		// The dialog is shown in every case; if any argument is null, the wheels keep their
		// previous positions.
		show();
	}
	
	/**
	 * Same walk as the code overload, but it matches names case-insensitively and takes the
	 * current values from the matched list items, so a name that matches nothing leaves that
	 * level's current value unchanged.
	 */
	public void showDialog(String p, String c, String a) {
		if(!TextUtils.isEmpty(p) && !TextUtils.isEmpty(c) && !TextUtils.isEmpty(a)){
			List<Area> cities = null;
			for (int i = 0; i < provinces.size(); i++) {
				if(p.equalsIgnoreCase(provinces.get(i).getName())){
					wheelView1.setCurrentItem(i);
					currentProvince = provinces.get(i);
					cities = allCities.get(provinces.get(i).getCode());
					break;
				}
			}
			List<Area> areas = null;
			if(cities!=null){
				for (int i = 0; i < cities.size(); i++) {
					if(c.equalsIgnoreCase(cities.get(i).getName())){
						wheelView2.setCurrentItem(i);
						currentCity = cities.get(i);
						areas = allAreas.get(cities.get(i).getCode());
						break;
					}
				}
			}
			if(areas!=null){
				for (int i = 0; i < areas.size(); i++) {
					if(a.equalsIgnoreCase(areas.get(i).getName())){
						currentArea = areas.get(i);
						wheelView3.setCurrentItem(i);
						break;
					}
				} 
			}
		}
		show();
	}
	
	public void setListener(AreaSelectListener listener) {
		this.listener = listener;
	}

	private void initView() {
		View view = getLayoutInflater().inflate(R.layout.dialog_area_selecter, null);
		view.findViewById(R.id.tvCancl).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without a listener, the confirm button only closes the dialog.
				if(listener!=null){
					// Levels with no data are passed as empty Area objects rather than null, while
					// currentProvince is passed as it stands.
					if(currentCity == null){
						currentCity = new Area();
					}
					if(currentArea == null){
						currentArea = new Area();
					}
					listener.area_selected(currentProvince, currentCity, currentArea);
				}
				cancel();
			}
		});
		
		setContentView(view);
		
		wheelView1 = (WheelView) view.findViewById(R.id.wheelview1);
		wheelView1.setVisibleItems(5);
		wheelView1.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView1.setWheelForeground(R.drawable.wheel_val_holo2);
		wheelView1.setViewAdapter(new MyWheelAdapter(mContext, provinces));
		wheelView1.addClickingListener(this);
		wheelView1.addChangingListener(this);
		
		wheelView2 = (WheelView) view.findViewById(R.id.wheelview2);
		wheelView2.setVisibleItems(5);
		wheelView2.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView2.setWheelForeground(R.drawable.wheel_val_holo2);
		// The starting selection is the first province, its first city and that city's first
		// district, which matches each wheel starting at index 0.
		if(provinces!=null && provinces.size()>0){
			currentProvince = provinces.get(0);
		}
		if(currentProvince!=null){
			List<Area> cities = allCities.get(currentProvince.getCode());
			wheelView2.setViewAdapter(new MyWheelAdapter(mContext, cities));
			// The listeners on wheels 2 and 3 are attached only when the level above had a value
			// when the dialog was built.
			wheelView2.addClickingListener(this);
			wheelView2.addChangingListener(this);
			if(cities!=null){
				currentCity = cities.get(0);
			}
		}
		
		wheelView3 = (WheelView) view.findViewById(R.id.wheelview3);
		wheelView3.setVisibleItems(5);
		wheelView3.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView3.setWheelForeground(R.drawable.wheel_val_holo2);
		if(currentCity!=null){
			List<Area> areas = allAreas.get(currentCity.getCode());
			wheelView3.setViewAdapter(new MyWheelAdapter(mContext, areas));
			wheelView3.addClickingListener(this);
			wheelView3.addChangingListener(this);
			if(areas!=null){
				currentArea = areas.get(0);
			}
		}
		
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.dialoganimstyle);
		// Not cancelable, so the back key does not dismiss the dialog; only the cancel and confirm
		// buttons close it.
		setCancelable(false);
	}

	/**
	 * Wheel adapter that shows Area names and treats a null list as empty.
	 */
	private class MyWheelAdapter extends AbstractWheelTextAdapter{

		private List<Area> data;
		protected MyWheelAdapter(Context context, List<Area> data) {
			super(context, R.layout.wheel_item, 0);
			setItemTextResource(R.id.tvItem);
			this.data = data;
		}

		@Override
		public int getItemsCount() {
			if(data!=null){
				return data.size();
			}
			return 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			if(data!=null){
				return data.get(index).getName();
			}else{
				return "";
			}
		}
		
		

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}
		
	}

	/**
	 * Tapping an item makes it that wheel's current item.
	 */
	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex);
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The position is read from the wheel itself rather than from newValue.
		int curretPos = wheel.getCurrentItem();
		List<Area> temp = null;
		// Province moved: for example, index 3 loads the cities of provinces[3], selects city 0,
		// then loads that city's districts and selects district 0.
		if(wheelView1 == wheel){
			currentProvince = provinces.get(curretPos);
			temp = allCities.get(currentProvince.getCode());
			wheelView2.setViewAdapter(new MyWheelAdapter(mContext, temp));
			if(temp != null){
				currentCity = temp.get(0);
				wheelView2.setCurrentItem(0);
			}else{
				// With no cities, the city becomes an empty Area, and its code is still used to
				// look up districts.
				currentCity = new Area();
			}
			if(currentCity != null){
				List<Area> temp2 = allAreas.get(currentCity.getCode());
				wheelView3.setViewAdapter(new MyWheelAdapter(mContext, temp2));
				if(temp2!= null){
					currentArea = temp2.get(0);
					wheelView3.setCurrentItem(0);
				}else{
					currentArea = new Area();
				}
			}else{
				currentArea = new Area();
				wheelView3.setViewAdapter(new MyWheelAdapter(mContext, null));
			}
		}
		else if(wheelView2 == wheel){
			// City moved: the city list is fetched again from the current province and indexed by
			// the new position, then the district wheel resets to its first entry.
			temp = allCities.get(currentProvince.getCode());
			currentCity = temp.get(curretPos);
			if(currentCity != null){
				List<Area> temp2 = allAreas.get(currentCity.getCode());
				wheelView3.setViewAdapter(new MyWheelAdapter(mContext, temp2));
				if(temp2!= null){
					currentArea = temp2.get(0);
					wheelView3.setCurrentItem(0);
				}else{
					currentArea = new Area();
				}
			}else{
				wheelView3.setViewAdapter(new MyWheelAdapter(mContext, null));
				currentArea = new Area();
			}
		}else{
			// District moved: only currentArea changes, taken from the current city's district
			// list.
			if(currentCity != null){
				currentArea = allAreas.get(currentCity.getCode()).get(curretPos);
			}else{
				currentArea = new Area();
			}
		}
	}

	/**
	 * Callback that receives the confirmed province, city and district.
	 */
	public interface AreaSelectListener{
		public void area_selected(Area p,Area c,Area a);
	}
	
}
