/*
 * Binds InteractVideoBean.DataBean items into item_video_hd rows of a RecyclerView and handles
 * their taps, two of which make network calls. onBindViewHolder fills each row from listBins and
 * sets listeners: avatar, title, cover and comment taps open screens through UiCommon, while
 * praise and share taps post through HttpUtil once a non-empty sp.getUSER() shows a login. On
 * success, praiseVideo writes the new praise count and flag back into listBins and redraws, and
 * getShard passes the server's share id to ShareActivity.share. Both read the current user from
 * MyApplication.loginInfo, so that must be filled whenever sp.getUSER() is non-empty.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoHdAdapter extends RecyclerView.Adapter<VideoHdAdapter.ViewHolder> {

    private Activity context;
    private LayoutInflater mInflater;
    /**
     * Held by reference: clear and addItems change this same list in place, and setDate swaps it
     * for the caller's list.
     */
    private List<InteractVideoBean.DataBean> listBins;
    private View view;
    private SharedPreferencesUtils sp;
    /**
     * These five fields only pass values from the praise click into praiseVideo; they hold the values
     * of the last click.
     */
    private String toUserId;//用户id
    private String fromUserId;//当前登录用户id
    private String themeId;//视频id
    private String themeDescription;//视频名字
    private String themeImage;//视频图片


    /**
     * Empties the list but does not notify, so the RecyclerView keeps showing the old rows until a
     * notify, such as the one addItems makes.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * A null batch is ignored; otherwise the items are appended and the whole set redrawn, e.g. 10
     * rows plus a batch of 5 gives a count of 15.
     */
    public void addItems(List<InteractVideoBean.DataBean> tiems) {
        if (tiems != null) {
            listBins.addAll(tiems);
            notifyDataSetChanged();
        }
    }

    /**
     * When a different list is passed, the old one is emptied in place before being replaced, so
     * anything else holding the old list sees it empty. When the current list is null or is the
     * same object, the given list is simply stored. Nothing is notified here, so the view changes
     * on the next notify call.
     */
    public void setDate(List<InteractVideoBean.DataBean> list) {
        if (this.listBins != null && this.listBins != list) {
            this.listBins.clear();
            this.listBins = list;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = list;
        }
    }

    public VideoHdAdapter(Activity context, List<InteractVideoBean.DataBean> list, SharedPreferencesUtils sp) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = list;
        this.sp = sp;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = mInflater.inflate(R.layout.item_video_hd, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final InteractVideoBean.DataBean bean = listBins.get(position);
        String url = "http://api.media.example" + bean.getUserImgUrl();
        Glide.with(context).load(url).error(R.drawable.img_user_photo).into(viewHolder.iv_img_head);
        if (!TextUtils.isEmpty(bean.getUserRealName())) {
            viewHolder.tv_name.setText(bean.getUserRealName());
        } else {
            viewHolder.tv_name.setText(context.getString(R.string.dm));
        }
        // A getIsPraise of 1 shows the praised drawable and any other value, including 0, shows
        // the unpraised one. Both branches set it, so a recycled row never keeps the previous
        // item's icon.
        if (bean.getIsPraise() == 1) {
            viewHolder.iv_praise.setBackgroundResource(R.drawable.zan_yi);
        } else {
            viewHolder.iv_praise.setBackgroundResource(R.drawable.zan_wei);
        }

        if (!TextUtils.isEmpty(bean.getCreateDate())) {
            viewHolder.tv_time.setText(DayUtils.friendly_time(bean.getCreateDate()));
        }

        if (!TextUtils.isEmpty(bean.getTitle())) {
            viewHolder.iv_content.setText(bean.getTitle());
            viewHolder.iv_content.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_content.setVisibility(View.GONE);
        }
        String imgUrl = "http://api.media.example" + bean.getPicture();
        GlideUtil.getInstance().loadImageViewCenterCrop(context, imgUrl, viewHolder.iv_img);
        viewHolder.tv_ll.setText(bean.getViews() + "");
        viewHolder.tv_dz.setText(bean.getPraiseCount() + "");
        viewHolder.tv_pl.setText(bean.getCommentCount() + "");

        // This tap reads the user id from SharedPreferencesUtils.getInstance(context), not from
        // the sp field. It opens the profile screen with the poster's id only when that id is
        // non-empty.
        viewHolder.iv_img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", bean.getUserId() + "");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        // The title, cover and comment-area taps all open the comment list with the same extras:
        // the bean under "bean" and 2 under "comment".
        viewHolder.iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", bean);
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });

        viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", bean);
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });

        viewHolder.ll_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is judged by a non-empty sp.getUSER(). The posted toUserId is the poster's
                // id as a string, and fromUserId is the logged-in user's id from
                // MyApplication.loginInfo.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    toUserId = bean.getUserId() + "";
                    fromUserId = MyApplication.loginInfo.getData().getId();
                    themeId = bean.getId() + "";
                    themeDescription = bean.getTitle();
                    themeImage = bean.getPicture();
                    // position is the position at bind time; if items are added or removed without
                    // a rebind, praiseVideo updates the wrong row.
                    praiseVideo(bean, position, toUserId, fromUserId, themeId, themeDescription, themeImage);
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        viewHolder.llFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Only the image URL gets the host prefix here; praiseVideo sends the bare picture
                    // path as themeImage.
                    String hd_share = "http://api.media.example" + bean.getPicture();
                    // The item id and title are passed along so that ShareActivity.share receives
                    // them once the server returns a share id.
                    getShard(hd_share, bean.getId(), bean.getTitle(), bean.getShareCount());
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

            }
        });


        viewHolder.ll_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", bean);
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });
    }

    //点赞
    public void praiseVideo(InteractVideoBean.DataBean bean, int position, String toUserId, String fromUserId, String themeId,
                        String themeDescription, String themeImage) {
        // The callback reads these final copies when the response arrives, after this method has
        // returned.
        final InteractVideoBean.DataBean bean1 = bean;
        final int pos = position;
        Map maps = new HashMap<>();
        maps.put("toUserId", toUserId);//用户id
        maps.put("fromUserId", fromUserId);//当前登录用户id
        maps.put("themeId", themeId);//视频id
        maps.put("themeDescription", themeDescription);//视频名字
        maps.put("themeImage", themeImage);//视频图片
        // DialogCallback is given the Activity. Only onSuccess is overridden, so after a failed
        // request the row's count and icon stay as they were.
        HttpUtil.Post(Adress.dianZanVideo, maps, new DialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                // The new count is one more than the bound bean's, e.g. 7 becomes 8. Setting
                // isPraise to 1 makes the redraw show the praised icon, and the whole list is
                // redrawn rather than the one row.
                int pro = bean1.getPraiseCount() + 1;
                listBins.get(pos).setPraiseCount(pro);
                listBins.get(pos).setIsPraise(1);
                notifyDataSetChanged();
            }
        });
    }

    //分享
    public void getShard(final String img, final int id, final String shareTitle, final String shareCount) {
        // All user fields come from MyApplication.loginInfo: createBy and modifiedBy both take the
        // real name, and userId, createUserId and modifiedUserId all take the same id.
        String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String createBy = MyApplication.loginInfo.getData().getRealname();
        String createUserId = MyApplication.loginInfo.getData().getId();
        String modifiedBy = MyApplication.loginInfo.getData().getRealname();
        String modifiedUserId = MyApplication.loginInfo.getData().getId();
        Map map = new HashMap<>();
        map.put("userId", createUserId);
        map.put("shareModule", "视频分享");
        // referType is the string "2", and referId, shareUrl, referName and referPrice are sent as
        // empty strings; userOnlyCode goes out as invitedCode.
        map.put("referType", "2");
        map.put("referId", "");
        map.put("shareUrl", "");
        map.put("referName", "");
        map.put("referPrice", "");
        map.put("invitedCode", userOnlyCode);
        map.put("createBy", createBy);
        map.put("createUserId", createUserId);
        map.put("modifiedBy", modifiedBy);
        map.put("modifiedUserId", modifiedUserId);
        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // The share id comes from the response body's data. It is passed to
                // ShareActivity.share with the item id as a string, the title, the full image URL
                // and the fixed type "video".
                String shareId = response.body().data.getId();
                ShareActivity shareActivity = new ShareActivity();
                shareActivity.share(context, id + "", "您的好友给您分享了一个有趣的视频", shareTitle, img, "video", shareId, "");
            }
        });
    }


    @Override
    public int getItemCount() {
        // There is no null guard here, so listBins must hold a list, from the constructor or
        // setDate, before the RecyclerView asks for a count.
        return listBins.size();
    }


    /**
     * view hold
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_dz, ll_layout;
        ImageView iv_img, iv_praise;
        CircleImageView iv_img_head;
        TextView tv_name, tv_time, tv_fenxiang, iv_content, tv_ll, tv_dz, tv_pl;
        LinearLayout ll_pl, llFx;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_dz = itemView.findViewById(R.id.ll_dz);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_praise = itemView.findViewById(R.id.iv_praise);
            iv_img_head = itemView.findViewById(R.id.iv_img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_fenxiang = itemView.findViewById(R.id.tv_fenxiang);
            iv_content = itemView.findViewById(R.id.iv_content);
            tv_ll = itemView.findViewById(R.id.tv_ll);
            tv_dz = itemView.findViewById(R.id.tv_dz);
            tv_pl = itemView.findViewById(R.id.tv_pl);
            llFx = itemView.findViewById(R.id.ll_fx);
            ll_pl = itemView.findViewById(R.id.ll_pl);

        }
    }

    /**
     * item 点击事件
     */
    public interface onItemClickLisner {
        void onItemClick(List<InteractVideoBean.DataBean> list, int position);
    }

}
