/*
 * Shows and edits a case's pre-operation record: up to four photos, the chosen hospital, designer
 * and doctor, and three star ratings. initData fills the fields from one or both parcelable beans
 * in the intent extras, loads the photos with Glide and attaches rating listeners that keep the
 * mark strings current. Tapping a name opens a picker for a result, and tapping a photo stores its
 * slot in position and opens the album. The chosen file is uploaded asynchronously, and the
 * returned server path is posted to iHandler, which shows it in that slot and splices it into the
 * '#'-separated pictures string. The save button passes every collected string, in a fixed order,
 * to DoCaseSave, which calls the edit API in the background and closes the screen on success.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.CaseByIdIncludeRecordBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserCaseListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OperationActivity extends BaseActivity {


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
     * Case bean from one kind of caller; when present, its values seed the form and the saved
     * fields.
     */
    private CaseByIdIncludeRecordBean.DataBean dataBean;
    /**
     * Case bean from the user case list. Its block runs after dataBean's, so if both extras are
     * present its values overwrite those taken from dataBean.
     */
    private UserCaseListBean.DataBean dataBean2;

    /**
     * '#'-separated server-relative image paths, one per photo slot. It is read at startup,
     * rewritten by replacePicture after each upload and sent as the first save argument.
     */
    private String pictures;
    private String id;
    private String catalogId;
    private String catalogName;
    private String operationDate;

    private String hospitalId;
    private String hospitalName;
    /**
     * Set only from the hospital picker result and forwarded to the designer and doctor pickers;
     * it stays null until a hospital is picked on this screen.
     */
    private String hospitalCode;

    private String doctorId;
    private String doctorName;

    private String designerId;
    private String designerName;

    /**
     * Marks sent on save. They are seeded from the bean through doubleFormat0 and replaced by a
     * rating listener's float text, e.g. 4 stars becomes "4.0".
     */
    private String serviceMark;
    private String doctorMark;
    private String operationMark;
    /**
     * Photo slot 1 to 4 from the last image tap. setOnClick sets it before the album opens, and
     * the upload handler later reads it to choose the target view and the part of pictures to
     * replace.
     */
    private int position;

    /**
     * Request code shared by Album.startAlbum in setOnClick and the matching branch in
     * onActivityResult.
     */
    private static final int SDCARD_CAMERA_REQUESTCODE = 100;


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

        // containsKey is called on the extras directly, so the intent must carry extras; a missing
        // bean key only leaves that bean null and skips its block.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("dataBean")) {
            dataBean = bundle.getParcelable("dataBean");
        }
        if (dataBean != null) {
            //图片数据集
            pictures = dataBean.getPictures();
            Log.i("cl", "上个页面图片数据集= " + pictures);
            //分割成一个个String
            String[] splitText = pictures.split("#");
            // Each branch fills slots in order up to the part count. Parts past the fourth are not
            // shown, and a slot with no part keeps its layout image.
            if (splitText.length <= 1) {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
            } else if (splitText.length <= 2) {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
            } else if (splitText.length <= 3) {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
            } else {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[3]).error(R.drawable.icon_case_create_picture).into(ivImg04);
            }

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

            // The star widget takes a float, while the stored mark is the formatted text of the
            // same value.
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

        // Same steps as for dataBean, so the fields end up holding whichever bean was read last.
        if (bundle.containsKey("dataBean2")) {
            dataBean2 = bundle.getParcelable("dataBean2");
        }
        if (dataBean2 != null) {
            //图片数据集
            pictures = dataBean2.getPictures();
            Log.i("cl", "上个页面图片数据集= " + pictures);
            //分割成一个个String
            String[] splitText = pictures.split("#");
            if (splitText.length <= 1) {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
            } else if (splitText.length <= 2) {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
            } else if (splitText.length <= 3) {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
            } else {
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[0]).error(R.drawable.icon_case_create_picture).into(ivImg01);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[1]).error(R.drawable.icon_case_create_picture).into(ivImg02);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[2]).error(R.drawable.icon_case_create_picture).into(ivImg03);
                Glide.with(mActivity).load("https://api.clinic.example" + splitText[3]).error(R.drawable.icon_case_create_picture).into(ivImg04);

            }

            id = String.valueOf(dataBean2.getId());
            catalogId = dataBean2.getCatalogId();
            catalogName = dataBean2.getCatalogName();
            operationDate = dataBean2.getOperationDate();
            // Hospital and doctor ids from this bean go through String.valueOf before being
            // stored.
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



        //创建消息处理器对象
        addMessageHandler();
        // The handler must exist before any upload can finish, because imageUpLoad's callback
        // posts to iHandler. Each of the three listeners maps whole stars to one of five
        // satisfaction labels and stores the new mark.
        ratingbar2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Stars become a percentage: 3 stars gives (3/5)*100 = 60. Only whole stars match
                // a label; 2.5 stars gives 50, matches no branch and leaves the label text
                // unchanged.
                int per = (int) ((ratingCount / 5) * 100);
                if (per == 20) {
                    pjOperation.setText("非常不满意");
                } else if (per == 40) {
                    pjOperation.setText("不满意");
                } else if (per == 60) {
                    pjOperation.setText("一般");
                } else if (per == 80) {
                    pjOperation.setText("比较满意");
                } else if (per == 100) {
                    pjOperation.setText("非常满意");
                }
                // Stored as the float's text, so 4 stars is sent as "4.0" and not in the
                // doubleFormat0 form used at startup.
                operationMark = ratingCount + "";
            }

        });
        ratingbar1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Same mapping as the operation rating, applied to the service label and
                // serviceMark.
                int per = (int) ((ratingCount / 5) * 100);
                if (per == 20) {
                    pjService.setText("非常不满意");
                } else if (per == 40) {
                    pjService.setText("不满意");
                } else if (per == 60) {
                    pjService.setText("一般");
                } else if (per == 80) {
                    pjService.setText("比较满意");
                } else if (per == 100) {
                    pjService.setText("非常满意");
                }
                serviceMark = ratingCount + "";
            }

        });

        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Same mapping again, applied to the doctor label and doctorMark.
                int per = (int) ((ratingCount / 5) * 100);
                if (per == 20) {
                    pjDoctor.setText("非常不满意");
                } else if (per == 40) {
                    pjDoctor.setText("不满意");
                } else if (per == 60) {
                    pjDoctor.setText("一般");
                } else if (per == 80) {
                    pjDoctor.setText("比较满意");
                } else if (per == 100) {
                    pjDoctor.setText("非常满意");
                }
                doctorMark = ratingCount + "";
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1003, 1004 and 1005 are the ones onViewClicked passes to the hospital, doctor and
        // designer pickers. Each picker returns its choice in the Name and Id extras, and a
        // cancelled pick changes nothing.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            hospitalName = data.getStringExtra("Name");
            hospitalId = data.getStringExtra("Id");
            // Only the hospital result carries hospitalCode, which is then passed to the designer
            // and doctor pickers.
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
        }else if (requestCode == SDCARD_CAMERA_REQUESTCODE && resultCode == RESULT_OK) {
            // 得到选择的图片集合
            List<String> photoList = Album.parseResult(data);
            // Only the first selected path is uploaded, with op "live". The slot it fills comes
            // from position, which setOnClick set before the album opened.
            imageUpLoad(photoList.get(0), "live");
            Log.i("cl", "onActivityResult: " + photoList.get(0));
        }


    }

    /**
     * 创建消息处理器对象
     */
    private void addMessageHandler() {
        //创建消息处理器对象
        iHandler = new Handler() {
            //接收消息
            @Override
            public void handleMessage(Message msg) {
                // The handler belongs to the thread that created it in initData, so the Glide
                // calls here run on that thread and not on OkHttp's callback thread. Message 101
                // carries the server path returned by imageUpLoad.
                try {
                    //判断消息码为101
                    if (msg.what == 101) {
                        //将obj属性转换为字符串
                        String Imagepath = (String) msg.obj;
                        // Slot 4 and any other value take the last branch. Every branch rebuilds
                        // pictures for the same slot after loading the image.
                        if (position == 1) {
                            Glide.with(mActivity).load("https://api.clinic.example" + Imagepath).into(ivImg01);
                            pictures = replacePicture(Imagepath);
                        } else if (position == 2) {
                            Glide.with(mActivity).load("https://api.clinic.example" + Imagepath).into(ivImg02);
                            pictures = replacePicture(Imagepath);
                        } else if (position == 3) {
                            Glide.with(mActivity).load("https://api.clinic.example" + Imagepath).into(ivImg03);
                            pictures = replacePicture(Imagepath);
                        } else {
                            Glide.with(mActivity).load("https://api.clinic.example" + Imagepath).into(ivImg04);
                            pictures = replacePicture(Imagepath);
                        }

                        Log.i("cl", "当前页面图片数据集= " + pictures);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are caught and logged, so one bad message only skips that update.
                    Log.e("error.Root", e.toString());
                }
                super.handleMessage(msg);
            }

        };
    }

    /**
     * Merges a newly uploaded path into pictures for the current slot and returns the new string,
     * leaving the field for the caller to assign.
     */
    private String replacePicture(String Imagepath) {
        String[] parts = TextUtils.isEmpty(pictures) ? new String[0] : pictures.split("#");
        // Replaces the part in place only if the slot's part exists and is non-empty. A trailing
        // '#' on the old string is kept: "a#b#" with slot 2 and path "x" gives "a#x#".
        if (position >= 1 && position <= parts.length && !TextUtils.isEmpty(parts[position - 1])) {
            parts[position - 1] = Imagepath;
            return TextUtils.join("#", parts) + (pictures.endsWith("#") ? "#" : "");
        }
        // Otherwise the path is appended at the end whatever the slot: "a#b#" with slot 3 gives
        // "a#b#x#", and an empty string gives "x#".
        return (parts.length == 0 ? "" : TextUtils.join("#", parts) + "#") + Imagepath + "#";
    }

    /*
 * 图片上传
 * */
    public void imageUpLoad(String Imagepath, String op) {
        // The file is sent as the multipart field "file" with a PNG media type, whatever its real
        // format.
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(Imagepath);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody multipartBody = builder.build();

        final Request request = new Request.Builder()
                .url("https://api.clinic.example/api/image/uploadimg?op=" + op)
                .post(multipartBody)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once and the callbacks run on OkHttp's worker thread, which is why
        // the result goes through iHandler to reach the views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only a log line is written; the slot and pictures keep
                // their old values.
                Log.i("cl", "上传失败 ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.i("cl", "上传失败 " + response.code());
                    // The body is not read on this path, so the response is closed here to release
                    // it.
                    response.close();
                    return;
                }

                // The body text is taken as the stored image's server-relative path; string()
                // reads the whole body and closes it.
                final String ImagePatch = response.body().string();
                Log.i("cl", "上传success: " + "https://api.clinic.example" + ImagePatch);
                //创建消息
                Message msg = iHandler.obtainMessage();
                //消息代码为101
                msg.what = 101;
                //将地址封装在msg的obj中
                msg.obj = ImagePatch;
                //发送消息
                iHandler.sendMessage(msg);

            }
        });
    }


    @OnClick({R.id.img_back, R.id.txt_right, R.id.tv_hospital, R.id.tv_designer, R.id.tv_doctor, R.id.iv_img01, R.id.iv_img02, R.id.iv_img03, R.id.iv_img04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_hospital:
                // The first argument and the key and Name extras select what the picker shows. The
                // last argument is the request code that onActivityResult checks.
                Bundle b = new Bundle();
                b.putString("key", "1");
                b.putInt("Name", 1);
                UiCommon.INSTANCE.showActivityForResult(9, b, 1003);
                break;
            case R.id.tv_designer:
                Bundle bd1 = new Bundle();
                bd1.putString("key", "6");
                bd1.putInt("Name", 2);
                // hospitalCode is null here until a hospital has been picked on this screen.
                bd1.putString("hospitalCode", hospitalCode);
                UiCommon.INSTANCE.showActivityForResult(9, bd1, 1005);
                break;
            case R.id.tv_doctor:
                Bundle bd = new Bundle();
                bd.putString("key", "2");
                bd.putInt("Name", 2);
                bd.putString("hospitalCode", hospitalCode);
                UiCommon.INSTANCE.showActivityForResult(9, bd, 1004);
                break;
            case R.id.txt_right:
                // The fourteen values go in the exact order that doInBackground unpacks into
                // getCaseEdit, starting with pictures and ending with operationMark. Adding or
                // reordering a field means changing both places.
                new DoCaseSave(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pictures, id, catalogId, catalogName, operationDate, hospitalId, hospitalName,
                        doctorId, doctorName, designerId, designerName, serviceMark, doctorMark, operationMark);
                break;
            case R.id.iv_img01:
                // Slot numbers are 1-based and must agree with the position checks in the handler
                // and replacePicture.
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

    private void setOnClick(int position) {
        // The parameter shadows the field, so this.position is needed. The slot is stored first
        // because the upload result arrives later through onActivityResult and the handler.
        this.position = position;
        // 打开相册选择图片
        Album.startAlbum(mActivity, SDCARD_CAMERA_REQUESTCODE, 1, ContextCompat.getColor(mActivity, R.color.colorPrimary),
                ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
    }

    /**
     * Runs the case edit call through LoadingDialog with the given loading and failure string
     * resources; onViewClicked starts it on the thread-pool executor.
     */
    private class DoCaseSave extends LoadingDialog<String, ResultModel> {
        public DoCaseSave(Activity activity, int progressMsg, int errorMsg) {
            super(activity, progressMsg, errorMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // Indexes follow the argument order built in onViewClicked: strings[0] is pictures and
            // strings[13] is operationMark.
            return GetApi.getCaseEdit(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]
                    , strings[7], strings[8], strings[9], strings[10], strings[11], strings[12], strings[13]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModule) {
            // An errcode of 1 means the case was saved, so a tip is shown and the screen closes.
            // Any other code shows the server's errmsg and keeps the form open for another try.
            if (resultModule.getErrcode() == 1) {
                BaseBean data = (BaseBean) resultModule.getData();
                UiCommon.INSTANCE.showTip("保存成功！");
                ((OperationActivity) mActivity).finish();
            } else {
                UiCommon.INSTANCE.showTip(resultModule.getErrmsg());
            }
        }
    }
}
