package com.seltera.sunmesing.jiguang.takevideo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The chat's record-a-video screen. Recording needs a camera, which this build does not drive: the
 * screen says so and returns RESULT_CANCELED, with no video or photo.
 */
public class CamerasActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("无法使用相机录制，点击返回");
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(message);
        setResult(RESULT_CANCELED);
    }
}
