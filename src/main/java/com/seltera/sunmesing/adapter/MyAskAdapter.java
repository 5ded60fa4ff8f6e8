/*
 * Shows a list of user question entries in a RecyclerView, one row per UserQuestionBean.DataBean,
 * each with avatar, name, date, text and up to nine pictures. The adapter keeps the caller's list
 * by reference; clear, setDate, addItems and removeData change that list, and getItemCount and
 * onBindViewHolder read it by position. Rows are inflated from item_hot in onCreateViewHolder and
 * their view fields are filled by ButterKnife in ViewHolder's constructor. onBindViewHolder splits
 * the '#'-separated picture paths, picks a prebuilt picture layout by their count, loads each
 * picture with Glide after prefixing the server base address, and gives each shown picture a tap
 * handler that opens the photo viewer at that picture's index.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.UserQuestionBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MyAskAdapter extends RecyclerView.Adapter<MyAskAdapter.ViewHolder> {
    /**
     * Most recently inflated row; only onCreateViewHolder writes it, and each call overwrites the
     * previous row.
     */
    View view;
    /**
     * Used as the inflater's context and in every Glide.with call, which ties picture loads to
     * this activity's lifecycle.
     */
    Activity mActivity;
    /**
     * Rows in display order. The constructor keeps the caller's list itself, so changes made here
     * are seen by the caller and the reverse. A null list shows zero rows in getItemCount, but
     * clear, addItems and removeData dereference it and need a non-null list.
     */
    List<UserQuestionBean.DataBean> mAskData;

    public MyAskAdapter(Activity mActivity, List<UserQuestionBean.DataBean> mAskData) {
        this.mActivity = mActivity;
        this.mAskData = mAskData;
    }

    /**
     * Empties the shared list in place and sends no change notification, so the caller must
     * refresh the RecyclerView before it asks for positions that no longer exist.
     */
    public void clear() {
        mAskData.clear();
    }

    /**
     * Swaps in the given list after emptying the one held before, so the caller's earlier list is
     * left empty. No change notification is sent; the caller refreshes the view afterwards.
     */
    public void setDate(List<UserQuestionBean.DataBean> mAskData) {
        if (this.mAskData != null) {
            this.mAskData.clear();
            this.mAskData = mAskData;
        } else {
            this.mAskData = new ArrayList<>();
            this.mAskData = mAskData;
        }
    }

    /**
     * Appends a page of entries at the end and redraws the whole list. A null list is ignored; an
     * empty list still triggers the refresh.
     */
    public void addItems(List<UserQuestionBean.DataBean> list) {
        if (list != null) {///加载更多===
            mAskData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes one row with an animation. position must be in 0..size-1, or List.remove throws
     * IndexOutOfBoundsException before any notification is sent.
     */
    public void removeData(int position) {
        mAskData.remove(position);
        notifyItemRemoved(position);//刷新被删除的地方
        // mAskData.size() is read after the removal: with 5 rows and position 1 the new size is 4,
        // so rows 1 to 3 rebind to the entries that moved up into them.
        notifyItemRangeChanged(position, mAskData.size() - position); //刷新被删除数据，以及其后面的数据
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_hot whatever viewType is. attachToRoot is false because the
        // RecyclerView adds the row itself, while parent still supplies the layout parameters.
        view = LayoutInflater.from(mActivity).inflate(R.layout.item_hot, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Avatar, name, date and text are rewritten on every bind, so a recycled row never shows
        // the previous item's text.
        UserQuestionBean.DataBean hotAskBean = mAskData.get(position);
        // The avatar path is relative and is appended to the server base address; if the load
        // fails, img_user_photo is shown instead.
        String listUrl = "http://api.qa-app.example" + hotAskBean.getUserImgUrl();
        Glide.with(mActivity).load(listUrl).error(R.drawable.img_user_photo).into(holder.ivImgHead);
        holder.tvName.setText(hotAskBean.getUserRealName());
        holder.CtvTime.setText(hotAskBean.getCreateDate());
        holder.CtvContent.setText(hotAskBean.getContent());
        // One string of relative picture paths joined by '#'.
        String images = hotAskBean.getPictures();
        // An item with no pictures hides every picture container, so a recycled row shows no
        // stale images from the previous item.
        if (!TextUtils.isEmpty(images)) {
            // Example: "a.jpg#b.jpg#c.jpg" gives 3 paths and reaches the three-picture branch,
            // which fills ivImg04 to ivImg06 inside llImg03. String.split drops trailing empty
            // parts, so "a.jpg#b.jpg#" counts as 2 pictures.
            String[] listData = images.split("#");
            // Counts are tested in rising order: 1 picture uses ivImg01 alone, 2 use llImg02, 3
            // use llImg03, 4 or 5 use llImg04, 6 or 7 use llImg05, 8 or 9 use llImg06. Each branch
            // also hides the other layouts because the row may be recycled from an item with a
            // different count.
            if (listData.length > 0 && listData.length <= 1) {
                holder.ivImg01.setVisibility(View.VISIBLE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.GONE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                // A failed picture load shows icon_default in that slot instead.
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg01);
                // The index given is the picture's place in listData, which the viewer opens
                // first.
                imgOnClick(holder.ivImg01, listData, 0);
            } else if (listData.length <= 2) {//小于2张 两张图
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.VISIBLE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.GONE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg02);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg03);
                imgOnClick(holder.ivImg02, listData, 0);
                imgOnClick(holder.ivImg03, listData, 1);
            } else if (listData.length <= 3) {//小于3 三张图
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.VISIBLE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.GONE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                String imgUrl3 = "http://api.qa-app.example" + listData[2];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg04);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg05);
                Glide.with(mActivity).load(imgUrl3).error(R.drawable.icon_default).into(holder.ivImg06);
                imgOnClick(holder.ivImg04, listData, 0);
                imgOnClick(holder.ivImg05, listData, 1);
                imgOnClick(holder.ivImg06, listData, 2);
            } else if (listData.length <= 4) {//小于4 四张图
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.VISIBLE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.GONE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                String imgUrl3 = "http://api.qa-app.example" + listData[2];
                String imgUrl4 = "http://api.qa-app.example" + listData[3];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg07);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg08);
                Glide.with(mActivity).load(imgUrl3).error(R.drawable.icon_default).into(holder.ivImg09);
                Glide.with(mActivity).load(imgUrl4).error(R.drawable.icon_default).into(holder.ivImg10);
                imgOnClick(holder.ivImg07, listData, 0);
                imgOnClick(holder.ivImg08, listData, 1);
                imgOnClick(holder.ivImg09, listData, 2);
                imgOnClick(holder.ivImg10, listData, 3);
                // Four pictures reuse the five-slot row. The unused fifth slot is made INVISIBLE
                // rather than GONE, so it keeps its space in the layout and the four shown
                // pictures keep their places.
                holder.ivImg11.setVisibility(View.INVISIBLE);
            } else if (listData.length <= 5) {//小于5 五张图
                // Undoes the INVISIBLE that a four-picture bind may have left on this recycled
                // row; without it the fifth picture would load into a hidden slot.
                holder.ivImg11.setVisibility(View.VISIBLE);
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.VISIBLE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.GONE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                String imgUrl3 = "http://api.qa-app.example" + listData[2];
                String imgUrl4 = "http://api.qa-app.example" + listData[3];
                String imgUrl5 = "http://api.qa-app.example" + listData[4];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg07);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg08);
                Glide.with(mActivity).load(imgUrl3).error(R.drawable.icon_default).into(holder.ivImg09);
                Glide.with(mActivity).load(imgUrl4).error(R.drawable.icon_default).into(holder.ivImg10);
                Glide.with(mActivity).load(imgUrl5).error(R.drawable.icon_default).into(holder.ivImg11);
                imgOnClick(holder.ivImg07, listData, 0);
                imgOnClick(holder.ivImg08, listData, 1);
                imgOnClick(holder.ivImg09, listData, 2);
                imgOnClick(holder.ivImg10, listData, 3);
                imgOnClick(holder.ivImg11, listData, 4);
            } else if (listData.length <= 6) {//小于6 六张图
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.VISIBLE);
                holder.llImg06.setVisibility(View.GONE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                String imgUrl3 = "http://api.qa-app.example" + listData[2];
                String imgUrl4 = "http://api.qa-app.example" + listData[3];
                String imgUrl5 = "http://api.qa-app.example" + listData[4];
                String imgUrl6 = "http://api.qa-app.example" + listData[5];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg12);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg13);
                Glide.with(mActivity).load(imgUrl3).error(R.drawable.icon_default).into(holder.ivImg14);
                Glide.with(mActivity).load(imgUrl4).error(R.drawable.icon_default).into(holder.ivImg15);
                Glide.with(mActivity).load(imgUrl5).error(R.drawable.icon_default).into(holder.ivImg16);
                Glide.with(mActivity).load(imgUrl6).error(R.drawable.icon_default).into(holder.ivImg17);
                imgOnClick(holder.ivImg12, listData, 0);
                imgOnClick(holder.ivImg13, listData, 1);
                imgOnClick(holder.ivImg14, listData, 2);
                imgOnClick(holder.ivImg15, listData, 3);
                imgOnClick(holder.ivImg16, listData, 4);
                imgOnClick(holder.ivImg17, listData, 5);
                // Six pictures in the seven-slot row leave ivImg18 invisible but still taking its
                // space, as in the four-picture case.
                holder.ivImg18.setVisibility(View.INVISIBLE);
            } else if (listData.length <= 7) {//小于7 七张图
                // Restores ivImg18 in case this row last showed six pictures.
                holder.ivImg18.setVisibility(View.VISIBLE);
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.VISIBLE);
                holder.llImg06.setVisibility(View.GONE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                String imgUrl3 = "http://api.qa-app.example" + listData[2];
                String imgUrl4 = "http://api.qa-app.example" + listData[3];
                String imgUrl5 = "http://api.qa-app.example" + listData[4];
                String imgUrl6 = "http://api.qa-app.example" + listData[5];
                String imgUrl7 = "http://api.qa-app.example" + listData[6];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg12);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg13);
                Glide.with(mActivity).load(imgUrl3).error(R.drawable.icon_default).into(holder.ivImg14);
                Glide.with(mActivity).load(imgUrl4).error(R.drawable.icon_default).into(holder.ivImg15);
                Glide.with(mActivity).load(imgUrl5).error(R.drawable.icon_default).into(holder.ivImg16);
                Glide.with(mActivity).load(imgUrl6).error(R.drawable.icon_default).into(holder.ivImg17);
                Glide.with(mActivity).load(imgUrl7).error(R.drawable.icon_default).into(holder.ivImg18);
                imgOnClick(holder.ivImg12, listData, 0);
                imgOnClick(holder.ivImg13, listData, 1);
                imgOnClick(holder.ivImg14, listData, 2);
                imgOnClick(holder.ivImg15, listData, 3);
                imgOnClick(holder.ivImg16, listData, 4);
                imgOnClick(holder.ivImg17, listData, 5);
                imgOnClick(holder.ivImg18, listData, 6);
            } else if (listData.length <= 8) {//小于8 八张图
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.VISIBLE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                String imgUrl3 = "http://api.qa-app.example" + listData[2];
                String imgUrl4 = "http://api.qa-app.example" + listData[3];
                String imgUrl5 = "http://api.qa-app.example" + listData[4];
                String imgUrl6 = "http://api.qa-app.example" + listData[5];
                String imgUrl7 = "http://api.qa-app.example" + listData[6];
                String imgUrl8 = "http://api.qa-app.example" + listData[7];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg19);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg20);
                Glide.with(mActivity).load(imgUrl3).error(R.drawable.icon_default).into(holder.ivImg21);
                Glide.with(mActivity).load(imgUrl4).error(R.drawable.icon_default).into(holder.ivImg22);
                Glide.with(mActivity).load(imgUrl5).error(R.drawable.icon_default).into(holder.ivImg23);
                Glide.with(mActivity).load(imgUrl6).error(R.drawable.icon_default).into(holder.ivImg24);
                Glide.with(mActivity).load(imgUrl7).error(R.drawable.icon_default).into(holder.ivImg25);
                Glide.with(mActivity).load(imgUrl8).error(R.drawable.icon_default).into(holder.ivImg26);
                imgOnClick(holder.ivImg19, listData, 0);
                imgOnClick(holder.ivImg20, listData, 1);
                imgOnClick(holder.ivImg21, listData, 2);
                imgOnClick(holder.ivImg22, listData, 3);
                imgOnClick(holder.ivImg23, listData, 4);
                imgOnClick(holder.ivImg24, listData, 5);
                imgOnClick(holder.ivImg25, listData, 6);
                imgOnClick(holder.ivImg26, listData, 7);
                // Eight pictures in the nine-slot layout leave ivImg27 invisible but still taking
                // its space.
                holder.ivImg27.setVisibility(View.INVISIBLE);
            } else if (listData.length <= 9) {//小于9 九张图
                // Restores ivImg27 in case this row last showed eight pictures.
                holder.ivImg27.setVisibility(View.VISIBLE);
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.VISIBLE);
                String imgUrl1 = "http://api.qa-app.example" + listData[0];
                String imgUrl2 = "http://api.qa-app.example" + listData[1];
                String imgUrl3 = "http://api.qa-app.example" + listData[2];
                String imgUrl4 = "http://api.qa-app.example" + listData[3];
                String imgUrl5 = "http://api.qa-app.example" + listData[4];
                String imgUrl6 = "http://api.qa-app.example" + listData[5];
                String imgUrl7 = "http://api.qa-app.example" + listData[6];
                String imgUrl8 = "http://api.qa-app.example" + listData[7];
                String imgUrl9 = "http://api.qa-app.example" + listData[8];
                Glide.with(mActivity).load(imgUrl1).error(R.drawable.icon_default).into(holder.ivImg19);
                Glide.with(mActivity).load(imgUrl2).error(R.drawable.icon_default).into(holder.ivImg20);
                Glide.with(mActivity).load(imgUrl3).error(R.drawable.icon_default).into(holder.ivImg21);
                Glide.with(mActivity).load(imgUrl4).error(R.drawable.icon_default).into(holder.ivImg22);
                Glide.with(mActivity).load(imgUrl5).error(R.drawable.icon_default).into(holder.ivImg23);
                Glide.with(mActivity).load(imgUrl6).error(R.drawable.icon_default).into(holder.ivImg24);
                Glide.with(mActivity).load(imgUrl7).error(R.drawable.icon_default).into(holder.ivImg25);
                Glide.with(mActivity).load(imgUrl8).error(R.drawable.icon_default).into(holder.ivImg26);
                Glide.with(mActivity).load(imgUrl9).error(R.drawable.icon_default).into(holder.ivImg27);
                imgOnClick(holder.ivImg19, listData, 0);
                imgOnClick(holder.ivImg20, listData, 1);
                imgOnClick(holder.ivImg21, listData, 2);
                imgOnClick(holder.ivImg22, listData, 3);
                imgOnClick(holder.ivImg23, listData, 4);
                imgOnClick(holder.ivImg24, listData, 5);
                imgOnClick(holder.ivImg25, listData, 6);
                imgOnClick(holder.ivImg26, listData, 7);
                imgOnClick(holder.ivImg27, listData, 8);
            } else {
                // More than nine paths fit no layout, so every picture layout is hidden and none
                // of the pictures appear.
                holder.ivImg01.setVisibility(View.GONE);
                holder.llImg02.setVisibility(View.GONE);
                holder.llImg03.setVisibility(View.GONE);
                holder.llImg04.setVisibility(View.GONE);
                holder.llImg05.setVisibility(View.GONE);
                holder.llImg06.setVisibility(View.GONE);
            }
        } else {
            // Also reached when pictures is null, since TextUtils.isEmpty treats null like an
            // empty string.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
        }


    }

    /**
     * Sets the tap handler on one picture: it opens the photo viewer through UiCommon with the path array
     * under "listUrl" and the start index under "key". Both keys must match what that screen
     * reads. The array holds the relative paths, not full URLs.
     */
    private void imgOnClick(View view, final String[] strarray, final int position) {
        // Setting the listener on each bind replaces the one left by the row's previous item, so a
        // tap opens this item's paths. The array and index are captured when the row is bound, not
        // when it is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("listUrl", strarray);///传递过去一个数组
                bundle.putInt("key", position);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        return mAskData == null ? 0 : mAskData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img_head)
        CircleImageView ivImgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView CtvTime;
        @Bind(R.id.tv_content)
        TextView CtvContent;
        /**
         * ivImg01 alone shows a one-picture item; onBindViewHolder toggles it directly, as it does
         * the containers.
         */
        @Bind(R.id.iv_img01)
        ImageView ivImg01;
        /**
         * ivImg02 and ivImg03 show two pictures, together with llImg02.
         */
        @Bind(R.id.iv_img02)
        ImageView ivImg02;
        @Bind(R.id.iv_img03)
        ImageView ivImg03;
        @Bind(R.id.ll_img02)
        LinearLayout llImg02;
        /**
         * ivImg04 to ivImg06 show three pictures, together with llImg03.
         */
        @Bind(R.id.iv_img04)
        ImageView ivImg04;
        @Bind(R.id.iv_img05)
        ImageView ivImg05;
        @Bind(R.id.iv_img06)
        ImageView ivImg06;
        @Bind(R.id.ll_img03)
        LinearLayout llImg03;
        /**
         * ivImg07 to ivImg11 show four or five pictures with llImg04; ivImg11 is the slot switched
         * between VISIBLE and INVISIBLE.
         */
        @Bind(R.id.iv_img07)
        ImageView ivImg07;
        @Bind(R.id.iv_img08)
        ImageView ivImg08;
        @Bind(R.id.iv_img09)
        ImageView ivImg09;
        @Bind(R.id.iv_img10)
        ImageView ivImg10;
        @Bind(R.id.iv_img11)
        ImageView ivImg11;
        @Bind(R.id.ll_img04)
        LinearLayout llImg04;
        /**
         * ivImg12 to ivImg18 show six or seven pictures with llImg05; ivImg18 is the slot switched
         * between VISIBLE and INVISIBLE.
         */
        @Bind(R.id.iv_img12)
        ImageView ivImg12;
        @Bind(R.id.iv_img13)
        ImageView ivImg13;
        @Bind(R.id.iv_img14)
        ImageView ivImg14;
        @Bind(R.id.iv_img15)
        ImageView ivImg15;
        @Bind(R.id.iv_img16)
        ImageView ivImg16;
        @Bind(R.id.iv_img17)
        ImageView ivImg17;
        @Bind(R.id.iv_img18)
        ImageView ivImg18;
        @Bind(R.id.ll_img05)
        LinearLayout llImg05;
        /**
         * ivImg19 to ivImg27 show eight or nine pictures with llImg06; ivImg27 is the slot
         * switched between VISIBLE and INVISIBLE.
         */
        @Bind(R.id.iv_img19)
        ImageView ivImg19;
        @Bind(R.id.iv_img20)
        ImageView ivImg20;
        @Bind(R.id.iv_img21)
        ImageView ivImg21;
        @Bind(R.id.iv_img22)
        ImageView ivImg22;
        @Bind(R.id.iv_img23)
        ImageView ivImg23;
        @Bind(R.id.iv_img24)
        ImageView ivImg24;
        @Bind(R.id.iv_img25)
        ImageView ivImg25;
        @Bind(R.id.iv_img26)
        ImageView ivImg26;
        @Bind(R.id.iv_img27)
        ImageView ivImg27;
        @Bind(R.id.ll_img06)
        LinearLayout llImg06;//9张图
        @Bind(R.id.ll_layout)
        LinearLayout llayout;
        @Bind(R.id.myGridView)
        NoScrollGridView myGridView;
        @Bind(R.id.tv_tab)
        TextView tvTab;
        @Bind(R.id.tv_ll)
        TextView tvLl;
        @Bind(R.id.tv_dz)
        TextView tvDz;
        @Bind(R.id.ll_dz)
        LinearLayout llDz;
        @Bind(R.id.tv_pl)
        TextView tvPl;
        @Bind(R.id.ll_pl)
        LinearLayout llPl;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here means each holder has all its view fields set before onBindViewHolder
            // first receives it.
            ButterKnife.bind(this, itemView);
        }
    }
}
