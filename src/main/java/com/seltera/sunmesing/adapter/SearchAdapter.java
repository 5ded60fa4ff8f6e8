/*
 * Shows search results for one category at a time in a RecyclerView. getItemViewType maps the
 * adapter-wide type code to one of ten view-type constants, so every row in the list uses the same
 * layout. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder picks a
 * bind method by the holder's class; that method reads the matching sub-object of the SearchBean
 * at the position. Each bind method adds the API host to relative image paths, loads them through
 * Glide or the project's Glide helpers, fills the text views, and sets a click listener that puts
 * ids or beans in a Bundle and opens a screen through UiCommon. Of the list-changing methods, only
 * addItems notifies the adapter, so after setType, setDate or clear the caller must trigger a
 * redraw.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.okgo.bean.SearchBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so clear and addItems also change the list the caller passed
     * in.
     */
    private List<SearchBean> listBean;
    /**
     * Category code shared by all rows. getItemViewType compares it with fixed codes, so it must
     * be non-null before the first layout pass.
     */
    private String type;
    private LayoutInflater mLayoutInflater;
    /**
     * Used only when a user row is tapped, to check whether a user is stored before opening the
     * profile screen.
     */
    private SharedPreferencesUtils sp;

    /**
     * View-type constants returned by getItemViewType and matched in onCreateViewHolder. TYPE_NO
     * gets a holder that binding never fills.
     */
    private static final int TYPE_ANLI = 1;//案例
    private static final int TYPE_MEIGOU = 2;//美购
    private static final int TYPE_SHEJISHI = 3;//设计师
    private static final int TYPE_YISHENG = 4;//医生
    private static final int TYPE_TIEZI = 5;//帖子
    private static final int TYPE_SHIPIN = 6;//视频
    private static final int TYPE_YIYUAN = 7;//医院
    private static final int TYPE_YONGHU = 8;//用户
    private static final int TYPE_DIANPU = 9;//店铺
    private static final int TYPE_NO = 10;//其他

    public SearchAdapter(Context context, List<SearchBean> listBean,String type,SharedPreferencesUtils sp) {
        this.context = context;
        this.listBean = listBean;
        this.type = type;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.sp = sp;
    }

    /**
     * Changes the view type of every row at once. Holders already created keep their old class
     * until the caller notifies the adapter.
     */
    public void setType(String type){
        this.type = type;
    }

    /**
     * 清空
     */
    public void clear() {
        // Empties the list in place but sends no notification, so the caller must refresh the
        // view.
        listBean.clear();
    }

    /**
     * 增加
     */
    public void addItems(List<SearchBean> list) {
        // A null list is ignored. Otherwise the items are appended and the whole list is redrawn.
        if (list != null) {
            listBean.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setDate(List<SearchBean> listBean) {
        // Both branches end with the field pointing at the given list. If an old list exists it is
        // emptied first, which also empties the caller's list when it is the same object. No
        // notification is sent.
        if (this.listBean != null) {
            this.listBean.clear();
            this.listBean = listBean;
        } else {
            this.listBean = new ArrayList<>();
            this.listBean = listBean;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Designer and doctor rows share one layout but get separate holder classes, so
        // onBindViewHolder can tell them apart. Any unknown type falls back to the user layout
        // with the QiTa holder.
        if (viewType == TYPE_ANLI) {
            return new SearchViewHolder.AnLiHolder(mLayoutInflater.inflate(R.layout.item_video, parent, false));
        } else if (viewType == TYPE_MEIGOU) {
            return new SearchViewHolder.MeiGouHolder(mLayoutInflater.inflate(R.layout.item_renqi_two, parent, false));
        } else if (viewType == TYPE_SHEJISHI) {
            return new SearchViewHolder.SheJiShiHolder(mLayoutInflater.inflate(R.layout.item_doctor, parent, false));
        } else if (viewType == TYPE_YISHENG) {
            return new SearchViewHolder.YiShengHolder(mLayoutInflater.inflate(R.layout.item_doctor, parent, false));
        } else if (viewType == TYPE_TIEZI) {
            return new SearchViewHolder.TieZiHolder(mLayoutInflater.inflate(R.layout.item_tiezi, parent, false));
        } else if (viewType == TYPE_SHIPIN) {
            return new SearchViewHolder.ShiPinHolder(mLayoutInflater.inflate(R.layout.item_videos, parent, false));
        } else if (viewType == TYPE_YIYUAN) {
            return new SearchViewHolder.YiYuanHolder(mLayoutInflater.inflate(R.layout.item_yiyuan, parent, false));
        } else if (viewType == TYPE_YONGHU) {
            return new SearchViewHolder.YonghuHolder(mLayoutInflater.inflate(R.layout.item_yonghu, parent, false));
        } else if (viewType == TYPE_DIANPU) {
            return new SearchViewHolder.DianPuHolder(mLayoutInflater.inflate(R.layout.item_shop_list, parent, false));
        } else {
            return new SearchViewHolder.QiTaHolder(mLayoutInflater.inflate(R.layout.item_yonghu, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, so it follows whatever
        // onCreateViewHolder built for this row.
        if (holder instanceof SearchViewHolder.AnLiHolder) {
            getAnLi((SearchViewHolder.AnLiHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.MeiGouHolder) {
            getMeiGou((SearchViewHolder.MeiGouHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.SheJiShiHolder) {
            getSheJiShi((SearchViewHolder.SheJiShiHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.YiShengHolder) {
            getYisheng((SearchViewHolder.YiShengHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.TieZiHolder) {
            getTieZi((SearchViewHolder.TieZiHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.ShiPinHolder) {
            getShiPin((SearchViewHolder.ShiPinHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.YiYuanHolder) {
            getYiYuan((SearchViewHolder.YiYuanHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.YonghuHolder) {
            getYongHu((SearchViewHolder.YonghuHolder) holder, position);
        } else if (holder instanceof SearchViewHolder.DianPuHolder) {
            getDianPu((SearchViewHolder.DianPuHolder) holder, position);
        } else {
            // Rows of an unknown category are created but left unfilled.
            SearchViewHolder.QiTaHolder qiTaHolder = (SearchViewHolder.QiTaHolder) holder;
        }
    }

    /**
     * 店铺列表适配器
     */
    private void getDianPu(SearchViewHolder.DianPuHolder holder, int postion) {
        // A SearchBean without a shop sub-object makes the next line throw.
        SearchBean.ShopListModel bean = listBean.get(postion).getShopListModel();
        String shopLogo = bean.getShopLogo();
        // The logo path is stored as a view tag and read straight back. The tag then holds that
        // same string object, so the first branch runs and loads the path as given, with no host
        // prefix, as a rounded image.
        holder.brand_head.setTag(R.id.tagName, shopLogo);
        if (shopLogo == holder.brand_head.getTag(R.id.tagName)) {
            ScGlideUtil.getInstance().loadImageViewFillet(context, "" + holder.brand_head.getTag(R.id.tagName), holder.brand_head);
        } else {
            ScGlideUtil.getInstance().loadImageViewFillet(context, shopLogo, holder.brand_head);
        }
        holder.tv_name.setText(bean.getShopName());
        // Example: a rate of 98, 5 new goods and 120 sales give "好评率  98     新品  5     累计销量  120",
        // with the spacing kept as written.
        holder.tv_haoping.setText("好评率  " + bean.getShopRate() + "     新品  " + bean.getNewGoodsCount() + "     累计销量  " + bean.getSaleCount());
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop type "2" opens the member's shop. Every other value opens the mall shop, and both get the
                // same shopCode. A null shop type throws here when the row is tapped.
                if (bean.getShopType().equals("2")) {//个人店铺
                    Bundle bundle = new Bundle();
                    bundle.putString("shopCode", bean.getShopCode());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PERSONAL_SHOP_ACTIVITY, bundle);
                } else {//其他类型店铺
                    Bundle bundle = new Bundle();
                    bundle.putString("shopCode", bean.getShopCode());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPP_ACTIVITY, bundle);
                }
            }
        });
    }

    private void getAnLi(SearchViewHolder.AnLiHolder holder, int postion) {
        SearchBean.AppCaseInfoBean item = listBean.get(postion).getAppCaseInfo();
        //头像
        String imageUrl = "http://api.app.example" + item.getUserImgUrl();
        // The avatar URL is the API host plus the relative path. Both branches load that same URL,
        // and a failed load shows the default user photo.
        holder.imgHead.setTag(R.id.tagName, imageUrl);
        if ("http://api.app.example" + item.getUserImgUrl() == holder.imgHead.getTag(R.id.tagName)) {
            Glide.with(context).load(holder.imgHead.getTag(R.id.tagName)).error(R.drawable.img_user_photo).into(holder.imgHead);
        } else {
            Glide.with(context).load("http://api.app.example" + item.getUserImgUrl()).error(R.drawable.img_user_photo).into(holder.imgHead);
        }
        //昵称
        if (!TextUtils.isEmpty(item.getUserRealName())) {
            holder.tvName.setText(item.getUserRealName());
        }
        //时间
        if (item.getModifiedDate() != null) {
            holder.tvTime.setText(DayUtils.friendly_time(item.getModifiedDate()));
        }
        //单张图片
        holder.ivImg.setVisibility(View.GONE);
        // An isVideo value of "1" shows the video cover and makes it the tap target. Any other
        // value shows the before/after picture pair. A null flag throws.
        if (item.getIsVideo().equals("1")) {//视频案例
            holder.layoutVideo.setVisibility(View.VISIBLE);
            holder.layoutCase.setVisibility(View.GONE);
            //案例视频封面
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.app.example" + item.getVideoPicture(), holder.imgVideo);
            holder.imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//进入案例详情
                    Bundle bundle = new Bundle();
                    // The case id is sent as text under the key linkUrl.
                    bundle.putString("linkUrl", item.getId() + "");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL_ACTIVITY, bundle);
                }
            });
        } else {//图片案例
            holder.layoutVideo.setVisibility(View.GONE);
            holder.layoutCase.setVisibility(View.VISIBLE);
            //整容前照片
            String pictures = item.getPictures();
            // The first entry of the pictures string is the before photo. For example,
            // "a.jpg#b.jpg" loads a.jpg, and a plain "a.jpg" loads a.jpg.
            String[] split = new String[0];
            // An empty or null pictures string leaves the split array empty, so no before photo is
            // loaded.
            if (!TextUtils.isEmpty(pictures)) {
                split = pictures.split("#");
            }
            //获取整容后照片
            String lastRecordPictures = item.getLastRecordPictures();
            if (split.length > 0) {
                //当前照片
                GlideUtil.getInstance().loadImageViewFillet(context, "http://api.app.example" + split[0], holder.imgCaseIv1);
            }
            // The after photo is shown only when the latest record has pictures. Its whole string
            // is used as one path and is not split on "#".
            if (!TextUtils.isEmpty(lastRecordPictures)) {
                //整容后照片
                holder.rlCase02.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadImageViewFillet(context, "http://api.app.example" + lastRecordPictures, holder.imgCaseIv2);
            } else {
                holder.rlCase02.setVisibility(View.GONE);
            }
            // Picture cases open on a tap of the pair container, video cases on a tap of the
            // cover.
            holder.layoutCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//进入案例详情
                    Bundle bundle = new Bundle();
                    bundle.putString("linkUrl", item.getId() + "");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL_ACTIVITY, bundle);
                }
            });
        }
        // Counts are turned into text by appending an empty string, so a number such as 12 shows
        // as "12".
        holder.tvll.setText(item.getViews() + "");
        holder.tvDz.setText(item.getPraiseCount() + "");
        holder.tvPl.setText(item.getCommentCount() + "");
    }

    private void getMeiGou(SearchViewHolder.MeiGouHolder holder, int postion) {
        SearchBean.GoodsInfoBean item = listBean.get(postion).getGoodsInfo();
        // Marks the second price as struck through. This runs on every bind because holders are
        // reused across rows.
        holder.tvMoneyTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvTitle.setText(item.getName());
        // Example: priceSale 199 and onlinePrice 299 show "￥199起" and a struck-through "￥299".
        holder.tvMoney.setText("￥" + item.getPriceSale() + "起");
        holder.tvMoneyTwo.setText("￥" + item.getOnlinePrice() + "");
        holder.tvNum.setText("销售：" + item.getShowSales());
        // An empty supplier name clears the address text, so a recycled view shows no supplier.
        if (!TextUtils.isEmpty(item.getSupplierName())) {
            holder.tvAddress.setText(item.getSupplierName());
        } else {
            holder.tvAddress.setText("");
        }
        // As in the shop row, the tag holds the same string it is compared with, so the first
        // branch runs and loads the host plus that path.
        holder.imgRM.setTag(R.id.tagName, item.getImgMainUrl());
        if (item.getImgMainUrl() == holder.imgRM.getTag(R.id.tagName)) {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.app.example" + holder.imgRM.getTag(R.id.tagName), holder.imgRM);
        } else {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.app.example" + item.getImgMainUrl(), holder.imgRM);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//进入活动图文商品详情
                Bundle bundle = new Bundle();
                // The goods id goes as a string, the activity id as an int, plus a fixed type of
                // 1.
                bundle.putString("Id", item.getId() + "");
                bundle.putInt("activityId", item.getActivityId());
                bundle.putInt("type", 1);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
            }
        });
    }

    private void getYisheng(SearchViewHolder.YiShengHolder holder, int postion) {
        SearchBean.DoctorInfoBean item = listBean.get(postion).getDoctorInfo();
        GlideUtil.getInstance().loadRoundView(context, "http://api.app.example" + item.getImgUrl(), holder.imgDoctor);
        // Codes "01" and "02" choose their own flags, and every other code falls to the third
        // flag. A null country code throws.
        String country = item.getCountry();//国家地区代码
        if (country.equals("01")) {
            holder.imgType.setBackgroundResource(R.drawable.icon_flag_china);
        } else if (country.equals("02")) {
            holder.imgType.setBackgroundResource(R.drawable.icon_flag_taiwan);
        } else {
            holder.imgType.setBackgroundResource(R.drawable.icon_flag_korea);
        }
        holder.tvName.setText(item.getServiceName());
        holder.tvAddress.setText(item.getHospitalName());
        holder.ratingbar.setVisibility(View.VISIBLE);
        holder.ratingbar.setStarCount(5);
        // The overall mark feeds a five-star bar as a float and is also shown as text. For
        // example, 4.5 is displayed as "4.5".
        holder.ratingbar.setStar((float) item.getOverAllMark());
        holder.tvPingfen.setText(String.valueOf(item.getOverAllMark()));
        holder.tvYuding.setText(item.getAppointmentCount() + "人预定");
        // Only the first comma-separated job title is shown, so "a,b" shows "a". A null jobs value
        // throws.
        String[] split1 = item.getJobs().split(",");
        holder.tvZhicheng.setText(split1[0]);
        // Skill codes are joined with a space after each one, so "x,y" becomes "x y " with a
        // trailing space.
        String[] split = item.getSkillCode().split(",");
        String s = "";
        for (int i = 0; i < split.length; i++) {
            s += (split[i] + " ");
        }
        holder.tvMore.setText(s);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//医生详情
                Bundle bundle = new Bundle();
                bundle.putString("doctorId", String.valueOf(item.getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DOCTOR_DETAILS, bundle);
            }
        });
    }

    /**
     * Binds designer rows field for field like doctor rows, including the flag choice and the
     * string splits. The differences are the sub-object it reads and the tap target.
     */
    private void getSheJiShi(SearchViewHolder.SheJiShiHolder holder, int postion) {
        SearchBean.DesignerInfoBean item = listBean.get(postion).getDesignerInfo();
        GlideUtil.getInstance().loadRoundView(context, "http://api.app.example" + item.getImgUrl(), holder.imgDoctor);
        String country = item.getCountry();//国家地区代码
        if (country.equals("01")) {
            holder.imgType.setBackgroundResource(R.drawable.icon_flag_china);
        } else if (country.equals("02")) {
            holder.imgType.setBackgroundResource(R.drawable.icon_flag_taiwan);
        } else {
            holder.imgType.setBackgroundResource(R.drawable.icon_flag_korea);
        }
        holder.tvName.setText(item.getServiceName());
        holder.tvAddress.setText(item.getHospitalName());
        holder.ratingbar.setVisibility(View.VISIBLE);
        holder.ratingbar.setStarCount(5);
        holder.ratingbar.setStar((float) item.getOverAllMark());
        holder.tvPingfen.setText(String.valueOf(item.getOverAllMark()));
        holder.tvYuding.setText(item.getAppointmentCount() + "人预定");
        String[] split1 = item.getJobs().split(",");
        holder.tvZhicheng.setText(split1[0]);
        String[] split = item.getSkillCode().split(",");
        String s = "";
        for (int i = 0; i < split.length; i++) {
            s += (split[i] + " ");
        }
        holder.tvMore.setText(s);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//设计师详情
                Bundle bundle = new Bundle();
                // A tap opens the web-page screen with a designer-detail page URL built from the
                // id, and type "1" marks it as a designer.
                bundle.putString("linkUrl", "http://activity.app.example/designer-detail.html?id=" + item.getId());
                bundle.putString("type", "1");//1设计师
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
            }
        });
    }

    private void getTieZi(SearchViewHolder.TieZiHolder holder, int postion) {
        UserPostBean.DataBean postsBean = listBean.get(postion).getAppPostInfo();
        // The avatar is loaded as a round image. A post with no author name falls back to a string
        // resource.
        String imageUrl = "http://api.app.example" + postsBean.getUserImgUrl();
        GlideUtil.getInstance().loadRoundView(context, imageUrl, holder.ivImgHead);
        if (!TextUtils.isEmpty(postsBean.getUserRealName())) {
            holder.tvName.setText(postsBean.getUserRealName());
        } else {
            holder.tvName.setText(context.getString(R.string.dm));
        }
        holder.tvContent.setText(postsBean.getContent());
        // Splitting an empty string gives one empty entry, so the image stays visible and is
        // loaded from the bare host prefix. Only a string made up entirely of "#" gives zero
        // entries and hides the image. A null pictures value throws.
        String[] split = postsBean.getPictures().split("#");
        if (split.length > 0) {
            holder.ivImg01.setVisibility(View.VISIBLE);
            String url = "http://api.app.example" + split[0];
            GlideUtil.getInstance().loadImageViewFillet(context, url, holder.ivImg01);
        } else {
            holder.ivImg01.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看帖子详情
                Bundle bundle = new Bundle();
                // The whole post bean is passed to the detail screen. The value 7 here and 2 for
                // videos tell the comment list which kind of item it received.
                bundle.putParcelable("bean", postsBean);
                bundle.putInt("comment", 7);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });
        // Example: a comment count of 3 shows "3人评论".
        holder.tvPl.setText(String.valueOf(postsBean.getCommentCount()) + "人评论");
    }

    private void getShiPin(SearchViewHolder.ShiPinHolder holder, int postion) {
        InteractVideoBean.DataBean dataBean = listBean.get(postion).getVideoInfo();
        String imageUrl = "http://api.app.example" + dataBean.getUserImgUrl();
        // Unlike post rows, video rows load the avatar straight through Glide, with the default
        // user photo shown on error.
        Glide.with(context).load(imageUrl).error(R.drawable.img_user_photo).into(holder.iv_img_head);

        if (!TextUtils.isEmpty(dataBean.getUserRealName())) {
            holder.tv_name.setText(dataBean.getUserRealName());
        } else {
            holder.tv_name.setText(context.getString(R.string.dm));
        }

        // The friendly time is set only when the creation date is non-empty.
        if (!TextUtils.isEmpty(dataBean.getCreateDate())) {
            holder.tv_time.setText(DayUtils.friendly_time(dataBean.getCreateDate()));
        }

        // The title view collapses when the video has no title, so rows without one take less
        // height.
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            holder.iv_content.setVisibility(View.VISIBLE);
            holder.iv_content.setText(dataBean.getTitle());
        } else {
            holder.iv_content.setVisibility(View.GONE);
        }
        //封面图片
        String pictureUrl = "http://api.app.example" + dataBean.getPicture();
        // The cover is center-cropped, while other rows use rounded or round loaders.
        GlideUtil.getInstance().loadImageViewCenterCrop(context, pictureUrl, holder.iv_img);

        holder.tv_ll.setText(dataBean.getViews() + "");
        holder.tv_dz.setText(dataBean.getPraiseCount() + "");
        holder.tv_pl.setText(dataBean.getCommentCount() + "");
        // Only the cover image opens the video, not the whole row.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看视频详情
                Bundle bundle = new Bundle();
                // The video bean is passed whole, the same way posts are. A value of 2 tells
                // the comment list this is a video.
                bundle.putParcelable("bean", dataBean);
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });
    }

    private void getYiYuan(SearchViewHolder.YiYuanHolder holder, int postion) {
        // Hospital rows put the comment count where doctor rows show bookings, and they use the
        // same five-star bar fed by the overall mark.
        SearchBean.SupplierInfoBean item = listBean.get(postion).getSupplierInfo();
        String imageUrl = "http://api.app.example" + item.getImgUrl();
        GlideUtil.getInstance().loadImageViewFillet(context, imageUrl, holder.imgDoctor);
        holder.tvName.setText(item.getSupplierName());
        holder.tvAddress.setText(item.getAddress());
        holder.tvPingfen.setText(String.valueOf(item.getOverAllMark()));
        holder.tvYuding.setText(String.valueOf(item.getCommentCount()) + "人评论");
        holder.ratingbar.setStarCount(5);
        holder.ratingbar.setStar((float) item.getOverAllMark());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//医院详情
                Bundle bundle = new Bundle();
                // The hospital id is passed as a string made from the numeric id.
                bundle.putString("hospitalId", String.valueOf(item.getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOSPITAL_DETAILS, bundle);
            }
        });
    }

    private void getYongHu(SearchViewHolder.YonghuHolder holder, int postion) {
        SearchBean.UserInfoBean userInfoBean = listBean.get(postion).getUserInfo();
        holder.tvName.setText(userInfoBean.getRealname());
        GlideUtil.getInstance().loadRoundView(context, "http://api.app.example" + userInfoBean.getImgUrl(), holder.imgDoctor);
        // Type code "02" is shown as a service member. Any other value is shown as an ordinary
        // user. A null type code throws.
        if (userInfoBean.getTypeCode().equals("02")) {//服务会员
            holder.tvShenfen.setText("服务会员");
            holder.shenfenImg.setBackgroundResource(R.drawable.fuwuhuiyuan_pic);
        } else {
            holder.tvShenfen.setText("普通用户");
            holder.shenfenImg.setBackgroundResource(R.drawable.putonghuiyuan_pic);
        }
        // Example: 4 cases and 10 posts show "4案例" and "10帖子".
        holder.tvAnli.setText(userInfoBean.getCaseCount() + "案例");
        holder.tvTiezi.setText(userInfoBean.getPostCount() + "帖子");

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看个人信息
                // Opening the profile screen requires a stored user. Without one, the row shows a
                // login prompt and opens the login screen with no arguments.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(MyApplication.TARGET_ID, "" + userInfoBean.getId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        // A tap on the avatar opens the head-portrait screen with the user id as text. Unlike a
        // tap on the row, it does not check for a stored user.
        holder.imgDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", "" + userInfoBean.getId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored and only the adapter-wide code is checked, so every row gets the
        // same view type. Unmatched codes give TYPE_NO. A null code throws.
        if (type.equals("0032")) {//案例
            return TYPE_ANLI;
        } else if (type.equals("0028")) {//医美
            return TYPE_MEIGOU;
        } else if (type.equals("0031")) {//设计师
            return TYPE_SHEJISHI;
        } else if (type.equals("0030")) {//医生
            return TYPE_YISHENG;
        } else if (type.equals("0033")) {//帖子
            return TYPE_TIEZI;
        } else if (type.equals("0034")) {//视频
            return TYPE_SHIPIN;
        } else if (type.equals("0029")) {//医院
            return TYPE_YIYUAN;
        } else if (type.equals("0035")) {//用户
            return TYPE_YONGHU;
        } else if (type.equals("0042")) {//店铺
            return TYPE_DIANPU;
        } else {//其他
            return TYPE_NO;
        }
    }

}
