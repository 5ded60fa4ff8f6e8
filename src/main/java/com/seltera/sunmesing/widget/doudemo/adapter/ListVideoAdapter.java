/*
 * A one-item-per-screen feed adapter that shows two kinds of rows: picture cases and videos,
 * chosen by getItemViewType from each bean's type name. onBindViewHolder fills a holder from a
 * ListVideoBean and wires click listeners that check for a logged-in user before opening profile,
 * comment, chat, detail or live screens through UiCommon. Praise taps go to getAnLiDZ or
 * getVideoDZ, which post to the server and, on success, rewrite the bean at the captured position
 * in listBean and redraw the list. Sharing runs through doShareTask for cases, which posts a share
 * record and then calls ShareActivity, or through getVideoShard for videos, which does the same
 * with Share2Activity. refresh and loadmore change the same list object passed to the constructor.
 */
package com.seltera.sunmesing.widget.doudemo.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.Share2Activity;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ListVideoBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.doudemo.holder.ImageViewHolder;
import com.seltera.sunmesing.widget.doudemo.holder.VideoViewHolder;
import com.seltera.sunmesing.widget.rxtool.RxShineButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, so refresh, loadmore and the praise
     * callbacks all change the list the caller passed in.
     */
    private List<ListVideoBean> listBean;
    private LayoutInflater mLayoutInflater;
    private Activity context;
    /**
     * Read only by the video share click, which checks getUSER; every other login check goes
     * through SharedPreferencesUtils.getInstance(context).
     */
    private SharedPreferencesUtils sp;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than TYPE_IMAGE produces a VideoViewHolder.
     */
    static final int TYPE_IMAGE = 1;
    /**
     * Reassigned on every picture-row bind, so it refers to the ImagesAdapter of the most recently
     * bound case row.
     */
    ImagesAdapter adapter;
    static final int TYPE_VIDEO = 2;
    public ListVideoAdapter(Activity context, List<ListVideoBean> listBean,SharedPreferencesUtils sp ) {
        this.context = context;
        this.listBean = listBean;
        this.sp = sp;
        mLayoutInflater =  LayoutInflater.from(context);
    }

    /**
     * Clears and then refills in place, so the argument must be a different list object: passing
     * listBean itself would clear it before addAll and leave the feed empty.
     */
    public void refresh(List<ListVideoBean> list){
        listBean.clear();
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws every row through notifyDataSetChanged rather than notifying
     * just the inserted range.
     */
    public void loadmore(List<ListVideoBean> list){
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(mLayoutInflater.inflate(R.layout.item_image_play, parent, false));
        }
        return new VideoViewHolder(mLayoutInflater.inflate(R.layout.item_video_play, parent, false));
    }
    /**
     * Overwritten on each bind with that row's praise flag, so it holds the state of the last
     * bound row; the praise error callbacks reset the tapped button to this value.
     */
    boolean isZan;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListVideoBean bean = listBean.get(position);
        if (holder instanceof ImageViewHolder) {
            final  ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // Forcing the row height to MATCH_PARENT makes each item fill the RecyclerView, giving
            // one post per screen.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            String url = "http://api.media-host.example" + bean.getLastRecordPictures();
            // position is zero-based, so the first row's title shows 0.
            imageHolder.tv_title.setText("第"+position+"图片");
            String lastRecordPictures = bean.getLastRecordPictures();
            List<String> mImages = new ArrayList<>();
            // picture paths are stored as a '#'-separated list
            if (!TextUtils.isEmpty(bean.getLastRecordPictures())){
                if (!TextUtils.isEmpty(lastRecordPictures)) {
                    // Each '#'-separated piece becomes one page; for example "a.jpg#b.jpg" yields
                    // two entries, and the counter below then reads "1/2".
                    String[] split = lastRecordPictures.split("#");
                    for (int i = 0; i < split.length; i++) {
                        mImages.add(split[i]);
                    }
                }
            }
            // A fresh ImagesAdapter is built for each bind with an empty list and then filled
            // through setData, with the bean id passed as a string to setId.
            adapter = new ImagesAdapter(context,new ArrayList<String>());
            adapter.setData(mImages);
            adapter.setId(""+bean.getId());
            imageHolder.viewPager.setAdapter(adapter);
            // The counter starts at 1 because a newly set pager adapter shows page 0; an empty
            // picture string leaves mImages empty and the counter reads "1/0".
            imageHolder.tv_image_count.setText("1"+"/"+mImages.size());
            // The listener's position parameter is the page index and shadows the row position;
            // index 2 with three images shows "3/3".
            imageHolder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    imageHolder.tv_image_count.setText(position+1+"/"+mImages.size());
                }
            });
            String   headUrl = "http://api.media-host.example" + bean.getUserImgUrl();
            GlideUtil.getInstance().loadRoundView(context, headUrl, imageHolder.img_head);
            imageHolder.tv_name.setText(bean.getUserRealName());
            imageHolder.tv_content.setText(bean.getLastRecordContent());
            imageHolder.tv_zan.setText(String.valueOf(bean.getPraiseCount()));
            imageHolder.tv_ping.setText(String.valueOf(bean.getCommentCount()));
            imageHolder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user counts as logged in when the stored user id is non-empty; otherwise a
                    // login tip is shown and the login screen opens.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId",  bean.getUserId());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            });
            imageHolder.tv_ping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())){
                        Bundle bundle = new Bundle();
                        // The whole bean is passed as a Parcelable, and the "comment" extra is 5
                        // for picture cases and 6 for videos, so the comment screen can tell which
                        // kind of post it got.
                        bundle.putParcelable("bean",bean);
                        bundle.putInt("comment",5);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HDPINGLUN_ACTIVITY,bundle);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            });
            imageHolder.tv_zhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())){
                        // Every share field is read from MyApplication.loginInfo, so that login
                        // data must be loaded whenever a user id is stored, or these calls fail.
                        String acode = MyApplication.loginInfo.getData().getUserOnlyCode();

                        // The share link carries the case id, the current user id and that user's
                        // invite code as query parameters.
                        String url = "http://activity.promo-host.example/case-detail.html?id="+bean.getId()+"&userId="+ MyApplication.loginInfo.getData().getId()+"&invitedCode="+ MyApplication.loginInfo.getData().getUserOnlyCode();
                        String referId = String.valueOf(bean.getId());
                        String createBy =MyApplication.loginInfo.getData().getRealname();
                        String m =  MyApplication.loginInfo.getData().getId();
                        String modifiedBy = MyApplication.loginInfo.getData().getRealname();
                        String modifiedings =  MyApplication.loginInfo.getData().getId();
                        // The row position is handed to the task so doStuffWithResult can read the
                        // bean from listBean when the post finishes.
                        doShareTask task = new doShareTask(context,R.string.loading,R.string.load_fail,position);
                        // The twelve strings are read by position as params[0] to params[11] in
                        // doInBackground, so their order must match GetApi.postShare;
                        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks
                        // instead of queuing on the default serial executor.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                MyApplication.loginInfo.getData().getId(),acode,"案例详情",
                                url,"6",referId,
                                "","",createBy,m,modifiedBy,modifiedings);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            });
            // Only a getIsPraise value of 1 counts as praised; any other value leaves the button
            // unchecked.
            if (bean.getIsPraise() == 1){
                isZan =true;
                imageHolder.po_image0.setChecked(true);
            }else {
                isZan = false;
                imageHolder.po_image0.setChecked(false);
            }
            imageHolder.po_image0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())){
                        // The button, bean and position are handed over so the server callback can
                        // update both the list entry and the button.
                        getAnLiDZ(bean,position,imageHolder.po_image0);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        // Unchecking here stops the praise button from staying checked for a user
                        // who is not logged in.
                        imageHolder.po_image0.setChecked(false);
                    }
                }
            });
            // The name and the content text both open the case detail screen, passing the bean id
            // under the "linkUrl" key.
            imageHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("linkUrl",""+bean.getId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL_ACTIVITY,bundle);
                }
            });
            imageHolder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("linkUrl",""+bean.getId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CASE_DETAIL_ACTIVITY,bundle);
                }
            });
            // Chat needs a login and is opened with the post author's id as the target.
            imageHolder.tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString(MyApplication.TARGET_ID, bean.getUserId());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            });
        }else {
            final  VideoViewHolder videoHolder = (VideoViewHolder) holder;
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The player gets the bean's video URL in normal window mode; only row 0 starts
            // playing on bind.
            videoHolder.mp_video.setUp(bean.getVideoUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            if (position == 0){
                videoHolder.mp_video.startVideo();
            }
            String url = "http://api.media-host.example" + bean.getPictures();
            // The thumbnail is the bean's pictures path prefixed with the media host.
            Glide.with(context).load(url).into(videoHolder.mp_video.thumbImageView);
            videoHolder.tv_title.setText("第"+position+"个视频");
            String headUrl = "http://api.media-host.example" + bean.getUserImgUrl();
            GlideUtil.getInstance().loadRoundView(context, headUrl, videoHolder.img_head);
            videoHolder.tv_name.setText(bean.getUserRealName());
            videoHolder.tv_content.setText(bean.getLastRecordContent());
            videoHolder.tv_zan.setText(String.valueOf(bean.getPraiseCount()));
            videoHolder.tv_ping.setText(String.valueOf(bean.getCommentCount()));
            // Live posts show both live badges, and each one opens the live H5 screen with the
            // bean's live address; other posts hide them with GONE, so they take no space.
            if (bean.isLive()){
                videoHolder.zb_type.setVisibility(View.VISIBLE);
                videoHolder.zb_type2.setVisibility(View.VISIBLE);
                videoHolder.zb_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("linkUrl",bean.getLiveAddress());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ZHIBOH5_ACTIVITY,bundle);
                    }
                });
                videoHolder.zb_type2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("linkUrl",bean.getLiveAddress());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ZHIBOH5_ACTIVITY,bundle);
                    }
                });
            }else {
                videoHolder.zb_type.setVisibility(View.GONE);
                videoHolder.zb_type2.setVisibility(View.GONE);
            }
            videoHolder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a live post the avatar opens the live page without a login check;
                    // otherwise it needs a login to open the author's profile.
                    if (bean.isLive()){
                        Bundle bundle = new Bundle();
                        bundle.putString("linkUrl",bean.getLiveAddress());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ZHIBOH5_ACTIVITY,bundle);
                    }else {
                        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", bean.getUserId());
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                        }else {
                            UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                }
            });
            videoHolder.tv_ping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())){
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean",bean);
                        bundle.putInt("comment",6);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HDPINGLUN_ACTIVITY,bundle);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            });
            videoHolder.tv_zhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other handlers, this login check reads sp.getUSER instead of the
                    // stored user id.
                    if (!TextUtils.isEmpty(sp.getUSER())) {
                        // An empty mobile number is sent as two spaces; otherwise the number is
                        // passed as a string.
                        getVideoShard("http://api.media-host.example" + bean.getPictures(),bean.getId(),bean.getTitle(),bean.getVideoUrl(),TextUtils.isEmpty(bean.getMobile())?"  " : ""+bean.getMobile());
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            });
            if (bean.getIsPraise() == 1){
                isZan =true;
                videoHolder.po_image0.setChecked(true);
            }else {
                isZan = false;
                videoHolder.po_image0.setChecked(false);
            }
            videoHolder.po_image0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())){
                        getVideoDZ(bean,position,videoHolder.po_image0);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        videoHolder.po_image0.setChecked(false);
                    }
                }
            });
            // The product card is filled and shown only when the bean has a goods name; INVISIBLE
            // keeps its layout space, so the row keeps the same layout either way.
            if (!TextUtils.isEmpty(bean.getGoodsName())){
                videoHolder.tv_sp.setText(bean.getGoodsName());
                videoHolder.tv_ms.setText(""+bean.getGoodsSubName());
                videoHolder.tv_money.setText(""+bean.getPriceSale());
                GlideUtil.getInstance().loadImageViewFillet(context,"http://api.media-host.example"+bean.getGoodsImgMainUrl(),videoHolder.sp_img);
                videoHolder.rl_sp.setVisibility(View.VISIBLE);
                // A drawable alpha runs from 0 to 255, so 100 makes the card background about 39%
                // opaque.
                videoHolder.rl_sp.getBackground().setAlpha(100);
            }else {
                videoHolder.rl_sp.setVisibility(View.INVISIBLE);
            }
            // The listener is attached even when the card is hidden, but it only opens product
            // details when goodsId is non-empty.
            videoHolder.rl_sp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getGoodsId())){
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", ""+bean.getGoodsId());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
                    }
                }
            });
            videoHolder.tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString(MyApplication.TARGET_ID, bean.getUserId());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);
                    }else {
                        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }

                }
            });
        }
    }
    /**
     * Posts a praise toggle for a picture case to Adress.dianZan, built from the post's author,
     * the logged-in user and the case's id, title and pictures. The reply text decides which way
     * it went: the like-success message raises the count by one and marks the item praised, and
     * any other text lowers it, so a count of 7 becomes 8 or 6.
     */
    public void getAnLiDZ(ListVideoBean bean,int position,RxShineButton textView){
        String toUserId = ""+bean.getUserId();
        String fromUserId = MyApplication.loginInfo.getData().getId();
        String themeId = ""+ bean.getId();
        String themeDescription = bean.getTitle();
        String themeImage = bean.getPictures();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("fromUserId", fromUserId);
        map.put("themeId", themeId);
        map.put("themeDescription", themeDescription);
        map.put("themeImage", themeImage);
        // DialogCallback is built with the activity, so the request runs tied to that screen.
        HttpUtil.Post(Adress.dianZan, map, new DialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (response.body().data.equals("点赞成功")){
                    Toast.makeText(context,"点赞成功",Toast.LENGTH_SHORT).show();
                    int praiseCount = bean.getPraiseCount()+1;
                    listBean.get(position).setPraiseCount(praiseCount);
                    listBean.get(position).setIsPraise(1);
                    // Redrawing rebinds the visible rows, which re-reads getIsPraise and so also
                    // resets isZan.
                    notifyDataSetChanged();
                    textView.setChecked(true);
                }else {
                    Toast.makeText(context,"取消成功",Toast.LENGTH_SHORT).show();
                    // The cancel branch clears the praise flag and lowers the praise count by one.
                    listBean.get(position).setPraiseCount(bean.getPraiseCount()-1);
                    listBean.get(position).setIsPraise(0);
                    notifyDataSetChanged();
                    textView.setChecked(false);
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                // On failure the button goes back to isZan, the praise state of the last bound
                // row.
                textView.setChecked(isZan);
            }
        });
    }
    /**
     * Sends the same praise fields as getAnLiDZ but to Adress.dianZanVideo. Unlike the case
     * version, any successful response counts as a like: the count goes up by one, the flag
     * becomes 1 and the button is checked, whatever the reply body says.
     */
    public void getVideoDZ(ListVideoBean bean,int position,RxShineButton textView){
        String toUserId = ""+bean.getUserId();
        String fromUserId = MyApplication.loginInfo.getData().getId();
        String themeId = ""+ bean.getId();
        String themeDescription = bean.getTitle();
        String themeImage = bean.getPictures();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("fromUserId", fromUserId);
        map.put("themeId", themeId);
        map.put("themeDescription", themeDescription);
        map.put("themeImage", themeImage);
        HttpUtil.Post(Adress.dianZanVideo, map, new DialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                Toast.makeText(context,"点赞成功",Toast.LENGTH_SHORT).show();
                int praiseCount = bean.getPraiseCount()+1;
                listBean.get(position).setPraiseCount(praiseCount);
                listBean.get(position).setIsPraise(1);
                notifyDataSetChanged();
                textView.setChecked(true);
            }
            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                textView.setChecked(isZan);
            }
        });

    }
    /**
     * Records a video share for the logged-in user with referType "2" and empty refer fields, then
     * passes the server-issued share id, together with the video id, title, cover image, video URL
     * and phone, to Share2Activity.share.
     */
    public void getVideoShard(String img,int id,String videoTilte,String videoUrl,String phone){
        String invitedCode =MyApplication.loginInfo.getData().getUserOnlyCode();
        String createBy =MyApplication.loginInfo.getData().getRealname();
        String createUserId =  MyApplication.loginInfo.getData().getId();
        String modifiedBy = MyApplication.loginInfo.getData().getRealname();
        String modifiedUserId =  MyApplication.loginInfo.getData().getId();
        Map<String, String> map = new HashMap<>();
        map.put("userId",createUserId);
        map.put("shareModule","视频分享");
        map.put("referType","2");
        map.put("referId","");
        map.put("shareUrl","");
        map.put("referName","");
        map.put("referPrice","");
        map.put("invitedCode",invitedCode);
        map.put("createBy", createBy);
        map.put("createUserId", createUserId);
        map.put("modifiedBy",modifiedBy);
        map.put("modifiedUserId",modifiedUserId);
        HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                // The returned record's id is the share id handed to the share sheet, separate
                // from the video id passed before it.
                String id1 = response.body().data.getId();
                new Share2Activity().share(context,""+id,"您的好友给您分享了一个有趣的视频",videoTilte,img,id1,videoUrl,phone);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A type name of "case" marks a picture post and any other value a video; equals is called
        // on the type name, so it must not be null.
        if ( listBean.get(position).getTypeName().equals("case")) {
            return TYPE_IMAGE;
        }
        return TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the RecyclerView shows nothing instead of throwing.
        return listBean == null ? 0 : listBean.size();
    }
    /**
     * AsyncTask-style loader built on LoadingDialog: doInBackground posts the share record off the
     * main thread, and doStuffWithResult gets the ResultModel back to open the share sheet or show
     * the server's error.
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {
        int position;
        public doShareTask(Activity context, int ResIdMsg, int ResIdWrong,int position) {
            super(context, ResIdMsg, ResIdWrong, false);
            this.position=position;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.postShare(params[0], params[1], params[2], params[3],params[4],params[5],params[6],
                    params[7],params[8],params[9],params[10],params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // An errcode of 1 means success; then the model's data is cast to ShareBean, and the
            // returned id is passed to ShareActivity together with the row's id, content and
            // host-prefixed pictures and the "case" type. Any other code shows errmsg as a tip.
            if (model.getErrcode()==1) {
                ShareBean shareBean = (ShareBean) model.getData();
                String id = shareBean.getData().getId();
                new ShareActivity().share(ListVideoAdapter.this.context,""+listBean.get(position).getId(),"好物分享",listBean.get(position).getLastRecordContent(),"http://api.media-host.example" + listBean.get(position).getLastRecordPictures(),"case",id,"");
            }else{
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

}
