/*
 * Builds the hour and minute wheels, anchors the dialog full width at the bottom of the window,
 * and presets it to one hour after the current time. Construction follows a fixed order: the label
 * lists are built first, then the views and adapters are wired, then the wheels are moved to the
 * preset. Both wheels send their click and change events to this dialog. Confirm passes the live
 * selectedCalendar to the listener and closes the dialog, while Cancel closes it without calling
 * the listener.
 */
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
 * Two-wheel picker over the hours 00..23 and the minutes 00..59. Each wheel index is the value it
 * shows and is written into selectedCalendar.
 */
public class DateSelectDialog4 extends Dialog implements OnWheelChangedListener,OnWheelClickedListener {

	private WheelView wheelView1;
	private WheelView wheelView2;
	private List<String> HH;
	private List<String> MM;
	private Context mContext;
	private Calendar nowCalendar;
	private Calendar selectedCalendar;
	
	public DateSelectDialog4(Context context,DateSelectListener listener) {
		super(context, R.style.myDialogTheme);
		mContext = context;
		// Runs before initView so that HH and MM exist when the adapters are created; setDate
		// comes last because it needs the wheels that initView finds.
		initData();
		initView(context,listener);
		setDate(selectedCalendar);
	}

	private void initData(){
		nowCalendar = Calendar.getInstance();
		HH = new ArrayList<String>();
		int nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
		for(int i=0;i<24;i++){
			// Zero-pads values below 10, so the label at position 5 is "05" and every label can be
			// located by its numeric value.
			HH.add((i<10?"0"+i:i+"")+"");
		}
		MM = new ArrayList<String>();
		int nowMinute = nowCalendar.get(Calendar.MINUTE);
		for(int i=0;i<60;i++){
			MM.add((i<10?"0"+i:i+"")+"");
		}
		selectedCalendar = Calendar.getInstance();
		// With a lenient default Calendar, setting hour 24 at 23:15 normalizes to 00:15 on the
		// following day, so the date part can advance.
		selectedCalendar.set(Calendar.HOUR_OF_DAY, nowHour+1);
		selectedCalendar.set(Calendar.MINUTE, nowMinute);
	}
	private void initView(Context context,final DateSelectListener listener) {
		View view = getLayoutInflater().inflate(R.layout.dialog_date_selecter2, null);
		view.findViewById(R.id.tvCancl).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener receives the same Calendar object the wheels have been updating,
				// not a separate snapshot.
				listener.dateSelect(selectedCalendar);
				cancel();
			}
		});
		setContentView(view);
		wheelView1 = (WheelView) view.findViewById(R.id.wheelview1);
		wheelView1.setVisibleItems(5);
		wheelView1.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView1.setWheelForeground(R.drawable.wheel_val_holo);
		MyWheelAdapter adapter = new MyWheelAdapter(context,HH);
		wheelView1.setViewAdapter(adapter);
		wheelView1.addClickingListener(this);
		wheelView1.addChangingListener(this);
		
		wheelView2 = (WheelView) view.findViewById(R.id.wheelview2);
		wheelView2.setVisibleItems(5);
		wheelView2.setWheelBackground(R.drawable.wheel_bg_holo);
		wheelView2.setWheelForeground(R.drawable.wheel_val_holo);
		adapter = new MyWheelAdapter(context,MM);
		wheelView2.setViewAdapter(adapter);	
		wheelView2.addClickingListener(this);
		wheelView2.addChangingListener(this);

		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Attributes are read, changed and written back; changing the width alone without
        // setAttributes does not resize the window.
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialoganimstyle);
        this.setCancelable(true);
	}
	
	/**
	 * 
	 * @param date 默认日期
	 */
	public void setDate(Calendar date) {
		int hour = date.get(Calendar.HOUR_OF_DAY);
		int minute = date.get(Calendar.MINUTE);
		// The hour and minute are used as indices, which matches the lists of 24 and 60 labels.
		wheelView1.setCurrentItem(hour);
		wheelView2.setCurrentItem(minute);
	}
	
	public interface DateSelectListener {
		public void dateSelect(Calendar calendar);
	}


	class MyWheelAdapter extends AbstractWheelTextAdapter {
		private List<String> data;
		private int type;

		protected MyWheelAdapter(Context context, List<String> data) {
			// Passing 0 as the text id and then calling setItemTextResource directs each label
			// into tvItem within the wheel_item layout.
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

	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		// A tap on a visible item makes it the current item, which then reaches onChanged like a
		// scroll would.
		wheel.setCurrentItem(itemIndex);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Matches by identity against the two fields; a wheel other than these two changes
		// nothing.
		if(wheel==wheelView1){
			selectedCalendar.set(Calendar.HOUR_OF_DAY, newValue);
		}
		if(wheel==wheelView2){
			selectedCalendar.set(Calendar.MINUTE, newValue);
		}
	}

}
