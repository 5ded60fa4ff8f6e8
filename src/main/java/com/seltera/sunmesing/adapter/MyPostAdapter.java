/*
 * Shows posts in a RecyclerView, one item_hot row per UserPostBean.DataBean. onCreateViewHolder
 * inflates a row and ButterKnife fills the holder's view fields. onBindViewHolder then sets the
 * avatar, name, time, text, tab and counts, and splits the post's pictures string on '#' to choose
 * a picture block by the number of parts. Tapping a picture opens the photo view screen through
 * UiCommon with the post's picture paths and the tapped index. The adapter keeps the list object
 * it is given, and clear and setDate send no change notification, unlike addItems and removeData.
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
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MyPostAdapter extends RecyclerView.Adapter<MyPostAdapter.ViewHolder> {
    /**
     * Context used to inflate rows, to start Glide loads and to read string resources; Glide.with
     * ties each load to this activity's lifecycle.
     */
    Activity mActivity;
    /**
     * The rows in display order. This is the caller's own list object, so clear, addItems and
     * removeData change the caller's list too.
     */
    List<UserPostBean.DataBean> mPostData;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it, while each
     * holder keeps its own reference to its row.
     */
    View view;

    /**
     * Caches the views of one row. Every field is filled from the row by
     * MyPostAdapter$ViewHolder$$ViewBinder when the constructor calls ButterKnife.bind, so all of
     * them are set once the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img_head)
        CircleImageView ivImgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_img01)
        ImageView ivImg01;
        @Bind(R.id.iv_img02)
        ImageView ivImg02;
        @Bind(R.id.iv_img03)
        ImageView ivImg03;
        @Bind(R.id.ll_img02)
        LinearLayout llImg02;
        @Bind(R.id.iv_img04)
        ImageView ivImg04;
        @Bind(R.id.iv_img05)
        ImageView ivImg05;
        @Bind(R.id.iv_img06)
        ImageView ivImg06;
        @Bind(R.id.ll_img03)
        LinearLayout llImg03;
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
        LinearLayout llImg06;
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
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;
        @Bind(R.id.rmtb)
        ImageView rmtb;

        public ViewHolder(View view) {
            super(view);
            // Looks up all the views once per holder, so recycling a row in onBindViewHolder only
            // reads fields instead of searching the view tree again.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * mPostData may be null; getItemCount then reports 0. clear, addItems and removeData call
     * methods on the list directly, so they need a non-null list.
     */
    public MyPostAdapter(Activity mActivity, List<UserPostBean.DataBean> mPostData) {
        this.mActivity = mActivity;
        this.mPostData = mPostData;
    }

    /**
     * Empties the list in place, which also empties the caller's list; no notify method is called
     * here.
     */
    public void clear(){
        mPostData.clear();
    }
    /**
     * Clears the current list object and then keeps dataBeen as the new list, so anyone else
     * holding the old list sees it emptied. No change notification is sent.
     */
    public void setDate(List<UserPostBean.DataBean> dataBeen){
        if(mPostData!=null){
            mPostData.clear();
            mPostData = dataBeen;
        }else{
            mPostData = new ArrayList<>();
            mPostData = dataBeen;
        }

    }
    /**
     * Appends to the end and rebinds every row through notifyDataSetChanged; a null list is
     * ignored. Example: 10 rows plus a page of 5 gives 15 rows, and all 15 are rebound.
     */
    public void addItems(List<UserPostBean.DataBean> list) {
        if (list != null) {
            mPostData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes one row with its animation, then rebinds the rows that moved up. Example: with 6
     * rows, removing position 2 leaves 5; notifyItemRemoved(2) animates it out and
     * notifyItemRangeChanged(2, 3) rebinds positions 2 to 4. position must be in 0 to size-1 or
     * List.remove throws.
     */
    public void removeData(int position) {
        mPostData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mPostData.size() - position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        view = LayoutInflater.from(mActivity).inflate(R.layout.item_hot, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position comes from RecyclerView and indexes mPostData directly, so the list must not
        // change size without a matching notify call.
        final UserPostBean.DataBean bean = mPostData.get(position);

        // The user image path is appended to a fixed host prefix; a failed load shows
        // img_user_photo in the round head view.
        String userImgUrl = "http://api.demo-host.example" + bean.getUserImgUrl();
        Glide.with(mActivity)
                .load(userImgUrl)
                .error(R.drawable.img_user_photo)
                .into(holder.ivImgHead);

        // An empty or null real name falls back to the dm string resource, so a recycled row never
        // keeps the previous post's name.
        if (!TextUtils.isEmpty(bean.getUserRealName())) {
            holder.tvName.setText(bean.getUserRealName());
        } else {
            holder.tvName.setText(mActivity.getString(R.string.dm));
        }
        // createDate is passed to DayUtils.friendly_time and the returned text is shown as it is.
        holder.tvTime.setText(DayUtils.friendly_time(bean.getCreateDate()));
        holder.tvContent.setText(bean.getContent());
        String tabName = bean.getTab();
        // The tab label is shown when present and hidden otherwise, so a recycled row never
        // keeps the tab of an earlier bind.
        if (!TextUtils.isEmpty(tabName)) {
            holder.tvTab.setVisibility(View.VISIBLE);
            holder.tvTab.setText(tabName);
        } else {
            holder.tvTab.setVisibility(View.GONE);
        }
        // picture paths are joined with '#'; the layout block shown depends on how many there are
        String[] split = bean.getPictures().split("#");
        // split never returns an empty array, because an empty pictures string gives one empty
        // element, so empty pictures are caught first and hide every picture block. A null
        // pictures value throws before this point.
        if (TextUtils.isEmpty(bean.getPictures())) {
            // Every branch below sets all six blocks, ivImg01 and llImg02 through llImg06, so a
            // recycled row never keeps the picture block of an earlier post.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
        } else if (split.length > 0 && split.length <= 1) {

            // One path shows only the single ivImg01. Example: "a.jpg" splits to one element, and
            // because String.split drops trailing empty strings, "a.jpg#" also gives one element
            // and lands here.
            holder.ivImg01.setVisibility(View.VISIBLE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);

            String toUrl = "http://api.demo-host.example" + split[0];
            // The single picture is loaded through GlideUtil's loadImageViewFillet. The
            // multi-picture blocks below call Glide directly, with icon_default as the error
            // image.
            GlideUtil.getInstance().loadImageViewFillet(mActivity, toUrl, holder.ivImg01);

            // Each tap handler gets the whole split array plus its own index, so the photo view
            // can open at the tapped picture.
            imgOnClick(bean, holder.ivImg01, split, 0);

        } else if (split.length <= 2) {
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.VISIBLE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);

            // Example: "a#b" gives split[0] "a" for ivImg02 and split[1] "b" for ivImg03, each
            // prefixed with the host.
            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg02);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg03);

            imgOnClick(bean, holder.ivImg02, split, 0);
            imgOnClick(bean, holder.ivImg03, split, 1);

        } else if (split.length <= 3) {
            // Three paths fill ivImg04, ivImg05 and ivImg06 inside llImg03, in split order.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.VISIBLE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);

            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            String url3 = "http://api.demo-host.example" + split[2];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg04);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg05);
            Glide.with(mActivity)
                    .load(url3)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg06);

            imgOnClick(bean, holder.ivImg04, split, 0);
            imgOnClick(bean, holder.ivImg05, split, 1);
            imgOnClick(bean, holder.ivImg06, split, 2);

        } else if (split.length <= 4) {
            // Four and five pictures share llImg04 with ivImg07 to ivImg11; here only the first
            // four slots receive images.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.VISIBLE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);

            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            String url3 = "http://api.demo-host.example" + split[2];
            String url4 = "http://api.demo-host.example" + split[3];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg07);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg08);
            Glide.with(mActivity)
                    .load(url3)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg09);
            Glide.with(mActivity)
                    .load(url4)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg10);

            imgOnClick(bean, holder.ivImg07, split, 0);
            imgOnClick(bean, holder.ivImg08, split, 1);
            imgOnClick(bean, holder.ivImg09, split, 2);
            imgOnClick(bean, holder.ivImg10, split, 3);
            // The unused fifth slot is made INVISIBLE rather than GONE, so it keeps its space in
            // the layout instead of being removed from it.
            holder.ivImg11.setVisibility(View.INVISIBLE);

        } else if (split.length <= 5) {
            // ivImg11 is set back to VISIBLE because this holder may last have shown a
            // four-picture post, which left it INVISIBLE.
            holder.ivImg11.setVisibility(View.VISIBLE);
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.VISIBLE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);

            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            String url3 = "http://api.demo-host.example" + split[2];
            String url4 = "http://api.demo-host.example" + split[3];
            String url5 = "http://api.demo-host.example" + split[4];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg07);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg08);
            Glide.with(mActivity)
                    .load(url3)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg09);
            Glide.with(mActivity)
                    .load(url4)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg10);
            Glide.with(mActivity)
                    .load(url5)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg11);

            imgOnClick(bean, holder.ivImg07, split, 0);
            imgOnClick(bean, holder.ivImg08, split, 1);
            imgOnClick(bean, holder.ivImg09, split, 2);
            imgOnClick(bean, holder.ivImg10, split, 3);
            imgOnClick(bean, holder.ivImg11, split, 4);

        } else if (split.length <= 6) {
            // Six and seven pictures share llImg05 with ivImg12 to ivImg18, following the same
            // pattern as the four and five case, with ivImg18 as the slot left INVISIBLE.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.VISIBLE);
            holder.llImg06.setVisibility(View.GONE);

            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            String url3 = "http://api.demo-host.example" + split[2];
            String url4 = "http://api.demo-host.example" + split[3];
            String url5 = "http://api.demo-host.example" + split[4];
            String url6 = "http://api.demo-host.example" + split[5];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg12);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg13);
            Glide.with(mActivity)
                    .load(url3)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg14);
            Glide.with(mActivity)
                    .load(url4)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg15);
            Glide.with(mActivity)
                    .load(url5)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg16);
            Glide.with(mActivity)
                    .load(url6)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg17);

            imgOnClick(bean, holder.ivImg12, split, 0);
            imgOnClick(bean, holder.ivImg13, split, 1);
            imgOnClick(bean, holder.ivImg14, split, 2);
            imgOnClick(bean, holder.ivImg15, split, 3);
            imgOnClick(bean, holder.ivImg16, split, 4);
            imgOnClick(bean, holder.ivImg17, split, 5);
            holder.ivImg18.setVisibility(View.INVISIBLE);

        } else if (split.length <= 7) {
            // Undoes the INVISIBLE state a six-picture bind may have left on ivImg18.
            holder.ivImg18.setVisibility(View.VISIBLE);
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.VISIBLE);
            holder.llImg06.setVisibility(View.GONE);

            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            String url3 = "http://api.demo-host.example" + split[2];
            String url4 = "http://api.demo-host.example" + split[3];
            String url5 = "http://api.demo-host.example" + split[4];
            String url6 = "http://api.demo-host.example" + split[5];
            String url7 = "http://api.demo-host.example" + split[6];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg12);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg13);
            Glide.with(mActivity)
                    .load(url3)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg14);
            Glide.with(mActivity)
                    .load(url4)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg15);
            Glide.with(mActivity)
                    .load(url5)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg16);
            Glide.with(mActivity)
                    .load(url6)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg17);
            Glide.with(mActivity)
                    .load(url7)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg18);

            imgOnClick(bean, holder.ivImg12, split, 0);
            imgOnClick(bean, holder.ivImg13, split, 1);
            imgOnClick(bean, holder.ivImg14, split, 2);
            imgOnClick(bean, holder.ivImg15, split, 3);
            imgOnClick(bean, holder.ivImg16, split, 4);
            imgOnClick(bean, holder.ivImg17, split, 5);
            imgOnClick(bean, holder.ivImg18, split, 6);

        } else if (split.length <= 8) {
            // Eight and nine pictures share llImg06 with ivImg19 to ivImg27; ivImg27 is left
            // INVISIBLE for eight and restored to VISIBLE for nine.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.VISIBLE);

            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            String url3 = "http://api.demo-host.example" + split[2];
            String url4 = "http://api.demo-host.example" + split[3];
            String url5 = "http://api.demo-host.example" + split[4];
            String url6 = "http://api.demo-host.example" + split[5];
            String url7 = "http://api.demo-host.example" + split[6];
            String url8 = "http://api.demo-host.example" + split[7];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg19);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg20);
            Glide.with(mActivity)
                    .load(url3)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg21);
            Glide.with(mActivity)
                    .load(url4)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg22);
            Glide.with(mActivity)
                    .load(url5)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg23);
            Glide.with(mActivity)
                    .load(url6)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg24);
            Glide.with(mActivity)
                    .load(url7)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg25);
            Glide.with(mActivity)
                    .load(url8)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg26);

            imgOnClick(bean, holder.ivImg19, split, 0);
            imgOnClick(bean, holder.ivImg20, split, 1);
            imgOnClick(bean, holder.ivImg21, split, 2);
            imgOnClick(bean, holder.ivImg22, split, 3);
            imgOnClick(bean, holder.ivImg23, split, 4);
            imgOnClick(bean, holder.ivImg24, split, 5);
            imgOnClick(bean, holder.ivImg25, split, 6);
            imgOnClick(bean, holder.ivImg26, split, 7);
            holder.ivImg27.setVisibility(View.INVISIBLE);

        } else if (split.length <= 9) {
            holder.ivImg27.setVisibility(View.VISIBLE);

            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.VISIBLE);

            String url1 = "http://api.demo-host.example" + split[0];
            String url2 = "http://api.demo-host.example" + split[1];
            String url3 = "http://api.demo-host.example" + split[2];
            String url4 = "http://api.demo-host.example" + split[3];
            String url5 = "http://api.demo-host.example" + split[4];
            String url6 = "http://api.demo-host.example" + split[5];
            String url7 = "http://api.demo-host.example" + split[6];
            String url8 = "http://api.demo-host.example" + split[7];
            String url9 = "http://api.demo-host.example" + split[8];
            Glide.with(mActivity)
                    .load(url1)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg19);
            Glide.with(mActivity)
                    .load(url2)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg20);
            Glide.with(mActivity)
                    .load(url3)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg21);
            Glide.with(mActivity)
                    .load(url4)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg22);
            Glide.with(mActivity)
                    .load(url5)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg23);
            Glide.with(mActivity)
                    .load(url6)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg24);
            Glide.with(mActivity)
                    .load(url7)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg25);
            Glide.with(mActivity)
                    .load(url8)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg26);
            Glide.with(mActivity)
                    .load(url9)
                    .error(R.drawable.icon_default)
                    .into(holder.ivImg27);

            imgOnClick(bean, holder.ivImg19, split, 0);
            imgOnClick(bean, holder.ivImg20, split, 1);
            imgOnClick(bean, holder.ivImg21, split, 2);
            imgOnClick(bean, holder.ivImg22, split, 3);
            imgOnClick(bean, holder.ivImg23, split, 4);
            imgOnClick(bean, holder.ivImg24, split, 5);
            imgOnClick(bean, holder.ivImg25, split, 6);
            imgOnClick(bean, holder.ivImg26, split, 7);
            imgOnClick(bean, holder.ivImg27, split, 8);

        } else {
            // More than nine paths hide every picture block. Example: ten '#'-separated paths
            // reach this branch and the row shows no images.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
        }
        // String.valueOf turns the counts into text. If these getters return int, passing them
        // straight to setText would be read as a string resource id.
        holder.tvLl.setText(String.valueOf(bean.getViews()));
        holder.tvDz.setText(String.valueOf(bean.getPraiseCount()));
        holder.tvPl.setText(String.valueOf(bean.getCommentCount()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows before any data is set.
        return mPostData == null ? 0 : mPostData.size();
    }

    /**
     * Replaces the tap handler on view at each bind, so a recycled image opens its current post's
     * pictures. strings holds the split paths without the host prefix; they go into the bundle
     * under "listUrl", the index under "key", and UiCommon is asked to show the photo view
     * activity.
     */
    private void imgOnClick(UserPostBean.DataBean bean, View view, final String[] strings, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array and index are captured when the listener is created, so a tap uses the
                // values from the latest bind of that view.
                Bundle bundle = new Bundle();
                bundle.putStringArray("listUrl", strings);
                bundle.putInt("key", position);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
            }
        });

    }
}
