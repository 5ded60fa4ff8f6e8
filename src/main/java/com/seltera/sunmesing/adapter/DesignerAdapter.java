/*
 * Shows designers in a RecyclerView, one item_designer row per DesignerBean, with photo, name,
 * hospital, appointment and case counts and the first listed job. Each row has three tap targets.
 * The consult area runs DoChatTask in the background to fetch a chat target and open the chat
 * screen, or sends a user with no stored login to the login screen. The appointment area calls
 * getDetail to load the designer's detail and open the order screen, and a tap on the row itself
 * hands the list and position to the registered listener. The adapter works on the list it is
 * given: clear, addItems and setDate change or replace it, and only addItems notifies the view.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.DesignerBean;
import com.seltera.sunmesing.okgo.bean.DesignerDetailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesignerAdapter extends RecyclerView.Adapter<DesignerAdapter.ViewHolder> {

    /**
     * Also passed to DialogCallback and DoChatTask, so their dialogs and the screens they open are
     * tied to this Activity.
     */
    private Activity context;
    private List<DesignerBean> listBins;
    private LayoutInflater mInflater;
    /**
     * Each onCreateViewHolder call overwrites this, so it only refers to the most recently
     * inflated row.
     */
    private View view;
    /**
     * Read in the consult click to tell whether a user is stored.
     */
    private SharedPreferencesUtils sp;
    private onItemClickLisner onItemClickLisner;
    /**
     * The listener may stay null, in which case a tap on the whole row does nothing.
     */
    public void setOnItemClickLister(onItemClickLisner onItemClickLisner){
        this.onItemClickLisner = onItemClickLisner;
    }
    /**
     * Unlike addItems, this sends no notify.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Appends to the held list and redraws every row. A null list is ignored, but an empty one
     * still triggers the redraw.
     */
    public void addItems(List<DesignerBean> data) {
        if (data != null) {
            listBins.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Clears the current list before switching to the caller's list, unless it is the same list,
     * so anyone else holding the old list also sees it emptied. No notify is sent here.
     */
    public void setDate(List<DesignerBean> data){
        if(listBins!=null) {
            if (listBins != data) {
                listBins.clear();
            }
            listBins=data;
        }else{
            listBins=new ArrayList<>();
            listBins=data;
        }
    }
    /**
     * Keeps the caller's list itself, so later clear and addItems calls change that same list.
     * getItemCount reads its size directly, so it must not be null.
     */
    public DesignerAdapter(Activity context, List<DesignerBean> listBins, SharedPreferencesUtils sp) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
        this.sp = sp;
    }

    @Override
    public DesignerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. parent is still passed
        // so the row gets the right layout params.
        view = mInflater.inflate(R.layout.item_designer, parent, false);
        DesignerAdapter.ViewHolder viewHolder = new DesignerAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DesignerAdapter.ViewHolder holder, final int position) {

        // The click listeners below capture dataBean and position, so a tap reports the values
        // from the last bind of this holder.
        final DesignerBean dataBean = listBins.get(position);
        String url="http://api.clinic.example"+dataBean.getImgUrl();
        holder.designer_img.setTag(R.id.tagName,dataBean.getImgUrl());
        if (dataBean.getImgUrl()==holder.designer_img.getTag(R.id.tagNames)) {
            GlideUtil.getInstance().loadRoundView(context, "http://api.clinic.example" + holder.designer_img.getTag(R.id.tagNames), holder.designer_img);
        } else{
            GlideUtil.getInstance().loadRoundView(context, "http://api.clinic.example" + dataBean.getImgUrl(), holder.designer_img);
        }
        holder.designerName.setText(dataBean.getServiceName());
        holder.designerAdress.setText(dataBean.getHospitalName());

        // Counts are turned into strings first, because setText with a bare int would treat the
        // number as a resource id.
        holder.tvYuyue.setText(dataBean.getAppointmentCount()+"");
        holder.tvCase.setText(dataBean.getCaseCount()+"");
        // Only the first comma-separated job is shown, so "A,B" shows "A". The re_bq badge is
        // visible only when jobs is non-empty.
        if(!TextUtils.isEmpty(dataBean.getJobs())){
            String s=dataBean.getJobs();
            if(!TextUtils.isEmpty(dataBean.getJobs())){
                String[] split = s.split(",");
                    holder.tvMajor.setText(split[0]);
            }
            holder.re_bq.setVisibility(View.VISIBLE);
        }else{
            holder.re_bq.setVisibility(View.GONE);
        }
        holder.layoutZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a chat requires a stored user. Otherwise the user sees a login tip and
                // is sent to the login screen.
                if(!TextUtils.isEmpty(sp.getUSER())) {
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of waiting in the default serial queue. The empty String array is ignored by
                    // doInBackground.
                    new DoChatTask(context, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }else{
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
                }
            }
        });
        holder.layoutYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The numeric id is sent as a string request parameter.
               getDetail(dataBean.getId()+"");
            }
        });
        // The listener receives the whole list plus the index, not the single bean.
        holder.layoutt_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });
    }
    /**
     * Fetches one designer's detail by id and opens the order page with it. DialogCallback is given
     * the context, so it is tied to that Activity.
     */
    public void getDetail(String datas) {
        // id is the only query parameter sent to Adress.getServiceManById.
        Map<String, String> params = new HashMap<>();
        params.put("id", datas);
        HttpUtil.Get(Adress.getServiceManById, params, new DialogCallback<LzyResponse<DesignerDetailBean>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<DesignerDetailBean>> response) {
                DesignerDetailBean body = response.body().data;
                // The detail goes into the bundle as a Parcelable under "sjsbean", together with
                // the int extra type set to 7.
                Bundle bundle=new Bundle();
                bundle.putParcelable("sjsbean",body);
                bundle.putInt("type", 7);

                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ORDER,bundle);
            }
        });
    }

    /**
     * Throws NullPointerException if listBins is null.
     */
    @Override
    public int getItemCount() {
        return listBins.size();
    }


    /**
     * Looks up each row's views once at creation, so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutt_t;
        ImageView designer_img;
        TextView designerName;
        TextView designerAdress;
        TextView tvMajor;
        TextView tvYuyue;
        TextView tvCase;
        RelativeLayout layoutZixun;
        RelativeLayout layoutYuyue;
        RelativeLayout re_bq;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutt_t= (LinearLayout) itemView.findViewById(R.id.layoutt_t);
            designer_img = (ImageView) itemView.findViewById(R.id.designer_img);
            designerName= (TextView) itemView.findViewById(R.id.designer_name);
            designerAdress= (TextView) itemView.findViewById(R.id.designer_adress);
            tvMajor= (TextView) itemView.findViewById(R.id.tv_major);
            tvYuyue= (TextView) itemView.findViewById(R.id.tv_yuyue);
            tvCase= (TextView) itemView.findViewById(R.id.tv_case);
            layoutZixun= (RelativeLayout) itemView.findViewById(R.id.layout_zixun);
            layoutYuyue= (RelativeLayout) itemView.findViewById(R.id.layout_yuyue);
            re_bq= (RelativeLayout) itemView.findViewById(R.id.re_bq);
        }
    }
    /**
     * Callback for a tap on a whole row. postion is the index into data at the time of the last
     * bind.
     */
    public interface onItemClickLisner{
        void onItemClick(List<DesignerBean> data,int postion);
    }
    /**
     * Runs GetApi.getChatList in the background through LoadingDialog, with the loading and
     * failure string ids, and handles the result in doStuffWithResult.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {

        public DoChatTask(Activity context, int ok, int fail) {
            super(context, ok, fail, false);
        }


        /**
         * params is ignored.
         */
        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 counts as success. The data is then cast to BaseBean, and its string
            // becomes the chat target id for the chat.
            if (result.getErrcode() == 1) {
                BaseBean baseBean= (BaseBean) result.getData();
                Bundle bundle=new Bundle();
                bundle.putString(MyApplication.TARGET_ID,baseBean.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY,bundle);
            }else {
                // Any other errcode shows the returned errmsg as a tip and opens nothing.
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }
}
