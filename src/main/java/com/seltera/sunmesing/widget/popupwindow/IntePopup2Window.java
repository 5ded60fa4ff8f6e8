/*
 * Shows the caller's KaQuanCodeBean entries in a single-column popup list and reports a tapped
 * entry's name and code. Unlike DataDicPopupWindow, no "全部" entry is added: the adapter wraps the
 * caller's list object itself, so rows and clicks line up with the caller's indices. Picks go to
 * the ShaiXuanClickListener with tag 5, which must be set through setListener before a tap.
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
import com.seltera.sunmesing.adapter.Three2Adapter;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.bean.KaQuanCodeBean;

import java.util.List;

public class IntePopup2Window extends PopupWindow {
    private View cameraMenuView;
    ListView listView;
    Context context;
    Three2Adapter threeAdapter;
    List<KaQuanCodeBean> beans;
    private ShaiXuanClickListener listener;

    public void setListener(ShaiXuanClickListener listener) {
        this.listener = listener;
    }

    public IntePopup2Window(Activity context, List<KaQuanCodeBean> beans) {
        super(context);
        this.context = context;
        // Stored as the same list object the caller passed, so later changes by the caller show up
        // here as well; the adapter still has to be notified before they appear on screen.
        this.beans = beans;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cameraMenuView = inflater.inflate(R.layout.layout_three, null);
        listView = (ListView) cameraMenuView.findViewById(R.id.listView);

        // Called after listView is looked up and before the window content is set, since it
        // attaches the adapter and the listener to that view.
        init();


        setContentView(cameraMenuView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
    }

    private void init() {
        threeAdapter = new Three2Adapter(context, beans);
        listView.setAdapter(threeAdapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tag 5 sets these picks apart from IntePopupWindow's tag 3. Row p reports the
                // caller's item p as (5, dataName, dataCode).
                listener.onItemClick(5, beans.get(position).getDataName(), beans.get(position).getDataCode());
            }
        });
    }

}
