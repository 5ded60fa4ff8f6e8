/*
 * Lays out a grid of cells, one per DesignerBean, each sized from the screen width. No bean data
 * is bound, so item_img and item_text keep whatever item_view_two defines.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.DesignerBean;

import java.util.List;

public class DesignerGridViewAdapter extends RecyclerView.Adapter<DesignerGridViewAdapter.ViewHolder> {

    private Activity context;
    private List<DesignerBean> listBins;
    private LayoutInflater mInflater;
    private View view;
    /**
     * The caller's list only decides how many cells there are.
     */
    public DesignerGridViewAdapter(Activity context, List<DesignerBean> listBins) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public DesignerGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_view_two, parent, false);
        DesignerGridViewAdapter.ViewHolder viewHolder = new DesignerGridViewAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DesignerGridViewAdapter.ViewHolder holder, int position) {

        // Cell width is a third of the screen width in pixels, and height is that width plus 20
        // px. For example, a 1080 px wide screen gives 360 by 380. Integer division drops any
        // remainder.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The params come from the inflated layout, so they are edited and set back to apply the
        // new size.
        ViewGroup.LayoutParams layoutParams = holder.layout.getLayoutParams();
        layoutParams.width=width / 3;
        layoutParams.height = width / 3+20;
        holder.layout.setLayoutParams(layoutParams);

    }

    /**
     * A null list throws here.
     */
    @Override
    public int getItemCount() {
        return listBins.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_img;
        TextView item_text;
        RelativeLayout layout;
        public ViewHolder(View itemView) {
            super(itemView);
            item_img = (ImageView) itemView.findViewById(R.id.item_img);
            item_text= (TextView) itemView.findViewById(R.id.item_text);
            layout= (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }
}
