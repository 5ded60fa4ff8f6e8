/*
 * Connects each view field of MyPostAdapter.ViewHolder to its view in an inflated row, and later
 * detaches them. bind looks up every id inside the source view through ButterKnife's Finder and
 * casts the result to the field's declared type. unbind sets the same fields back to null.
 * ButterKnife finds this class by its name when the ViewHolder constructor calls
 * ButterKnife.bind(this, view), so the fields are filled before that constructor returns. Each
 * field assigned here needs a view with the matching id in the row layout.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.NoScrollGridView;

/**
 * T is bounded by MyPostAdapter.ViewHolder, so a subclass of that holder can be passed in and
 * still have its fields set directly. Those fields have no access modifier, which works only
 * because this class sits in the same package.
 */
public class MyPostAdapter$ViewHolder$$ViewBinder<T extends MyPostAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView returns the view with this id or fails with a message built from the
        // description string. castView then converts the view to the field's type, which Java
        // infers from the assignment target. A layout view of another class therefore fails here,
        // not later in onBindViewHolder. The same two-step pattern repeats for every field below.
        target.ivImgHead = finder.castView(finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'"), R.id.iv_img_head, "field 'ivImgHead'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.ivImg01 = finder.castView(finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'"), R.id.iv_img01, "field 'ivImg01'");
        target.ivImg02 = finder.castView(finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02'"), R.id.iv_img02, "field 'ivImg02'");
        target.ivImg03 = finder.castView(finder.findRequiredView(source, R.id.iv_img03, "field 'ivImg03'"), R.id.iv_img03, "field 'ivImg03'");
        // llImg02 and the other ll_img fields are bound as LinearLayout because the adapter
        // toggles their visibility to choose which picture block a post shows; the iv_img fields
        // are the targets the images are loaded into.
        target.llImg02 = finder.castView(finder.findRequiredView(source, R.id.ll_img02, "field 'llImg02'"), R.id.ll_img02, "field 'llImg02'");
        target.ivImg04 = finder.castView(finder.findRequiredView(source, R.id.iv_img04, "field 'ivImg04'"), R.id.iv_img04, "field 'ivImg04'");
        target.ivImg05 = finder.castView(finder.findRequiredView(source, R.id.iv_img05, "field 'ivImg05'"), R.id.iv_img05, "field 'ivImg05'");
        target.ivImg06 = finder.castView(finder.findRequiredView(source, R.id.iv_img06, "field 'ivImg06'"), R.id.iv_img06, "field 'ivImg06'");
        target.llImg03 = finder.castView(finder.findRequiredView(source, R.id.ll_img03, "field 'llImg03'"), R.id.ll_img03, "field 'llImg03'");
        target.ivImg07 = finder.castView(finder.findRequiredView(source, R.id.iv_img07, "field 'ivImg07'"), R.id.iv_img07, "field 'ivImg07'");
        target.ivImg08 = finder.castView(finder.findRequiredView(source, R.id.iv_img08, "field 'ivImg08'"), R.id.iv_img08, "field 'ivImg08'");
        target.ivImg09 = finder.castView(finder.findRequiredView(source, R.id.iv_img09, "field 'ivImg09'"), R.id.iv_img09, "field 'ivImg09'");
        target.ivImg10 = finder.castView(finder.findRequiredView(source, R.id.iv_img10, "field 'ivImg10'"), R.id.iv_img10, "field 'ivImg10'");
        target.ivImg11 = finder.castView(finder.findRequiredView(source, R.id.iv_img11, "field 'ivImg11'"), R.id.iv_img11, "field 'ivImg11'");
        target.llImg04 = finder.castView(finder.findRequiredView(source, R.id.ll_img04, "field 'llImg04'"), R.id.ll_img04, "field 'llImg04'");
        target.ivImg12 = finder.castView(finder.findRequiredView(source, R.id.iv_img12, "field 'ivImg12'"), R.id.iv_img12, "field 'ivImg12'");
        target.ivImg13 = finder.castView(finder.findRequiredView(source, R.id.iv_img13, "field 'ivImg13'"), R.id.iv_img13, "field 'ivImg13'");
        target.ivImg14 = finder.castView(finder.findRequiredView(source, R.id.iv_img14, "field 'ivImg14'"), R.id.iv_img14, "field 'ivImg14'");
        target.ivImg15 = finder.castView(finder.findRequiredView(source, R.id.iv_img15, "field 'ivImg15'"), R.id.iv_img15, "field 'ivImg15'");
        target.ivImg16 = finder.castView(finder.findRequiredView(source, R.id.iv_img16, "field 'ivImg16'"), R.id.iv_img16, "field 'ivImg16'");
        target.ivImg17 = finder.castView(finder.findRequiredView(source, R.id.iv_img17, "field 'ivImg17'"), R.id.iv_img17, "field 'ivImg17'");
        target.ivImg18 = finder.castView(finder.findRequiredView(source, R.id.iv_img18, "field 'ivImg18'"), R.id.iv_img18, "field 'ivImg18'");
        target.llImg05 = finder.castView(finder.findRequiredView(source, R.id.ll_img05, "field 'llImg05'"), R.id.ll_img05, "field 'llImg05'");
        target.ivImg19 = finder.castView(finder.findRequiredView(source, R.id.iv_img19, "field 'ivImg19'"), R.id.iv_img19, "field 'ivImg19'");
        target.ivImg20 = finder.castView(finder.findRequiredView(source, R.id.iv_img20, "field 'ivImg20'"), R.id.iv_img20, "field 'ivImg20'");
        target.ivImg21 = finder.castView(finder.findRequiredView(source, R.id.iv_img21, "field 'ivImg21'"), R.id.iv_img21, "field 'ivImg21'");
        target.ivImg22 = finder.castView(finder.findRequiredView(source, R.id.iv_img22, "field 'ivImg22'"), R.id.iv_img22, "field 'ivImg22'");
        target.ivImg23 = finder.castView(finder.findRequiredView(source, R.id.iv_img23, "field 'ivImg23'"), R.id.iv_img23, "field 'ivImg23'");
        target.ivImg24 = finder.castView(finder.findRequiredView(source, R.id.iv_img24, "field 'ivImg24'"), R.id.iv_img24, "field 'ivImg24'");
        target.ivImg25 = finder.castView(finder.findRequiredView(source, R.id.iv_img25, "field 'ivImg25'"), R.id.iv_img25, "field 'ivImg25'");
        target.ivImg26 = finder.castView(finder.findRequiredView(source, R.id.iv_img26, "field 'ivImg26'"), R.id.iv_img26, "field 'ivImg26'");
        target.ivImg27 = finder.castView(finder.findRequiredView(source, R.id.iv_img27, "field 'ivImg27'"), R.id.iv_img27, "field 'ivImg27'");
        target.llImg06 = finder.castView(finder.findRequiredView(source, R.id.ll_img06, "field 'llImg06'"), R.id.ll_img06, "field 'llImg06'");
        // myGridView is cast to the custom NoScrollGridView, so the view with this id in the
        // layout has to be that class or a subclass for the cast to succeed.
        target.myGridView = finder.castView(finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'"), R.id.myGridView, "field 'myGridView'");
        target.tvTab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'"), R.id.tv_tab, "field 'tvTab'");
        // tvLl, tvDz and tvPl are the text views the adapter fills with the views, praise and
        // comment counts of a post; llDz and llPl are bound next to them as LinearLayout.
        target.tvLl = finder.castView(finder.findRequiredView(source, R.id.tv_ll, "field 'tvLl'"), R.id.tv_ll, "field 'tvLl'");
        target.tvDz = finder.castView(finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'"), R.id.tv_dz, "field 'tvDz'");
        target.llDz = finder.castView(finder.findRequiredView(source, R.id.ll_dz, "field 'llDz'"), R.id.ll_dz, "field 'llDz'");
        target.tvPl = finder.castView(finder.findRequiredView(source, R.id.tv_pl, "field 'tvPl'"), R.id.tv_pl, "field 'tvPl'");
        target.llPl = finder.castView(finder.findRequiredView(source, R.id.ll_pl, "field 'llPl'"), R.id.ll_pl, "field 'llPl'");
        target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
        target.llLayout = finder.castView(finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'");
        target.rmtb = finder.castView(finder.findRequiredView(source, R.id.rmtb, "field 'rmtb'"), R.id.rmtb, "field 'rmtb'");
    }

    @Override
    public void unbind(T target) {
        target.ivImgHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ivImg01 = null;
        target.ivImg02 = null;
        target.ivImg03 = null;
        target.llImg02 = null;
        target.ivImg04 = null;
        target.ivImg05 = null;
        target.ivImg06 = null;
        target.llImg03 = null;
        target.ivImg07 = null;
        target.ivImg08 = null;
        target.ivImg09 = null;
        target.ivImg10 = null;
        target.ivImg11 = null;
        target.llImg04 = null;
        target.ivImg12 = null;
        target.ivImg13 = null;
        target.ivImg14 = null;
        target.ivImg15 = null;
        target.ivImg16 = null;
        target.ivImg17 = null;
        target.ivImg18 = null;
        target.llImg05 = null;
        target.ivImg19 = null;
        target.ivImg20 = null;
        target.ivImg21 = null;
        target.ivImg22 = null;
        target.ivImg23 = null;
        target.ivImg24 = null;
        target.ivImg25 = null;
        target.ivImg26 = null;
        target.ivImg27 = null;
        target.llImg06 = null;
        target.myGridView = null;
        target.tvTab = null;
        target.tvLl = null;
        target.tvDz = null;
        target.llDz = null;
        target.tvPl = null;
        target.llPl = null;
        target.tvDelete = null;
        target.llLayout = null;
        target.rmtb = null;
    }
}
