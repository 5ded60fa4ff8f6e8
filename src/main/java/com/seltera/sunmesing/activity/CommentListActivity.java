/*
 * Shows one post, video, case record or user-message item passed in through the launching intent:
 * the author's name and avatar, pictures and time, a follow/unfollow toggle for the author, and
 * the comments on the item. initData picks the bean from the intent by the integer extra
 * "comment", fills the header views, and records userId, themeId and type. When a user is stored
 * in preferences, it then starts two background tasks: one checks follow state and one loads
 * comments. The comment result feeds createAdapter, whose row binding also appends each row's
 * reply fields to nine parallel lists, and the reply popup reads those lists back by position.
 * onRestart reruns initData, so the screen reloads when the user returns.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.CommentListBean;
import com.seltera.sunmesing.beans.CommentsToUserListBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.SoftKeyBoardListener;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout fields below are assigned by the generated binder's bind, so they are null until
 * binding has run and must stay non-private.
 */
public class CommentListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_img_head)
    ImageView ivImgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_no_follow)
    TextView tvNoFollow;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_img2)
    ImageView ivImg2;
    @Bind(R.id.iv_img3)
    ImageView ivImg3;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_case)
    LinearLayout llCase;
    @Bind(R.id.home_case_iv1)
    ImageView homeCaseIv1;
    @Bind(R.id.home_case_iv2)
    ImageView homeCaseIv2;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * DoCommentList sends these values unchanged. Nothing here changes them, so each request asks
     * for page 1 with up to 10 comments.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Preferences wrapper. Throughout this class, a non-empty getUSER() is treated as "a user is
     * logged in".
     */
    private SharedPreferencesUtils sp;
    /**
     * Read from the "comment" extra. Values 1 to 4 choose the bean type in initData, and
     * onViewClicked uses the value again to decide what to forward. It stays 0 when the extra is
     * missing, and then no case of the switch runs.
     */
    private int comment; //标记状态，主要是区分热门、典型病案跳转
    /**
     * Only the bean that matches comment is assigned; the other three stay null.
     */
    private InteractHotBean.DataBean.PostsBean hotBean;
    private InteractVideoBean.DataBean videoBean;
    private CommentsToUserListBean.DataBean commentsBean;
    private InteractCaseBean.DataBean caseBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_comment;
    }

    /**
     * userId is the author sent by the follow check and the follow toggle. themeId and type
     * identify the item whose comments are listed.
     */
    private String userId;
    private int type; //文章类型
    private int themeId;

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // The nine parallel lists are created again on every initData call, including the rerun
        // from onRestart. They start empty each time, before the new adapter's row binding fills
        // them.
        themeIdList = new ArrayList<>();
        themeIdList.clear();
        themeUserIdList = new ArrayList<>();
        themeUserIdList.clear();
        themeTitleList = new ArrayList<>();
        themeTitleList.clear();
        themeContentList = new ArrayList<>();
        themeContentList.clear();
        themeImgList = new ArrayList<>();
        themeImgList.clear();
        parentIdList = new ArrayList<>();
        parentIdList.clear();
        floorList = new ArrayList<>();
        floorList.clear();
        typeList = new ArrayList<>();
        typeList.clear();
        ParentUserIdList = new ArrayList<>();
        ParentUserIdList.clear();
        // The extras supply both the mode under "comment" and, under "bean", a Parcelable whose
        // class depends on that mode.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("comment")) {
            comment = bundle.getInt("comment");
        }

        // Each case fills the header from its own bean type and sets userId, themeId and type for
        // the requests made below.
        switch (comment) {
            case 1: //热门帖子
                hotBean = mActivity.getIntent().getParcelableExtra("bean");
                //用户名
                if (!TextUtils.isEmpty(hotBean.getUserRealName())) {
                    tvName.setText(hotBean.getUserRealName());
                } else {
                    tvName.setText("佚名");
                }
                //头像
                String imgUrlHead = "http://api.demo-host.example" + hotBean.getUserImgUrl();
                Glide.with(mActivity)
                        .load(imgUrlHead)
                        .error(R.drawable.img_user_photo)
                        .into(ivImgHead);
                //帖子配图
                String img2 = "http://api.demo-host.example" + hotBean.getPictures();
                // In this mode the pictures value is used whole as one path. Case mode splits its
                // pictures on '#'.
                Glide.with(mActivity)
                        .load(img2)
                        .error(R.drawable.icon_default)
                        .into(ivImg2);
                //内容
                tvTitle.setText(hotBean.getContent());
                //发布时间
                tvTime.setText("发布时间：" + hotBean.getCreateDate());
                // The post author's id; DoCheckFollow and DoFollowAdd both send it.
                userId = hotBean.getUserId();
                themeId = hotBean.getId();
                //（1=医生帖子，2用户帖子）
                if (hotBean.getType() == 2) { //发帖用户
                    type = 1;
                } else {
                    type = 2;
                }
                break;
            case 2: //视频
                //帖子配图
                ivImg2.setVisibility(View.GONE);
                ivImg3.setVisibility(View.VISIBLE);
                videoBean = mActivity.getIntent().getParcelableExtra("bean");
                //用户名
                if (!TextUtils.isEmpty(videoBean.getUserRealName())) {
                    tvName.setText(videoBean.getUserRealName());
                } else {
                    tvName.setText("佚名");
                }
                //头像
                String img = "http://api.demo-host.example" + videoBean.getUserImgUrl();
                Glide.with(mActivity)
                        .load(img)
                        .error(R.drawable.img_user_photo)
                        .into(ivImgHead);
                //帖子配图
                String img3 = "http://api.demo-host.example" + videoBean.getPicture();
                Glide.with(mActivity)
                        .load(img3)
                        .error(R.drawable.icon_default)
                        .into(ivImg3);
                //内容
                tvTitle.setText(videoBean.getTitle());
                //发布时间
                tvTime.setText("发布时间：" + videoBean.getCreateDate());

                // The video bean's user id is turned into a String so it fits the String userId
                // used by the follow requests.
                userId = String.valueOf(videoBean.getUserId());
                themeId = videoBean.getId();

                // Videos and case records use the fixed list types 4 and 6. Only modes 1 and 4
                // take the type from the bean.
                type = 4;
                break;
            case 3: //典型病案
                // Case mode hides the single picture and shows the two-image case row instead.
                ivImg2.setVisibility(View.GONE);
                llCase.setVisibility(View.VISIBLE);

                caseBean = mActivity.getIntent().getParcelableExtra("bean");
                //用户名
                if (!TextUtils.isEmpty(caseBean.getUserRealName())) {
                    tvName.setText(caseBean.getUserRealName());
                } else {
                    tvName.setText("佚名");
                }
                //头像
                String imgUrlHead3 = "http://api.demo-host.example" + caseBean.getUserImgUrl();
                Glide.with(mActivity)
                        .load(imgUrlHead3)
                        .error(R.drawable.img_user_photo)
                        .into(ivImgHead);

                //内容
                tvTitle.setText(caseBean.getLastRecordContent());
                //发布时间
                tvTime.setText("发布时间：" + caseBean.getCreateDate());

                userId = caseBean.getUserId();
                // pictures is a '#'-separated list, and only its first path goes to homeCaseIv1;
                // homeCaseIv2 gets lastRecordPictures whole. For example, "a.jpg#b.jpg" puts a.jpg
                // in the first slot and b.jpg is not shown.
                String[] strCase = caseBean.getPictures().split("#");
                String numCase = caseBean.getLastRecordPictures();

                //病例配图
                Glide.with(mActivity)
                        .load("http://api.demo-host.example" + strCase[0])
                        .error(R.drawable.icon_default)
                        .into(homeCaseIv1);
                Glide.with(mActivity)
                        .load("http://api.demo-host.example" + numCase)
                        .error(R.drawable.icon_default)
                        .into(homeCaseIv2);

                themeId = caseBean.getId();

                type = 6;
                break;
            case 4: //我的信息
                //帖子配图
                ivImg2.setVisibility(View.GONE);

                // In mode 4 no post picture is loaded, and the item's theme content goes into
                // tvTime rather than tvTitle.
                commentsBean = mActivity.getIntent().getParcelableExtra("bean");
                //用户名
                if (!TextUtils.isEmpty(commentsBean.getUserRealName())) {
                    tvName.setText(commentsBean.getUserRealName());
                } else {
                    tvName.setText("佚名");
                }
                //头像
                String img1 = "http://api.demo-host.example" + commentsBean.getUserImgUrl();
                Glide.with(mActivity)
                        .load(img1)
                        .error(R.drawable.img_user_photo)
                        .into(ivImgHead);
                //要评论的内容
                tvTime.setText(commentsBean.getThemeContent());

                userId = commentsBean.getUserId();

                themeId = commentsBean.getId();

                // Unlike mode 1, the type is taken from the bean as it is, with no mapping.
                type = commentsBean.getType();
                break;
        }

        // Both network tasks start only when a stored user exists; without one, neither the follow
        // state nor the comment list is loaded. They run in parallel on the thread pool, so they
        // can finish in either order. This is fine because each one updates different views.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            //判断是否已关注
            new DoCheckFollow(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            //评论列表
            new DoCommentList(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Asks the server whether the current user follows userId, and shows the matching follow
     * button.
     */
    private class DoCheckFollow extends LoadingDialog<String, ResultModel> {

        public DoCheckFollow(Activity mActivity, int loadingMessageId, int failMessageId) {
            super(mActivity, loadingMessageId, failMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // Reads userId, which initData assigns before it starts this task.
            return GetApi.getCheckFollow(userId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 means the call succeeded. Any other code shows the server's errmsg
            // as a tip.
            if (result.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) result.getData();
                // The data is compared as the text "true". Any other value, including "false",
                // shows tvFollow and hides tvNoFollow.
                if (baseBean.getData().equals("true")) { //已关注
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                } else { //未关注
                    tvNoFollow.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    private class DoCommentList extends LoadingDialog<String, ResultModel> {

        public DoCommentList(Activity mActivity, int loadingMessageId, int failMessageId) {
            super(mActivity, loadingMessageId, failMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // All four parameters are sent as strings. With the defaults, theme 12 of type 4 sends
            // "12", "4", "1", "10".
            return GetApi.getCommentList(themeId + "", type + "", pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // The cast relies on getCommentList having wrapped a CommentListBean. On success
                // the whole list is handed to createAdapter, which replaces any earlier adapter.
                CommentListBean bean = (CommentListBean) result.getData();
                List<CommentListBean.DataBean> list = bean.getData();
                Log.i("cl", "=====list===== " + list.size());
                createAdapter(list);
            } else {
                // On failure this shows a generic error string rather than the server's errmsg,
                // unlike the other tasks.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Toggles following the author. Both follow buttons start this same task, and the returned
     * status decides which button is visible afterwards.
     */
    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {

        public DoFollowAdd(Activity mActivity, int loadingMessageId, int failMessageId) {
            super(mActivity, loadingMessageId, failMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // strings[0] is the author's id and strings[1] is the logged-in user's id, in the
            // order that onViewClicked passes them.
            return GetApi.getFollowAdd(strings[0], strings[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) result.getData();
                // true means the user now follows the author, so the success tip is shown; false
                // means the follow was removed.
                boolean flag = bean.isStatus();
                if (flag) { //显示“已关注”
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                } else { //显示“加关注”
                    tvNoFollow.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                    UiCommon.INSTANCE.showTip(getString(R.string.qxgz));
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * The reply popup and its two views are created once in showPopup and reused for every row.
     */
    private PopupWindow popWindow;
    private EditText etContext;
    private TextView tvReply;
    private int mThemeId;  //要跟帖的主题Id
    private int mThemeUserId; //要跟帖的主题的发表人Id
    private String mThemeTitle;  //要跟帖的主题的标题
    private String mThemeContent;  //要跟帖的主题的内容
    private String mThemeImage;  //要跟帖的主题的图片
    private int mParentId;  //当前回复的父Id
    private int mType;  //用户评论文章类型
    private String mUserId = "";  //评论人Id
    private String mContent = ""; //评论内容
    private String mPictures ="";  //评论图片
    private int mFloor;    //评论父的楼层号
    private String mParentUserId;  //评论父的用户Id
    /**
     * Nine parallel lists, each getting one entry per row bind in convert. The reply handler reads
     * all nine at the same index, so entries must always be appended to all of them together.
     */
    private ArrayList<Integer> themeIdList;
    private ArrayList<Integer> themeUserIdList;
    private ArrayList<String> themeTitleList;
    private ArrayList<String> themeContentList;
    private ArrayList<String> themeImgList;
    private ArrayList<Integer> parentIdList;
    private ArrayList<Integer> floorList;
    private ArrayList<Integer> typeList;
    private ArrayList<String> ParentUserIdList;

    /**
     * Builds a new vertical layout manager and adapter for every result, so each reload replaces
     * the whole list. Nested scrolling is turned off, so the RecyclerView does not send nested
     * scroll events to a parent.
     */
    private void createAdapter(List<CommentListBean.DataBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        RecyclerViewAdapter viewAdapter = new RecyclerViewAdapter<CommentListBean.DataBean>(mActivity, R.layout.item_comment_list, list) {

            @Override
            protected void convert(RecyclerViewHolder holder, CommentListBean.DataBean bean, int position) {
                CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.iv_img_head);
                // GlideRoundTransform with a radius of 50 rounds the avatar bitmap before it is
                // placed in the CircleImageView.
                Glide.with(mActivity)
                        .load("http://api.demo-host.example" + bean.getUserImgUrl())
                        .transform(new GlideRoundTransform(mActivity, 50))
                        .error(R.drawable.img_user_photo)
                        .into(circleImageView);

                // userName also holds the fallback name, because the nested reply lines below
                // reuse it.
                String userName = "";
                if (!TextUtils.isEmpty(bean.getUserRealName())) {
                    userName = bean.getUserRealName();
                    holder.setText(R.id.tv_user_name, userName);
                } else {
                    userName = "佚名";
                    holder.setText(R.id.tv_user_name, userName);
                }

                if (!TextUtils.isEmpty(bean.getContent())) {
                    holder.setText(R.id.tv_user_content, bean.getContent());
                } else {
                    // An empty comment body shows a fixed placeholder text instead.
                    holder.setText(R.id.tv_user_content, "暂无问题");
                }

                // Rows are recycled, so replies from an earlier bind are removed before adding.
                LinearLayout llComment = (LinearLayout) holder.getView(R.id.ll_comment);
                llComment.removeAllViews();
                llComment.setOrientation(LinearLayout.VERTICAL);
                List<CommentListBean.DataBean.CommentsBean> commentList = bean.getComments();
                // size() is called without a null check, so getComments must return a list. Each
                // nested reply becomes one TextView prefixed with userName, the name of this row's
                // author.
                if (commentList.size() >= 1) {
                    for (int i = 0; i < commentList.size(); i++) {
                        TextView tv = new TextView(mActivity);
                        // setLineSpacing(4, 4) adds 4 pixels of extra spacing and multiplies the
                        // line height by 4.
                        tv.setLineSpacing(4, 4);
                        tv.setText("回复 " + userName + ": " + commentList.get(i).getContent());
                        llComment.setPadding(20, 0, 20, 0);
                        llComment.addView(tv);
                    }
                }

                //时间
                holder.setText(R.id.tv_time, bean.getCreateDate());

                // Every bind first resets the picture area: rows two and three are hidden and all
                // nine image views are made visible. This way a recycled row does not keep
                // INVISIBLE slots from an earlier bind.
                String images = bean.getPictures();
                holder.getView(R.id.ll_img2).setVisibility(View.GONE);
                holder.getView(R.id.ll_img3).setVisibility(View.GONE);
                // Image ids in display order, three per row: 01–03 in ll_img1, 04–06 in ll_img2,
                // 07–09 in ll_img3. This matches the rows each branch below makes visible.
                int[] imgIds = {R.id.iv_img01, R.id.iv_img02, R.id.iv_img03, R.id.iv_img04, R.id.iv_img05,
                        R.id.iv_img06, R.id.iv_img07, R.id.iv_img08, R.id.iv_img09};
                for (int imgId : imgIds) {
                    holder.getView(imgId).setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(images)) {
                    // Splitting on '#' gives one path per image, and the count picks a branch. For
                    // example, "a#b#c#d" splits into 4 parts and takes the length-below-5 branch:
                    // it shows rows one and two, loads four images, and hides slots 05 and 06.
                    String[] str = images.split("#");
                    // Because images is non-empty, str has at least one entry. One path fills slot
                    // 01, and the rest of row one is made INVISIBLE rather than GONE, so those
                    // slots keep their space.
                    if (str.length < 2) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));

                        holder.getView(R.id.iv_img02).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img03).setVisibility(View.INVISIBLE);
                    } else if (str.length < 3) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));

                        holder.getView(R.id.iv_img03).setVisibility(View.INVISIBLE);
                    } else if (str.length < 4) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[2])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));

                    } else if (str.length < 5) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[2])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[3])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));

                        holder.getView(R.id.iv_img05).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img06).setVisibility(View.INVISIBLE);
                    } else if (str.length < 6) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[2])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[3])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[4])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));

                        holder.getView(R.id.iv_img06).setVisibility(View.INVISIBLE);
                    } else if (str.length < 7) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[2])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[3])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[4])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[5])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));

                    } else if (str.length < 8) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[2])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[3])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[4])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[5])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[6])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img07));

                        holder.getView(R.id.iv_img08).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img09).setVisibility(View.INVISIBLE);
                    } else if (str.length < 9) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[2])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[3])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[4])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[5])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[6])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[7])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img08));

                        holder.getView(R.id.iv_img09).setVisibility(View.INVISIBLE);
                    } else if (str.length < 10) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);

                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[0])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[1])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[2])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[3])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[4])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[5])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[6])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[7])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img08));
                        Glide.with(mActivity)
                                .load("http://api.demo-host.example" + str[8])
                                .error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img09));
                    }

                } else {
                    // Only the first row is hidden here when there are no images; rows two and
                    // three were already hidden above.
                    holder.getView(R.id.ll_img1).setVisibility(View.GONE);
                }

                // The listener is set again on every bind and captures this bind's position, which
                // later indexes the parallel lists when a reply is sent.
                LinearLayout llReply = (LinearLayout) holder.getView(R.id.ll_reply);
                llReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // showPopup runs first, so the popup and its EditText already exist when
                        // the keyboard toggle is posted.
                        showPopup(view, position);
                        popupInputMethodWindow();
                    }
                });

                // Appended on every bind in the same order across all nine lists. The reply button
                // reads them back by this row's position.
                themeIdList.add(bean.getThemeId());
                themeUserIdList.add(bean.getThemeUserId());
                themeTitleList.add(bean.getThemeTitle());
                themeContentList.add(bean.getThemeContent());
                themeImgList.add(bean.getThemeImage());
                parentIdList.add(bean.getId());
                floorList.add(bean.getFloor());
                typeList.add(bean.getType());
                ParentUserIdList.add(bean.getParentUserId());

            }
        };
        recyclerView.setAdapter(viewAdapter);
    }

    /**
     * Builds the popup only once. Every call then applies its settings again, shows it at the
     * bottom of the window, and replaces the listeners, so the send button uses this call's
     * position.
     */
    private void showPopup(View v, final int position) {
        if (popWindow == null) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popwindow_pinglun, null);
            etContext = (EditText) view.findViewById(R.id.et_context);
            tvReply = (TextView) view.findViewById(R.id.tv_reply);
            // Full width, 100 pixels high. The final true makes the popup focusable, so its
            // EditText can receive keyboard input.
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 100, true);
        }

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A non-null background lets touches outside the popup dismiss it on older Android
        // versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // INPUT_METHOD_NEEDED lets the keyboard show while the popup is open, and ADJUST_RESIZE
        // resizes the popup's window to make room for it.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });

        // Returning false passes every touch on to the popup's normal handling.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Closes the popup when the keyboard hides, so dismissing the keyboard also closes the
        // reply box. The listener is registered again on every showPopup call.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyWrodH) {

            }

            @Override
            public void keyBoardHide(int keyWrodH) {
                // PopWindow消失
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });

        // Reassigned on every call, so a click sends the reply for the row whose reply area opened
        // the popup.
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked by the stored user in preferences, but the sender id comes from
                // MyApplication.loginInfo, so both must be set when a reply is sent.
                if (!TextUtils.isEmpty(sp.getUSER())) { //已登录
                    mThemeId = themeIdList.get(position);
                    mThemeUserId = themeUserIdList.get(position);
                    mThemeTitle = themeTitleList.get(position);
                    mThemeContent = themeContentList.get(position);
                    mThemeImage = themeImgList.get(position);
                    mParentId = parentIdList.get(position);
                    mType = typeList.get(position);
                    mUserId = MyApplication.loginInfo.getData().getId();
                    mContent = etContext.getText().toString().trim();
                    // Replies carry no pictures, but the empty string is still sent as the tenth
                    // argument.
                    mPictures ="";
                    mFloor = floorList.get(position);
                    mParentUserId = ParentUserIdList.get(position);

                    // Twelve strings, in the exact order DoTask passes them to PostCommentAdd:
                    // theme id, theme user id, title, content, image, parent id, type, user id,
                    // reply text, pictures, floor and parent user id.
                    new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            mThemeId + "", mThemeUserId + "", mThemeTitle, mThemeContent, mThemeImage, mParentId + "",
                            mType + "", mUserId, mContent, mPictures, mFloor + "", mParentUserId);
                    // The popup closes right after the task starts. The same EditText is reused
                    // and nothing here clears it, so its text remains the next time the popup
                    // opens.
                    popWindow.dismiss();
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    // Without a stored user this shows a login tip and opens another screen
                    // through UiCommon; nothing is sent.
                    UiCommon.INSTANCE.showActivity(2, null);
                }
            }
        });
    }

    /**
     * Posts one reply. Success shows a fixed tip, and a false status shows the bean's error
     * message. The comment list is not reloaded here.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity mActivity, int loadingMessageId, int failMessageId) {
            super(mActivity, loadingMessageId, failMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // strings must hold at least twelve entries, in the order the reply handler builds
            // them.
            return GetApi.PostCommentAdd(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5],
                    strings[6], strings[7], strings[8], strings[9], strings[10], strings[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                boolean b = bean.isStatus();
                if (b) {
                    UiCommon.INSTANCE.showTip("回复成功!");
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    private InputMethodManager imm;
    /**
     * A Handler with no overridden methods. It is created with the activity on the main thread, so
     * posted work runs on the main thread's queue.
     */
    Handler handler = new Handler() {
    };

    private void popupInputMethodWindow() {
        // Posting with zero delay runs the toggle after the current click has been handled, once
        // the popup shown just before is attached.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
                // This toggles rather than shows: if the keyboard is hidden it appears, and if it
                // is already visible this call hides it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 0);
    }

    /**
     * Both follow ids run the same DoFollowAdd request, with the author's id first and the current
     * user's id second. Without a stored user they show a login tip instead.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.tv_no_follow, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId,
                            MyApplication.loginInfo.getData().getId());
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_no_follow:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId,
                            MyApplication.loginInfo.getData().getId());
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_comment:
                Bundle bundle = new Bundle();
                // Modes 1 and 2 forward their own value under "key", while mode 3 forwards 4. Mode
                // 4, or any other value, adds nothing, so the next screen opens with an empty
                // bundle.
                switch (comment) {
                    case 1: //热门帖子
                        bundle.putParcelable("bean", hotBean);
                        bundle.putInt("key", comment);
                        break;
                    case 2: //视频
                        bundle.putParcelable("bean", videoBean);
                        bundle.putInt("key", comment);
                        break;
                    case 3: //典型病案
                        bundle.putParcelable("bean", caseBean);
                        bundle.putInt("key", comment + 1);
                        break;
                }
                UiCommon.INSTANCE.showActivity(37, bundle);
                break;
        }
    }

    /**
     * Reruns initData each time the activity returns from the stopped state. This reads the extras
     * again, recreates the parallel lists and starts both network tasks again, so the follow state
     * and comments refresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

}
