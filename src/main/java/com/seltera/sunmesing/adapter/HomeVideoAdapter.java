/*
 * Binds a list of video posts into a RecyclerView feed: each row shows the poster's avatar, name,
 * relative time, title, cover image and view, like and comment counts, and wires taps to
 * navigation or network calls. The adapter owns the list held in listBins; setDate, addItems and
 * clear replace, extend or empty it, and onBindViewHolder and getItemCount read it by position.
 * Liking and sharing first check for a logged-in user, then post a form through HttpUtil. A
 * successful like updates the cached bean and redraws the rows. A successful share hands the
 * server's share id to ShareActivity.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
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
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row's click listeners capture that row's bean and bound position, so every action acts on
 * the item that was on screen when the row was bound.
 */
public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.ViewHolder> {
    /**
     * Backing list for all rows; position arguments from the RecyclerView index straight into it,
     * so it must not be null once binding starts.
     */
    private List<InteractVideoBean.DataBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;
    private View view;
    private SharedPreferencesUtils sp;
    /**
     * Like-request fields shared by every row; the like listener overwrites them on each tap just
     * before passing them to praiseVideo, so they only hold the most recent tap's values.
     */
    private String fromUserId, toUserId, themeId, themeDescription, themeImage;
    private HomeVideoAdapter.onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(HomeVideoAdapter.onItemClickLisner listener) {
        this.onItemClickLisner = listener;
    }

    /**
     * Empties the list without notifying the RecyclerView, so the caller must trigger a refresh or
     * add items afterwards.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * A null list is ignored; otherwise the items are appended and every row is redrawn, not just
     * the new range.
     */
    public void addItems(List<InteractVideoBean.DataBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Either branch ends with the adapter holding the caller's list itself, not a copy. The old
     * list is cleared first only when it exists and is a different object, so passing the same
     * list keeps its contents. No notify call is made here.
     */
    public void setDate(List<InteractVideoBean.DataBean> listBins) {
        if (this.listBins != null && this.listBins != listBins) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<InteractVideoBean.DataBean>();
            this.listBins = listBins;
        }
    }

    /**
     * Callback type kept for row clicks; it receives the whole list plus the tapped index.
     */
    public interface onItemClickLisner {
        void onItemClick(List<InteractVideoBean.DataBean> listBins, int position);
    }

    /**
     * The inflater is created from the activity, and the activity is also used as the Glide
     * context and for request dialogs and toasts.
     */
    public HomeVideoAdapter(Activity context, List<InteractVideoBean.DataBean> listBins, SharedPreferencesUtils sp) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
        this.sp = sp;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        view = mInflater.inflate(R.layout.item_videos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is final so the anonymous listeners below can capture it.
        final InteractVideoBean.DataBean dataBean = listBins.get(position);
        String img = "http://api.videoapp.example" + dataBean.getUserImgUrl();
        Glide.with(context).load(img).error(R.drawable.img_user_photo).into(holder.iv_img_head);
        //用户名
        if (!TextUtils.isEmpty(dataBean.getUserRealName())) {
            holder.tv_name.setText(dataBean.getUserRealName());
        } else {
            holder.tv_name.setText(context.getString(R.string.dm));
        }
        // Only the value 1 counts as liked; any other value shows the not-liked icon.
        if (dataBean.getIsPraise() == 1) {
            holder.iv_praise.setBackgroundResource(R.drawable.zan_yi);
        } else {
            holder.iv_praise.setBackgroundResource(R.drawable.zan_wei);
        }
        // The raw date string is turned into a relative "time ago" text by DayUtils.
        if (!TextUtils.isEmpty(dataBean.getCreateDate())) {
            holder.tv_time.setText(DayUtils.friendly_time(dataBean.getCreateDate()));
        }
        //标题
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            holder.iv_content.setText(dataBean.getTitle());
            holder.iv_content.setVisibility(View.VISIBLE);
        } else {
            // Hides the title view when there is no title; a row with a title shows it again.
            holder.iv_content.setVisibility(View.GONE);
        }
        //视频
        String video = "http://api.videoapp.example" + dataBean.getPicture();
        // The cover is loaded centre-cropped from the same host-prefixed path scheme as the
        // avatar.
        GlideUtil.getInstance().loadImageViewCenterCrop(context, video, holder.iv_img);
        //浏览量
        holder.tv_ll.setText(dataBean.getViews() + "");
        //点赞量
        holder.tv_dz.setText(dataBean.getPraiseCount() + "");
        //评论
        holder.tv_pl.setText(dataBean.getCommentCount() + "");
        //用户详情
        holder.iv_img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a profile is gated on the stored user id, while like and share check
                // sp.getUSER(). With no stored id, a tip is shown and the login screen is opened.
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", dataBean.getUserId() + "");
                    // The user id is sent as a string.
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
        //标题
        holder.iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title, the cover or the comment block all open the same comment list
                // screen with the bean and comment flag 2.
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", dataBean);
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });
        //视频图片
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", dataBean);
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });
        holder.ll_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点赞
                // The login check comes first because the next lines read the user id from
                // MyApplication.loginInfo, which must be populated for a logged-in user.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    toUserId = dataBean.getUserId() + "";//被点赞人
                    fromUserId = MyApplication.loginInfo.getData().getId();//点赞人
                    themeId = dataBean.getId() + "";//视频id
                    themeDescription = dataBean.getTitle();//标题
                    themeImage = dataBean.getPicture();
                    // The bound position is passed along so the success callback can update the
                    // matching list entry.
                    praiseVideo(dataBean, position, toUserId, fromUserId, themeId, themeDescription, themeImage);
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
        holder.llFx.setOnClickListener(new View.OnClickListener() {
            /* 分享 */
            @Override
            public void onClick(View view) {
                // The share image uses the full host-prefixed cover URL, unlike the like request,
                // which sends the relative picture path.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    String shareImg = "http://api.videoapp.example" + dataBean.getPicture();
                    getShard(shareImg, dataBean.getId(), dataBean.getTitle(), dataBean.getShareCount());
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
        /* 评论*/
        holder.ll_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", dataBean);
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });
    }

    /**
     * Posts the like to Adress.dianZanVideo. The counter only changes after the server reports
     * success, so a failed request leaves the row as it was.
     */
    public void praiseVideo(final InteractVideoBean.DataBean item, final int position, String toUserId, String fromUserId, String themeId, String themeDescription, String themeImage) {
        Map<String, String> mData = new HashMap<>();
        mData.put("toUserId", toUserId);
        mData.put("fromUserId", fromUserId);
        mData.put("themeId", themeId);
        mData.put("themeDescription", themeDescription);
        mData.put("themeImage", themeImage);
        // DialogCallback is built with the activity, tying the request callback to that screen.
        HttpUtil.Post(Adress.dianZanVideo, mData, new DialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                // Counts from the captured bean, e.g. 5 likes becomes 6, then writes the new count
                // and the liked flag into the list entry at the bound position.
                int praiseCount = item.getPraiseCount() + 1;
                listBins.get(position).setPraiseCount(praiseCount);
                listBins.get(position).setIsPraise(1);
                // A full redraw re-runs onBindViewHolder, which switches the icon to the liked
                // drawable and shows the new count.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a share record from the logged-in user's fields; the same id and real name fill the
     * user, creator and modifier entries. The refer fields are sent as empty strings.
     */
    public void getShard(String img, final int id, final String shareTitle, String shareCount) {
        String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
        String realname = MyApplication.loginInfo.getData().getRealname();
        String userId = MyApplication.loginInfo.getData().getId();
        String modifiedByName = MyApplication.loginInfo.getData().getRealname();
        String modifiedUserId = MyApplication.loginInfo.getData().getId();
        Map<String, String> mData = new HashMap<>();
        mData.put("userId", userId);
        mData.put("shareModule", "视频分享");
        // referType "2" is sent together with the video share module label.
        mData.put("referType", "2");
        mData.put("referId", "");
        mData.put("shareUrl", "");
        mData.put("referName", "");
        mData.put("referPrice", "");
        mData.put("invitedCode", userOnlyCode);
        mData.put("createBy", realname);
        mData.put("createUserId", userId);
        mData.put("modifiedBy", modifiedByName);
        mData.put("modifiedUserId", modifiedUserId);
        HttpUtil.Post(Adress.shard, mData, new DialogCallback<LzyResponse<ShareBeans>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // The server assigns the share id, which is read from the response body's data and
                // passed on to the share dialog.
                String shareId = response.body().data.getId();
                ShareActivity shareActivity = new ShareActivity();
                // The video id is sent as a string, with type "video", the title, the cover URL
                // and a fixed invitation text.
                shareActivity.share(context, id + "", "您的好友给您分享了一个有趣的视频", shareTitle, img, "video", shareId, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if listBins is null, so a list must be supplied before the RecyclerView asks for
        // the count.
        return listBins.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only sets values and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_dz, ll_layout;
        ImageView iv_img;
        ImageView iv_praise;
        CircleImageView iv_img_head;
        TextView tv_name, tv_time, tv_fenxiang, iv_content;
        TextView tv_ll, tv_dz, tv_pl;
        LinearLayout llFx, ll_pl;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_dz = (LinearLayout) itemView.findViewById(R.id.ll_dz);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_praise = (ImageView) itemView.findViewById(R.id.iv_praise);
            iv_img_head = (CircleImageView) itemView.findViewById(R.id.iv_img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_fenxiang = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            iv_content = (TextView) itemView.findViewById(R.id.iv_content);
            tv_ll = (TextView) itemView.findViewById(R.id.tv_ll);
            tv_dz = (TextView) itemView.findViewById(R.id.tv_dz);
            tv_pl = (TextView) itemView.findViewById(R.id.tv_pl);
            llFx = (LinearLayout) itemView.findViewById(R.id.ll_fx);
            ll_pl = (LinearLayout) itemView.findViewById(R.id.ll_pl);
        }
    }

    /**
     * Runs the add-view call through LoadingDialog with a non-cancelable flag and updates the bean
     * it was given.
     */
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        InteractVideoBean.DataBean dataBean;

        public DoAddViewsTask(Activity context, int title, int message, InteractVideoBean.DataBean dataBean) {
            super(context, title, message, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Only the first parameter is used, so execute must be called with at least one
            // argument.
            return GetApi.AddVideoViews(params[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 means success and raises the local view count by one, e.g. 10
            // becomes 11. Any other code shows the server's error message. The row is not redrawn
            // here.
            if (result.getErrcode() == 1) {
                int views = dataBean.getViews();
                dataBean.setViews(views + 1);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
