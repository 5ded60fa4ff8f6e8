/*
 * Holds a child row's views so they are looked up once.
 */
package com.seltera.sunmesing.widget;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	public ImageView img;
	public TextView txt;
	public TextView title;
}
