/*
 * Shows doctors as item_doctor_one rows, one per DoctorNewBean, with banner image, name, hospital,
 * first job, skill list, rating, score and appointment count. A tap on a row passes the list and
 * the bound position to the optional listener. The list passed in is used directly: clear,
 * addItems and setDate change or replace it, and only addItems notifies the view.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.DoctorNewBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.ViewHolder> {

    private Activity context;
    private List<DoctorNewBean> listBins;


    private LayoutInflater mInflater;
    private View view;
    /**
     * Optional. When it is null, row taps do nothing.
     */
    private onItemClickLisner onItemClickLisner;
    public void setOnItemClickLister(onItemClickLisner onItemClickLisner){
        this.onItemClickLisner = onItemClickLisner;
    }
    public void clear() {
        listBins.clear();
    }

    /**
     * Appends and redraws every row. A null list is ignored.
     */
    public void addItems(List<DoctorNewBean> data) {
        if (data != null) {
            listBins.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Empties the held list in place before switching to data, so anyone else holding the old list
     * sees it emptied. No notify is sent, and a null current list is simply replaced.
     */
    public void setDate(List<DoctorNewBean> data){
        if(listBins!=null) {
            listBins.clear();
            listBins=data;
        }else{
            listBins=new ArrayList<>();
            listBins=data;
        }
    }
    public DoctorAdapter(Activity context, List<DoctorNewBean> listBins) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public DoctorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_doctor_one, parent, false);
        DoctorAdapter.ViewHolder viewHolder = new DoctorAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DoctorAdapter.ViewHolder holder, final int position) {
        DoctorNewBean bean=listBins.get(position);
        // The getBannerImage path is appended to a fixed host prefix before loading.
        GlideUtil.instance.loadImageView(context, "http://api.clinic.example"+bean.getBannerImage(), holder.img_doctor);
        holder.tv_name.setText(bean.getServiceName());
        holder.tv_doctor.setText(bean.getHospitalName());
        // Only the first comma-separated job is shown, and the re_bq badge is visible only when
        // jobs is non-empty.
        if (!TextUtils.isEmpty(bean.getJobs())) {
            String s=bean.getJobs();
            if(!TextUtils.isEmpty(bean.getJobs())){
                String[] split = s.split(",");
                holder.tv_major.setText(split[0]);
            }
            holder.re_bq.setVisibility(View.VISIBLE);
        }else{
            holder.re_bq.setVisibility(View.GONE);
        }
        // A slash follows every skill code, so "a,b" becomes "a/b/" with a trailing slash.
        String expert = bean.getSkillCode();
        if (!TextUtils.isEmpty(bean.getSkillCode())) {
            String str = "";
            String[] split = expert.split(",");
            for (int i = 0; i < split.length; i++) {
                str += split[i] + "/";
            }
            holder.tv_jobs.setText(str);
        }
        // String.valueOf makes setText receive text rather than an int, which it would treat as a
        // resource id.
        holder.tv_haoping.setText(String.valueOf(bean.getOverAllMark()));
        holder.tv_yuyue.setText(String.valueOf(bean.getAppointmentCount()));

        // The bar has five stars, filled according to the overall mark cast to float.
        holder.rating_bar.setStarCount(5);
        holder.rating_bar.setStar((float) bean.getOverAllMark());
        //添加点击事件
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (listBins == null) {
            return 0;
        } else {
            return listBins.size();
        }
    }

    /**
     * The id is the position itself, so it follows the index rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView only reuses a holder for that same
     * position. onCreateViewHolder ignores the type, so all types inflate the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up each row's views once at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_doctor;
        private TextView tv_name;
        private TextView tv_doctor;
        private FitHeightTextView tv_yuyue;
        private FitHeightTextView tv_haoping;
        private TextView tv_jobs;
        private TextView tv_major;
        private RatingBar rating_bar;
        private RelativeLayout re_bq;
        private LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The tappable row is ll_more, kept as layout.
            layout= (LinearLayout) itemView.findViewById(R.id.ll_more);
            img_doctor = (ImageView) itemView.findViewById(R.id.img_doctor);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_major = (TextView) itemView.findViewById(R.id.tv_major);
            tv_doctor= (TextView) itemView.findViewById(R.id.tv_doctor);
            tv_jobs= (TextView) itemView.findViewById(R.id.tv_jobs);
            tv_yuyue= (FitHeightTextView) itemView.findViewById(R.id.tv_yuyue);

            tv_haoping= (FitHeightTextView) itemView.findViewById(R.id.tv_haoping);

            rating_bar= (RatingBar) itemView.findViewById(R.id.ratingbar);
            re_bq= (RelativeLayout) itemView.findViewById(R.id.re_bq);
        }
    }
    /**
     * Callback for a row tap, with postion as the bound index into data.
     */
    public interface onItemClickLisner{
        void onItemClick(List<DoctorNewBean> data,int postion);
    }
}
