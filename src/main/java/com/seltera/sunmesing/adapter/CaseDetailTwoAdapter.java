/*
 * Lists case records, one row each, with a nested three-column grid of attachments, a relative
 * time label and the record text. On each bind it splits the record's '#'-joined pictures string
 * into image paths, or uses just the cover picture when the record is a video. It then attaches a
 * new CaseDetailAdapter that gets both that list and the raw string. The time label is worked out
 * by DayUtils from the record's picture date and the operationDate given to the constructor.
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
import com.seltera.sunmesing.beans.RecordCaseBean;
import com.seltera.sunmesing.utils.DayUtils;

import java.util.ArrayList;
import java.util.List;

//个人案例列表
public class CaseDetailTwoAdapter extends RecyclerView.Adapter<CaseDetailTwoAdapter.ViewHolder> {

    private List<RecordCaseBean.DataBean.CaseRecordsBean> listBean;
    private Context context;
    private View view;
    private CaseDetailAdapter caseDetailAdapter;
    /**
     * This is the reference date that each record's picture date is compared with to produce the
     * time label text.
     */
    private String operationDate;

    public CaseDetailTwoAdapter(Context context, List<RecordCaseBean.DataBean.CaseRecordsBean> list,String operationDate){
        this.listBean=list;
        this.context=context;
        this.operationDate=operationDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_case_detail_list,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //动态设置recyclerView不可以滑动更新
        final GridLayoutManager manager = new GridLayoutManager(context, 3){

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        manager.setSmoothScrollbarEnabled(true);
        holder.recyclerView.setLayoutManager(manager);
        String pictures = listBean.get(position).getPictures();//取出附件，是一个#拼接的字符串
        // The split gives one path per '#'-separated part. For example "a.jpg#b.jpg" gives two
        // entries, and an empty string gives one empty entry.
        String[] ss = pictures.split("#");
        List<String> list=new ArrayList<>();
        // A video record shows a single cell holding its cover picture, and the split parts are
        // not used.
        if(listBean.get(position).getIsVideo()==1){
            list.add(listBean.get(position).getVideoPicture());
        }else{
            for (int i=0;i<ss.length;i++){
               list.add(ss[i]);
            }
        }
        // A new inner adapter is made on every bind. The field keeps only the one for the row
        // bound most recently.
        caseDetailAdapter =new CaseDetailAdapter(context,list,pictures,listBean.get(position).getIsVideo());
        holder.recyclerView.setAdapter(caseDetailAdapter);

        // With an empty or null picture date the label is not set, so it keeps whatever text the
        // holder had before.
        if(!TextUtils.isEmpty(listBean.get(position).getPictureDate())){
            holder.case_time.setText(DayUtils.getTimeDifference3(listBean.get(position).getPictureDate(),operationDate));
        }
        holder.case_content.setText(listBean.get(position).getContent());

    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.case_time)
        TextView case_time;
        @Bind(R.id.case_content)
        TextView case_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
