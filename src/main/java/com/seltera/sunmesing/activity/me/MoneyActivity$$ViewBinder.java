/*
 * Connects MoneyActivity's layout to its view fields and click handler. bind looks up each
 * required view by resource id in the given source, casts it to the field's type and stores it on
 * the target. For six of those views it also attaches a debounced click listener that forwards to
 * onViewClicked. unbind clears the same thirteen fields, so the fields are usable only between
 * bind and unbind.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.FitHeightTextView;

/**
 * T is bounded by MoneyActivity so the package-private fields there can be assigned directly,
 * which keeps this class tied to that package.
 */
public class MoneyActivity$$ViewBinder<T extends MoneyActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required: a missing id or a wrong view type makes ButterKnife fail with
		// an error built from the quoted description, so the layout and the field types must
		// agree.
		target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.refreshLayout, "field 'refreshLayout'"),
				R.id.refreshLayout, "field 'refreshLayout'");
		// Each clickable view is held in this local because it is used twice, once cast into its
		// field and once given the listener; the same local is reused for each later clickable
		// view.
		View view = (View) finder.findRequiredView(source, R.id.tv_back,
				"field 'tv_back' and method 'onViewClicked'");
		target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
		// DebouncingOnClickListener drops a click that comes right after another, so a double tap
		// does not run onViewClicked twice; the clicked view is passed on so the switch there can
		// branch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tv_balance = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_balance, "field 'tv_balance'"),
				R.id.tv_balance, "field 'tv_balance'");
		target.money_tixian = (FitHeightTextView) finder.castView((View) finder.findRequiredView(
				source, R.id.money_tixian, "field 'money_tixian'"),
				R.id.money_tixian, "field 'money_tixian'");
		target.money_dongjie = (FitHeightTextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.money_dongjie,
						"field 'money_dongjie'"), R.id.money_dongjie,
				"field 'money_dongjie'");
		target.money_zong = (FitHeightTextView) finder.castView((View) finder.findRequiredView(
				source, R.id.money_zong, "field 'money_zong'"),
				R.id.money_zong, "field 'money_zong'");
		view = (View) finder.findRequiredView(source, R.id.tixian_tv,
				"field 'tixian_tv' and method 'onViewClicked'");
		target.tixian_tv = (TextView) finder.castView(view, R.id.tixian_tv,
				"field 'tixian_tv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tixian_layout,
				"field 'tixian_layout' and method 'onViewClicked'");
		target.tixian_layout = (RelativeLayout) finder.castView(view, R.id.tixian_layout,
				"field 'tixian_layout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(
				source, R.id.recyclerView, "field 'recyclerView'"),
				R.id.recyclerView, "field 'recyclerView'");
		view = (View) finder.findRequiredView(source, R.id.zhangdan_tv,
				"field 'zhangdan_tv' and method 'onViewClicked'");
		target.zhangdan_tv = (TextView) finder.castView(view, R.id.zhangdan_tv,
				"field 'zhangdan_tv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_dongjie,
				"field 'layout_dongjie' and method 'onViewClicked'");
		target.layout_dongjie = (LinearLayout) finder.castView(view, R.id.layout_dongjie,
				"field 'layout_dongjie'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ll_default = (LinearLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.ll_default, "field 'll_default'"),
				R.id.ll_default, "field 'll_default'");
		view = (View) finder.findRequiredView(source, R.id.tv_recharge,
				"field 'tv_recharge' and method 'onViewClicked'");
		target.tv_recharge = (TextView) finder.castView(view, R.id.tv_recharge,
				"field 'tv_recharge'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// getMoneyList's null checks on recyclerView and ll_default depend on these nulls;
		// listeners already set on the views are left in place.
		target.refreshLayout = null;
		target.tv_back = null;
		target.tv_balance = null;
		target.money_tixian = null;
		target.money_dongjie = null;
		target.money_zong = null;
		target.tixian_tv = null;
		target.tixian_layout = null;
		target.recyclerView = null;
		target.zhangdan_tv = null;
		target.layout_dongjie = null;
		target.ll_default = null;
		target.tv_recharge = null;
	}
}
