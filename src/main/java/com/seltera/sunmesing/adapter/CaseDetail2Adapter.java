/*
 * Lists the records of one case. Each record shows a relative creation time, its text and a nested
 * three-column media grid run by CaseDetail3Adapter. Every bind builds a fresh inner grid: a video
 * record gives one cell for its video picture, and any other record gives one cell per #-separated
 * picture path. The raw pictures string also goes to the inner adapter, which uses it for video
 * playback or image taps.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.utils.DayUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseDetail2Adapter extends RecyclerView.Adapter<CaseDetail2Adapter.ViewHolder> {
    private Context context;
    private View view;
    private List<CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean> listBean;
    private CaseDetail3Adapter caseDetail3Adapter;

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.case_time)
        TextView case_time;
        @Bind(R.id.case_content)
        TextView case_content;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
        }
    }

    public CaseDetail2Adapter(Context context, List<CaseByIdIncludeRecordBean.DataBean.CaseRecordsBean> listBean) {
        this.listBean = listBean;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_case_detail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The inner grid refuses vertical scrolling, so the outer list does the scrolling and the
        // grid only lays out its cells, three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        String url = listBean.get(position).getPictures();
        // E.g. a.jpg#b.jpg#c.jpg#d.jpg gives four cells in two grid rows. A null pictures value
        // throws here, even for video records.
        String[] split = url.split("#");
        List<String> strings = null;

        strings = new ArrayList<>();
        if (listBean.get(position).getIsVideo()==1){
            strings.add(listBean.get(position).getVideoPicture());
        }else{
            for (int i=0; i<split.length;i++){
                strings.add(split[i]);
            }
        }

         // A new inner adapter is made on every bind, and this field only keeps the one for the
         // last bound row.
         caseDetail3Adapter = new CaseDetail3Adapter(context, strings,url,listBean.get(position).getIsVideo());
        holder.recyclerView.setAdapter(caseDetail3Adapter);
        // The time is only set when a creation date is present.
        if (!TextUtils.isEmpty(listBean.get(position).getCreateDate())){
            holder.case_time.setText(DayUtils.friendly_time(listBean.get(position).getCreateDate()));
        }
        holder.case_content.setText(listBean.get(position).getContent());
    }
    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return listBean.size();
    }
}
