/* Stand-in for MPAndroidChart 2.x's YAxis (com.github.mikephil.charting.components, not served by any
 * registry): only named as a parameter type by the app's YAxisValueFormatter; no chart is drawn. */
package com.github.mikephil.charting.components;

public class YAxis {
}
