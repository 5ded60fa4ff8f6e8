package com.seltera.sunmesing.jiguang.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.seltera.sunmesing.jiguang.utils.event.ImageEvent;

import org.greenrobot.eventbus.EventBus;

/** The chat's function panel: pictures, camera, location, file. A tap posts an ImageEvent with the item's flag. */
public class SimpleAppsGridView extends GridView {
    /**
     * NAMES, FLAGS and ICONS are parallel arrays read with the same position. Keep their length
     * and order in step: getCount uses NAMES.length, so a shorter FLAGS or ICONS array throws on
     * bind.
     */
    private static final String[] NAMES = {"图片", "拍摄", "位置", "文件"};
    private static final int[] FLAGS = {1, 2, 5, 6};
    private static final int[] ICONS = {android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_camera,
            android.R.drawable.ic_menu_mylocation, android.R.drawable.ic_menu_save};

    public SimpleAppsGridView(final Context context) {
        super(context);
        setNumColumns(4);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return NAMES.length;
            }

            @Override
            public Object getItem(int position) {
                return NAMES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Recycled TextViews are reused, so every property below must be set on each bind.
                // Otherwise a reused view keeps another item's text, icon or click flag.
                TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                // 12dp in pixels, e.g. 36 px at density 3.0.
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                item.setPadding(0, padding, 0, padding);
                item.setGravity(Gravity.CENTER);
                item.setText(NAMES[position]);
                item.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is captured per bind, which is why a new listener replaces the
                        // old one each time.
                        EventBus.getDefault().post(new ImageEvent(FLAGS[position]));
                    }
                });
                return item;
            }
        });
    }
}
