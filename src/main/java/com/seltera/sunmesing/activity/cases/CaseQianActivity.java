/*
 * Shows and edits the pre-operation details of one case: names for hospital, designer and doctor,
 * three star ratings, and up to four pictures, saved together when the right title text is tapped.
 * initData fills the shared fields from whichever case bean arrives in the intent extras. The
 * rating listeners, the picker results in onActivityResult and the upload handler then overwrite
 * those fields, and DoCaseSave sends all of them as strings. A picture change runs in this order:
 * tapping a slot records position and opens the album, onActivityResult uploads the chosen file
 * with OkHttp, the response path is posted to iHandler, and the handler loads it into the slot and
 * rewrites pictures through setPicture.
 */
package com.seltera.sunmesing.activity.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserCaseListBean;
import com.seltera.sunmesing.utils.ImageCompress;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CaseQianActivity extends BaseActivity {


    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.tv_designer)
    TextView tvDesigner;
    @Bind(R.id.tv_doctor)
    TextView tvDoctor;
    @Bind(R.id.ratingbar2)
    RatingBar ratingbar2;
    @Bind(R.id.ratingbar1)
    RatingBar ratingbar1;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.iv_img01)
    ImageView ivImg01;
    @Bind(R.id.iv_img02)
    ImageView ivImg02;
    @Bind(R.id.iv_img03)
    ImageView ivImg03;
    @Bind(R.id.iv_img04)
    ImageView ivImg04;
    @Bind(R.id.pj_operation)
    TextView pjOperation;
    @Bind(R.id.pj_service)
    TextView pjService;
    @Bind(R.id.pj_doctor)
    TextView pjDoctor;

    /**
     * Request code for the album pick; onActivityResult tells it apart from the picker codes 1003,
     * 1004 and 1005 set in onViewClicked.
     */
    private static final int SDCARD_CAMERA_REQUESTCODE = 0x64;

    /**
     * These case fields are set by initData from the incoming bean and later replaced by pickers
     * or ratings; any still null when save is tapped is passed to GetApi.getCaseEdit as null.
     */
    private String id;
    private String catalogId;
    private String catalogName;
    private String operationDate;
    private String hospitalId;
    private String hospitalName;
    private String doctorId;
    private String doctorName;
    private String designerId;
    private String designerName;
    private String serviceMark;
    private String doctorMark;
    private String operationMark;
    /**
     * Only the hospital picker result sets this, so the designer and doctor pickers receive null
     * until a hospital has been chosen on this screen.
     */
    private String hospitalCode;

    /**
     * Relative image paths joined by '#'; each is appended to the API host for display, and
     * setPicture rebuilds the string after every upload.
     */
    private String pictures;

    /**
     * Slot number from 1 to 4 recorded by the last image tap and read by the handler when the
     * upload returns; any other value lands in the fourth slot.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtRight.setVisibility(View.VISIBLE);

        txtTitle.setText("术前信息");
        txtRight.setText("保存");


        CaseByIdIncludeRecordBean.DataBean dataBean = null;
        // Either extra may be present; if both are, the values from dataBean2 are read second and
        // overwrite those taken from dataBean.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("dataBean")) {
            dataBean = (CaseByIdIncludeRecordBean.DataBean) bundle.getParcelable("dataBean");
        }
        if (dataBean != null) {
            pictures = dataBean.getPictures();
            Log.i("cl", "上个页面图片数据集= " + pictures);

            // For "a.png#b.png" split gives two parts, so only the first two views load; more than
            // four parts still fill only four views, and trailing empty parts are dropped by
            // split, so "a#b#" also gives two.
            String[] pt = pictures.split("#");

            if (pt.length <= 1) {
                // An empty pictures string splits into one empty part, so this loads the bare host
                // and the error drawable appears if that load fails.
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
            } else if (pt.length <= 2) {
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
            } else if (pt.length <= 3) {
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
            } else {
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[3]).error(R.drawable.icon_case_create_picture).into(ivImg04);
            }

            // Only the bean's ID is wrapped in String.valueOf here; the other fields are copied as
            // the getters return them.
            id = String.valueOf(dataBean.getId());
            catalogId = dataBean.getCatalogId();
            catalogName = dataBean.getCatalogName();
            operationDate = dataBean.getOperationDate();
            hospitalId = dataBean.getHospitalId();
            hospitalName = dataBean.getHospitalName();
            doctorId = dataBean.getDoctorId();
            doctorName = dataBean.getDoctorName();
            designerId = dataBean.getDesignerId();
            designerName = dataBean.getDesignerName();

            // ratingbar2 holds the operation mark, ratingbar1 the service mark and ratingbar the
            // doctor mark; each bar gets the float value, while the stored string comes from
            // UiCommon.doubleFormat0.
            ratingbar2.setStar((float) dataBean.getOperationMark());
            operationMark = UiCommon.INSTANCE.doubleFormat0(dataBean.getOperationMark());

            ratingbar1.setStar((float) dataBean.getServiceMark());
            serviceMark = UiCommon.INSTANCE.doubleFormat0(dataBean.getServiceMark());

            ratingbar.setStar((float) dataBean.getDoctorMark());
            doctorMark = UiCommon.INSTANCE.doubleFormat0(dataBean.getDoctorMark());

            if (!TextUtils.isEmpty(dataBean.getHospitalName())) {
                tvHospital.setText(dataBean.getHospitalName());
            }

            if (!TextUtils.isEmpty(dataBean.getDesignerName())) {
                tvDesigner.setText(dataBean.getDesignerName());
            }

            if (!TextUtils.isEmpty(dataBean.getDoctorName())) {
                tvDoctor.setText(dataBean.getDoctorName());
            }
        }


        /**
         * 接收 UserCaseListBean.DataBean 类型数据
         */
        UserCaseListBean.DataBean dataBean2 = null;
        if (bundle.containsKey("dataBean2")) {
            dataBean2 = (UserCaseListBean.DataBean) bundle.getParcelable("dataBean2");
        }
        if (dataBean2 != null) {
            pictures = dataBean2.getPictures();
            Log.i("cl", "上个页面图片数据集= " + pictures);

            String[] pt = pictures.split("#");

            if (pt.length <= 1) {
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
            } else if (pt.length <= 2) {
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
            } else if (pt.length <= 3) {
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
            } else {
                Glide.with(mActivity).load("https://api.clinic.example" + pt[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                Glide.with(mActivity).load("https://api.clinic.example" + pt[3]).error(R.drawable.icon_case_create_picture).into(ivImg04);
            }

            id = String.valueOf(dataBean2.getId());
            catalogId = dataBean2.getCatalogId();
            catalogName = dataBean2.getCatalogName();
            operationDate = dataBean2.getOperationDate();
            // Hospital and doctor IDs from this bean go through String.valueOf so the fields stay
            // Strings whatever the getters return.
            hospitalId = String.valueOf(dataBean2.getHospitalId());
            hospitalName = dataBean2.getHospitalName();
            doctorId = String.valueOf(dataBean2.getDoctorId());
            doctorName = dataBean2.getDoctorName();
            designerId = dataBean2.getDesignerId();
            designerName = dataBean2.getDesignerName();

            ratingbar2.setStar((float) dataBean2.getOperationMark());
            operationMark = UiCommon.INSTANCE.doubleFormat0(dataBean2.getOperationMark());

            ratingbar1.setStar((float) dataBean2.getServiceMark());
            serviceMark = UiCommon.INSTANCE.doubleFormat0(dataBean2.getServiceMark());

            ratingbar.setStar((float) dataBean2.getDoctorMark());
            doctorMark = UiCommon.INSTANCE.doubleFormat0(dataBean2.getDoctorMark());

            if (!TextUtils.isEmpty(dataBean2.getHospitalName())) {
                tvHospital.setText(dataBean2.getHospitalName());
            }

            if (!TextUtils.isEmpty(dataBean2.getDesignerName())) {
                tvDesigner.setText(dataBean2.getDesignerName());
            }

            if (!TextUtils.isEmpty(dataBean2.getDoctorName())) {
                tvDoctor.setText(dataBean2.getDoctorName());
            }
        }

        // The handler has to exist before any upload callback calls iHandler.obtainMessage.
        addMessageHandler();

        ratingbar2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The star count becomes a percentage of five: 4 stars gives 80 and shows "比较满意".
                // A value such as 2.5 gives 50, which matches no branch, so the label stays as it
                // was while the mark still changes.
                int i = (int) (RatingCount / 5 * 100);
                if (i == 20) {
                    pjOperation.setText("非常不满意");
                } else if (i == 40) {
                    pjOperation.setText("不满意");
                } else if (i == 60) {
                    pjOperation.setText("一般");
                } else if (i == 80) {
                    pjOperation.setText("比较满意");
                } else if (i == 100) {
                    pjOperation.setText("非常满意");
                }
                // The mark is stored as the float's string, so 4 stars becomes "4.0"; this can
                // differ from the doubleFormat0 form set in initData.
                operationMark = RatingCount + "";
            }
        });

        ratingbar1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int i = (int) (RatingCount / 5 * 100);
                if (i == 20) {
                    pjService.setText("非常不满意");
                } else if (i == 40) {
                    pjService.setText("不满意");
                } else if (i == 60) {
                    pjService.setText("一般");
                } else if (i == 80) {
                    pjService.setText("比较满意");
                } else if (i == 100) {
                    pjService.setText("非常满意");
                }
                serviceMark = RatingCount + "";
            }
        });

        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int i = (int) (RatingCount / 5 * 100);
                if (i == 20) {
                    pjDoctor.setText("非常不满意");
                } else if (i == 40) {
                    pjDoctor.setText("不满意");
                } else if (i == 60) {
                    pjDoctor.setText("一般");
                } else if (i == 80) {
                    pjDoctor.setText("比较满意");
                } else if (i == 100) {
                    pjDoctor.setText("非常满意");
                }
                doctorMark = RatingCount + "";
            }
        });

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker returns its choice in the "Name" and "Id" extras; only the hospital result
        // also carries "hospitalCode", which later filters the designer and doctor pickers.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            hospitalName = data.getStringExtra("Name");
            hospitalId = data.getStringExtra("Id");
            hospitalCode = data.getStringExtra("hospitalCode");
            Log.i("cl", "hospitalName= " + hospitalName);
            Log.i("cl", "hospitalId= " + hospitalId);
            tvHospital.setText(hospitalName);
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            doctorName = data.getStringExtra("Name");
            doctorId = data.getStringExtra("Id");
            Log.i("cl", "doctorName= " + doctorName);
            Log.i("cl", "doctorId= " + doctorId);
            tvDoctor.setText(doctorName);
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            designerName = data.getStringExtra("Name");
            designerId = data.getStringExtra("Id");
            Log.i("cl", "designerName= " + designerName);
            Log.i("cl", "designerId= " + designerId);
            tvDesigner.setText(designerName);
        } else if (requestCode == SDCARD_CAMERA_REQUESTCODE && resultCode == RESULT_OK) {
            // Only the first path is used, which matches the one-image limit set in setOnClick;
            // "live" is passed as the op query value of the upload URL.
            List<String> imagelist = Album.parseResult(data);
            imageUpLoad(imagelist.get(0), "live");
            Log.i("cl", "onActivityResult: " + imagelist.get(0));

        }
    }

    /**
     * 获取网络图片的handler，在子线程中可传递数据
     */
    private void addMessageHandler() {
        // A Handler made with no looper argument delivers messages on the thread that created it,
        // so Glide and the views are used there and not on OkHttp's callback thread.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // 101 is the code the upload callback sends, and msg.obj is the response body,
                    // taken as a path relative to the API host.
                    if (msg.what == 101) {
                        String result = (String) msg.obj;
                        // position runs from 1 to 4 while setPicture uses indexes from 0 to 3, so
                        // slot 1 updates index 0.
                        if (position == 1) {
                            Glide.with(mActivity).load("https://api.clinic.example" + result).into(ivImg01);
                            setPicture(0, result);
                        } else if (position == 2) {
                            Glide.with(mActivity).load("https://api.clinic.example" + result).into(ivImg02);
                            setPicture(1, result);
                        } else if (position == 3) {
                            Glide.with(mActivity).load("https://api.clinic.example" + result).into(ivImg03);
                            setPicture(2, result);
                        } else {
                            Glide.with(mActivity).load("https://api.clinic.example" + result).into(ivImg04);
                            setPicture(3, result);
                        }

                        Log.i("cl", "当前页面图片数据集= " + pictures);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error.Root", e.toString());
                }

                super.handleMessage(msg);
            }
        };
    }

    /**
     * 上传图片信息
     *
     * @param path   图片本地路径
     * @param noNaPd 图片存储类型
     */
    public void imageUpLoad(String path, String noNaPd) {
        // The part is always labelled image/png and sent under the form name "file"; the upload
        // sends the file that ImageCompress.compress returns, not the original.
        MediaType MEDIA_TYPE = MediaType.parse("image/png");
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(ImageCompress.compress(path));
        requestBody.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE, file));
        MultipartBody build = requestBody.build();
        final Request request = new Request.Builder()
                .url("https://api.clinic.example/api/image/uploadimg?op=" + noNaPd)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the calling thread, and its callbacks also arrive off the
        // main thread, so the result is passed through iHandler and no view is touched here.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure or a non-success status only a log line is written; the
                // slot image and pictures stay unchanged.
                Log.i("cl", "上传失败 ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    response.close();
                    return;
                }
                // The body is read as a string and posted unchanged as the new picture path.
                String result = response.body().string();
                Log.i("cl", "上传success: " + "https://api.clinic.example" + result);

                Message msg = iHandler.obtainMessage();
                msg.what = 101;
                msg.obj = result;
                iHandler.sendMessage(msg);

            }
        });
    }

    /**
     * 保存数据
     */
    private class DoCaseSave extends LoadingDialog<String, ResultModel> {
        /**
         * Passes the loading and failure string IDs through to LoadingDialog.
         */
        public DoCaseSave(Activity activity, int loadingResId, int failResId) {
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... args) {
            // The fourteen arguments are read by position and must match the array built in
            // onViewClicked: pictures, id, catalog ID and name, date, hospital, doctor and
            // designer pairs, then the service, doctor and operation marks.
            return GetApi.getCaseEdit(args[0], args[1], args[2], args[3], args[4], args[5],
                    args[6], args[7], args[8], args[9], args[10], args[11], args[12], args[13]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // An errcode of 1 is handled as success: a tip is shown and the screen closes. Any
            // other code shows the server's errmsg and leaves the screen open so the user can try
            // again.
            if (result.getErrcode() == 1) {
                final BaseBean myModel = (BaseBean) result.getData();

                UiCommon.INSTANCE.showTip("保存成功！");
                ((CaseQianActivity) mActivity).finish();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    @OnClick({R.id.txt_right, R.id.img_back, R.id.tv_hospital, R.id.tv_designer, R.id.tv_doctor, R.id.iv_img01, R.id.iv_img02, R.id.iv_img03, R.id.iv_img04})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.txt_right:
                // Runs on the shared thread pool so the save does not queue behind other
                // AsyncTasks on the default serial executor.
                new DoCaseSave(
                        mActivity,
                        R.string.loading,
                        R.string.load_fail).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        new String[]{pictures, id, catalogId, catalogName, operationDate,
                                hospitalId, hospitalName, doctorId, doctorName, designerId, designerName, serviceMark, doctorMark, operationMark});
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_hospital:
                bundle = new Bundle();
                // One picker screen serves all three lists; the "key" string and "Name" number
                // choose what it lists, and the request code sends its result to the matching
                // branch in onActivityResult.
                bundle.putString("key", "1");
                bundle.putInt("Name", 1);
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_MORE, bundle, 1003);
                break;
            case R.id.tv_designer:
                bundle = new Bundle();
                bundle.putString("key", "6");
                bundle.putInt("Name", 2);
                // hospitalCode is null until the hospital picker has returned on this screen.
                bundle.putString("hospitalCode", hospitalCode);
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_MORE, bundle, 1005);
                break;
            case R.id.tv_doctor:
                bundle = new Bundle();
                bundle.putString("key", "2");
                bundle.putInt("Name", 2);
                bundle.putString("hospitalCode", hospitalCode);
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_MORE, bundle, 1004);
                break;
            case R.id.iv_img01:
                // Records the slot first, because the upload result does not carry which view was
                // tapped.
                setOnClick(1);
                break;
            case R.id.iv_img02:
                setOnClick(2);
                break;
            case R.id.iv_img03:
                setOnClick(3);
                break;
            case R.id.iv_img04:
                setOnClick(4);
                break;
        }
    }

    /**
     * The pictures by slot, read from pictures on the first pick; an empty slot holds "".
     */
    private List<String> slotPictures;

    /**
     * Example: with pictures "a#b", setPicture(3, "d") builds [a, b, "", d] and rejoins it as
     * "a#b#d#". Empty slots are left out of the joined string, so "d" comes third in it even
     * though it fills the fourth view.
     */
    private void setPicture(int index, String path) {
        if (slotPictures == null) {
            slotPictures = new ArrayList<>();
            if (!TextUtils.isEmpty(pictures)) {
                slotPictures.addAll(Arrays.asList(pictures.split("#")));
            }
        }
        // Pads with empty entries so that set() never goes past the end of the list.
        while (slotPictures.size() <= index) {
            slotPictures.add("");
        }
        slotPictures.set(index, path);
        StringBuilder sb = new StringBuilder();
        // Each kept path gets a trailing '#'; later splits drop the final empty part, so nothing
        // extra is read back.
        for (String p : slotPictures) {
            if (!TextUtils.isEmpty(p)) {
                sb.append(p).append("#");
            }
        }
        pictures = sb.toString();
    }

    private void setOnClick(int position) {
        // The parameter has the same name as the field, so this.position is needed to store the
        // tapped slot for the handler.
        this.position = position;
        // Opens the album with this screen's request code, a limit of one image, and the theme
        // colours for its toolbar.
        Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE    // 指定请求码。
                , 1                                              // 指定最多选择几张图片。
                , ContextCompat.getColor(mActivity, R.color.colorPrimary)           // 指定Toolbar的颜色。
                , ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
    }
}
