/*
 * Shows a two-level project picker in a popup: top-level projects in a list and a chosen project's
 * sub-items in a grid. init() builds the empty lists, the left adapter and the list click handler,
 * and setData() then splits the caller's projects into those lists and wires the grid, so the two
 * must run in that order. Both levels share rightBeanList: left clicks clear and refill it, and
 * grid clicks read from it. Picks go to the ShaiXuanClickListener with tag 2.
 */
package com.seltera.sunmesing.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ProjectLeftAdapter;
import com.seltera.sunmesing.adapter.TwoAdapter;
import com.seltera.sunmesing.listener.ShaiXuanClickListener;
import com.seltera.sunmesing.okgo.bean.ProjectsBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectPopupWindow extends PopupWindow {
    private View cameraMenuView;
    ListView listView;
    GridView gridview;
    Activity context;
    private ProjectLeftAdapter adapter;
    private TwoAdapter shiAdapter;
    /**
     * The left column: a "全部项目" entry followed by every project with an empty parent code.
     */
    List<ProjectsBean> nameBeanList;
    /**
     * The items shown in the grid, rebuilt each time a left row is tapped.
     */
    List<ProjectsBean> rightBeanList;
    List<ProjectsBean> beanList;
    /**
     * The pool the grid draws from: every project whose property code is 1. A project can be in
     * this pool and in the left column at the same time.
     */
    List<ProjectsBean> list;
    private ShaiXuanClickListener listener;

    public void setListener(ShaiXuanClickListener listener) {
        this.listener = listener;
    }

    public ProjectPopupWindow(Activity context, List<ProjectsBean> beanList) {
        super(context);
        this.context = context;
        this.beanList = beanList;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cameraMenuView = inflater.inflate(R.layout.layout_two, null);
        listView = (ListView) cameraMenuView.findViewById(R.id.listView);
        gridview = (GridView) cameraMenuView.findViewById(R.id.gridview);

        init();
        setData();

        setContentView(cameraMenuView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_style);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
    }

    private void init() {
        nameBeanList = new ArrayList<>();
        rightBeanList = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new ProjectLeftAdapter(context, nameBeanList);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.getPosition(position);
                adapter.notifyDataSetChanged();
                // The row comes from the adapter and not from nameBeanList, so it matches whatever
                // data setmData gave the adapter.
                ProjectsBean project = (ProjectsBean) adapter.getItem(position);

                String catalogPath = project.getCatalogPath();
                String name = project.getName();

                String code = project.getCode();
                rightBeanList.clear();

                // For a real project the grid gets a synthetic "全部"+name item carrying that
                // project's code, then every pool item whose catalog path contains the clicked
                // project's path as a substring. For example, a project "A" with path "/1/" and
                // code "1", and a pool with paths "/1/2/" and "/3/", gives the grid "全部A" and the
                // "/1/2/" item, and tapping "全部A" reports (2, "全部A", "1").
                if(!name.equals("全部项目")){
                    ProjectsBean bean = new ProjectsBean();
                    bean.setName("全部"+name);
                    bean.setCatalogPath("aa");
                    bean.setCode(code);
                    rightBeanList.add(bean);

                    for (int i = 0; i < list.size(); i++) {
                        ProjectsBean bean1 = list.get(i);
                        if (bean1.getCatalogPath().contains(catalogPath)) {
                            rightBeanList.add(bean1);
                        }
                    }
                    shiAdapter = new TwoAdapter(context, rightBeanList);
                    gridview.setAdapter(shiAdapter);
                }else{
                    // Choosing "全部项目" shows the emptied grid and reports the choice at once. Its
                    // code is "", so the listener gets (2, "全部项目", "").
                    shiAdapter = new TwoAdapter(context, rightBeanList);
                    gridview.setAdapter(shiAdapter);
                    listener.onItemClick(2, name, ""+code);
                }
            }
        });

    }

    private void setData() {
        ProjectsBean bean0 = new ProjectsBean();
        bean0.setName("全部项目");
        bean0.setCatalogPath("sss");
        bean0.setCode("");
        // The front entry is added before the null check, so even with no data the left list has
        // one row.
        nameBeanList.add(bean0);
        if (beanList == null) {
            // Returning here also skips the grid adapter and the grid click listener below.
            return;
        }

        for (int i = 0; i < beanList.size(); i++) {
            ProjectsBean bean = beanList.get(i);
            if (TextUtils.isEmpty(bean.getParentCode())) {
                nameBeanList.add(bean);
            }
            if (bean.getPropertyCode() == 1) {
                list.add(bean);
            }
        }
        if (nameBeanList.size() > 0) {
            // The first grid fill matches pool items against the front entry's catalog path, since
            // that entry sits at index 0.
            String name = nameBeanList.get(0).getCatalogPath();
            rightBeanList.clear();
            for (int i = 0; i < list.size(); i++) {
                ProjectsBean bean = list.get(i);
                if (bean.getCatalogPath().contains(name)) {
                    rightBeanList.add(bean);
                }
            }
            shiAdapter = new TwoAdapter(context, rightBeanList);
            gridview.setAdapter(shiAdapter);
        }
        // Hands the filled list to the left adapter, which was created in init() while the list
        // was still empty.
        adapter.setmData(nameBeanList);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // String concatenation turns a null code into the text "null"; a non-null code is
                // reported as its string form.
                listener.onItemClick(2, rightBeanList.get(position).getName(), ""+rightBeanList.get(position).getCode());
            }
        });
    }


}
