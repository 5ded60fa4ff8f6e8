/*
 * A ScrollView that lets its first child be dragged past the top or bottom edge and slides it back
 * when the finger lifts. onFinishInflate captures the child, and onTouchEvent passes each event
 * through commonTouchEvent before normal scrolling. On moves made at an edge, the child's resting
 * bounds are saved once into rect and the child is shifted by half the drag distance. On release,
 * animation() translates it back and lays it out at rect again.
 */
package com.seltera.sunmesing.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class CoolScrollView extends ScrollView {
	/**
	 * First child; it is the view that moves during overscroll.
	 */
	private View innerView;
	// 上一次触摸事件的y坐标
	private float y;
	/**
	 * Resting bounds of innerView while it is displaced; an empty rect means the child is at rest,
	 * which is what ACTION_UP checks.
	 */
	Rect rect = new Rect();
	// 动画效果结束,或者没动画的时候为true ；动画还没结束时为false
	private boolean animationFinish = true;

	public CoolScrollView(Context context) {
		super(context);
	}

	public CoolScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CoolScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 根据 XML 生成视图工作完成.该函数在生成视图的最后调用，在所有子视图添加完之后.
	 */
	protected void onFinishInflate() {
		// A childless layout leaves innerView null, and onTouchEvent then skips the bounce.
		if (getChildCount() > 0) {
			// 将ScrollView的第一个子view作为回弹的innerView
			innerView = getChildAt(0);
		}
		super.onFinishInflate();
	}

	/**
	 * 有innerView时先处理回弹效果，再交给ScrollView自己处理
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		if (innerView == null) {
			return super.onTouchEvent(ev);
		} else {
			commonTouchEvent(ev);
		}

		// After the bounce handling, the event still reaches ScrollView, so normal scrolling keeps
		// working.
		return super.onTouchEvent(ev);
	}

	/**
	 * 在触摸事件内部处理触摸事件
	 */
	private void commonTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 记录手指按下时的Y坐标值
			y = ev.getY();
			Log.i("cl", "=======y  ACTION_DOWN ======" + y);
			break;

		case MotionEvent.ACTION_UP:
			// 手指松开时将Y坐标清0
			y = 0;
			if (!rect.isEmpty()) {
				animation();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// 手指在屏幕上的移动,持续调用
			Log.i("cl", "=======y  ACTION_MOVE ======" + y);
			// 若Y坐标为0，说明这是第一次Move事件发生，将Y坐标赋值为当前值，避免第一次move移动距离过大
			final float preY = y == 0 ? ev.getY() : y;
			// preY就是上一次的y坐标
			float nowY = ev.getY(); // 手指滑动时的即时y坐标
			// For example, a previous y of 500 and a current y of 460 give deltaY 40, which moves
			// the child up by 20.
			int deltaY = (int) (preY - nowY); // 此次的滑动距离
			y = nowY;

			if (isNeesMove()) {
				// 记录正常的布局位置
				if (rect.isEmpty()) {
					// Only the first overscroll move records the bounds, so later moves never
					// overwrite the resting position.
					rect.set(innerView.getLeft(), innerView.getTop(),
							innerView.getRight(), innerView.getBottom());
				}
				// Integer halving makes the child follow the finger at half its speed.
				innerView.layout(innerView.getLeft(), innerView.getTop()
						- deltaY / 2, innerView.getRight(), innerView
						.getBottom() - deltaY / 2);

			}
			break;
		}
	}

	/**
	 * 回弹动画
	 */
	private void animation() {
		// Animates from the displaced spot back by the distance to rect.top over 200 ms.
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, rect.top
				- innerView.getTop());
		anim.setDuration(200);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// 表示该动画还在进行之中
				animationFinish = false;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				innerView.clearAnimation();
				animationFinish = true;
				// 设置回到正常的布局位置
				innerView.layout(rect.left, rect.top, rect.right, rect.bottom);
				rect.setEmpty();
			}

		});

		innerView.startAnimation(anim);
	}

	/**
	 * 是否需要开启上下移动的动画：scrollview在最上或最下时才需要动画
	 */
	public boolean isNeesMove() {
		// offset is the largest scroll value, so this is true at the top (0) or the bottom: for
		// example, a 1500 px child in a 1000 px view is at the bottom when scrollY is 500.
		int offset = innerView.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		if (scrollY == 0 || offset == scrollY) {
			return true;
		}
		return false;
	}

}
