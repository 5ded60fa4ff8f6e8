/*
 * Downloads a media file whose URL, base name and phone text arrive as intent extras, then
 * watermarks it with FFmpeg and saves the result. initData reads the extras and starts
 * downloadFile. The OkGo FileCallback shows a progress dialog and copies the watermark gif into
 * place; on success it renders the phone text to an image and builds the FFmpeg command.
 * executeFFmpegCmd reports begin and end as messages to mHandler, which closes the dialog, asks
 * the media scanner to index the output and finishes the activity. The dialog, nameTime and the
 * static path fields are shared across these callbacks.
 */
package com.seltera.sunmesing.activity.hudong;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.utils.SocializeUtils;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.jiguang.utils.BitmapUtil;
import com.seltera.sunmesing.okgo.Contents;
import com.seltera.sunmesing.utils.FFmpegCmd;
import com.seltera.sunmesing.utils.FFmpegUtil;
import com.seltera.sunmesing.utils.ImageUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;

import java.io.File;

public class ViedoDownloadActivity extends BaseActivity {
    private static final int MSG_BEGIN = 101;

  private static final int MSG_FINISH = 102;
    /**
     * File name under Contents.FILE_VIDEO_ONE that onStart writes the watermark gif to, and that
     * onSuccess passes to FFmpeg as the overlay.
     */
    private static String hcName = "shuiyin01.gif";
    private static final String mSDPath= Environment.getExternalStorageDirectory().getPath();
    /**
     * Set by customLocalStoragePath to the external storage root plus Contents.FILE_VIDEO_TWO;
     * downloadFile saves the download there.
     */
    private static String mClassifyPath=null;
   /**
    * Absolute path of the finished download, set in onSuccess and used as the FFmpeg input.
    */
   private static String mBasePath;
   private ProgressDialog dialog;
    String imageUrl;
   String nameTime;
   String phone;
    @Override
    protected void initData() {
        dialog = new ProgressDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);
        // Each extra is read only when its key is present, so a missing key leaves its field null.
        // imageUrl is used both as the download URL and as the source of the file extension.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle.containsKey("name")) {
            nameTime = bundle.getString("name");
        }
        if (bundle.containsKey("phone")) {
            phone = bundle.getString("phone");
        }
        if (bundle.containsKey("imageUrl")) {
            imageUrl = bundle.getString("imageUrl");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String localStoragePath = customLocalStoragePath();
                downloadFile(mActivity,imageUrl,localStoragePath,nameTime,imageUrl);
            }
        });
    }


    /**
     * Fetches download_url into cachePath under the name plus the extension taken from downUrl;
     * for example, name "abc" and a URL ending in "/clip.mp4" save as "abc.mp4".
     */
    public void downloadFile(Context context, String download_url, String cachePath, String name,String downUrl) {
        // The extension starts at the last dot, so downUrl must contain one: with no dot,
        // lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        String hzName = downUrl.substring(downUrl.lastIndexOf("."), downUrl.length());
        String newname = name+hzName;
        OkGo.<File>get(download_url)//
                .tag(context)//
                .execute(new FileCallback(cachePath,newname) {
                             @Override
                             public void onStart(Request<File, ? extends Request> request) {
                                 super.onStart(request);
                                 LogUtils.e("开始下载文件DDDDD");
                                 SocializeUtils.safeShowDialog(dialog);
                                // The gif is copied from the drawable resource when the download
                                // starts, so it is already in place when onSuccess builds the
                                // FFmpeg command.
                                ImageUtils.copyToSD(mActivity,Contents.FILE_VIDEO_ONE,hcName,R.drawable.shuiyinsa);
                             }


                             @Override
                             public void onSuccess(Response<File> response) {
                                 LogUtils.e("下载文件成功DDDDD"+response.body().length());
                                mBasePath = response.body().getAbsolutePath();
                                 LogUtils.e("下载文件成功DDDDD"+mBasePath);
                                 // Watermark the downloaded video with the gif and the phone text rendered as an image
                                 String waterMarkPath=Contents.FILE_VIDEO_ONE+hcName;
                                 String stext = phone;
                                 String savetext=Contents.FILE_VIDEO_TWO+"text.jpg";
                                 // The phone text is drawn into text.jpg under FILE_VIDEO_TWO; the
                                 // returned code is only logged, and FFmpeg runs regardless of it.
                                 int result = BitmapUtil.textToPicture(savetext,stext,MyApplication.getInstance());
                                 LogUtils.i("text to pitcture result="+result);
                                 String name= Contents.FILE_VIDEO_TWO+nameTime;
                                 // Output goes to FILE_VIDEO_TWO plus nameTime with no extension
                                 // added here; MSG_FINISH later scans that same path.
                                 final String[] commands = FFmpegUtil.addWaterMark(mBasePath,waterMarkPath,savetext,name);
                                executeFFmpegCmd(commands);
                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();

                                 LogUtils.e("下载文件完成DDDDD");
                             }

                             @Override
                             public void onError(Response<File> response) {
                                 super.onError(response);
                                 LogUtils.e("下载文件出错DDDDD"+response.message());
                                 // Only the error path closes the dialog here; after a success it
                                 // stays open until FFmpeg ends and MSG_FINISH arrives.
                                 SocializeUtils.safeCloseDialog(dialog);
                             }

                             @Override
                             public void downloadProgress(Progress progress) {
                                 super.downloadProgress(progress);
                                 float fraction = progress.fraction;
                                 LogUtils.e("文件下载的进度DDDDD"+fraction);
                                 dialog.setProgress((int)fraction);
                             }
                         }
                );
    }

    /**
     * Builds the save path from the external storage root and Contents.FILE_VIDEO_TWO and keeps it
     * in mClassifyPath; the exists check and mkdirs act on the storage root itself.
     */
    public static String customLocalStoragePath() {
        File file = new File(mSDPath);
        mClassifyPath=mSDPath+Contents.FILE_VIDEO_TWO;
        if (!file.exists()) {// 如果文件夹不存在
            file.mkdirs();// 创建文件夹
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }



    /**
     * Runs the commands and forwards begin and end to mHandler as MSG_BEGIN and MSG_FINISH. The
     * end result code is not inspected, and a null array runs nothing and posts no message.
     */
    private void executeFFmpegCmd(final String[] commands) {
        if (commands == null) return;
        FFmpegCmd.execute(commands, new FFmpegCmd.OnHandleListener() {
            @Override
            public void onBegin() {
                LogUtils.i("handle video onBegin...");
               mHandler.obtainMessage(MSG_BEGIN).sendToTarget();
            }

            @Override
            public void onEnd(int result) {
                LogUtils.i("handle video onEnd...");
               mHandler.obtainMessage(MSG_FINISH).sendToTarget();
            }
        });
    }
   /**
    * Created while the activity is constructed, so the no-argument Handler binds to the UI
    * thread's looper, and its cases can touch the dialog and finish the activity.
    */
   @SuppressLint("HandlerLeak")
   private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_BEGIN:

                    UiCommon.INSTANCE.showTip("下载中，请稍后");

                    break;
                case MSG_FINISH:
                    SocializeUtils.safeCloseDialog(dialog);
                    UiCommon.INSTANCE.showTip("保存成功");
                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + Contents.FILE_VIDEO_TWO+nameTime)));
                    // Passes the same base name with ".mp4" appended to BitmapUtil.deleteTextFile,
                    // just before the activity closes.
                    BitmapUtil.deleteTextFile(Contents.FILE_VIDEO_TWO+nameTime+".mp4");
                    finish();
                    break;

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, and the event is still passed on to the superclass
        // afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
           finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
