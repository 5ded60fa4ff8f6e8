package com.seltera.sunmesing.jiguang.takevideo;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.jiguang.utils.StorageType;
import com.seltera.sunmesing.jiguang.utils.StorageUtil;
import com.seltera.sunmesing.jiguang.utils.StringUtil;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 聊天的"拍摄"：后置相机预览。"拍照"把相机交来的 JPEG 存成文件，以结果码 99 和 "take_photo"（路径）返回；
 * "录像"开始录制，再点"停止"以结果码 88 和 "video"（mp4 的路径）返回（ChatJGActivity.onActivityResult
 * 按结果码处理）。返回键什么也不交回；打不开相机时提示并取消返回。
 */
public class CamerasActivity extends Activity implements SurfaceHolder.Callback {

    private Camera camera;
    private SurfaceHolder previewHolder;
    private boolean surfaceReady;
    private MediaRecorder recorder;
    private FileOutputStream videoOut;
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cameras);
        previewHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        previewHolder.addCallback(this);
        final TextView txtPhoto = (TextView) findViewById(R.id.txt_photo);
        final TextView txtRecord = (TextView) findViewById(R.id.txt_record);
        txtPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            savePhoto(data);
                        }
                    });
                } catch (RuntimeException e) {
                    // a picture is already being taken
                }
            }
        });
        txtRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    // the camera is lent to the recorder: no photo while recording
                    txtPhoto.setVisibility(View.GONE);
                    txtRecord.setText(R.string.cameras_stop);
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        camera.setDisplayOrientation(90);
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recorder != null) {
            recorder.release();
            recorder = null;
            closeVideo();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(previewHolder);
            camera.startPreview();
        } catch (IOException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void savePhoto(byte[] data) {
        String path = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(99, new Intent().putExtra("take_photo", path));
        finish();
    }

    /** The recorder writes into a file this screen opens, the preview's surface showing what it records. */
    private void startRecording() {
        videoPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".mp4", StorageType.TYPE_TEMP);
        try {
            videoOut = new FileOutputStream(videoPath);
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoOut.getFD());
            recorder.setPreviewDisplay(previewHolder.getSurface());
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            Toast.makeText(this, "无法录像", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void stopRecording() {
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded yet
            recorded = false;
        }
        recorder.release();
        recorder = null;
        closeVideo();
        if (recorded) {
            setResult(88, new Intent().putExtra("video", videoPath));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void closeVideo() {
        try {
            videoOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
