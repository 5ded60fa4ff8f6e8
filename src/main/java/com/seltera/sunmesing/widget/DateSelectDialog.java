package com.seltera.sunmesing.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.wheel.AbstractWheelTextAdapter;
import com.seltera.sunmesing.widget.wheel.OnWheelChangedListener;
import com.seltera.sunmesing.widget.wheel.OnWheelClickedListener;
import com.seltera.sunmesing.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom-sheet picker with month, day and whole-hour wheels; the result is kept in
 * selectedCalendar and handed to the listener on confirm.
 */
public class DateSelectDialog extends Dialog implements OnWheelChangedListener,OnWheelClickedListener {

	private WheelView wheelView1;
	private WheelView wheelView2;
	private WheelView wheelView3;
	private List<String> months;
	private List<String> days;
	private List<String> times;
	private Context mContext;
	private Calendar nowCalendar;
	private Calendar selectedCalendar;
	private String monthStr;
	private String dayStr;
	
	public DateSelectDialog(Context context,DateSelectListener listener) {
		super(context, R.style.myDialogTheme);
		mContext = context;
		initData();
		initView(context,listener);
		setDate(selectedCalendar);
	}

	private void initData(){
		nowCalendar = Calendar.getInstance();
		months = new ArrayList<String>();
		monthStr = mContext.getString(R.string.month);
		for(int i=1;i<=12;i++){
			months.add(i+monthStr);
		}
		days = new ArrayList<String>();
		dayStr = mContext.getString(R.string.day);
		// The day list starts sized to the current month, e.g. 30 entries in a 30-day month.
		int day = nowCalendar.getActualMaximum(Calendar.DATE);
		for(int i=1;i<=day;i++){
			days.add(i+dayStr);
		}
		times = new ArrayList<String>();
		int nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
		for(int i=0;i<24;i++){
			// Hours are zero-padded, so wheel index i is hour i: index 7 shows "07:00".
			times.add((i<10?"0":"")+i+":00");
		}
		
		// The default is the next whole hour. At 23:xx the hour becomes 24, which a lenient
		// Calendar rolls to 00:00 of the next day.
		selectedCalendar = Calendar.getInstance();
		selectedCalendar.set(Calendar.HOUR_OF_DAY, nowHour+1);
		selectedCalendar.set(Calendar.MINUTE, 0);
		selectedCalendar.set(Calendar.SECOND, 0);
	}
	private void initView(Context context,final DateSelectListener listener) {
		View view = getLayoutInflater().inflate(R.layout.dialog_date_selecter, null);
		view.findViewById(R.id.tvCancl).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same selectedCalendar instance is passed every time, so the listener
				// receives the live object and not a copy.
				listener.dateSelect(selectedCalendar);
				cancel();
			}
		});
		setContentView(view);
		wheelView1 = (WheelView) view.findViewById(R.id.wheelview1);
		wheelView1.setVisibleItems(5);
		wheelView1.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView1.setWheelForeground(R.drawable.wheel_val_holo);
		MyWheelAdapter adapter = new MyWheelAdapter(context,months);
		wheelView1.setViewAdapter(adapter);
		wheelView1.addClickingListener(this);
		wheelView1.addChangingListener(this);
		
		wheelView2 = (WheelView) view.findViewById(R.id.wheelview2);
		wheelView2.setVisibleItems(5);
		wheelView2.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView2.setWheelForeground(R.drawable.wheel_val_holo);
		adapter = new MyWheelAdapter(context,days);
		wheelView2.setViewAdapter(adapter);	
		wheelView2.addClickingListener(this);
		wheelView2.addChangingListener(this);
		
		wheelView3 = (WheelView) view.findViewById(R.id.wheelview3);
		wheelView3.setVisibleItems(5);
		wheelView3.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView3.setWheelForeground(R.drawable.wheel_val_holo);
		adapter = new MyWheelAdapter(context,times);
		wheelView3.setViewAdapter(adapter);	
		wheelView3.addClickingListener(this);
		wheelView3.addChangingListener(this);

		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        // The dialog can only be closed through the cancel or confirm buttons.
        this.setCancelable(false);
	}
	
	/**
	 * 
	 * @param date 默认日期
	 */
	public void setDate(Calendar date) {
		// Calendar months are 0-based and the wheel index is 0-based too, so the index is month-1
		// and the day index is day-1.
		int month = date.get(Calendar.MONTH)+1;
		int day = date.get(Calendar.DATE);
		int hour = date.get(Calendar.HOUR_OF_DAY);
		int year = date.get(Calendar.YEAR);
		wheelView1.setCurrentItem(month-1);
		int aDay = date.getActualMaximum(Calendar.DATE);
		// The day wheel is rebuilt from the given date's month so that day-1 stays within range,
		// e.g. 29 entries for February in a leap year.
		days.clear();
		for(int i=1;i<=aDay;i++){
			days.add(i+dayStr);
		}
		wheelView2.setViewAdapter(new MyWheelAdapter(mContext,days));
		wheelView2.setCurrentItem(day-1);
		
		nowCalendar = Calendar.getInstance();
		times.clear();
		for(int i=0;i<24;i++){
			times.add((i<10?"0":"")+i+":00");
		}
		wheelView3.setViewAdapter(new MyWheelAdapter(mContext,times));
		wheelView3.setCurrentItem(hour);
		selectedCalendar.set(year, month-1, day, hour, 0, 0);
	}
	
	public interface DateSelectListener {
		public void dateSelect(Calendar calendar);
	}

	/**
	 * Takes a 1-based month and returns the number of days in that month of the current year.
	 */
	private int getMaxDayOfMonth(int month) {
		Calendar calendar = Calendar.getInstance();
		// The day is set to 1 before the month changes. On the 31st, switching to a 30-day month
		// would otherwise roll over into the next month.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month - 1);// 比正常数字小1
		return calendar.getActualMaximum(Calendar.DATE);
	}

	class MyWheelAdapter extends AbstractWheelTextAdapter {
		private List<String> data;
		private int type;

		protected MyWheelAdapter(Context context, List<String> data) {
			super(context, R.layout.wheel_item, 0);
			setItemTextResource(R.id.tvItem);
			this.data = data;
		}

		/* data to display */
		@Override
		public int getItemsCount() {
			return data.size();
		}

		/* item index */
		@Override
		protected CharSequence getItemText(int index) {
			return data.get(index);
		}

		/* return my deft view item */
		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}
	}

	/**
	 * Tapping an item scrolls the wheel to it, which then reaches onChanged.
	 */
	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if(wheel==wheelView1){
			// A month change rebuilds the day wheel and clamps the chosen day, e.g. day 31 becomes
			// 28 when switching to February in a non-leap year.
			int month = newValue + 1;
			int day = selectedCalendar.get(Calendar.DATE);
			int maxDayOfMonth = getMaxDayOfMonth(month);
			days.clear();
			for (int i = 1; i <= maxDayOfMonth; i++) {
				days.add(i + mContext.getString(R.string.day));
			}
			wheelView2.setViewAdapter(new MyWheelAdapter(mContext, days));
			if(day>maxDayOfMonth){
				wheelView2.setCurrentItem(maxDayOfMonth-1);
				selectedCalendar.set(Calendar.DATE, maxDayOfMonth);
			}else{
				wheelView2.setCurrentItem(day-1);
				selectedCalendar.set(Calendar.DATE, day);
			}
			selectedCalendar.set(Calendar.MONTH, month-1);
		}
		if(wheel==wheelView2){
			// The wheel index is 0-based, so index 0 is day 1.
			selectedCalendar.set(Calendar.DATE, newValue+1);
		}
		if(wheel==wheelView3){
			selectedCalendar.set(Calendar.HOUR_OF_DAY, newValue);
		}
	}

}
