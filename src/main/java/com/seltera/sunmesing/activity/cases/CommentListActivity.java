/*
 * Shows one item at the top of the screen (a hot post, video, case, message or user post) with its
 * author and follow state, lists its comments below, and lets the user reply to a comment through
 * a bottom popup. initData reads a source code and a parcelable bean from the launch intent, fills
 * the header, and sets userId, themeId and type; the follow-check and comment-list background
 * tasks then read those fields. Each comment row, when bound, saves its reply parameters into
 * parallel lists by adapter position, and the popup's send button reads them back. onRestart runs
 * initData again, so the lists are rebuilt and both requests are sent again.
 */
package com.seltera.sunmesing.activity.cases;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.CommentListBean;
import com.seltera.sunmesing.beans.CommentsToUserListBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.okgo.bean.ListVideoBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.SoftKeyBoardListener;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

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
     * Created the first time a reply is opened and reused after that, along with etContext and
     * tvReply.
     */
    private PopupWindow popWindow;


    /**
     * pageIndex and pageSize are never reassigned in this class, so every comment request asks for
     * page 1 with 10 rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Source code from the intent extras; it picks which bean type initData reads and which bundle
     * or video action onViewClicked builds.
     */
    private int comment;
    private SharedPreferencesUtils sp;
    private String userId;
    private int themeId;
    /**
     * Comment-list category sent to the server. initData sets it per source: hot posts map their
     * own type 2 to 1 and any other type to 2, videos use 4, cases use 6, user posts use 2, and
     * messages copy the bean's type.
     */
    private int type;
    @Bind(R.id.ll_case_video)
    RelativeLayout ll_case_video;
    private ListVideoBean dyBean;
    private InteractHotBean.DataBean.PostsBean hotBean;
    /**
     * All nine lists stay in step: index i holds the reply parameters of the comment row at
     * adapter position i.
     */
    private ArrayList<Integer> themeIdList, typeList;
    private ArrayList<Integer> themeUserIdList, parentIdList, floorList;
    private ArrayList<String> themeTitleList, themeContentList, themeImgList, ParentUserIdList;
    private InteractCaseBean.DataBean caseBean;
    private UserPostBean.DataBean dataBean;
    private CommentsToUserListBean.DataBean commentsBean;
    /**
     * Holding fields for one reply, filled in the send-button handler just before they are passed
     * as strings to DoTask.
     */
    private int mThemeId, mThemeUserId, mParentId, mType, mFloor;
    private String mThemeTitle, mThemeContent, mThemeImage, mUserId = "", mContent = "", mPictures = "", mParentUserId;
    private EditText etContext;
    private TextView tvReply;
    private InputMethodManager imm;
    private InteractVideoBean.DataBean videoBean;//视频

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_comment;
    }

    @Override
    protected void initData() {
        // initData runs again on every restart, so the lists are recreated here. That lets the new
        // adapter's rows fill them again from position 0 without a stale list getting in the way.
        sp = SharedPreferencesUtils.getInstance(mActivity);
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
        // Reads the extras without a null check, so the launching screen must always pass extras.
        // If the comment key is missing, comment keeps its earlier value (0 on the first run), no
        // case below matches, and the header stays empty.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("comment")) {
            comment = bundle.getInt("comment");//获取值,从哪里点进来的获得一个key
        }
        // Each case reads the "bean" extra as a different parcelable type, so the sender must pair
        // the comment code with a matching bean type. Each case fills name, avatar, title and
        // time, and sets userId, themeId and type.
        switch (comment) {
            case 1://热门post
                hotBean = mActivity.getIntent().getParcelableExtra("bean");
                //设置昵称
                if (!TextUtils.isEmpty(hotBean.getUserRealName())) {
                    tvName.setText(hotBean.getUserRealName() + "");
                } else {
                    tvName.setText("佚名");
                }
                getHead(hotBean.getUserId());
                // Image paths from the server are relative, so a fixed host prefix is added in
                // front of each one; avatar loads that fail show the default user photo.
                Glide.with(mActivity).load("http://api.demo-app.example" + hotBean.getUserImgUrl()).error(R.drawable.img_user_photo).into(ivImgHead);
                Glide.with(mActivity).load("http://api.demo-app.example" + hotBean.getPictures()).error(R.drawable.icon_default).into(ivImg2);
                String moreUrl2 = "http://api.demo-app.example" + hotBean.getPictures();
                // Lets the single post picture open when tapped, using the full prefixed address.
                UiCommon.INSTANCE.imgOnClick(ivImg2, moreUrl2, 0);
                tvTitle.setText(hotBean.getContent());
                tvTime.setText("发布时间：" + hotBean.getCreateDate());
                userId = hotBean.getUserId();
                themeId = hotBean.getId();
                // Example: a hot post whose getType() is 2 loads comments with type 1, and one
                // whose type is 3 loads them with type 2.
                if (hotBean.getType() == 2) {
                    type = 1;
                } else {
                    type = 2;
                }
                break;
            case 2:
                // Video sources hide the single-picture view and show the video card, with the
                // bean's cover picture in ivImg3.
                ivImg2.setVisibility(View.GONE);
                ll_case_video.setVisibility(View.VISIBLE);
                videoBean = mActivity.getIntent().getParcelableExtra("bean");
                getHead(videoBean.getUserId() + "");
                //设置昵称
                if (!TextUtils.isEmpty(videoBean.getUserRealName())) {
                    tvName.setText(videoBean.getUserRealName() + "");
                } else {
                    tvName.setText("佚名");
                }

                String userImag = "http://api.demo-app.example" + videoBean.getUserImgUrl();
                Glide.with(mActivity).load(userImag).error(R.drawable.img_user_photo).into(ivImgHead);
                String issueImage = "http://api.demo-app.example" + videoBean.getPicture();
                Glide.with(mActivity).load(issueImage).error(R.drawable.icon_default).into(ivImg3);

                tvTitle.setText(videoBean.getTitle());
                tvTime.setText("发布时间：" + videoBean.getCreateDate());
                userId = videoBean.getUserId() + "";
                themeId = videoBean.getId();
                type = 4;
                break;
            case 3://案例列表
                ivImg2.setVisibility(View.GONE);
                // Case sources show two images side by side: the first piece of the "#"-separated
                // picture list and the latest record's picture.
                llCase.setVisibility(View.VISIBLE);
                caseBean = mActivity.getIntent().getParcelableExtra("bean");
                getHead(caseBean.getUserId() + "");
                //设置昵称
                if (!TextUtils.isEmpty(caseBean.getUserRealName())) {
                    tvName.setText(caseBean.getUserRealName() + "");
                } else {
                    tvName.setText("佚名");
                }

                String userImgUrl = "http://api.demo-app.example" + caseBean.getUserImgUrl();
                Glide.with(mActivity).load(userImgUrl).error(R.drawable.img_user_photo).into(ivImgHead);
                tvTitle.setText(caseBean.getLastRecordContent());
                tvTime.setText("发布时间：" + caseBean.getCreateDate());
                userId = caseBean.getUserId();
                // String.split drops trailing empty pieces, so "a.jpg#b.jpg" gives two pieces and
                // "a.jpg#" gives one; only piece 0 is shown.
                String[] imgCase = caseBean.getPictures().split("#");
                String caseNow = caseBean.getLastRecordPictures();
                Glide.with(mActivity).load("http://api.demo-app.example" + imgCase[0]).error(R.drawable.icon_default).into(homeCaseIv1);
                Glide.with(mActivity).load("http://api.demo-app.example" + caseNow).error(R.drawable.icon_default).into(homeCaseIv2);
                themeId = caseBean.getId();
                type = 6;
                break;
            case 4://消息
                ivImg2.setVisibility(View.GONE);
                // Message sources carry the theme's own id, content and type, so the comment list
                // is the one for the theme the message is about.
                commentsBean = mActivity.getIntent().getParcelableExtra("bean");
                getHead(commentsBean.getUserId() + "");
                Glide.with(mActivity).load("http://api.demo-app.example" + commentsBean.getThemeImage()).error(R.drawable.icon_default).into(ivImg2);
                //设置昵称
                if (!TextUtils.isEmpty(commentsBean.getUserRealName())) {
                    tvName.setText(commentsBean.getUserRealName() + "");
                } else {
                    tvName.setText("佚名");
                }

                Glide.with(mActivity).load("http://api.demo-app.example" + commentsBean.getUserImgUrl()).error(R.drawable.img_user_photo).into(ivImgHead);
                // In this branch the time line shows the theme's content text, not a date.
                tvTime.setText(commentsBean.getThemeContent());
                userId = commentsBean.getUserId();
                themeId = commentsBean.getThemeId();
                type = commentsBean.getType();
                break;
            case 5:
                ivImg2.setVisibility(View.GONE);
                llCase.setVisibility(View.VISIBLE);
                // Same layout as case 3, but the data comes from a ListVideoBean.
                dyBean = mActivity.getIntent().getParcelableExtra("bean");
                getHead(dyBean.getUserId() + "");
                //设置昵称
                if (!TextUtils.isEmpty(dyBean.getUserRealName())) {
                    tvName.setText(dyBean.getUserRealName() + "");
                } else {
                    tvName.setText("佚名");
                }

                String userImgUrl2 = "http://api.demo-app.example" + dyBean.getUserImgUrl();
                Glide.with(mActivity).load(userImgUrl2).error(R.drawable.img_user_photo).into(ivImgHead);
                tvTitle.setText(dyBean.getLastRecordContent());
                tvTime.setText("发布时间：" + dyBean.getCreateDate());
                userId = dyBean.getUserId();
                String[] imgCase2 = dyBean.getPictures().split("#");
                String caseNow2 = dyBean.getLastRecordPictures();
                Glide.with(mActivity).load("http://api.demo-app.example" + imgCase2[0]).error(R.drawable.icon_default).into(homeCaseIv1);
                Glide.with(mActivity).load("http://api.demo-app.example" + caseNow2).error(R.drawable.icon_default).into(homeCaseIv2);
                themeId = dyBean.getId();
                type = 6;
                break;
            // Shown as a video card from a ListVideoBean; videoBean stays unset in this path, and
            // the card plays dyBean's video.
            case 6:
                ivImg2.setVisibility(View.GONE);
                ll_case_video.setVisibility(View.VISIBLE);
                dyBean = mActivity.getIntent().getParcelableExtra("bean");
                getHead(dyBean.getUserId() + "");
                //设置昵称
                if (!TextUtils.isEmpty(dyBean.getUserRealName())) {
                    tvName.setText(dyBean.getUserRealName() + "");
                } else {
                    tvName.setText("佚名");
                }

                String userImgUrl3 = "http://api.demo-app.example" + dyBean.getUserImgUrl();
                Glide.with(mActivity).load(userImgUrl3).error(R.drawable.img_user_photo).into(ivImgHead);
                String issueImage2 = "http://api.demo-app.example" + dyBean.getPictures();
                Glide.with(mActivity).load(issueImage2).error(R.drawable.icon_default).into(ivImg3);

                tvTitle.setText(dyBean.getTitle());
                tvTime.setText("发布时间：" + dyBean.getCreateDate());
                userId = dyBean.getUserId() + "";
                themeId = dyBean.getId();
                type = 4;
                break;
            case 7:
                // User-post sources show the first "#"-separated picture and make it tappable.
                // Unlike case 1, the tap handler is given the path without the host prefix.
                dataBean = mActivity.getIntent().getParcelableExtra("bean");
                getHead(dataBean.getUserId() + "");
                //设置昵称
                if (!TextUtils.isEmpty(dataBean.getUserRealName())) {
                    tvName.setText(dataBean.getUserRealName() + "");
                } else {
                    tvName.setText("佚名");
                }

                String userImgUrl4 = "http://api.demo-app.example" + dataBean.getUserImgUrl();
                Glide.with(mActivity).load(userImgUrl4).error(R.drawable.img_user_photo).into(ivImgHead);
                String[] img = dataBean.getPictures().split("#");
                Glide.with(mActivity).load("http://api.demo-app.example" + img[0]).error(R.drawable.icon_default).into(ivImg2);
                UiCommon.INSTANCE.imgOnClick(ivImg2, img[0], 0);
                tvTitle.setText(dataBean.getTitle());
                tvTime.setText("发布时间：" + dataBean.getCreateDate());
                userId = dataBean.getUserId() + "";
                themeId = dataBean.getId();
                type = 2;
                break;
        }
        // Both requests run only when a stored user value is present. Without it, the header shows
        // but the follow buttons and the comment list are not filled in.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            new DoCheckFollow(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            new DoCommentList(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Opens the author's profile from the header avatar. The listener checks the stored user id
     * when it is tapped, not when it is set, so logging in later takes effect without rebuilding
     * the view.
     */
    private void getHead(final String userId) {
        ivImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(mActivity).getUserId())) {
                    Bundle b = new Bundle();
                    b.putString("userId", userId);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, b);
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
    }

    /**
     * Builds a new vertical list and adapter each time a comment page arrives; the adapter is
     * given the server list as it is.
     */
    private void createAdapter(List<CommentListBean.DataBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling so the list scrolls together with the surrounding layout.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerViewAdapter<CommentListBean.DataBean> adapterRecy = new RecyclerViewAdapter<CommentListBean.DataBean>(mActivity, R.layout.item_comment_list, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, CommentListBean.DataBean dataBean, final int position) {
                CircleImageView ivHead = holder.getView(R.id.iv_img_head);//头像
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same login gate as the header avatar: with a stored user id it opens
                        // that commenter's profile, otherwise it shows a tip and the login screen.
                        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(mActivity).getUserId())) {
                            Bundle b = new Bundle();
                            b.putString("userId", dataBean.getUserId());
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, b);
                        } else {
                            UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });
                // Row avatars get a rounded transform with radius argument 50.
                Glide.with(mActivity).load("http://api.demo-app.example" + dataBean.getUserImgUrl()).transform(new GlideRoundTransform(mActivity, 50)).error(R.drawable.img_user_photo).into(ivHead);
                String userName = "";
                if (!TextUtils.isEmpty(dataBean.getUserRealName())) {
                    userName = dataBean.getUserRealName();
                }
                // userName is an empty string when the real name is missing; the reply loop below
                // compares against this value.
                holder.setText(R.id.tv_user_name, userName);//名字
                //内容
                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    holder.setText(R.id.tv_user_content, dataBean.getContent());//内容

                } else {
                    holder.setText(R.id.tv_user_content, "暂无问题");
                }
                LinearLayout ll = holder.getView(R.id.ll_comment);
                ll.setOrientation(LinearLayout.VERTICAL);
                // The reply container is cleared before replies are added again, so rebinding a
                // recycled holder does not stack old reply lines.
                ll.removeAllViews();
                List<CommentListBean.DataBean.CommentsBean> beans = dataBean.getComments();
                // Nested replies are added as new TextViews on every bind, after the views added
                // by the earlier bind are removed.
                if (beans.size() >= 1) {
                    for (int i2 = 0; i2 < beans.size(); i2++) {
                        String parentName = "";
                        if (!TextUtils.isEmpty(beans.get(i2).getParentRealName())) {
                            parentName = beans.get(i2).getParentRealName();
                        }
                        String realName = "";
                        TextView tvALL = new TextView(mActivity);
                        tvALL.setLineSpacing(4, 4);
                        tvALL.setTextSize(13);//字号
                        // A missing reply author name becomes an empty string, so the text never
                        // shows the word "null".
                        if (beans.get(i2).getUserRealName() == null) {
                            realName = "";
                        } else {
                            realName = beans.get(i2).getUserRealName();
                        }
                        // A reply whose parent name equals the row author's name shows as "name:
                        // text". Any other reply shows "name", a reply marker, the parent name,
                        // then the text, so a reply to another reply names its target. An empty
                        // parent name matches an empty userName.
                        if (parentName.equals(userName)) {
                            tvALL.setText(realName + ": " + beans.get(i2).getContent());
                        } else {
                            tvALL.setText(realName + " 回复 " + parentName + ": " + beans.get(i2).getContent());

                        }
                        // The same padding is set again for each reply; it only matters once the
                        // loop runs at least once.
                        ll.setPadding(20, 0, 20, 0);
                        ll.addView(tvALL);//添加
                    }
                }

                holder.setText(R.id.tv_time, dataBean.getCreateDate());//时间
                // Pictures arrive as one "#"-separated string; up to nine are laid out in three
                // rows of three slots.
                String imgAll = dataBean.getPictures();
                // All nine slots are made visible first, because a recycled holder may still have
                // slots hidden as INVISIBLE by an earlier row with fewer pictures.
                for (int imgId : new int[]{R.id.iv_img01, R.id.iv_img02, R.id.iv_img03, R.id.iv_img04, R.id.iv_img05, R.id.iv_img06, R.id.iv_img07, R.id.iv_img08, R.id.iv_img09}) {
                    holder.getView(imgId).setVisibility(View.VISIBLE);
                }
                // Rows 2 and 3 start hidden; the branches below show only the rows needed for the
                // picture count.
                holder.getView(R.id.ll_img2).setVisibility(View.GONE);
                holder.getView(R.id.ll_img3).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(imgAll)) {
                    String[] imgArr = imgAll.split("#");
                    // Picture count n picks the rows: 1 to 3 uses row 1, 4 to 6 uses rows 1 and 2,
                    // 7 to 9 uses all three. In the last row, unused slots are set INVISIBLE
                    // rather than GONE so the filled slots keep their width. Example: "a#b#c#d"
                    // gives n = 4, so rows 1 and 2 are shown, slots 1 to 4 are loaded, and slots 5
                    // and 6 become invisible.
                    if (imgArr.length < 2) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);

                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        holder.getView(R.id.iv_img02).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img03).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 3) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        holder.getView(R.id.iv_img03).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 4) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[2]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));
                    } else if (imgArr.length < 5) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[2]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[3]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img04));
                        holder.getView(R.id.iv_img05).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img06).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 6) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[2]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[3]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[4]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img05));
                        holder.getView(R.id.iv_img06).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 7) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[2]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[3]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[4]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[5]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img06));
                    } else if (imgArr.length < 8) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[2]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[3]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[4]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[5]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[6]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img07));
                        holder.getView(R.id.iv_img08).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img09).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 9) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[2]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[3]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[4]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[5]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[6]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[7]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img08));
                        holder.getView(R.id.iv_img09).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 10) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[0]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[1]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[2]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[3]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[4]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[5]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[6]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[7]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img08));
                        Glide.with(mActivity).load("http://api.demo-app.example" + imgArr[8]).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img09));

                    }
                } else {
                    // Only the first row is hidden here when there are no pictures; rows 2 and 3
                    // were already hidden above.
                    holder.getView(R.id.ll_img1).setVisibility(View.GONE);
                }
                // The reply button opens the input popup for this row's position, then asks for
                // the soft keyboard.
                LinearLayout llReply = holder.getView(R.id.ll_reply);//回复
                llReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopup(v, position);
                        popupInputMethodWindow();
                    }
                });
                // Entries are appended only when the row at the next position first binds, so
                // each list index matches the adapter position that showPopup reads.
                if (position == themeIdList.size()) {
                    themeIdList.add(dataBean.getThemeId());
                    themeUserIdList.add(dataBean.getThemeUserId());
                    themeTitleList.add(dataBean.getThemeTitle());
                    themeContentList.add(dataBean.getThemeContent());
                    themeImgList.add(dataBean.getThemeImage());
                    parentIdList.add(dataBean.getId());
                    floorList.add(dataBean.getFloor());
                    typeList.add(dataBean.getType());
                    ParentUserIdList.add(dataBean.getParentUserId());
                }
            }
        };
        recyclerView.setAdapter(adapterRecy);

    }

    /**
     * Shows the reply popup at the bottom of the window for the comment at position. Listeners are
     * set again on each call, so the send button always uses the position of the row that was last
     * tapped.
     */
    private void showPopup(View v, final int position) {
        if (popWindow == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(LAYOUT_INFLATER_SERVICE);//首先获取LayoutInflater
            View view = mLayoutInflater.inflate(R.layout.popwindow_pinglun, null);
            etContext = (EditText) view.findViewById(R.id.et_context);
            tvReply = (TextView) view.findViewById(R.id.tv_reply);
            // The popup is focusable (last argument true) with a fixed height of 100 pixels, so
            // its EditText can take keyboard input.
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 100, true);
        }
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Outside-touch dismissal needs a background drawable; an empty BitmapDrawable is set for
        // that.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE keeps the popup above the soft keyboard
        // instead of covered by it.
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
        // Returning false lets every touch reach the popup's own handling, so this interceptor
        // does not change behavior.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });


        //监听软键盘的隐藏
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Only keyboard hiding matters: when the keyboard goes away while the popup shows, the
            // popup closes too, so an input box without a keyboard is not left open.
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();//softKeyboard is hide
                }
            }
        });

        // The send button checks login when tapped, then reads the row's saved reply parameters
        // from the lists by position. It needs that row to have been bound at least once, or the
        // list lookup fails.
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    mThemeId = themeIdList.get(position);
                    mThemeUserId = themeUserIdList.get(position);
                    mThemeTitle = themeTitleList.get(position);
                    mThemeContent = themeContentList.get(position);
                    mThemeImage = themeImgList.get(position);
                    mParentId = parentIdList.get(position);
                    mType = typeList.get(position);
                    // The sender id comes from the login info held in MyApplication, not from
                    // SharedPreferences, so both must be set once the user is logged in.
                    mUserId = MyApplication.loginInfo.getData().getId();
                    mContent = etContext.getText().toString().trim();
                    mPictures = "";
                    mFloor = floorList.get(position);
                    mParentUserId = ParentUserIdList.get(position);
                    // The twelve strings are passed in the order DoTask reads them as params[0] to
                    // params[11]; if either side changes order, the request fields get mixed up.
                    // Pictures are always sent as an empty string.
                    new CommentListActivity.DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mThemeId + "", mThemeUserId + "", mThemeTitle, mThemeContent, mThemeImage, mParentId + "", mType + "", mUserId, mContent, mPictures, mFloor + "", mParentUserId);
                    // The popup closes right away, before the request finishes; the entered text
                    // stays in etContext for the next time the popup opens.
                    popWindow.dismiss();
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

            }
        });
    }

    /**
     * Posts one reply in the background and shows the server's answer as a tip. The comment list
     * is not reloaded afterward.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostCommentAdd(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                Base2Bean data = (Base2Bean) result.getData();
                if (data.isStatus()) {
                    UiCommon.INSTANCE.showTip("回复成功!");
                } else {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    /**
     * Posting with zero delay runs the toggle after the current message is handled, which is after
     * showAtLocation has placed the popup. toggleSoftInput shows the keyboard when it is hidden
     * and hides it when it is shown.
     */
    private void popupInputMethodWindow() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);

    }

    /**
     * Click entry point for the six views listed in the annotation; the view binder calls it with
     * the clicked view.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.tv_no_follow, R.id.tv_comment, R.id.iv_img3, R.id.ll_case_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                // Both follow views send the same request with the author's id and the logged-in
                // user's id; the response decides which of the two views is then shown.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, MyApplication.loginInfo.getData().getId());
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_no_follow:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, MyApplication.loginInfo.getData().getId());
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.tv_comment:

                // The detail screen gets the same bean and a key, so it can read the bean as the
                // right type.
                Bundle bundle = new Bundle();
                // Builds the bundle for the comment detail. Case 3 sends key 4 instead of its own value.
                // Message entries (4) send an empty bundle.
                switch (comment) {
                    case 1://热门post
                        bundle.putParcelable("bean", hotBean);
                        bundle.putInt("key", comment);
                        break;
                    case 2:
                        bundle.putParcelable("bean", videoBean);
                        bundle.putInt("key", comment);
                        break;
                    case 3://案例列表
                        bundle.putParcelable("bean", caseBean);
                        bundle.putInt("key", comment + 1);
                        break;
                    case 5:
                    case 6:
                        bundle.putParcelable("bean", dyBean);
                        bundle.putInt("key", comment);
                        break;
                    case 7:
                        bundle.putParcelable("bean", dataBean);
                        bundle.putInt("key", comment);
                        break;

                    default:
                        break;
                }
                // The detail screen is opened even when the bundle is empty.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DETAIL_COMMENT, bundle);
                break;
            // Both video views read videoBean, which is set only when comment is 2; the video card
            // of comment 6 comes from a ListVideoBean and plays by its address.
            case R.id.iv_img3://视频播放
            case R.id.ll_case_video:
                // For comment 6 only the video address is passed and no view count is sent; the
                // other path passes the whole videoBean and then reports a view.
                Bundle b = new Bundle();
                if (comment == 6) {
                    b.putString("VideoUrl", dyBean.getVideoUrl());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO, b);
                    break;
                }
                b.putParcelable("video", videoBean);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO, b);
                // The view-count request uses the video's id and carries the bean so the result
                // can be written back into it.
                new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, videoBean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(videoBean.getId()));
                break;

        }
    }

    /**
     * Loads the first page of comments for themeId and type, and builds the list on success.
     */
    private class DoCommentList extends LoadingDialog<String, ResultModel> {
        public DoCommentList(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Reads the activity fields at run time, so initData must set themeId and type before
            // this task starts, which it does.
            return GetApi.getCommentList(themeId + "", type + "", pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                CommentListBean data = (CommentListBean) result.getData();
                List<CommentListBean.DataBean> list = data.getData();
                // Logs the row count. A null list from the server would throw here before
                // createAdapter runs.
                Log.i("cl", "=====list===== " + list.size());

                createAdapter(list);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }

    }

    /**
     * Asks the server whether the current user follows userId and shows one of the two follow
     * views to match.
     */
    private class DoCheckFollow extends LoadingDialog<String, ResultModel> {
        public DoCheckFollow(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getCheckFollow(userId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean data = (BaseBean) result.getData();
                // The result is compared as the string "true". Any other value, including "false",
                // shows tvFollow and hides tvNoFollow.
                if (data.getData().equals("true")) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                }else{
                    tvNoFollow.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    /**
     * Sends a follow request with params[0] as the followed user and params[1] as the current
     * user, then toggles the two follow views from the result.
     */
    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {
        public DoFollowAdd(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getFollowAdd(params[0], params[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                Base2Bean data = (Base2Bean) result.getData();
                // Success switches to the same view state that a "true" follow check gives; a
                // refused request restores tvFollow and shows the server's message.
                if (data.isStatus()) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                } else {
                    tvNoFollow.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    //浏览量统计
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        /**
         * The video bean whose view count this task updates once the request succeeds.
         */
        private InteractVideoBean.DataBean dataBean;

        public DoAddViewsTask(Activity activity, int loadingRes, int failRes, InteractVideoBean.DataBean dataBean) {
            super(activity, loadingRes, failRes, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // params[0] is the video id as a decimal string.
            return GetApi.AddVideoViews(params[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                int views = dataBean.getViews();
                dataBean.setViews(views);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    /**
     * Created on the thread that builds the activity, which is the main thread, so the Runnables
     * posted to it can touch views.
     */
    Handler handler = new Handler() {

    };

    /**
     * Coming back to this screen runs the whole setup again: it rereads the intent, rebuilds the
     * header and the lists, and sends the follow check and the comment request again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
