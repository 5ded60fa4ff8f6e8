/*
 * Binds a list of case records into item_video rows of a RecyclerView. Each row shows the author's
 * avatar, name and relative time, either a video cover or up to two case pictures, the content,
 * category tags, and view, praise and comment counts. The adapter keeps the caller's list by
 * reference: clear, addItems and setDate change that list, and click handlers read it at tap time.
 * Praise, comment, avatar and share taps need a stored user id; without one they show a tip and
 * open the login screen. Praise posts through HttpUtil and updates the item in place before
 * redrawing, while sharing runs doShareTask on the thread pool and passes the returned share id to
 * ShareActivity.share.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeXiHuanAdapter extends RecyclerView.Adapter<HomeXiHuanAdapter.ViewHolder> {
    private Activity context;
    private LayoutInflater mInflater;
    /**
     * Receives the whole backing list plus the bound position for row, case-picture and
     * video-cover taps; while it is null those taps do nothing.
     */
    private onItemClickLisner onItemClickLisner;

    /**
     * Holds the row most recently inflated; each onCreateViewHolder call overwrites it.
     */
    private View view;
    /**
     * The backing list is shared with whoever supplied it, and getItemCount reads its size
     * directly.
     */
    private List<InteractCaseBean.DataBean> listBins;

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    public interface onItemClickLisner {
        void onItemClick(List<InteractCaseBean.DataBean> list, int position);
    }

    /**
     * Empties the list without notifying the view, so the caller must trigger a redraw, for
     * example through a following addItems with a non-null list.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Appends to the shared backing list and redraws; a null argument is ignored and nothing is
     * redrawn.
     */
    public void addItems(List<InteractCaseBean.DataBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The old list, unless it is the given list, is cleared before it is replaced, so a caller
     * still holding that list sees it emptied. The adapter then keeps the given list itself, not a
     * copy, and no redraw is
     * triggered.
     */
    public void setDate(List<InteractCaseBean.DataBean> list) {
        if (listBins != null && listBins != list) {
            listBins.clear();
            listBins = list;
        } else {
            listBins = new ArrayList<>();
            listBins = list;
        }
    }

    /**
     * Keeps the given list itself, so later changes made through the adapter also show in the
     * caller's list.
     */
    public HomeXiHuanAdapter(Activity context, List<InteractCaseBean.DataBean> listBins) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = mInflater.inflate(R.layout.item_video, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Later lines read listBins.get(position) again, which returns this same object while the
        // list is unchanged.
        final InteractCaseBean.DataBean item = listBins.get(position);
        //头像
        String imei = "http://api.shop.example";


        // Avatar URL is the fixed host prefix followed by the item's relative image path; for
        // example, path "/u/1.png" becomes host + "/u/1.png".
        String imgUrl = imei + item.getUserImgUrl();
        // The URL is also stored on the avatar view under R.id.tagName; both branches below load
        // that URL and fall back to img_user_photo on error.
        holder.iv_img_head.setTag(R.id.tagName, imgUrl);

        if ((imei + item.getUserImgUrl()) == holder.iv_img_head.getTag(R.id.tagName)) {
            Glide.with(context).load(holder.iv_img_head.getTag(R.id.tagName))
                    .error(R.drawable.img_user_photo).into(holder.iv_img_head);
        } else {
            Glide.with(context).load(imei + item.getUserImgUrl())
                    .error(R.drawable.img_user_photo).into(holder.iv_img_head);
        }

        //名字
        if (!TextUtils.isEmpty(item.getUserRealName())) {
            // A null or empty real name falls back to the R.string.dm text.
            holder.tv_name.setText(item.getUserRealName());
        } else {
            holder.tv_name.setText(context.getString(R.string.dm));
        }
        //是否点赞的
        if (item.getIsPraise() == 1) {
            // Both branches set the icon on every bind, so a recycled row never keeps the previous
            // item's praise state; any value other than 1 counts as not praised.
            holder.iv_praise.setBackgroundResource(R.drawable.zan_yi);
        } else {
            holder.iv_praise.setBackgroundResource(R.drawable.zan_wei);
        }
        //时间
        if (item.getModifiedDate() != null) {
            // DayUtils.friendly_time formats the modified date; when the date is null the text is
            // left as it is.
            holder.tv_time.setText(DayUtils.friendly_time(item.getModifiedDate()));
        }
        // The plain iv_img view is hidden on every bind and is not used otherwise.
        holder.iv_img.setVisibility(View.GONE);
        //图片
        if (item.getIsVideo() == 1) {
            // Video rows show only the video container and load the cover through
            // GlideUtil.loadImageViewFillet.
            holder.ll_case_video.setVisibility(View.VISIBLE);
            holder.llCase.setVisibility(View.GONE);

            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + item.getVideoPicture(),
                    holder.iv_img_video);

            holder.iv_img_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickLisner != null) {
                        // The listener receives the position captured when the row was bound.
                        onItemClickLisner.onItemClick(listBins, position);
                    }
                }
            });

        } else {
            // Picture rows hide the video container and show the two-slot case area.
            holder.ll_case_video.setVisibility(View.GONE);
            holder.llCase.setVisibility(View.VISIBLE);

            String pictures = item.getPictures();
            // pictures is a '#'-separated list; "a.jpg#b.jpg" gives ["a.jpg", "b.jpg"] and only
            // the first entry is shown. String.split returns at least one element for any non-null
            // string, so the first slot always gets a load call.
            String[] split = pictures.split("#");
            String lastRecordPictures = item.getLastRecordPictures();
            if (split.length > 0) {
                GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + split[0], holder.home_case_iv1);
            }
            // The second slot shows lastRecordPictures when it is non-empty; otherwise the whole
            // rl_case02 block is hidden.
            if (!TextUtils.isEmpty(lastRecordPictures)) {
                holder.rl_case02.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + lastRecordPictures, holder.home_case_iv2);
            } else {
                holder.rl_case02.setVisibility(View.GONE);
            }
        }

        //内容
        holder.tv_content.setVisibility(View.VISIBLE);
        holder.tv_content.setMaxLines(2);//设置最大行数
        holder.tv_content.setText(listBins.get(position).getLastRecordContent());
        //类目名称
        String name = listBins.get(position).getCatalogName();
        // Catalog names are '#'-separated and are rejoined with a space after each one, so "A#B"
        // becomes "A B ".
        String[] split1 = name.split("#");
        String tvTab = "";
        for (int i = 0; i < split1.length; i++) {
            tvTab += split1[i] + " ";
        }
        //类目名称
        holder.tvTab.setText(tvTab);
        //浏览量
        holder.tv_ll.setText(item.getViews() + "");
        //点赞量
        holder.tv_dz.setText(item.getPraiseCount() + "");
        //评论量
        holder.tv_pl.setText(item.getCommentCount() + "");

        //点击点赞
        holder.ll_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored user id is the login test used by every guarded handler here.
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {

                    // The values are copied into fields before the call, though praiseCase receives
                    // them as arguments. MyApplication.loginInfo is assumed to be filled whenever
                    // a user id is stored.
                    toUserId = item.getUserId() + "";
                    fromUserId = MyApplication.loginInfo.getData().getId();
                    themeId = item.getId() + "";
                    themeDescription = item.getTitle();
                    themeImage = item.getPictures();

                    praiseCase(item, position, toUserId, fromUserId, themeId, themeDescription, themeImage);

                } else {
                    // When no user is logged in, the handler shows a tip and then opens the login
                    // screen, the same as the other guarded handlers.
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);

                }
            }
        });

        //评论
        holder.ll_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {

                    Bundle bundle = new Bundle();
                    // The comment list screen receives the whole item as a Parcelable under
                    // "bean", with "comment" set to 3.
                    bundle.putParcelable("bean", item);
                    bundle.putInt("comment", 3);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
        //头像
        holder.iv_img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                    Bundle bundle = new Bundle();
                    // Opens the author's profile screen, keyed by the item's user id.
                    bundle.putString("userId", item.getUserId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        //整个条目的点击
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });
        //案例点击事件
        holder.llCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });

        // Made visible on every bind, so no recycled row keeps a hidden share button.
        holder.ll_fx.setVisibility(View.VISIBLE);
        holder.ll_fx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                    String userOnlyCode = MyApplication.loginInfo.getData().getUserOnlyCode();
                    // The share link carries the case id, the logged-in user's id and their
                    // userOnlyCode as query parameters.
                    String url = "http://activity.share.example/case-detail.html?id=" + item.getId() + "&userId=" +
                            MyApplication.loginInfo.getData().getId() + "&invitedCode=" + MyApplication.loginInfo.getData().getUserOnlyCode();
                    String itema = item.getId() + "";
                    String title = item.getCatalogName();
                    String realnames = MyApplication.loginInfo.getData().getRealname();
                    String id = MyApplication.loginInfo.getData().getId();
                    String realname = MyApplication.loginInfo.getData().getRealname();
                    String id1 = MyApplication.loginInfo.getData().getId();
                    // doInBackground passes these twelve strings to GetApi.postShare by index, so
                    // their order must match its parameters; the login name and id each appear
                    // twice, at indexes 8 and 10 and at 9 and 11.
                    new doShareTask(context,
                            R.string.loading, R.string.load_fail, position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            new String[]{MyApplication.loginInfo.getData().getId(),
                                    userOnlyCode, "案例详情", url, "6", itema, title, "", realnames, id, realname, id1});

                } else {
                    UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

            }
        });
    }

    /**
     * Overwritten on each praise tap with the values last passed to praiseCase.
     */
    private String toUserId;
    private String fromUserId;
    private String themeId, themeDescription, themeImage;

    //点赞或取消点赞
    public void praiseCase(final InteractCaseBean.DataBean item, final int positions, String toUserId, String fromUserId, String themeId, String themeDescription, String themeImage) {

        // The five values are sent as a form map to Adress.dianZan.
        Map<String, String> params = new HashMap<>();
        params.put("toUserId", toUserId);
        params.put("fromUserId", fromUserId);
        params.put("themeId", themeId);
        params.put("themeDescription", themeDescription);
        params.put("themeImage", themeImage);

        // DialogCallback is built with the activity context; only the success callback is handled
        // here.
        HttpUtil.Post(Adress.dianZan, params, new DialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // An exact "点赞成功" reply marks the item as praised, and any other reply is taken as
                // a cancel; for example, a count of 5 becomes 6 with the flag set to 1, or 4 with
                // the flag set to 0.
                if (response.body().data.equals("点赞成功")) {
                    Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                    int praiseCount = item.getPraiseCount() + 1;
                    listBins.get(positions).setPraiseCount(praiseCount);
                    listBins.get(positions).setIsPraise(1);
                    // Rebinding every row refreshes the praise icon and count from the updated
                    // item.
                    notifyDataSetChanged();

                } else {
                    Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                    int praiseCount = item.getPraiseCount() - 1;
                    listBins.get(positions).setPraiseCount(praiseCount);
                    listBins.get(positions).setIsPraise(0);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBins.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img_head;
        ImageView iv_img;
        private TextView tv_name, tv_time;
        ImageView home_case_iv1, home_case_iv2, iv_praise;
        LinearLayout llCase;
        RelativeLayout rl_case01, rl_case02;
        TextView tv_content, tvTab, tv_ll, tv_dz, tv_pl;
        LinearLayout ll_layout, ll_dz, ll_pl, ll_fx;

        //视频
        RelativeLayout ll_case_video;
        ImageView iv_img_video;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img_head = itemView.findViewById(R.id.iv_img_head);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            home_case_iv1 = itemView.findViewById(R.id.home_case_iv1);
            home_case_iv2 = itemView.findViewById(R.id.home_case_iv2);
            iv_praise = itemView.findViewById(R.id.iv_praise);
            llCase = itemView.findViewById(R.id.ll_case);
            rl_case01 = itemView.findViewById(R.id.rl_case01);
            rl_case02 = itemView.findViewById(R.id.rl_case02);
            tv_content = itemView.findViewById(R.id.tv_content);
            tvTab = itemView.findViewById(R.id.tv_tab);
            tv_ll = itemView.findViewById(R.id.tv_ll);
            tv_dz = itemView.findViewById(R.id.tv_dz);
            tv_pl = itemView.findViewById(R.id.tv_pl);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            ll_dz = itemView.findViewById(R.id.ll_dz);
            ll_pl = itemView.findViewById(R.id.ll_pl);
            //分享
            ll_fx = itemView.findViewById(R.id.ll_fx);
            //视频
            ll_case_video = itemView.findViewById(R.id.ll_case_video);
            // The cover image inside ll_case_video is the tap target for video rows.
            iv_img_video = itemView.findViewById(R.id.iv_img_video);


        }
    }

    /**
     * Remembers the row position so that the result handler can read the case from listBins after
     * the network call returns.
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {
        int position;

        public doShareTask(Activity context, int msgId, int errorId, int positions) {
            // The loading and failure string ids and the false flag are passed straight to
            // LoadingDialog.
            super(context, msgId, errorId, false);
            this.position = positions;
        }

        @Override
        public ResultModel doInBackground(String... params) {

            // Runs on the executor thread and passes all twelve params to GetApi.postShare in
            // order.
            return GetApi.postShare(params[0], params[1], params[2], params[3], params[4], params[5]
                    , params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 means success; the data is cast to ShareBean, and its inner id identifies
            // the share record.
            if (result.getErrcode() == 1) {

                ShareBean data = (ShareBean) result.getData();
                String id = data.getData().getId();
                ShareActivity activity = new ShareActivity();

                // Shares the case id, catalog name, last record content, the host-prefixed last
                // record picture, type "case" and the returned share id.
                activity.share(context, listBins.get(position).getId() + "",
                        listBins.get(position).getCatalogName(),
                        listBins.get(position).getLastRecordContent(),
                        "http://api.shop.example" + listBins.get(position).getLastRecordPictures(),
                        "case", id, "");
            } else {
                // On failure the server's errmsg is shown as a tip.
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

}
