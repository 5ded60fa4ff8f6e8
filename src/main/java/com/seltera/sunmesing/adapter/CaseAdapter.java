/*
 * Shows the user's case list, one row per UserCaseListBean.DataBean, with a cover picture, an
 * audit-state corner flag, the catalog name, the operation date and the record count. Three row
 * controls open different screens. The row body passes the case id, while the add and edit buttons
 * pass the whole bean as a Parcelable. All methods share one list reference: setDate swaps it,
 * addItems appends and notifies, and clear empties it without a refresh. removeData deletes one
 * row with item-level notifications, so RecyclerView can animate the removal.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.UserCaseListBean;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CornerFlagView;

import java.util.ArrayList;
import java.util.List;

public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * Holds the caller's list itself, so clear, addItems and removeData change that list in place.
     */
    private List<UserCaseListBean.DataBean> mdata;
    View view;

    public CaseAdapter(Activity mActivity, List<UserCaseListBean.DataBean> mdata) {
        this.mActivity = mActivity;
        this.mdata = mdata;
    }

    public void clear() {
        // No notify call follows, so the caller must refresh afterwards.
        mdata.clear();
    }

    /**
     * Empties the old list, which may be the caller's, before swapping in a different new one; no
     * refresh is sent.
     */
    public void setDate(List<UserCaseListBean.DataBean> listBeans) {
        // If the same list is passed back, it is kept rather than cleared, since clearing it would
        // also empty the new data.
        if (mdata != null && mdata != listBeans) {
            mdata.clear();
            mdata = listBeans;
        } else {
            mdata = new ArrayList<>();
            mdata = listBeans;
        }

    }

    //添加更多
    public void addItems(List<UserCaseListBean.DataBean> List) {
        // A null argument is ignored; otherwise the current list must be non-null and modifiable.
        if (List != null) {
            mdata.addAll(List);
            notifyDataSetChanged();
        }
    }

    public void removeData(int position) {
        // position must be a valid index, or remove throws.
        mdata.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one, so they are marked changed and get rebound.
        // E.g. with 5 rows, removing index 1 leaves 4 and rebinds positions 1 to 3, a count of 4 -
        // 1 = 3.
        notifyItemRangeChanged(position,mdata.size()-position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.listview_case_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserCaseListBean.DataBean dataBean = mdata.get(position);
        LogUtils.i("cl","caseId= "+dataBean.getId());
        // The pictures value is appended to a fixed host prefix and loaded into the cover image.
        GlideUtil.getInstance().loadImageViewFillet(mActivity, "http://api.shop.example"+dataBean.getPictures(), holder.ivImg);
        //显示审核状态的逻辑
        //0：未审核 1：已审核 2：未通过
        switch (dataBean.getIsAudit()){
            // Pending rows get a black flag and rejected rows a red one, while approved rows hide
            // the flag with GONE.
            case 0:
                holder.shenheType.setVisibility(View.VISIBLE);
                holder.shenheType.setBackGroundColor(Color.BLACK);
                holder.shenheType.setTextContent("审核中");
                break;
            case 1:
                //已通过
                holder.shenheType.setVisibility(View.GONE);
                break;
            case 2:
                //未通过
                holder.shenheType.setVisibility(View.VISIBLE);
                holder.shenheType.setBackGroundColor(Color.RED);
                holder.shenheType.setTextContent("未通过");
                break;
        }

        // Splitting on # and joining the parts back together removes every #, e.g. A#B#C becomes
        // ABC; the catalog name must not be null.
        String[] html = dataBean.getCatalogName().split("#");
        String huashu = "";
        for (int i = 0; i < html.length; i++) {
            huashu = huashu + html[i];
        }
        holder.tvProject.setText(huashu);
        holder.tvTime.setText("手术日期：" + dataBean.getOperationDate());
        holder.tvNumber.setText("记录篇数：" + dataBean.getRecordCount() + "篇");


        // The row body passes only the case id, as a string, to the case detail screen.
        holder.llCaseRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("caseId", "" + dataBean.getId());
                LogUtils.i("cl","当前item的caseId是= "+dataBean.getId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL2, bundle);
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Add and edit both hand over the whole bean as a Parcelable under the key
                // dataBean2, but they open different screens.
                bundle.putParcelable("dataBean2", dataBean);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_WRITE_CASE_TWO, bundle);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("dataBean2", dataBean);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_OPERATION, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mdata == null ? 0 : mdata.size();
    }


    /**
     * Views are looked up once per inflated row; the casts assume listview_case_list declares
     * these types, including the CornerFlagView used for the audit flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        LinearLayout llCaseRecord;
        TextView tvProject;
        TextView tvTime;
        TextView tvNumber;
        TextView tvAdd;
        TextView tvEdit;
        TextView tvDelete;

        CornerFlagView shenheType;


        public ViewHolder(View inflate) {
            super(inflate);
            ivImg = (ImageView) inflate.findViewById(R.id.iv_img);
            llCaseRecord = (LinearLayout) inflate.findViewById(R.id.ll_case_record);
            tvProject = (TextView) inflate.findViewById(R.id.tv_project);
            tvTime = (TextView) inflate.findViewById(R.id.tv_time);
            tvNumber = (TextView) inflate.findViewById(R.id.tv_number);
            tvAdd = (TextView) inflate.findViewById(R.id.tv_add);
            tvEdit = (TextView) inflate.findViewById(R.id.tv_edit);
            tvDelete = (TextView) inflate.findViewById(R.id.tv_delete);
            shenheType = (CornerFlagView)inflate.findViewById(R.id.shenhe_type);

        }
    }
}
