package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.VideoBean;

import java.io.File;
import java.util.List;

/**
 * 本地视频选择列表：每行显示视频首帧和文件名。
 */
public class ChoiceVideoAdapter extends BaseAdapter {
    private Context mContext;
    private List<VideoBean> mVideos;

    public ChoiceVideoAdapter(Context context, List<VideoBean> videos) {
        mContext = context;
        mVideos = videos;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mVideos != null ? mVideos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mVideos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, and the holder is kept in the view's tag to avoid repeated
        // findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_choice_video, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = mVideos.get(position).getPath();
        // Only the file name is shown. A null path gives an empty name and a null image load.
        holder.tvName.setText(path == null ? "" : new File(path).getName());
        // Glide decodes a frame of a local video file as its thumbnail.
        Glide.with(mContext).load(path == null ? null : new File(path)).into(holder.ivImg);
        return convertView;
    }

    class ViewHolder {
        ImageView ivImg;
        TextView tvName;

        private ViewHolder(View view) {
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
