/*
 * Connects HomeDialogActivity's six menu entries, its close button and its root layout to fields,
 * and routes clicks on all seven clickable views to onViewClicked(View). bind has to run before
 * the activity reads these fields. unbind resets the same eight fields to null.
 */
package com.seltera.sunmesing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltera.sunmesing.R;

public class HomeDialogActivity$$ViewBinder<T extends HomeDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The variable is reused so that each clickable view is looked up once and used for both the
    // field and the listener.
    View view;
    // findRequiredView throws if tv_dialog_one is missing from the layout, naming the field and
    // method from this description.
    view = finder.findRequiredView(source, R.id.tv_dialog_one, "field 'tvDialogOne' and method 'onViewClicked'");
    target.tvDialogOne = finder.castView(view, R.id.tv_dialog_one, "field 'tvDialogOne'");
    // Each listener forwards the clicked view, so onViewClicked's switch on getId decides what
    // happens. Debouncing drops repeat taps until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_two, "field 'tvDialogTwo' and method 'onViewClicked'");
    target.tvDialogTwo = finder.castView(view, R.id.tv_dialog_two, "field 'tvDialogTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_three, "field 'tvDialogThree' and method 'onViewClicked'");
    target.tvDialogThree = finder.castView(view, R.id.tv_dialog_three, "field 'tvDialogThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_dialog_six is bound between three and four, in the same order as the activity's @OnClick
    // list. The order only changes which missing id is reported first.
    view = finder.findRequiredView(source, R.id.tv_dialog_six, "field 'tvDialogSix' and method 'onViewClicked'");
    target.tvDialogSix = finder.castView(view, R.id.tv_dialog_six, "field 'tvDialogSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_four, "field 'tvDialogFour' and method 'onViewClicked'");
    target.tvDialogFour = finder.castView(view, R.id.tv_dialog_four, "field 'tvDialogFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_five, "field 'tvDialogFive' and method 'onViewClicked'");
    target.tvDialogFive = finder.castView(view, R.id.tv_dialog_five, "field 'tvDialogFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button goes through the same onViewClicked, and there its case simply finishes the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRoot gets a field but no listener, so a tap on it does not call onViewClicked.
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Clears the eight fields; the click listeners set in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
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
