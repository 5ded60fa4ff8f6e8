/*
 * A wrapping row layout of TextView chips built from GoodsViewGroupItem key/value pairs.
 * addItemViews creates one chip per item and records each value in posAllList in child order, so a
 * value's index there is its child index. Selection is tracked by chip text in posList, which
 * chooseItemStyle toggles and which chooseItemChecked and delItemChecked update by value. Click
 * listeners attach only to chips that already exist, so setGroupClickListener or
 * setGroupClickListener2 must run after addItemViews. Calling either one replaces the other's
 * click handlers.
 */
package com.seltera.sunmesing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltera.sunmesing.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsViewGroup2 extends ViewGroup {
	private Context mContext;

	private int viewWidth;
	private int viewHeight;

	private int horInterval;
	private int verInterval;

	private int horPadding;
	private int verPadding;

	private float textSize;
	private int textColorNor;
	private int bgResoureNor;
	private int textColorSel;
	private int bgResoureSel;

	private List<GoodsViewGroupItem> mItems = new ArrayList<GoodsViewGroupItem>();

	private OnGroupItemClickListener onGroupItemClickListener;
	private OnGroupItemClickListener2 onGroupItemClickListener2;
	/**
	 * 是否选中 false: 不能选中 ，true 可以选中
	 */
	private boolean isSelector;
	private List<String> posList;
	private ArrayList<String> posAllList;
	private ArrayList<String> delList;

	public GoodsViewGroup2(Context context) {
		this(context, null);
	}

	public GoodsViewGroup2(Context context, AttributeSet attrs) {
		super(context, attrs);

		getResources().getColor(R.color.goods_item_text_normal);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		this.mContext = context;

		// The indices passed to the getters below are positions within the GoodsViewGroup
		// styleable array, and the second argument is the fallback when the attribute is absent.
		TypedArray attr = mContext.obtainStyledAttributes(attrs,
				R.styleable.GoodsViewGroup);
		isSelector = attr.getBoolean(2, true);
		textSize = attr.getDimensionPixelSize(3, 0);
		// A zero size, whether explicit or from the missing-attribute default, falls back to the
		// goods_item_text dimension.
		if (textSize == 0) {
			textSize = this.getResources().getDimensionPixelSize(
					R.dimen.goods_item_text);
		}

		horInterval = attr.getDimensionPixelSize(0, 20);
		verInterval = attr.getDimensionPixelSize(8, 20);
		horPadding = attr.getDimensionPixelSize(1, 20);
		verPadding = attr.getDimensionPixelSize(9, 10);

		bgResoureNor = attr.getResourceId(4,
				R.drawable.goods_item_btn_normal2);
		bgResoureSel = attr.getResourceId(6,
				R.drawable.goods_item_btn_selected2);

		textColorNor = attr.getColor(5,
				getColorResoure(R.color.goods_item_text_normal2));
		textColorSel = attr.getColor(7,
				getColorResoure(R.color.goods_item_text_selected2));
		attr.recycle();
		// These start as fresh lists so the view works before setPosList or setDelList is called.
		posList = new ArrayList<String>();
		posAllList = new ArrayList<String>();
		delList = new ArrayList<String>();
	}

	private int getColorResoure(int id) {
		return getResources().getColor(id);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// An UNSPECIFIED width gives 0 here, and every chip then wraps onto its own row.
		viewWidth = measureWidth(widthMeasureSpec);
		viewHeight = measureHeight(heightMeasureSpec);

		// Children must be measured before getViewHeight, because it reads their measured widths
		// and heights.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// The measured height comes from the row simulation, not from the height spec.
		setMeasuredDimension(viewWidth, getViewHeight());
	}

	private int measureWidth(int widthMeasureSpec) {
		int specModle = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);

		switch (specModle) {
		case MeasureSpec.AT_MOST:
		case MeasureSpec.EXACTLY:
			break;
		default:
			specSize = 0;
		}

		return specSize;
	}

	private int measureHeight(int heightMeasureSpec) {
		int specModle = MeasureSpec.getMode(heightMeasureSpec);
		int specSize = MeasureSpec.getSize(heightMeasureSpec);

		switch (specModle) {
		case MeasureSpec.UNSPECIFIED:
			specSize = this.getSuggestedMinimumHeight();
			break;
		case MeasureSpec.AT_MOST:
		case MeasureSpec.EXACTLY:
			break;
		default:
			specSize = 0;
		}

		return specSize;
	}

	private int getViewHeight() {
		// vWhite accumulates each placed chip's width plus a trailing interval and starts one
		// interval from the left. With viewWidth 300, intervals 20, and chips 100 by 40, the first
		// row is 20 + 40 = 60. After chips 0 and 1, vWhite is 260. Chip 2 would reach 380, so it
		// wraps and the height becomes 120. No bottom interval is added.
		int vWhite = horInterval;
		int vHeight = verInterval;
		if (this.getChildCount() > 0) {
			vHeight += getChildAt(0).getMeasuredHeight();
		}

		for (int i = 0; i < this.getChildCount(); i++) {
			View child = getChildAt(i);

			int childH = child.getMeasuredHeight();
			int childW = child.getMeasuredWidth();
			// The test adds horInterval plus the chip's width. A chip wider than the view still
			// starts a new row, and the height counts it.
			if ((vWhite + getChildCurrentWidth(i)) > viewWidth) {
				vWhite = horInterval + childW + horInterval;
				vHeight += verInterval + childH;
			} else {
				vWhite += childW + horInterval;
			}
		}
		return vHeight;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// vWhite holds the right edge of the previous child, left the next child's left edge
		int vWhite = horInterval;
		int vHeight = verInterval;
		int left = 0;
		for (int i = 0; i < this.getChildCount(); i++) {
			View child = getChildAt(i);

			int childH = child.getMeasuredHeight();
			int childW = child.getMeasuredWidth();
			if ((vWhite + getChildCurrentWidth(i)) > viewWidth) {
				// The new row's top moves down by the height of the chip that wraps. This matches
				// the previous row's height only when the chips are equal in height.
				vHeight += verInterval + childH;
				left = 0;
			}

			vWhite = left + childW;
			child.layout(left, vHeight, vWhite, vHeight + childH);
			left += childW + horInterval;
		}
	}

	private int getChildCurrentWidth(int pos) {
		View child = getChildAt(pos);
		return horInterval + child.getMeasuredWidth();
	}

	public interface OnGroupItemClickListener {
		void onGroupItemClick(int position, String key, String value);
	}

	public void setGroupClickListener(OnGroupItemClickListener listener) {
		this.onGroupItemClickListener = listener;
		for (int i = 0; i < this.getChildCount(); i++) {
			final int itemPos = i;
			// The cast assumes every child is a TextView, which holds for views built by
			// addItemViews.
			final TextView tv = (TextView) getChildAt(i);
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String text = ((TextView) v).getText().toString();
					// The key is looked up from the chip's visible text, not from its position.
					String key = getItemKey(text);
					onGroupItemClickListener.onGroupItemClick(itemPos, key,
							text);
					// The caller is notified before the chip's style flips.
					if (isSelector) {
						chooseItemStyle(itemPos, text);
					}

				}
			});
		}
	}
	
	public interface OnGroupItemClickListener2 {
		void onGroupItemClick2(int position, String key, String value);
	}

	public void setGroupClickListener2(OnGroupItemClickListener2 listener) {
		this.onGroupItemClickListener2 = listener;
		for (int i = 0; i < this.getChildCount(); i++) {
			final int itemPos = i;
			final TextView tv = (TextView) getChildAt(i);
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String text = ((TextView) v).getText().toString();
					String key = getItemKey(text);
					onGroupItemClickListener2.onGroupItemClick2(itemPos, key,
							text);
					Log.i("cl", text);
					// The chip keeps its current look. Only its value leaves posList.
					delView(itemPos, text);
				}
			});
		}
	}
	
	public void setPosList(List<String> posList){
		// The caller's list is kept, not copied, so later toggles add to and remove from that same
		// list.
		this.posList = posList;
	}
	
	public void setDelList(ArrayList<String> delList){
		this.delList = delList;
	}

	/**
	 * The check and the removal are both done by value, so pos is not used to index posList.
	 */
	private void delView(int pos, String text) {
		if (posList.contains(text)) {
				posList.remove(text);
		}
	}

	private String getItemKey(String text) {
		// This scans linearly and returns the key of the first item with an equal value. With
		// duplicate values, the later keys are never returned.
		for (int i = 0; i < mItems.size(); i++) {
			if (mItems.get(i).getValue().equals(text)) {
				return mItems.get(i).getKey();
			}
		}
		// Text with no matching item yields an empty key.
		return "";
	}

	/*
	 * 选中最终的状态
	 */
	public void chooseItemStyle(int position, String chooseText) {
		// This toggles the chip. A value already in posList returns it to the normal style and
		// removes it, and any other value gets the selected style and is added.
		if (posList.contains(chooseText)) {
			TextView tv = (TextView) getChildAt(position);
			tv.setBackgroundResource(bgResoureNor);
			tv.setTextColor(textColorNor);
			// Padding is reapplied after each background change, since setting a background
			// resource can replace the view's padding with the drawable's own.
			setItemPadding(tv);
			posList.remove(chooseText);

		} else {
			TextView tv = (TextView) getChildAt(position);
			tv.setBackgroundResource(bgResoureSel);
			tv.setTextColor(textColorSel);
			setItemPadding(tv);
			posList.add(chooseText);
		}
	}

	/*
	 * 选中list中已有的item的状态
	 */
	public void chooseItemChecked(ArrayList<String> mdata) {
		// A posAllList index is used as the child index. Because chooseItemStyle toggles, a value
		// already in posList, or listed twice in mdata, ends up unselected.
		for (int i = 0; i < posAllList.size(); i++) {
			String p = posAllList.get(i);
			for (int j = 0; j < mdata.size(); j++) {
				String pl = mdata.get(j);
				if (p.equals(pl)) {
					chooseItemStyle(i, pl);
				}
			}
		}
	}

	/*
     * 移除选中list中item移除后的最终状态
     */
	public void delItemChecked(ArrayList<String> mdata,String pos){
		// Each child whose value equals pos goes back to the normal style. Each match removes one
		// occurrence of the value from posList.
		for (int i = 0; i < posAllList.size(); i++) {
			String p = posAllList.get(i);
			if (p.equals(pos)) {
				TextView tv = (TextView) getChildAt(i);
				tv.setBackgroundResource(bgResoureNor);
				tv.setTextColor(textColorNor);
				setItemPadding(tv);
				posList.remove(p);
			}
		}
	}
	
	/*
	 * 清除所有item的状态
	 */
	private void clearItemsStyle() {
		for (int i = 0; i < this.getChildCount(); i++) {
			TextView tv = (TextView) getChildAt(i);
			tv.setBackgroundResource(bgResoureNor);
			tv.setTextColor(textColorNor);
			setItemPadding(tv);
		}
	}

	/**
	 * 修饰item离控件外沿的padding
	 */
	private void setItemPadding(TextView tv) {
		tv.setPadding(horPadding, verPadding, horPadding, verPadding);
	}

	public void addItemViews(List<GoodsViewGroupItem> mList, int type) {
		// posAllList is cleared even for a null list. In that case the existing chips and mItems
		// stay as they were.
		posAllList.clear();
		if (mList != null) {
			// The caller's list is kept by reference as the source for getItemKey.
			mItems = mList;
			removeAllViews();
			for (GoodsViewGroupItem item : mList) {
				addItemView(item,type);
				posAllList.add(item.getValue());
			}
		}
	}

	private void addItemView(GoodsViewGroupItem item, int type) {
		// Type 1 builds chips already in the selected style with a close icon on the right. Any
		// other type builds plain normal chips. Neither branch adds the value to posList.
		if (1 == type) {
			TextView tv = new TextView(mContext);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(params);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv.setBackgroundResource(bgResoureSel);
			setItemPadding(tv);

			tv.setTextColor(textColorSel);
			tv.setText(item.getValue());
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_red_close2);
			tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
					null);
			// The close icon sits 30 pixels from the text.
			tv.setCompoundDrawablePadding(30);
			addView(tv);
		}else{
			TextView tv = new TextView(mContext);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(params);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv.setBackgroundResource(bgResoureNor);
			setItemPadding(tv);

			tv.setTextColor(textColorNor);
			tv.setText(item.getValue());
			addView(tv);
		}

	}

	/**
	 * 是否支持选中
	 */
	public void setSelector(boolean isSelectable) {
		this.isSelector = isSelectable;
	}
}
