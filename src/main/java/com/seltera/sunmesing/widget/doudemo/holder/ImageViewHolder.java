/*
 * Holds direct references to the child views of one image-item row so that binding code can fill
 * them without searching the view tree again. The constructor runs each lookup once, keeping the
 * row itself in rootView and each child in a public field cast to its widget type, including the
 * custom pager MyViewPagerTwo and an RxShineButton.
 */
package com.seltera.sunmesing.widget.doudemo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.MyViewPagerTwo;
import com.seltera.sunmesing.widget.doudemo.BaseRecViewHolder;
import com.seltera.sunmesing.widget.rxtool.RxShineButton;

public class ImageViewHolder extends BaseRecViewHolder {
    public  View rootView;
    public MyViewPagerTwo viewPager;
   public TextView tv_title;
    public ImageView img_head;
   public TextView tv_zan;
   public TextView tv_ping;
   public TextView tv_zhuan;
   public TextView tv_name;
   public TextView tv_content;
   public TextView tv_image_count;
   public RxShineButton po_image0;
   public TextView tv_message;




    /**
     * Every lookup is against the passed row view, so the layout must contain each id. A missing
     * id leaves that field null, and a view of another type at an id makes its cast throw
     * ClassCastException.
     */
    public ImageViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        viewPager= (MyViewPagerTwo) rootView.findViewById(R.id.hViewPager);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        img_head= (ImageView) rootView.findViewById(R.id.img_head);
        tv_zan = (TextView) rootView.findViewById(R.id.tv_zan);
        tv_ping = (TextView) rootView.findViewById(R.id.tv_ping);
        tv_zhuan = (TextView) rootView.findViewById(R.id.tv_zhuan);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_content= (TextView) rootView.findViewById(R.id.tv_content);
        tv_image_count= (TextView) rootView.findViewById(R.id.tv_image_count);
        po_image0= (RxShineButton) rootView.findViewById(R.id.po_image0);
        tv_message= (TextView) rootView.findViewById(R.id.tv_message);
    }
}
