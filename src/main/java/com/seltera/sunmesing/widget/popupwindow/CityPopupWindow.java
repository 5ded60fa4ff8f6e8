/*
 * Shows a two-level place picker in a popup: a list of provinces on the left and a grid of the
 * chosen province's cities on the right. The constructor puts a "全部城市" entry at the front of the
 * caller's provinces, binds both adapters, wires the clicks and then configures the window. A
 * province click either swaps the grid to that province's cities or, when it has none, reports the
 * province at once. Every pick goes to the ShaiXuanClickListener with tag 1, so setListener must
 * be called before the user can tap.
 */
package com.seltera.sunmesing.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.Sheng2Adapter;
import com.seltera.sunmesing.adapter.Shi2Adapter;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.bean.ProvinceAndCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityPopupWindow extends PopupWindow {
    private View cameraMenuView;
    ListView listView;
    GridView gridview;
    Activity context;
    private Sheng2Adapter adapter;
    private Shi2Adapter shiAdapter;
    List<ProvinceAndCityBean> beans;
    /**
     * Backs the city grid. A province click reassigns it, so a grid click always indexes the list
     * that the shown adapter wraps.
     */
    List<ProvinceAndCityBean.CityBean> shiBeans = new ArrayList<>();
    private ShaiXuanClickListener listener;

    public void setListener(ShaiXuanClickListener listener) {
        this.listener = listener;
    }

    /**
     * The copied list is one longer than the caller's: row p of the left list holds the caller's
     * item p-1 for any p above 0.
     */
    public CityPopupWindow(final Activity context, List<ProvinceAndCityBean> beans) {
        super(context);
        this.context = context;
        this.beans = new ArrayList<>();
        ProvinceAndCityBean bean0 = new ProvinceAndCityBean();
        bean0.setProvince("全部城市");
        this.beans.add(bean0);
        this.beans.addAll(beans);

        if (this.beans != null && this.beans.size() > 0) {
            // The grid starts out with the city list of the "全部城市" entry at index 0, not with a
            // real province's cities.
            shiBeans = this.beans.get(0).getCity();
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cameraMenuView = inflater.inflate(R.layout.layout_one, null);
        listView = (ListView) cameraMenuView.findViewById(R.id.listView);
        gridview = (GridView) cameraMenuView.findViewById(R.id.gridview);

        adapter = new Sheng2Adapter(context, this.beans);
        listView.setAdapter(adapter);

        shiAdapter = new Shi2Adapter(context, shiBeans);
        gridview.setAdapter(shiAdapter);

        adapter();


        setContentView(cameraMenuView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_style);
        // The ARGB value has alpha 0x0b out of 0xff, so the background is black at about 4%
        // opacity.
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
    }

    private void adapter() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is handed to the left adapter before the redraw, so the
                // list is redrawn after the adapter has been given the new position.
                adapter.getPosition(position);
                adapter.notifyDataSetChanged();

                List<ProvinceAndCityBean.CityBean> cities = beans.get(position).getCity();
                // A null list and an empty list both report the province right away; only a
                // non-empty list refreshes the grid. For example, a province "X" with no cities
                // sends (1, "X", "X"), and the front entry sends (1, "全部城市", "").
                if (cities == null) {
                    listener.onItemClick(1, beans.get(position).getProvince(), beans.get(position).getProvince().equals("全部城市") ? "" : beans.get(position).getProvince());
                } else if (cities.size() > 0) {
                    shiBeans = cities;
                    // A new adapter is built rather than the old one refreshed, because the old
                    // one still wraps the previous province's list.
                    shiAdapter = new Shi2Adapter(context, shiBeans);
                    gridview.setAdapter(shiAdapter);
                } else {
                    listener.onItemClick(1, beans.get(position).getProvince(), beans.get(position).getProvince().equals("全部城市") ? "" : beans.get(position).getProvince());
                }

            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the city name twice, except that the code becomes "" when the name
                // equals "全部城市". With three cities shown, tapping index 2 sends the third city's
                // name as both label and code.
                listener.onItemClick(1, shiBeans.get(position).getCity(), shiBeans.get(position).getCity().equals("全部城市") ? "" : shiBeans.get(position).getCity());
            }
        });
    }
}
