/*
 * Drives a RecyclerView for a hospital detail screen laid out by a StaggeredGridLayoutManager.
 * Position 0 is a full-width header with the hospital's images, contact details and scores;
 * position 1 is a full-width card showing the first case; every later position is a single-column
 * photo cell. The activity pushes data in through setItem1Data(HospitalDetialsBean),
 * setHospitalCase, setRefreshData and setLoadMoreData, and each stores it and calls
 * notifyDataSetChanged. Binding maps a position to a view type, then the matching setItemNData
 * method fills the holder, skipping any section whose data is still null. Image paths from the
 * beans are appended to a fixed base URL before Glide loads them.
 */
package com.seltera.sunmesing.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hospital.HospitalDetailsActivity;
import com.seltera.sunmesing.beans.HospitalCaseBean;
import com.seltera.sunmesing.beans.HospitalDetialsBean;
import com.seltera.sunmesing.beans.HospitalPhotoBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;

import java.util.List;

public class YmHospitalDetailRVAdapter extends RecyclerView.Adapter {

    /**
     * The owning activity: the Glide context, the context for phone calls, and the source of
     * hospitalId when opening the case list.
     */
    private HospitalDetailsActivity mActivity;
    private LayoutInflater inflater;
    private HospitalDetialsBean mItem1Data;
    private HospitalCaseBean mItem2Data;
    private List<HospitalPhotoBean.DataBean> mItem3Data;

    /**
     * Row total. The header and case rows are always counted, so the list shows two rows before
     * any photos arrive, and setRefreshData and setLoadMoreData add the photo count; for example 2
     * + 8 photos = 10 rows.
     */
    private int count = 2;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int ITEM1 = 1;
    private int ITEM2 = 2;
    private int ITEM3 = 3;


    public YmHospitalDetailRVAdapter(HospitalDetailsActivity activity) {
        mActivity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setItem1Data(HospitalDetialsBean data) {
        mItem1Data = data;
        notifyDataSetChanged();
    }

    /**
     * An empty case list is ignored. A previously stored case therefore stays on screen, and a
     * first empty response leaves mItem2Data null, which keeps the case row unbound.
     */
    public void setHospitalCase(HospitalCaseBean item2Data) {
        if (item2Data.getData().size() > 0) {
            mItem2Data = item2Data;
            notifyDataSetChanged();
        }
    }

    /**
     * Must follow setRefreshData, since mItem3Data starts null and addAll would then throw. The
     * new items are appended to the very list object handed to setRefreshData, because that method
     * stores the caller's reference. Example: after a refresh with 10 photos and a load of 10
     * more, count goes from 12 to 22.
     */
    public void setLoadMoreData(List<HospitalPhotoBean.DataBean> list) {
        mItem3Data.addAll(list);
        count += list.size();
        notifyDataSetChanged();
    }

    /**
     * Resets count to the two fixed rows before adding the new list size, so a refresh with 6
     * photos gives 8 rows whatever was shown before.
     */
    public void setRefreshData(List<HospitalPhotoBean.DataBean> list) {
        count = 2;
        mItem3Data = list;
        count += list.size();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and case rows set full span so they stretch across every grid column. The
        // cast assumes the RecyclerView uses a StaggeredGridLayoutManager and throws a
        // ClassCastException with any other layout manager.
        if (viewType == ITEM1) {
            View view = inflater.inflate(R.layout.ym_hospitaletails_item1, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new Item1ViewHolder(view);
        } else if (viewType == ITEM2) {
            View view = inflater.inflate(R.layout.ym_hospitaletails_item2, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new Item2ViewHolder(view);
        } else if (viewType == ITEM3) {
            // Photo cells keep the default span and fill one column each.
            View view = inflater.inflate(R.layout.ym_hospitaletails_item3, parent, false);
            return new Item3ViewHolder(view);
        } else {
            // Any other view type falls back to a full-width header row.
            View view = inflater.inflate(R.layout.ym_hospitaletails_item1, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new Item1ViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, not by viewType. A section whose data is still null
        // keeps whatever its layout or a previous bind put there.
        if (holder instanceof Item1ViewHolder) {
            if (mItem1Data != null) {
                setItem1Data(holder);
            }
        } else if (holder instanceof Item2ViewHolder) {
            if (mItem2Data != null) {
                setItem2Data(holder);
            }

        } else if (holder instanceof Item3ViewHolder) {
            if (mItem3Data != null) {
                // Subtracts the two fixed rows to get the photo index; for example, adapter
                // position 5 shows mItem3Data.get(3).
                setItem3Data(holder, position - 2);
            }
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are the fixed sections and every position from 2 on is a photo, which
        // matches count being two plus the photo list size.
        if (position == 0) {
            return ITEM1;
        } else if (position == 1) {
            return ITEM2;
        }
        return ITEM3;
    }

    /**
     * Fills the header from mItem1Data. onBindViewHolder calls it only once that field is
     * non-null, and mItem1Data.getData() must also be non-null here.
     */
    public void setItem1Data(RecyclerView.ViewHolder holder) {
        Item1ViewHolder item1Holder = (Item1ViewHolder) holder;

        String pictures = mItem1Data.getData().getMainImgUrl();
        // The bean carries a path that is appended to a fixed base URL to form the address Glide
        // loads; the small image below is built the same way.
        String MainImgUrl = "http://api.clinic.example" + pictures;

        String UserImgUrl = mItem1Data.getData().getImgUrl();
        String imgUrl = "http://api.clinic.example" + UserImgUrl;

        //主图
        Glide.with(mActivity)
                .load(MainImgUrl)
                .into(item1Holder.hospitalDetailsImg1);

        //小图
        Glide.with(mActivity)
                .load(imgUrl)
                .transform(new GlideRoundTransform(mActivity, 3))
                .into(item1Holder.hospitalDetailsImg2);

        //医院名字
        item1Holder.hospitalDetailsSupplierName.setText(mItem1Data.getData().getSupplierName());

        //电话号码
        item1Holder.hospitalDetailsPhoneNumber.setText("电话： " + mItem1Data.getData().getPhoneNumber());

        //地址
        item1Holder.hospitalDetailsAddress.setText("地址： " + mItem1Data.getData().getAddress());

        //总体评分
        item1Holder.ratingbar.setStar((float) mItem1Data.getData().getOverAllMark());
        // doubleFormat1 formats the overall mark for the label, with a score suffix appended,
        // while the rating bar above takes the raw value as its star count.
        item1Holder.hospitalDetailsOverAllMark.setText(UiCommon.INSTANCE.doubleFormat1(mItem1Data.getData().getOverAllMark()) + "分");

        item1Holder.tvSsxg.setText(UiCommon.INSTANCE.doubleFormat1(mItem1Data.getData().getOperationMark()));//手术效果
        item1Holder.tvFwmy.setText(UiCommon.INSTANCE.doubleFormat1(mItem1Data.getData().getServiceMark()));//服务满意
        item1Holder.tvYspj.setText(UiCommon.INSTANCE.doubleFormat1(mItem1Data.getData().getDoctorMark()));//医生评价

        // Scores are scaled by 10 and truncated to int for the progress bars; for example, an
        // operation mark of 4.57 becomes progress 45.
        item1Holder.pbSsxg.setProgress((int) (mItem1Data.getData().getOperationMark() * 10));//手术效果进度条
        item1Holder.pbFwmy.setProgress((int) (mItem1Data.getData().getServiceMark() * 10));//服务满意进度条
        item1Holder.pbYspj.setProgress((int) (mItem1Data.getData().getDoctorMark() * 10));//医生评价进度条

        // Maps the level code to a fixed label. A code outside "001" to "011" leaves tvLevel
        // unchanged, so it keeps whatever text it already had.
        String hospLevelCode = mItem1Data.getData().getHospLevelCode();//医院等级
        if (hospLevelCode.equals("001")) {
            item1Holder.tvLevel.setText("个体诊所");
        } else if (hospLevelCode.equals("002")) {
            item1Holder.tvLevel.setText("一级甲等");
        } else if (hospLevelCode.equals("003")) {
            item1Holder.tvLevel.setText("一级乙等");
        } else if (hospLevelCode.equals("004")) {
            item1Holder.tvLevel.setText("一级丙等");
        } else if (hospLevelCode.equals("005")) {
            item1Holder.tvLevel.setText("二级甲等");
        } else if (hospLevelCode.equals("006")) {
            item1Holder.tvLevel.setText("二级乙等");
        } else if (hospLevelCode.equals("007")) {
            item1Holder.tvLevel.setText("二级丙等");
        } else if (hospLevelCode.equals("008")) {
            item1Holder.tvLevel.setText("三级特等");
        } else if (hospLevelCode.equals("009")) {
            item1Holder.tvLevel.setText("三级甲等");
        } else if (hospLevelCode.equals("010")) {
            item1Holder.tvLevel.setText("三级乙等");
        } else if (hospLevelCode.equals("011")) {
            item1Holder.tvLevel.setText("三级丙等");
        }


        // The listener reads mItem1Data when clicked, not when bound, so it dials the number from
        // the most recently set hospital data.
        item1Holder.layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils phoneUtils = new PhoneUtils();
                phoneUtils.callPhone(mActivity, mItem1Data.getData().getPhoneNumber());
            }
        });
    }

    /**
     * Shows only the first case in mItem2Data. The whole ll_Hospital_Case container is hidden when
     * there is no case data and set visible again otherwise, since the holder may be reused.
     */
    public void setItem2Data(RecyclerView.ViewHolder holder) {
        Item2ViewHolder item2Holder = (Item2ViewHolder) holder;
        if (mItem2Data == null || mItem2Data.getData().size() == 0) {
            item2Holder.llQbalpj.setVisibility(View.GONE);
        } else {
            item2Holder.llQbalpj.setVisibility(View.VISIBLE);
            // The user avatar, case picture and last record picture paths are each appended to the
            // fixed base URL.
            String UserImgUrl = mItem2Data.getData().get(0).getUserImgUrl();
            String userImgUrl = "http://api.clinic.example" + UserImgUrl;
            String pictures = mItem2Data.getData().get(0).getPictures();
            String img01 = "http://api.clinic.example" + pictures;
            String lastRecordPictures = mItem2Data.getData().get(0).getLastRecordPictures();
            String img02 = "http://api.clinic.example" + lastRecordPictures;

            // A failed avatar load shows the default user photo drawable.
            Glide.with(mActivity)
                    .load(userImgUrl)
                    .error(R.drawable.img_user_photo)
                    .into(item2Holder.ivHeadportrait);

            GlideUtil.getInstance().loadImageViewFillet(mActivity, img01, item2Holder.ivImg01);

            GlideUtil.getInstance().loadImageViewFillet(mActivity, img02, item2Holder.ivImg02);

            // A missing or empty real name falls back to a placeholder name.
            if (!TextUtils.isEmpty(mItem2Data.getData().get(0).getUserRealName())) {
                item2Holder.tvName.setText(mItem2Data.getData().get(0).getUserRealName());
            } else {
                item2Holder.tvName.setText("佚名");
            }
            item2Holder.tvTime.setText(DayUtils.friendly_time(mItem2Data.getData().get(0).getCreateDate()));
            item2Holder.tvContent.setText(mItem2Data.getData().get(0).getLastRecordContent());
            item2Holder.tvXiangmu.setText(mItem2Data.getData().get(0).getCatalogName());
            item2Holder.tvLl.setText(String.valueOf(mItem2Data.getData().get(0).getViews()));
            item2Holder.tvDz.setText(String.valueOf(mItem2Data.getData().get(0).getPraiseCount()));
            item2Holder.tvPl.setText(String.valueOf(mItem2Data.getData().get(0).getCommentCount()));

            item2Holder.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", mActivity.hospitalId);
                    // Passes the hospital id under "key" to the hospital's case list.
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOSPITAL_CASE_ACTIVITY, bundle);
                }
            });

        }
    }

    /**
     * position here is the photo index already offset by two in onBindViewHolder, so it indexes
     * mItem3Data directly.
     */
    public void setItem3Data(RecyclerView.ViewHolder holder, final int position) {
        Item3ViewHolder item3Holder = (Item3ViewHolder) holder;
        item3Holder.tvTitle.setText(mItem3Data.get(position).getPhotoTitle());
        item3Holder.tvDesc.setText(mItem3Data.get(position).getPhotoDesc());
        String UserImgUrl = mItem3Data.get(position).getImgUrl();
        String imgUrl = "http://api.clinic.example" + UserImgUrl;
        Glide.with(mActivity)
                .load(imgUrl)
                .into(item3Holder.ivImg);


        item3Holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built at click time from the whole current list, so the viewer receives every
                // photo path, including ones added by load-more after this cell was bound. The
                // paths are the raw bean values, without the base URL used for the thumbnail.
                final String list[] = new String[mItem3Data.size()];

                for (int i = 0; i < mItem3Data.size(); i++) {
                    list[i] = mItem3Data.get(i).getImgUrl();
                }
                Bundle bundle = new Bundle();
                bundle.putStringArray("listUrl", list);
                // "key" carries the tapped photo's index within listUrl; for example, tapping the
                // third photo sends 2.
                bundle.putInt("key", position);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
            }
        });

    }

    /**
     * Holder for the header row. Its fields are package-private so the ViewBinder in the same
     * package can assign them.
     */
    static
    class Item1ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hospital_details_img1)
        ImageView hospitalDetailsImg1;
        @Bind(R.id.hospital_details_img2)
        ImageView hospitalDetailsImg2;
        @Bind(R.id.hospital_details_supplierName)
        TextView hospitalDetailsSupplierName;
        @Bind(R.id.hospital_details_phoneNumber)
        TextView hospitalDetailsPhoneNumber;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.hospital_details_address)
        TextView hospitalDetailsAddress;
        @Bind(R.id.hospital_details_overAllMark)
        TextView hospitalDetailsOverAllMark;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.pb_ssxg)
        ProgressBar pbSsxg;
        @Bind(R.id.tv_ssxg)
        TextView tvSsxg;
        @Bind(R.id.pb_fwmy)
        ProgressBar pbFwmy;
        @Bind(R.id.tv_fwmy)
        TextView tvFwmy;
        @Bind(R.id.pb_yspj)
        ProgressBar pbYspj;
        @Bind(R.id.tv_yspj)
        TextView tvYspj;
        @Bind(R.id.layout_phone)
        RelativeLayout layout_phone;

        /**
         * ButterKnife.bind fills the fields before the log reads hospitalDetailsImg1. The view has
         * not yet been measured or laid out at this point, so the logged height is normally 0.
         */
        Item1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LogUtils.i("cl", hospitalDetailsImg1.getHeight() + "");
        }
    }

    /**
     * Holder for the case card row, filled by setItem2Data.
     */
    static
    class Item2ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_Headportrait)
        CircleImageView ivHeadportrait;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_img01)
        ImageView ivImg01;
        @Bind(R.id.iv_img02)
        ImageView ivImg02;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_xiangmu)
        TextView tvXiangmu;
        @Bind(R.id.tv_ll)
        TextView tvLl;
        @Bind(R.id.tv_dz)
        TextView tvDz;
        @Bind(R.id.tv_pl)
        TextView tvPl;
        @Bind(R.id.ll_Hospital_Case)
        LinearLayout llQbalpj;
        @Bind(R.id.ll_more)
        LinearLayout llMore;

        Item2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one photo grid cell, filled by setItem3Data.
     */
    static
    class Item3ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.ll_Hospital_Photo)
        CardView llHospitalPhoto;

        Item3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
