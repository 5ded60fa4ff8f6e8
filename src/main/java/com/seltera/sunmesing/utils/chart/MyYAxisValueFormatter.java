/*
 * Formats chart Y-axis values with grouped thousands and one decimal place, followed by a space
 * and a fullwidth yen sign.
 */
package com.seltera.sunmesing.utils.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class MyYAxisValueFormatter implements YAxisValueFormatter{
	private DecimalFormat mFormat;
	
	public MyYAxisValueFormatter() {
		// For 1234.5 this gives "1,234.5"; DecimalFormat rounds half-even by default.
		mFormat = new DecimalFormat("###,###,###,##0.0");
	}

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		return mFormat.format(value) + " \uffe5";
	}

}
