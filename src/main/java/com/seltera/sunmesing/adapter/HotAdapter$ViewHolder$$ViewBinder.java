/*
 * Fills the view fields of HotAdapter.ViewHolder from an inflated item layout and clears them
 * again. bind walks a fixed list of layout ids, finds each view under the given source through the
 * ButterKnife Finder, casts it to the type of the matching field and stores it in the target.
 * unbind sets the same fields back to null. The holder's constructor calls ButterKnife.bind, which
 * runs bind, so every field is set before the adapter touches it. This list has to stay in step
 * with the @Bind annotations in the holder and with the ids in the item layout.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seltera.sunmesing.R;

/**
 * ButterKnife finds this class by adding $$ViewBinder to the holder's binary name, so the class
 * name must match the holder's nesting exactly. The type bound lets the same binder serve a
 * subclass of the holder.
 */
public class HotAdapter$ViewHolder$$ViewBinder<T extends HotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each find result is used by the cast on the
    // next line before the variable is overwritten.
    View view;
    // findRequiredView fails instead of returning null when the id is absent under source, and the
    // quoted field text goes into that error. A layout missing any of these ids therefore stops
    // binding of the whole row at the first missing one.
    view = finder.findRequiredView(source, R.id.iv_img_head, "field 'ivImgHead'");
    // castView takes its target type from the field being assigned. A layout view of the wrong
    // class, such as a TextView where an ImageView field is declared, is reported against this id
    // and field text.
    target.ivImgHead = finder.castView(view, R.id.iv_img_head, "field 'ivImgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_img01, "field 'ivImg01'");
    target.ivImg01 = finder.castView(view, R.id.iv_img01, "field 'ivImg01'");
    view = finder.findRequiredView(source, R.id.iv_img02, "field 'ivImg02'");
    target.ivImg02 = finder.castView(view, R.id.iv_img02, "field 'ivImg02'");
    view = finder.findRequiredView(source, R.id.iv_img03, "field 'ivImg03'");
    target.ivImg03 = finder.castView(view, R.id.iv_img03, "field 'ivImg03'");
    // The ll ids are the picture containers that the adapter shows or hides as a whole. The iv ids
    // between them are the picture slots inside each container, bound in layout order.
    view = finder.findRequiredView(source, R.id.ll_img02, "field 'llImg02'");
    target.llImg02 = finder.castView(view, R.id.ll_img02, "field 'llImg02'");
    view = finder.findRequiredView(source, R.id.iv_img04, "field 'ivImg04'");
    target.ivImg04 = finder.castView(view, R.id.iv_img04, "field 'ivImg04'");
    view = finder.findRequiredView(source, R.id.iv_img05, "field 'ivImg05'");
    target.ivImg05 = finder.castView(view, R.id.iv_img05, "field 'ivImg05'");
    view = finder.findRequiredView(source, R.id.iv_img06, "field 'ivImg06'");
    target.ivImg06 = finder.castView(view, R.id.iv_img06, "field 'ivImg06'");
    view = finder.findRequiredView(source, R.id.ll_img03, "field 'llImg03'");
    target.llImg03 = finder.castView(view, R.id.ll_img03, "field 'llImg03'");
    view = finder.findRequiredView(source, R.id.iv_img07, "field 'ivImg07'");
    target.ivImg07 = finder.castView(view, R.id.iv_img07, "field 'ivImg07'");
    view = finder.findRequiredView(source, R.id.iv_img08, "field 'ivImg08'");
    target.ivImg08 = finder.castView(view, R.id.iv_img08, "field 'ivImg08'");
    view = finder.findRequiredView(source, R.id.iv_img09, "field 'ivImg09'");
    target.ivImg09 = finder.castView(view, R.id.iv_img09, "field 'ivImg09'");
    view = finder.findRequiredView(source, R.id.iv_img10, "field 'ivImg10'");
    target.ivImg10 = finder.castView(view, R.id.iv_img10, "field 'ivImg10'");
    view = finder.findRequiredView(source, R.id.iv_img11, "field 'ivImg11'");
    target.ivImg11 = finder.castView(view, R.id.iv_img11, "field 'ivImg11'");
    view = finder.findRequiredView(source, R.id.ll_img04, "field 'llImg04'");
    target.llImg04 = finder.castView(view, R.id.ll_img04, "field 'llImg04'");
    view = finder.findRequiredView(source, R.id.iv_img12, "field 'ivImg12'");
    target.ivImg12 = finder.castView(view, R.id.iv_img12, "field 'ivImg12'");
    view = finder.findRequiredView(source, R.id.iv_img13, "field 'ivImg13'");
    target.ivImg13 = finder.castView(view, R.id.iv_img13, "field 'ivImg13'");
    view = finder.findRequiredView(source, R.id.iv_img14, "field 'ivImg14'");
    target.ivImg14 = finder.castView(view, R.id.iv_img14, "field 'ivImg14'");
    view = finder.findRequiredView(source, R.id.iv_img15, "field 'ivImg15'");
    target.ivImg15 = finder.castView(view, R.id.iv_img15, "field 'ivImg15'");
    view = finder.findRequiredView(source, R.id.iv_img16, "field 'ivImg16'");
    target.ivImg16 = finder.castView(view, R.id.iv_img16, "field 'ivImg16'");
    view = finder.findRequiredView(source, R.id.iv_img17, "field 'ivImg17'");
    target.ivImg17 = finder.castView(view, R.id.iv_img17, "field 'ivImg17'");
    view = finder.findRequiredView(source, R.id.iv_img18, "field 'ivImg18'");
    target.ivImg18 = finder.castView(view, R.id.iv_img18, "field 'ivImg18'");
    view = finder.findRequiredView(source, R.id.ll_img05, "field 'llImg05'");
    target.llImg05 = finder.castView(view, R.id.ll_img05, "field 'llImg05'");
    view = finder.findRequiredView(source, R.id.iv_img19, "field 'ivImg19'");
    target.ivImg19 = finder.castView(view, R.id.iv_img19, "field 'ivImg19'");
    view = finder.findRequiredView(source, R.id.iv_img20, "field 'ivImg20'");
    target.ivImg20 = finder.castView(view, R.id.iv_img20, "field 'ivImg20'");
    view = finder.findRequiredView(source, R.id.iv_img21, "field 'ivImg21'");
    target.ivImg21 = finder.castView(view, R.id.iv_img21, "field 'ivImg21'");
    view = finder.findRequiredView(source, R.id.iv_img22, "field 'ivImg22'");
    target.ivImg22 = finder.castView(view, R.id.iv_img22, "field 'ivImg22'");
    view = finder.findRequiredView(source, R.id.iv_img23, "field 'ivImg23'");
    target.ivImg23 = finder.castView(view, R.id.iv_img23, "field 'ivImg23'");
    view = finder.findRequiredView(source, R.id.iv_img24, "field 'ivImg24'");
    target.ivImg24 = finder.castView(view, R.id.iv_img24, "field 'ivImg24'");
    view = finder.findRequiredView(source, R.id.iv_img25, "field 'ivImg25'");
    target.ivImg25 = finder.castView(view, R.id.iv_img25, "field 'ivImg25'");
    view = finder.findRequiredView(source, R.id.iv_img26, "field 'ivImg26'");
    target.ivImg26 = finder.castView(view, R.id.iv_img26, "field 'ivImg26'");
    view = finder.findRequiredView(source, R.id.iv_img27, "field 'ivImg27'");
    target.ivImg27 = finder.castView(view, R.id.iv_img27, "field 'ivImg27'");
    view = finder.findRequiredView(source, R.id.ll_img06, "field 'llImg06'");
    target.llImg06 = finder.castView(view, R.id.ll_img06, "field 'llImg06'");
    // From here on the ids cover the rest of the row: the grid, the tab label, the counter texts
    // with their click containers, the delete text, the outer layout and the share image.
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.myGridView, "field 'myGridView'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'");
    target.tvTab = finder.castView(view, R.id.tv_tab, "field 'tvTab'");
    view = finder.findRequiredView(source, R.id.tv_ll, "field 'tvLl'");
    target.tvLl = finder.castView(view, R.id.tv_ll, "field 'tvLl'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.ll_dz, "field 'llDz'");
    target.llDz = finder.castView(view, R.id.ll_dz, "field 'llDz'");
    view = finder.findRequiredView(source, R.id.tv_pl, "field 'tvPl'");
    target.tvPl = finder.castView(view, R.id.tv_pl, "field 'tvPl'");
    view = finder.findRequiredView(source, R.id.ll_pl, "field 'llPl'");
    target.llPl = finder.castView(view, R.id.ll_pl, "field 'llPl'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.rmtb, "field 'rmtb'");
    // The share image is the last of 46 lookups. bind returns only after every one of them has
    // found and cast its view.
    target.rmtb = finder.castView(view, R.id.rmtb, "field 'rmtb'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set, in the same order. A field added to bind
    // needs a matching line here, or its view reference stays in the holder after unbind.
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
