/*
 * Binds HomeDialogActivity's views for ButterKnife. bind finds each view by id in the given source
 * and casts it into the matching field. For the six option rows and the close icon it also
 * attaches a debouncing click listener that forwards the tap to the activity's onViewClicked. The
 * root layout is bound with no listener. unbind nulls the same eight fields, so bind must have run
 * first, and after unbind the fields can no longer be used.
 */
package com.seltera.sunmesing.activity.hudong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class HomeDialogActivity$$ViewBinder<T extends com.seltera.sunmesing.activity.hudong.HomeDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the quoted text names
    // the field and method in that error. Every binding below repeats this lookup, cast and
    // listener pattern.
    view = finder.findRequiredView(source, R.id.tv_dialog_one, "field 'tvDialogOne' and method 'onViewClicked'");
    target.tvDialogOne = (LinearLayout) finder.castView(view, R.id.tv_dialog_one, "field 'tvDialogOne'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap cannot start two screens from the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler, which tells the views apart by id, so a new
        // row also needs a case in that switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_two, "field 'tvDialogTwo' and method 'onViewClicked'");
    target.tvDialogTwo = (LinearLayout) finder.castView(view, R.id.tv_dialog_two, "field 'tvDialogTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_three, "field 'tvDialogThree' and method 'onViewClicked'");
    target.tvDialogThree = (LinearLayout) finder.castView(view, R.id.tv_dialog_three, "field 'tvDialogThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six row is bound before four and five; the order only changes which missing id is
    // reported first.
    view = finder.findRequiredView(source, R.id.tv_dialog_six, "field 'tvDialogSix' and method 'onViewClicked'");
    target.tvDialogSix = (LinearLayout) finder.castView(view, R.id.tv_dialog_six, "field 'tvDialogSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_four, "field 'tvDialogFour' and method 'onViewClicked'");
    target.tvDialogFour = (LinearLayout) finder.castView(view, R.id.tv_dialog_four, "field 'tvDialogFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_five, "field 'tvDialogFive' and method 'onViewClicked'");
    target.tvDialogFive = (LinearLayout) finder.castView(view, R.id.tv_dialog_five, "field 'tvDialogFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRoot gets a field but no click handler here.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = (RelativeLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references; any use of them in the activity after this and
    // before another bind hits null.
    target.tvDialogOne = null;
    target.tvDialogTwo = null;
    target.tvDialogThree = null;
    target.tvDialogSix = null;
    target.tvDialogFour = null;
    target.tvDialogFive = null;
    target.ivClose = null;
    target.llRoot = null;
  }
}
