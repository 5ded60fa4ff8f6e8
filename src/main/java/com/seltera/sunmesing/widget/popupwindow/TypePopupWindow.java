/*
 * Shows the caller's TypePopupBean entries in a single-column popup list and reports a tapped
 * entry's name and id. The constructor inflates layout_three, binds a TypePopupAdapter over the
 * caller's own list in init() and then configures the popup window. No extra "全部" entry is added,
 * so rows match the caller's indices. Picks go to the ShaiXuanClickListener with tag 4, which has
 * to be set through setListener before a tap.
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
import com.seltera.sunmesing.adapter.TypePopupAdapter;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.bean.TypePopupBean;

import java.util.List;

public class TypePopupWindow extends PopupWindow {
    private View cameraMenuView;
    ListView listView;
    Context context;
    TypePopupAdapter threeAdapter;
    List<TypePopupBean> bean;
    private ShaiXuanClickListener listener;

    public void setListener(ShaiXuanClickListener listener) {
        this.listener = listener;
    }

    public TypePopupWindow(Activity context, List<TypePopupBean> bean) {
        super(context);
        this.context = context;
        // Kept as the caller's list object; both the adapter and the click handler index into it.
        this.bean = bean;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cameraMenuView = inflater.inflate(R.layout.layout_three, null);
        listView = (ListView) cameraMenuView.findViewById(R.id.listView);

        // Runs after listView is found, because it attaches the adapter and the listener to that
        // view.
        init();


        setContentView(cameraMenuView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
    }

    private void init() {
        threeAdapter = new TypePopupAdapter(context, bean);
        listView.setAdapter(threeAdapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other list popups, this one reports the entry's id rather than a data
                // code as the second value, together with tag 4.
                listener.onItemClick(4, bean.get(position).getName(), bean.get(position).getId());
            }
        });
    }

}
