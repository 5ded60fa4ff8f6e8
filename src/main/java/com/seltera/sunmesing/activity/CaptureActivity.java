package com.seltera.sunmesing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.utils.UiCommon;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：打开后置相机，把每一帧预览（NV21，前 宽×高 字节是亮度）交给 zxing 解码，解出二维码后以
 * "qr_scan_result" 交回打开者（HomeFragment 的 REQUEST_CODE）并关闭；这一帧没有二维码就等下一帧。
 * 打不开相机时提示并取消返回。
 */
public class CaptureActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Held only between onResume and onPause; onPause releases it and sets it to null, so every
     * use checks for null.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * One reader serves every frame: the hints are set once in initData, and the reader is reset
     * after each frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        SurfaceView previewView = (SurfaceView) findViewById(R.id.preview_view);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("扫一扫");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        previewView.getHolder().addCallback(this);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are tried, so other barcode types in view are never returned.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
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
            UiCommon.INSTANCE.showTip("无法打开相机");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // This turns only the on-screen preview to portrait. Frames passed to onPreviewFrame keep
        // the sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        // Opening the camera and creating the surface can happen in either order. Whichever
        // finishes second starts the preview, here or in surfaceCreated.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            UiCommon.INSTANCE.showTip("无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames keep arriving after finish() until onPause. Without this check, a second decode
        // could overwrite the result already set.
        if (data == null || isFinishing()) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is decoded, with no crop and no mirroring. For NV21 at 1280×720, the
        // first 921600 bytes are the luminance plane.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;
        } finally {
            // This runs on both paths, so no state from this frame carries into the next decode.
            reader.reset();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("qr_scan_result", result.getText());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
