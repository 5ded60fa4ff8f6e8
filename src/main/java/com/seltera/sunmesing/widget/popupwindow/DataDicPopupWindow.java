/*
 * Shows a single-column popup list of data dictionary entries with a "全部项目" choice at the top. The
 * constructor copies the caller's list behind that entry, inflates layout_three, binds the adapter
 * through init() and then sets up the window. A tap reports the entry's name and code to the
 * ShaiXuanClickListener with tag 3, so setListener must be called first.
 */
package com.seltera.sunmesing.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.BaseDataDicAdapter;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.bean.BaseDataDicBean;

import java.util.ArrayList;
import java.util.List;

public class DataDicPopupWindow extends PopupWindow {
    private View cameraMenuView;
    ListView listView;
    Context context;
    BaseDataDicAdapter threeAdapter;
    /**
     * Keeps the caller's list as passed. Adapter rows and clicks both use the copied beans list,
     * which has the extra entry at its front.
     */
    List<BaseDataDicBean> bean;
    List<BaseDataDicBean> beans = new ArrayList<>();
    private ShaiXuanClickListener listener;

    public void setListener(ShaiXuanClickListener listener) {
        this.listener = listener;
    }

    public DataDicPopupWindow(Activity context, List<BaseDataDicBean> beans) {
        super(context);
        this.context = context;
        this.bean = beans;
        BaseDataDicBean bean0 = new BaseDataDicBean();
        bean0.setDataName("全部项目");
        // An empty code means the "全部项目" row reports (3, "全部项目", "") when tapped.
        bean0.setDataCode("");
        this.beans.add(bean0);
        this.beans.addAll(beans);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cameraMenuView = inflater.inflate(R.layout.layout_three, null);
        listView = (ListView) cameraMenuView.findViewById(R.id.listView);

        // init() must come after listView is found, because it binds the adapter and the click
        // listener to that view.
        init();


        setContentView(cameraMenuView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
    }

    private void init() {
        threeAdapter = new BaseDataDicAdapter(context, this.beans);
        listView.setAdapter(threeAdapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the added entry, so with two caller items the list has three
                // rows and row 2 reports the caller's item at index 1.
                listener.onItemClick(3, beans.get(position).getDataName(), beans.get(position).getDataCode());
            }
        });
    }

}
