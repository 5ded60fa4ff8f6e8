/*
 * Shows one shop's profile. initData reads an integer id from the launching intent and, when it is
 * nonzero, starts DoTask on the thread pool, which fetches the shop material through
 * GetApi.getAppBusinessMaterial. On a result with errcode 1 the inner data bean goes to
 * setBusinessMateialData, which fills the text views, the rating bar, the logo and a static map
 * image. Any other errcode only shows an error tip. The back image closes the screen.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BusinessMaterialData;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.LoadingDialog;

/**
 * 商户详情
 */
public class BusinessDetails2Activity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_shop_fullname)
    TextView tvShopFullname;
    @Bind(R.id.tv_goods)
    TextView tvGoods;
    @Bind(R.id.tv_suggest)
    TextView tvSuggest;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    /**
     * Shop id taken from the intent; it stays 0 when the extra is missing, and 0 means nothing is
     * loaded.
     */
    private int id;
    /**
     * 地图静态View
     * */
    private String url1="http://api.map.baidu.com/staticimage?center=";
    /**
     * url1 and url2 wrap the map coordinates: the request is url1 + mapAddress + "&markers=" +
     * mapAddress + url2, so one point serves as both map centre and marker.
     */
    private String url2="&width=600&height=300&markerStyles=-1,http://img.58cdn.com.cn/fangrs/img/bd74c0bc0b21ce10c289c3d73b8bd91a.png&zoom=18&copyright=1";
    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColor("#FF9594").init();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("id")) {
            id = bundle.getInt("id");
        }
        // An id of 0, whether from a missing or a zero extra, skips loading and leaves the
        // layout's default content on screen.
        if (id != 0) {
            // THREAD_POOL_EXECUTOR lets this request run in parallel with other AsyncTasks instead
            // of queuing behind them on the serial executor.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity context, int messageResId, int cancelMsgId) {
            super(context, messageResId, cancelMsgId);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Reads the outer id field rather than params and sends it as a decimal string, e.g.
            // 42 becomes "42".
            return GetApi.getAppBusinessMaterial(id + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only errcode 1 counts as success; the payload is then cast to BusinessMaterialData,
            // whose inner DataBean carries the shop fields.
            if (result.getErrcode() == 1) {//查询数据返回
                BusinessMaterialData businessMaterialData = (BusinessMaterialData) result.getData();
                BusinessMaterialData.DataBean data = businessMaterialData.getData();
                setBusinessMateialData(data);
            } else {//查询失败
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }
    public void setBusinessMateialData(BusinessMaterialData.DataBean data){
        // The logo path from the server is relative and is appended to a fixed host to form the
        // image URL.
        String headUrl ="http://api.shopdemo.example"+data.getShopLogo();
        Glide.with(mActivity).load(headUrl).transform(new GlideRoundTransform(mActivity,3)).into(ivImg);
        tvShopName.setText(data.getShopShortName());
        // The same rate feeds both the star widget, as a float, and the score text through
        // doubleFormat0.
        ratingbar.setStar((float) data.getShopRate());
        tvScore.setText(UiCommon.INSTANCE.doubleFormat0(data.getShopRate()));
        // The comment count is shown with a fixed suffix appended, e.g. 12 gives "12人评论".
        tvComment.setText(data.getCommentCount()+"人评论");
        tvShopFullname.setText(data.getShopName());
        tvGoods.setText(data.getShopTagsName());
        tvSuggest.setText(data.getShopDesc());
        tvName.setText(data.getBranchName());
        tvPhoto.setText(data.getMobile());
        // Province, city and street detail are joined with no separator between them.
        tvAddress.setText(data.getProvince()+data.getCity()+data.getAddrDetail());
        String baiduAddress=data.getMapAddress();
        String [] address= baiduAddress.split(",");
        // mapAddress is inserted into the URL unchanged, so its comma-separated coordinate text
        // goes to the map service exactly as the server sent it.
        Glide.with(mActivity).load(url1+baiduAddress+"&markers="+baiduAddress+url2).into(ivAddress);
    }
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only img_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_details2;
    }
}
