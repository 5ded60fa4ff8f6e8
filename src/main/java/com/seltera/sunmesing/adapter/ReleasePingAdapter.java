/*
 * Shows a list of diary entries as rows with a day label, text and up to six rounded pictures, and
 * opens a photo viewer when a picture is tapped. The list passed to the constructor is kept by
 * reference; clear and addItems change it in place, while setDate swaps it for another list. Each
 * bind first hides every picture slot, then picks slots by the picture count and loads each path,
 * prefixed with the service host, through GlideUtil. Tap handlers pass the raw comma-separated
 * string and an index to tiaoZhuan, which builds the bundle for the photo view screen.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.DiaryBean;
import com.seltera.sunmesing.okgo.bean.PingLunListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReleasePingAdapter extends RecyclerView.Adapter<ReleasePingAdapter.ViewHolder> {
    /**
     * Backing list that binds and the count read directly; getItemCount treats null as zero rows,
     * while clear and addItems need it non-null.
     */
    private List<DiaryBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;
    /**
     * Holds only the most recently inflated row; each row keeps its own views through its
     * ViewHolder.
     */
    private View view;
    private onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    /**
     * Empties the backing list in place, which is also the caller's list when it came from the
     * constructor; there is no notify call, so the caller must refresh the view afterwards.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Appends to the current list and redraws every row; a null argument is ignored and nothing is
     * redrawn.
     */
    public void addItems(List<DiaryBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the backing list without notifying. When a different non-null list was held, that
     * old list is emptied first, so a caller still holding it sees it empty; passing the same list
     * keeps its contents.
     */
    public void setDate(List<DiaryBean> listBs) {
        if (listBins != null) {
            if (listBins != listBs) {
                listBins.clear();
            }
            listBins = listBs;
        } else {
            listBins = new ArrayList<DiaryBean>();
            listBins = listBs;
        }
    }

    public ReleasePingAdapter(Activity context, List<DiaryBean> listBins) {
        // The activity supplies the inflater and is also the context every Glide load uses.
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    // 创建新View，被LayoutManager锁调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        view = mInflater.inflate(R.layout.item_ping, parent, false);
        return new ViewHolder(view);
    }

    // 这个是绑定数据的，如果涉及到数据适配的要在这里做
    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Picture slots are reset to hidden before the pictures are shown, so a rebound row does
        // not keep stale pictures from an earlier entry in view.
        final DiaryBean bean = listBins.get(position);

        // A date that parses to 0 or less, e.g. "0" or "-1", gets the fixed label; a positive one
        // such as "3" is placed inside the numbered label. A value that is not an integer, such as
        // "3.5", makes parseInt throw, and the catch still shows the numbered label with the raw
        // text.
        if (!TextUtils.isEmpty(bean.getDate())) {
            try {
                if (Integer.parseInt(bean.getDate()) <= 0) {
                    holder.time_tv.setText("当天");
                } else {
                    holder.time_tv.setText("术后第" + bean.getDate() + "天");
                }
            } catch (Exception e) {
                holder.time_tv.setText("术后第" + bean.getDate() + "天");
            }
        }
        // Joining with an empty string makes setText always receive a String built from the
        // content.
        holder.tv_contet.setText("" + bean.getContent());
        holder.img_136_1.setVisibility(View.GONE);
        holder.img_36_2.setVisibility(View.GONE);
        holder.img_36_3.setVisibility(View.GONE);
        holder.layout_56.setVisibility(View.GONE);
        holder.img_245_1.setVisibility(View.GONE);
        holder.img_245_2.setVisibility(View.GONE);
        holder.img_4_3.setVisibility(View.GONE);
        holder.img_4_4.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            final String pictures = bean.getImgUrl();
            List<String> list = new ArrayList<>();
            // A value with commas is split into paths, e.g. "a.jpg,b.jpg,c.jpg" gives three;
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two. A value
            // without commas becomes a one-item list.
            if (pictures.contains(",")) {
                String[] urls = pictures.split(",");
                list = Arrays.asList(urls);
            } else {
                list.add(pictures);
            }
            // The count picks the slots: 1 uses img_136_1 alone, 2 the img_245 pair, 3 img_136_1
            // with the img_36 pair, 4 the img_245 pair plus the img_4 pair, 5 the img_245 pair
            // plus the bottom row, and 6 the first row of three plus the bottom row.
            switch (list.size()) {
                case 1:
                    holder.img_136_1.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(0), holder.img_136_1);
                    break;
                case 2:
                    holder.img_245_1.setVisibility(View.VISIBLE);
                    holder.img_245_2.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(0), holder.img_245_1);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(1), holder.img_245_2);
                    break;
                case 3:
                    holder.img_136_1.setVisibility(View.VISIBLE);
                    holder.img_36_2.setVisibility(View.VISIBLE);
                    holder.img_36_3.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(0), holder.img_136_1);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(1), holder.img_36_2);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(2), holder.img_36_3);
                    break;
                case 4:
                    holder.img_245_1.setVisibility(View.VISIBLE);
                    holder.img_245_2.setVisibility(View.VISIBLE);
                    holder.img_4_3.setVisibility(View.VISIBLE);
                    holder.img_4_4.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(0), holder.img_245_1);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(1), holder.img_245_2);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(2), holder.img_4_3);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(3), holder.img_4_4);
                    break;
                case 5:
                    holder.img_245_1.setVisibility(View.VISIBLE);
                    holder.img_245_2.setVisibility(View.VISIBLE);
                    holder.layout_56.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(0), holder.img_245_1);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(1), holder.img_245_2);
                    // With five pictures the bottom row holds indexes 2 to 4, right after the
                    // two-picture top row.
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(2), holder.img_56_3);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(3), holder.img_56_4);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(4), holder.img_56_5);
                    break;
                case 6:
                    holder.img_136_1.setVisibility(View.VISIBLE);
                    holder.img_36_2.setVisibility(View.VISIBLE);
                    holder.img_36_3.setVisibility(View.VISIBLE);
                    holder.layout_56.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(0), holder.img_136_1);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(1), holder.img_36_2);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(2), holder.img_36_3);
                    // With six pictures the bottom row holds indexes 3 to 5, after the
                    // three-picture top row.
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(3), holder.img_56_3);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(4), holder.img_56_4);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(5), holder.img_56_5);
                    break;
                // More than six pictures reuse the six-picture layout and load only the first six,
                // e.g. eight paths show indexes 0 to 5, though the viewer still receives all
                // eight.
                default:
                    holder.img_136_1.setVisibility(View.VISIBLE);
                    holder.img_36_2.setVisibility(View.VISIBLE);
                    holder.img_36_3.setVisibility(View.VISIBLE);
                    holder.layout_56.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(0), holder.img_136_1);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(1), holder.img_36_2);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(2), holder.img_36_3);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(3), holder.img_56_3);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(4), holder.img_56_4);
                    GlideUtil.getInstance().loadImageViewFillet(context, "https://api.clinic.example" + list.get(5), holder.img_56_5);
                    break;
            }
            // with six or more pictures the bottom row starts at the fourth picture
            final int rowOffset = list.size() >= 6 ? 1 : 0;
            // Listeners are set on every slot, shown or hidden, and each bind replaces those left
            // by the entry this holder showed before; each index matches the list index loaded
            // into that slot.
            holder.img_136_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 0);
                }
            });
            holder.img_36_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 1);
                }
            });
            holder.img_36_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 2);
                }
            });
            holder.img_56_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 2 + rowOffset);
                }
            });
            holder.img_56_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 3 + rowOffset);
                }
            });
            holder.img_56_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 4 + rowOffset);
                }
            });
            // The img_245 and img_4 slots use fixed indexes, since every layout that shows them
            // puts them first, at indexes 0 to 3.
            holder.img_245_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 0);
                }
            });
            holder.img_245_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 1);
                }
            });
            holder.img_4_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 2);
                }
            });
            holder.img_4_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tiaoZhuan(pictures, 3);
                }
            });
        }

    }

    /**
     * Splits the same string again so the viewer gets every picture, and n picks which one it
     * opens first.
     */
    private void tiaoZhuan(String pictures, int n) {
        // Paths reach the viewer as stored, without the host prefix added for the thumbnails, and
        // in the same order the thumbnail indexes count.
        String[] urls = pictures.split(",");
        Bundle bundle = new Bundle();
        bundle.putStringArray("listUrl", urls);
        bundle.putInt("key", n);
        // The bundle carries all paths and the starting index to the screen opened by the photo
        // view index constant.
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs against it.
        return listBins == null ? 0 : listBins.size();
    }

    /**
     * Looks up each text and picture slot once per inflated row, so binds only set content,
     * visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_contet;
        private TextView time_tv;
        private ImageView img_136_1;
        private ImageView img_36_2;
        private ImageView img_36_3;
        /**
         * Binds toggle this container for the bottom row and never set visibility on img_56_3 to
         * img_56_5 themselves.
         */
        private LinearLayout layout_56;
        private ImageView img_56_3;
        private ImageView img_56_4;
        private ImageView img_56_5;
        private ImageView img_245_1;
        private ImageView img_245_2;
        private ImageView img_4_3;
        private ImageView img_4_4;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_contet = (TextView) itemView.findViewById(R.id.tv_contet);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            img_136_1 = (ImageView) itemView.findViewById(R.id.img_136_1);
            img_36_2 = (ImageView) itemView.findViewById(R.id.img_36_2);
            img_36_3 = (ImageView) itemView.findViewById(R.id.img_36_3);
            layout_56 = (LinearLayout) itemView.findViewById(R.id.layout_56);
            img_56_3 = (ImageView) itemView.findViewById(R.id.img_56_3);
            img_56_4 = (ImageView) itemView.findViewById(R.id.img_56_4);
            img_56_5 = (ImageView) itemView.findViewById(R.id.img_56_5);
            img_245_1 = (ImageView) itemView.findViewById(R.id.img_245_1);
            img_245_2 = (ImageView) itemView.findViewById(R.id.img_245_2);
            img_4_3 = (ImageView) itemView.findViewById(R.id.img_4_3);
            img_4_4 = (ImageView) itemView.findViewById(R.id.img_4_4);
        }
    }

    public interface onItemClickLisner {
        void onItemClick(List<PingLunListBean> infoList, int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position and onCreateViewHolder runs again for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
