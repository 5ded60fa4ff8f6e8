/*
 * Turns a list of image paths into ViewPager pages, each a full-size ImageView on a black
 * background whose image GlideUtil loads from a fixed host prefix plus the path. Each page object
 * is the ImageView itself, so isViewFromObject compares by identity and destroyItem removes that
 * view.
 */
package com.seltera.sunmesing.widget.doudemo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.List;

public class ImagesAdapter extends PagerAdapter {
	private List<String> listImg;
	private Context mContext;
	private String id;

	public ImagesAdapter(Context mContext, List<String> listImg){
		this.mContext = mContext;
		this.listImg = listImg;
	}

	@Override
	public int getCount() {
		return listImg.size();
	}

	/**
	 * Clears and refills the constructor's list in place, so the caller's list changes too;
	 * passing that same list here leaves it empty.
	 */
	public void setData(List<String> list){
		listImg.clear();
		listImg.addAll(list);
		this.notifyDataSetChanged();
	}

	public void setId(String id){
		this.id = id;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(container.getContext());
		imageView.setBackgroundColor(Color.BLACK);
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		String url = listImg.get(position);
		LogUtils.d("ssssssssssssssssssssssssssssss       " + url);
		// A null or empty path keeps the page plain black.
		if(!TextUtils.isEmpty(url)){
			GlideUtil.getInstance().loadImageViewNetwork(mContext, "http://api.imagehost.example" +url, imageView);
		}
		return imageView;
	}
}
