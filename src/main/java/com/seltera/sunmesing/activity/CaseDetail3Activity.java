/*
 * Shows one case record screen: it reads a case id from the launching intent, fetches the case
 * detail in the background, and fills the author header, ratings, linked project card, photo
 * strip, record timeline and catalog tags from it. Data flows from initData through DoDetailTask
 * into setDetail. When a user is stored in preferences, setDetail starts DoCheckFollow for the
 * follow buttons and DoCommentList, whose result reaches createAdapter to build the comment list.
 * Each bound comment row appends its reply metadata to parallel lists, and tapping a row's reply
 * area opens a shared popup whose send button reads those lists at the row position and posts the
 * reply through DoTask. onViewClicked handles back, share, comment, consultation and follow
 * toggling, each of the non-back actions gated on a stored user.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.CommentListBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.RecordCaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShareBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.SoftKeyBoardListener;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CaseDetail3Activity extends BaseActivity {
    @Bind(R.id.txt_left)
    TextView         txtLeft;
    @Bind(R.id.img_back)
    ImageView        imgBack;
    @Bind(R.id.txt_title)
    TextView         txtTitle;
    @Bind(R.id.img_right)
    ImageView        imgRight;
    @Bind(R.id.txt_right)
    TextView         txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout   titleLayout;
    @Bind(R.id.civ_img)
    CircleImageView  civImg;
    @Bind(R.id.tv_name)
    TextView         tvName;
    @Bind(R.id.tv_time)
    TextView         tvTime;
    @Bind(R.id.tv_follow)
    TextView         tvFollow;
    @Bind(R.id.tv_no_follow)
    TextView         tvNoFollow;
    @Bind(R.id.tv_hospital)
    TextView         tvHospital;
    @Bind(R.id.tv_designer)
    TextView         tvDesigner;
    @Bind(R.id.tv_doctor)
    TextView         tvDoctor;
    @Bind(R.id.iv_pro_img)
    ImageView        ivProImg;
    @Bind(R.id.tv_pro_title)
    TextView         tvProTitle;
    @Bind(R.id.tv_price)
    TextView         tvPrice;
    @Bind(R.id.tv_oldPrice)
    TextView         tvOldPrice;
    @Bind(R.id.ll_pro_layout)
    LinearLayout     llProLayout;
    @Bind(R.id.tv_user_comment)
    TextView         tvUserComment;
    @Bind(R.id.ratingbar)
    RatingBar        ratingbar;
    @Bind(R.id.tv_ssxg)
    TextView         tvSsxg;
    @Bind(R.id.tv_fwmy)
    TextView         tvFwmy;
    @Bind(R.id.tv_yspj)
    TextView         tvYspj;
    @Bind(R.id.iv_img01)
    ImageView        ivImg01;
    @Bind(R.id.iv_img02)
    ImageView        ivImg02;
    @Bind(R.id.iv_img03)
    ImageView        ivImg03;
    @Bind(R.id.iv_img04)
    ImageView        ivImg04;
    @Bind(R.id.ll_records)
    LinearLayout     llRecords;
    @Bind(R.id.ll_title)
    LinearLayout     llTitle;
    @Bind(R.id.tv_title)
    TextView         tvTitle;
    @Bind(R.id.home_case_iv1)
    ImageView        homeCaseIv1;
    @Bind(R.id.home_case_iv2)
    ImageView        homeCaseIv2;
    @Bind(R.id.ll_case)
    LinearLayout     llCase;
    @Bind(R.id.time)
    TextView         time;
    @Bind(R.id.ll_head)
    LinearLayout     llHead;
    @Bind(R.id.img)
    ImageView        img;
    @Bind(R.id.recyclerView)
    RecyclerView     recyclerView;
    @Bind(R.id.tv_comment)
    TextView         tvComment;
    @Bind(R.id.tv_consultation)
    TextView         tvConsultation;
    @Bind(R.id.ll_layout)
    LinearLayout     llLayout;
    /**
     * caseId comes from the intent in initData and is reused by the detail request, the share URL
     * and the share call. userId is the case author's id, taken in setDetail and sent by both the
     * follow check and the follow toggle. imgUrl is the author's image path, also used for each
     * comment row's head image.
     */
    private String caseId, shareName, shareContent, imgUrl, imgContentUrl, userId;
    /**
     * Holds the last loaded case detail; it stays null until DoDetailTask succeeds, and the
     * project card click, the share branch and the comment branch of onViewClicked all read it at
     * click time.
     */
    private RecordCaseBean.DataBean data;
    /**
     * Created on the first showPopup call and reused afterwards; tvReply and etContext point into
     * that popup's content view.
     */
    private PopupWindow popWindow;
    private TextView    tvReply;
    private EditText    etContext;
    /**
     * pageIndex and pageSize stay at 1 and 10 within this class and are sent as strings with both
     * the detail and the comment list requests. themeId and type are set in setDetail just before
     * DoCommentList reads them on its background thread.
     */
    private int pageIndex = 1, pageSize = 10, themeId, type;
    /**
     * Scratch copies of one comment row's reply metadata, filled by the popup's send handler
     * immediately before they are passed to DoTask.
     */
    private           int                 mThemeId, mThemeUserId, mParentId, mType, mFloor;
    private           String              mThemeTitle, mThemeContent, mThemeImage, mUserId = "", mContent = "",
            mPictures = "", mParentUserId;
    private SharedPreferencesUtils sp;
    /**
     * Parallel lists, all appended together in convert, so a single index addresses the same
     * comment row in every list; showPopup's send handler reads all nine at the row position.
     */
    private ArrayList<Integer> themeIdList, themeUserIdList, parentIdList, floorList,typeList;
    private ArrayList<String>  themeTitleList, themeContentList, themeImgList,ParentUserIdList;
    private InputMethodManager imm;

    /**
     * Has no handleMessage override; it exists only to post the keyboard toggle in
     * popupInputMethodWindow onto the looper of the thread that constructs the activity.
     */
    Handler handler = new Handler() {
    };

    /**
     * Sets up the screen: creates the preferences helper and the empty reply lists that convert
     * later fills, configures the title bar, reads the case id from the intent extras and starts
     * DoDetailTask. With no extras at all, no detail request is made and the screen keeps its
     * layout defaults.
     */
    @Override
    protected void initData() {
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

        imgBack.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        txtTitle.setText("案例记录");
        txtRight.setText("评论");
        txtRight.setTextSize(16);
        txtRight.setTextColor(Color.parseColor("#ff664f"));
        // txtRight is styled and then hidden, so its branch in onViewClicked only fires if it is
        // made visible again.
        txtRight.setVisibility(View.GONE);
        Bundle data = mActivity.getIntent().getExtras();
        if (data != null) {
            // A parcelled bean supplies its numeric id turned to text, while a linkUrl extra is
            // taken as the id string itself. With extras present but neither key, caseId stays
            // null, and the request later sends the text "null", because string concatenation
            // renders a null reference that way.
            if (data.containsKey("bean")) {
                InteractCaseBean.DataBean dataBean = data.getParcelable("bean");
                caseId = String.valueOf(dataBean.getId());
            } else if (data.containsKey("linkUrl")) {
                caseId = data.getString("linkUrl");
            }
            // Runs on the thread pool executor rather than the default serial one, so it can
            // proceed alongside the other tasks this screen launches.
            new CaseDetail3Activity.DoDetailTask(mActivity, R.string.loading,
                    R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        llProLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the data field when the click happens rather than a captured
                // copy, so it sees whatever DoDetailTask stored last, and it opens screen 15 only
                // when the case has a project attached.
                if (CaseDetail3Activity.this.data.getProject() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", String.valueOf(CaseDetail3Activity.this.data.getProject().getId()));
                    bundle.putInt("type", 1);
                    Log.i("cl", "CaseDetail3Activity--->Id= " + CaseDetail3Activity.this.data.getProject().getId());
                    UiCommon.INSTANCE.showActivity(15, bundle);
                }
            }
        });
    }

    /**
     * Fills each static part of the screen from one loaded case; DoDetailTask calls it after
     * storing the same bean in data. When a user is stored, it also starts two follow-up requests:
     * the follow-state check for the author and the comment list for this case.
     */
    public void setDetail(RecordCaseBean.DataBean dataBean) {
        // Only a stored user triggers the follow check; otherwise the follow button is shown and
        // the unfollow button hidden without contacting the server.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            userId = dataBean.getUserId();
            new DoCheckFollow(mActivity, R.string.loading,
                    R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            tvNoFollow.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
        }
        // These four values are kept for sharing: doShareTask's result handler passes shareName,
        // shareContent and imgContentUrl to the share flow, and imgUrl also serves each comment
        // row's head image.
        shareName = dataBean.getCatalogName();
        shareContent = dataBean.getLastRecordContent();
        imgContentUrl = dataBean.getLastRecordPictures();
        imgUrl = dataBean.getUserImgUrl();
        // The stored path is appended to a fixed host; a failed load shows img_user_photo, and the
        // round transform is given a value of 50.
        Glide.with(mActivity).load("http://api.case-app.example" + imgUrl).transform(new GlideRoundTransform(mActivity, 50)).
                error(R.drawable.img_user_photo).into(civImg);
        if (!TextUtils.isEmpty(dataBean.getUserRealName()))
            tvName.setText(dataBean.getUserRealName());
        tvTime.setText(DayUtils.friendly_time(dataBean.getCreateDate()));
        if (!TextUtils.isEmpty(dataBean.getHospitalName()))
            tvHospital.setText(dataBean.getHospitalName());
        if (!TextUtils.isEmpty(dataBean.getDesignerName()))
            tvDesigner.setText(dataBean.getDesignerName());
        if (!TextUtils.isEmpty(dataBean.getDoctorName()))
            tvDoctor.setText(dataBean.getDoctorName());
        // A mark of zero or below is displayed as the formatted value 5 instead, so an operation
        // mark of 0 shows as 5 while 4.5 shows as its own formatted value; the same rule applies
        // to the service and doctor marks below.
        if (dataBean.getOperationMark() > 0) {
            tvSsxg.setText("手术效果：" + UiCommon.INSTANCE.doubleFormat1(dataBean.getOperationMark()));
        } else {
            tvSsxg.setText("手术效果：" + UiCommon.INSTANCE.doubleFormat1(5));
        }
        if (dataBean.getServiceMark() > 0) {
            tvFwmy.setText("服务满意：" + UiCommon.INSTANCE.doubleFormat1(dataBean.getServiceMark()));
        } else {
            tvFwmy.setText("服务满意：" + UiCommon.INSTANCE.doubleFormat1(5));
        }
        if (dataBean.getDoctorMark() > 0) {
            tvYspj.setText("医生评价：" + UiCommon.INSTANCE.doubleFormat1(dataBean.getDoctorMark()));
        } else {
            tvYspj.setText("医生评价：" + UiCommon.INSTANCE.doubleFormat1(5));
        }
        // The overall score is the mean of the three marks, for example 4 + 5 + 3 = 12 divided by
        // 3 gives 4. Only when the raw sum is zero or less is the literal "5" used, so marks 0, 0,
        // 3 give 1 here while the three rows above show 5, 5 and 3.
        if (dataBean.getOperationMark() + dataBean.getServiceMark() + dataBean.getDoctorMark() <= 0) {
            tvUserComment.setText("5");
        } else {
            tvUserComment.setText(UiCommon.INSTANCE.doubleFormat1((dataBean.getOperationMark() + dataBean.getServiceMark() + dataBean.getDoctorMark()) / 3));
        }
        // The star count is parsed back from the text just set, so whatever doubleFormat1 returns
        // must be a string that Float.parseFloat accepts.
        ratingbar.setStar(Float.parseFloat(tvUserComment.getText().toString()));
        // getProject() is null-checked here, as in the click listener in initData.
        if (dataBean.getProject() != null && !TextUtils.isEmpty(dataBean.getProject().getCode())) {
            // The project card is made visible only for a project with a non-empty code; otherwise
            // it keeps the layout's visibility. Both prices pass through doubleFormat0, and the
            // sale price is drawn struck through.
            llProLayout.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load("http://api.case-app.example" + dataBean.getProject().getImgMainUrl()).into(ivProImg);
            tvProTitle.setText(dataBean.getProject().getName());
            tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(dataBean.getProject().getOnlinePrice()));
            tvOldPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(dataBean.getProject().getPriceSale()));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        /*
        * 案例照片 最多显示四张 第一张同时作为封面
        * */
        String imgUrls = dataBean.getPictures();
        // With no pictures, all four strip images and the cover image homeCaseIv1 are hidden.
        if (TextUtils.isEmpty(imgUrls)) {
            ivImg01.setVisibility(View.GONE);
            ivImg02.setVisibility(View.GONE);
            ivImg03.setVisibility(View.GONE);
            ivImg04.setVisibility(View.GONE);
            homeCaseIv1.setVisibility(View.GONE);
        } else {
            // split drops trailing empty pieces, so "a#b#" yields two entries and fills only
            // ivImg01 and ivImg02. Slots past the entry count are neither loaded nor hidden, and a
            // fifth or later entry is ignored.
            String[] imgArr = imgUrls.split("#");
            if (imgArr.length < 2) {
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(ivImg01);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(homeCaseIv1);
            } else if (imgArr.length < 3) {
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(ivImg01);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1])
                        .into(ivImg02);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(homeCaseIv1);
            } else if (imgArr.length < 4) {
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(ivImg01);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1])
                        .into(ivImg02);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2])
                        .into(ivImg03);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(homeCaseIv1);
            } else {
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(ivImg01);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1])
                        .into(ivImg02);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2])
                        .into(ivImg03);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[3])
                        .into(ivImg04);
                Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0])
                        .into(homeCaseIv1);
            }
        }
        /*
        * 案例记录 具体信息
        * */
        for (int i = 0; i < dataBean.getCaseRecords().size(); i++) {
            // Each record becomes a vertical block of time, text and picture appended to
            // llRecords; the container is not cleared first, so each call to setDetail adds
            // another full set of blocks.
            LinearLayout linearLayout = new LinearLayout(mActivity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView tvRecordTime = new TextView(mActivity);
            TextView tvRecordTitle = new TextView(mActivity);
            ImageView tvRecordImg = new ImageView(mActivity);
            tvRecordTime.setPadding(0, 10, 0, 0);
            tvRecordTime.setLineSpacing(4, 4);
            tvRecordTime.setTextColor(Color.parseColor("#ff664f"));
            // This local time is a String that shadows the time TextView field within the loop; it
            // holds the gap between the record's picture date and the operation date, as DayUtils
            // formats it.
            String time = DayUtils.getTimeDifference3(dataBean.getCaseRecords().get(i).getPictureDate()
                    , dataBean.getOperationDate());
            tvRecordTime.setText(time);
            tvRecordTitle.setText(dataBean.getCaseRecords().get(i).getContent());
            tvRecordTitle.setPadding(0, 5, 0, 10);
            // A record's pictures value is loaded as a single path, not split on "#" like the case
            // pictures above.
            Glide.with(mActivity).load("http://api.case-app.example" + dataBean.getCaseRecords().get(i).getPictures()).into(tvRecordImg);
            linearLayout.addView(tvRecordTime);
            linearLayout.addView(tvRecordTitle);
            linearLayout.addView(tvRecordImg);
            llRecords.addView(linearLayout);
        }
        String catalogName = dataBean.getCatalogName();
        // Each "#"-separated catalog name becomes a small tag in llTitle, so "A#B" produces two
        // tags. Like llRecords, llTitle is appended to without being cleared.
        String[] catalogNames = catalogName.split("#");
        for (int i = 0; i < catalogNames.length; i++) {
            TextView tv_title = new TextView(mActivity);
            tv_title.setTextColor(Color.parseColor("#ff664f"));
            tv_title.setPadding(10, 5, 10, 5);
            tv_title.setTextSize(12);
            tv_title.setText(catalogNames[i]);
            llTitle.addView(tv_title);
        }
        tvTitle.setText(dataBean.getLastRecordContent());
        // homeCaseIv2 shows the last record picture and is hidden when that value is empty.
        if (TextUtils.isEmpty(dataBean.getLastRecordPictures())) {
            homeCaseIv2.setVisibility(View.GONE);
        } else {
            Glide.with(mActivity).load("http://api.case-app.example" + dataBean.getLastRecordPictures()).
                    into(homeCaseIv2);
        }
        // Outside the loop, time refers to the TextView field again.
        time.setText(dataBean.getModifiedDate());

        // themeId and type must be assigned before the task starts, because DoCommentList reads
        // them in doInBackground; the comment list is fetched only when a user is stored.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            themeId = dataBean.getId();
            type = 6;
            new DoCommentList(mActivity, R.string.loading,
                    R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Builds a fresh vertical layout manager and adapter for one page of comments each time it
     * runs. convert binds one row: the head image, the name and content with fallbacks, nested
     * replies, the time, a grid of up to nine pictures and the reply click. It also records that
     * row's reply metadata in the parallel lists.
     */
    private void createAdapter(final List<CommentListBean.DataBean> list) {
        LinearLayoutManager linearManager = new LinearLayoutManager(mActivity);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManager);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<CommentListBean.DataBean>(mActivity,
                R.layout.item_comment_list, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, final CommentListBean.DataBean dataBean, final int position) {
                CircleImageView civ_head = (CircleImageView) holder.getView(R.id.iv_img_head);
                // Each row's head image loads from imgUrl, the case author's image path captured
                // in setDetail, not from a field of the comment itself.
                Glide.with(mActivity).load("http://api.case-app.example" + imgUrl).
                        transform(new GlideRoundTransform(mActivity, 50)).
                        error(R.drawable.img_user_photo).into(civ_head);


                // An empty name is replaced by a fixed placeholder before use, and that same text
                // then prefixes each nested reply below.
                String realname = dataBean.getUserRealName();
                if (!TextUtils.isEmpty(realname)) {
                    holder.setText(R.id.tv_user_name, realname);
                } else {
                    realname = "佚名";
                    holder.setText(R.id.tv_user_name, realname);
                }

                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    holder.setText(R.id.tv_user_content, dataBean.getContent());
                } else {
                    holder.setText(R.id.tv_user_content, "暂无问题");
                }

                final LinearLayout ll_comment = (LinearLayout) holder.getView(R.id.ll_comment);
                ll_comment.setOrientation(LinearLayout.VERTICAL);//设置为垂直
                // Row views are recycled, so the nested replies from an earlier binding are
                // removed before this row's are added.
                ll_comment.removeAllViews();
                String name = realname;
                List<CommentListBean.DataBean.CommentsBean> comments = dataBean.getComments();
                // Each nested comment becomes one plain TextView line prefixed with this row's
                // display name; an empty list adds nothing.
                if (comments.size() >= 1) {
                    for (int i = 0; i < comments.size(); i++) {
                        TextView tv = new TextView(mActivity);
                        tv.setText("回复 " + name + ": " + comments.get(i).getContent());
                        ll_comment.setPadding(20, 0, 20, 0);
                        ll_comment.addView(tv);
                    }
                }

                holder.setText(R.id.tv_time, dataBean.getModifiedDate());

                String imgUrls = dataBean.getPictures();
                // Rows two and three start hidden on each bind and are shown only by the branches
                // that need them, so a recycled view does not keep stale rows.
                holder.getView(R.id.ll_img2).setVisibility(View.GONE);
                holder.getView(R.id.ll_img3).setVisibility(View.GONE);
                // The entry count picks a branch: 1 to 3 entries use row one, 4 to 6 use rows one
                // and two, and 7 to 9 use all three. For example, "a#b#c#d#e" gives 5 entries,
                // loads iv_img01 to iv_img05 and makes iv_img06 invisible. INVISIBLE keeps the
                // slot's space, unlike GONE, so images keep their column positions. Ten or more
                // entries match no branch, and failed loads show icon_default.
                if (!TextUtils.isEmpty(imgUrls)) {
                    String[] imgArr = imgUrls.split("#");
                    if (imgArr.length < 2) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        holder.getView(R.id.iv_img02).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img03).setVisibility(View.INVISIBLE);

                    } else if (imgArr.length < 3) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        holder.getView(R.id.iv_img03).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 4) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                    } else if (imgArr.length < 5) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[3]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        holder.getView(R.id.iv_img05).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img06).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 6) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[3]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[4]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        holder.getView(R.id.iv_img06).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 7) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[3]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[4]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[5]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));
                    } else if (imgArr.length < 8) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[3]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[4]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[5]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[6]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img07));
                        holder.getView(R.id.iv_img08).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img09).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 9) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[3]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[4]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[5]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[6]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[7]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img08));
                        holder.getView(R.id.iv_img09).setVisibility(View.INVISIBLE);
                    } else if (imgArr.length < 10) {
                        holder.getView(R.id.ll_img1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img2).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_img3).setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[0]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img01));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[1]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[2]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img03));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[3]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[4]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[5]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img06));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[6]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[7]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img08));
                        Glide.with(mActivity).load("http://api.case-app.example" + imgArr[8]).error(R.drawable.icon_default)
                                .into((ImageView) holder.getView(R.id.iv_img09));
                    }
                } else {
                    // With no pictures the first row is hidden too. Rows 2 and 3 were hidden
                    // above.
                    holder.getView(R.id.ll_img1).setVisibility(View.GONE);
                }
                /*
                * 点击回复弹出输入框
                * */
                ((LinearLayout) holder.getView(R.id.ll_reply)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is this row's adapter position, captured when the row was
                        // bound; showPopup hands it to the send handler, which uses it to index
                        // the parallel lists. The popup is shown first, so the keyboard toggle
                        // posted next runs once the popup is on screen.
                        showPopup(view, position);
                        popupInputMethodWindow();
                    }
                });

                // All nine lists get one entry per bind, in the same order, which keeps their
                // indices aligned with each other.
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

        };
        // Replaces any adapter set by an earlier call.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches one page of comments for themeId and type in the background and hands the list to
     * createAdapter; any other error code shows the server's message instead.
     */
    private class DoCommentList extends LoadingDialog<String, ResultModel> {

        public DoCommentList(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... param) {
            return GetApi.getCommentList(themeId + "", type + "",
                    pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only error code 1 counts as success, and the data object is cast to CommentListBean,
            // so the API has to return that type for this request.
            if (result.getErrcode() == 1) {
                CommentListBean listBean = (CommentListBean) result.getData();
                List<CommentListBean.DataBean> list = listBean.getData();
                Log.i("cl", "=====list===== " + list.size());
                createAdapter(list);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Asks the server whether the current user follows the author in userId, then shows exactly
     * one of the two follow buttons to match.
     */
    private class DoCheckFollow extends LoadingDialog<String, ResultModel> {

        public DoCheckFollow(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... param) {
            return GetApi.getCheckFollow(userId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) result.getData();
                // A data value of exactly "true" shows tvNoFollow and hides tvFollow; any other
                // string shows tvFollow. The comparison is case-sensitive, so "TRUE" also counts
                // as not following.
                if (baseBean.getData().equals("true")) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                } else {
                    tvNoFollow.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-success code shows a generic error string rather than the server message,
                // and leaves both buttons as they were.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Sends the follow toggle for the author in param[0] on behalf of the user in param[1]. The
     * follow and unfollow clicks both use this same request, and the returned status decides which
     * button ends up shown.
     */
    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {

        public DoFollowAdd(Activity activity, int loadingRes, int failRes) {
            // Uses the three-argument LoadingDialog constructor, whereas the other tasks in this
            // class pass a fourth argument of false.
            super(activity, loadingRes, failRes);
        }

        @Override
        public ResultModel doInBackground(String... param) {
            return GetApi.getFollowAdd(param[0], param[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) result.getData();
                // A true status shows tvNoFollow with the gzcg tip; false shows tvFollow with the
                // qxgz tip.
                if (bean.isStatus()) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                } else {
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
     * Requests a chat target and, on success, opens screen 74 with the returned data string under
     * MyApplication.TARGET_ID.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {

        public DoChatTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... param) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, baseBean.getData());
                UiCommon.INSTANCE.showActivity(74, bundle);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Registers a share with the server using the twelve strings passed to execute, in the order
     * built in onViewClicked. It then uses the returned share id to open the share flow with the
     * case id, name, last record text and last record picture.
     */
    private class doShareTask extends LoadingDialog<String, ResultModel> {

        public doShareTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The parameter order must match postShare exactly, and passing fewer than twelve
            // strings throws ArrayIndexOutOfBoundsException on the background thread before any
            // request is made.
            return GetApi.postShare(params[0], params[1], params[2], params[3], params[4], params[5], params[6],
                    params[7], params[8], params[9], params[10], params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                ShareBean baseBean = (ShareBean) result.getData();
                String id = baseBean.getData().getId();
                // The picture passed is the last record picture under the fixed host, and the
                // server's share id goes alongside caseId and the share fields that setDetail
                // stored.
                new ShareActivity().share((CaseDetail3Activity) mActivity, caseId, shareName, shareContent,
                        "http://api.case-app.example" + imgContentUrl, "case", id, "");
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Loads the case detail for caseId, stores it in data and renders it through setDetail.
     */
    private class DoDetailTask extends LoadingDialog<String, ResultModel> {

        public DoDetailTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... param) {
            return GetApi.getDetailTask(caseId + "", pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                RecordCaseBean bean = (RecordCaseBean) result.getData();
                // data is assigned before setDetail runs, so handlers that read the field, such as
                // the project card click and the share button, see the same bean that is being
                // displayed.
                data = bean.getData();
                setDetail(data);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Posts a reply built from twelve strings in the order assembled by the popup's send button,
     * and closes this screen when the server accepts it.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... param) {
            return GetApi.PostCommentAdd(param[0], param[1], param[2], param[3], param[4], param[5],
                    param[6], param[7], param[8], param[9], param[10], param[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) result.getData();
                // A true status shows a success tip and calls finish(), ending this screen; a
                // false status shows the bean's error message and keeps the screen open.
                if (baseBean.isStatus()) {
                    UiCommon.INSTANCE.showTip("回复成功!");
                    finish();
                } else {
                    UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * Returns the layout for this screen; each id looked up by the view binder must exist in it,
     * because those lookups are required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_case_detail3;
    }

    /**
     * Shows the reply input popup at the bottom of the window for the comment row at position. The
     * popup and its two views are created once and reused, but each call re-registers the dismiss,
     * touch, keyboard and send listeners, so the send button always uses the latest position.
     */
    private void showPopup(View view, final int position) {
        if (popWindow == null) {
            View popView = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popwindow_pinglun, null);
            etContext = (EditText) popView.findViewById(R.id.et_context);
            tvReply = (TextView) popView.findViewById(R.id.tv_reply);
            // The width fills the parent and the height is fixed at 100 pixels; the final true
            // makes the window focusable so the EditText can take input.
            popWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT, 100, true);
        }
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set because on older platform versions a PopupWindow without
        // one does not dismiss on outside touches.
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // INPUT_METHOD_NEEDED lets the popup work alongside the keyboard while it is shown, and
        // adjust-resize lets the layout shrink rather than being covered by the keyboard.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 设置pop关闭监听
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes each touch on to the popup's normal handling, so this
                // interceptor alters nothing.
                return false;
            }
        });

        // When the keyboard hides, an open popup is dismissed with it, so closing the keyboard
        // also closes the reply box; the show callback does nothing.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each piece of reply metadata comes from the parallel lists at the captured
                // position, so position must be below their size. The reply's author is the
                // logged-in user, the text is trimmed, and pictures are always empty.
                mThemeId = themeIdList.get(position);
                mThemeUserId = themeUserIdList.get(position);
                mThemeTitle = themeTitleList.get(position);
                mThemeContent = themeContentList.get(position);
                mThemeImage = themeImgList.get(position);
                mParentId = parentIdList.get(position);
                mType = typeList.get(position);
                mUserId = MyApplication.loginInfo.getData().getId();
                mContent = etContext.getText().toString().trim();
                mPictures = "";
                mFloor = floorList.get(position);
                mParentUserId = ParentUserIdList.get(position);
                // The twelve strings must stay in the order DoTask forwards to PostCommentAdd;
                // numbers are turned into strings by prefixing "".
                new DoTask(mActivity, R.string.loading,
                        R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "" + mThemeId,
                        "" + mThemeUserId, mThemeTitle,
                        mThemeContent, mThemeImage, "" + mParentId,
                        "" + mType, mUserId, mContent,
                        mPictures, "" + mFloor, mParentUserId);
                // The popup closes right after the request starts, without waiting for its result.
                popWindow.dismiss();
            }
        });
    }

    /**
     * Posts a zero-delay runnable, so the keyboard toggle runs after the current message finishes
     * and therefore after showPopup's window is on screen. toggleSoftInput shows the keyboard if
     * it is hidden and hides it if it is shown, so calling this while the keyboard is already up
     * closes it instead.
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

    @OnClick({R.id.img_back, R.id.img_right, R.id.txt_right, R.id.tv_follow,
            R.id.tv_no_follow, R.id.tv_consultation})
    public void onViewClicked(View view) {
        // Handles the six clickable views. Each branch except back first checks for a stored user;
        // without one it shows the please_login tip and opens screen 2.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // The share URL carries caseId, the user's id and the user's unique code as
                    // invitedCode.
                    String invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
                    invitedCode = "&invitedCode=" + invitedCode;
                    String url = "http://activity.case-app.example/case-detail.html?id=" + caseId + "&userId=" + MyApplication.loginInfo.getData()
                            .getId() + invitedCode;
                    // Sharing needs the loaded detail, so it does nothing before data arrives.
                    if (data == null) {
                        break;
                    }
                    // The twelve share arguments, in order, are: user id, user code, a fixed
                    // title, the URL, "6", caseId, catalog name, an empty string, real name, user
                    // id, real name and user id.
                    new doShareTask(mActivity, R.string.loading, R.string.load_fail)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, MyApplication.loginInfo.getData()
                                    .getId()
                                    , MyApplication.loginInfo.getData().getUserOnlyCode(), "案例详情", url, "6",
                                    caseId, data.getCatalogName(), "", MyApplication.loginInfo.getData().getRealname
                                            (), MyApplication.loginInfo.getData().getId(), MyApplication.loginInfo
                                            .getData().getRealname(),
                                    MyApplication.loginInfo.getData().getId());
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.txt_right:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    Bundle bundle = new Bundle();
                    // Passes the current data bean as a parcelable together with key 3 to screen
                    // 37.
                    bundle.putParcelable("bean", data);
                    bundle.putInt("key", 3);
                    UiCommon.INSTANCE.showActivity(37, bundle);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_consultation:
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    new DoChatTask(mActivity, R.string.loading,
                            R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_no_follow:
                /*
                * 取消关注
                * */
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // Sends the same request as the follow branch; the response in DoFollowAdd
                    // decides which button ends up shown, so this branch does not assume the
                    // outcome.
                    new DoFollowAdd(mActivity, R.string.loading,
                            R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId
                            , MyApplication.loginInfo.getData().getId());
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
            case R.id.tv_follow:
                /*
                * 关注
                * */
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // userId is set only on setDetail's logged-in path, so a follow click relies
                    // on the detail having loaded first.
                    new DoFollowAdd(mActivity, R.string.loading,
                            R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId
                            , MyApplication.loginInfo.getData().getId());
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                }
                break;
        }
    }
}
