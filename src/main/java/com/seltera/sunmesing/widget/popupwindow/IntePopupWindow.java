/*
 * Shows the caller's BusinessCodeBean entries in a single-column popup list and reports a tapped
 * entry through the ShaiXuanClickListener. The constructor inflates layout_three, binds a
 * ThreeAdapter over the caller's own list in init() and then configures the popup's size, focus,
 * animation and background. No "全部" entry is added, so list rows line up with the caller's
 * indices. setListener must be called before the first tap.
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
import com.seltera.sunmesing.adapter.ThreeAdapter;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.bean.BusinessCodeBean;

import java.util.List;

public class IntePopupWindow extends PopupWindow {
    private View cameraMenuView;
    ListView listView;
    Context context;
    ThreeAdapter threeAdapter;
    List<BusinessCodeBean> beans;
    private ShaiXuanClickListener listener;

    public void setListener(ShaiXuanClickListener listener) {
        this.listener = listener;
    }

    public IntePopupWindow(Activity context, List<BusinessCodeBean> beans) {
        super(context);
        this.context = context;
        // Kept as the caller's list object; the adapter and the click handler both read from it.
        this.beans = beans;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cameraMenuView = inflater.inflate(R.layout.layout_three, null);
        listView = (ListView) cameraMenuView.findViewById(R.id.listView);

        // Must follow the findViewById for listView, because init() attaches the adapter and
        // listener to it.
        init();


        setContentView(cameraMenuView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
    }

    private void init() {
        threeAdapter = new ThreeAdapter(context, beans);
        listView.setAdapter(threeAdapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends tag 3, the same tag DataDicPopupWindow uses, together with the entry's
                // name and code. Row p reports the caller's item p.
                listener.onItemClick(3, beans.get(position).getDataName(), beans.get(position).getDataCode());
            }
        });
    }

}
