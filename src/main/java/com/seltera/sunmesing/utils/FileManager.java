package com.seltera.sunmesing.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.seltera.sunmesing.beans.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机里的文件: 从媒体库查本机的视频。查询要读存储, 在后台线程调用。
 */
public class FileManager {

    private static FileManager instance;

    private Context context;

    /**
     * Only the application context is kept, so the singleton never holds on to an activity.
     */
    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** 本机的全部视频 (文件还在的), 新加入的在前; 查不到时返回空列表 */
    public List<VideoBean> getVideos() {
        List<VideoBean> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return videos;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // Media store rows can remain after their files are deleted; those rows are
                // skipped.
                if (path != null && new File(path).exists()) {
                    videos.add(new VideoBean(cursor.getInt(idColumn), path));
                }
            }
        } catch (Exception e) {
            // On failure the videos collected so far are returned, so the list may be partial.
            Log.e("FileManager", "查询视频失败", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videos;
    }
}
