/*
 * Shows a pull-to-refresh list of interactive videos and lets the user like a video or count a
 * view of it. initData fetches the first list on a background task, sets up the adapter, and
 * registers itself as the adapter's like and view callbacks. Refresh and load-more both re-run the
 * same list task with the shared pageindex and pagesize. Like and view callbacks each start their
 * own task, and on success that task adjusts a counter on the same row bean the adapter holds.
 */
package com.seltera.sunmesing.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.Bind;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.VideoAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

@SuppressLint("ValidFragment")
public class VideoFragment extends BaseFragment implements VideoAdapter.CallBackAddViews, VideoAdapter.CallBackPraise {

	@Bind(R.id.xListview)
	ListView xListview;
	@Bind(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	private VideoAdapter adapter;
	/**
	 * pageindex is only ever set to 1, so every request starts at the first page. Load-more widens
	 * pagesize instead, which re-fetches the whole list in one request.
	 */
	private int pageindex = 1;
	private int pagesize = 10;
	private SharedPreferencesUtils sp;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_video;
	}

	@Override
	public void initData() {
		// sp is created before any task starts because the list result passes it to
		// adapter.setData.
		sp = SharedPreferencesUtils.getInstance(mActivity);

		// The first list request goes out before the adapter below exists, and its result handler
		// uses adapter. This relies on the result being handled only after initData returns.
		new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		adapter = new VideoAdapter(0);
		xListview.setAdapter(adapter);
		adapter.setCallBackPraise(this);
		adapter.setCallBackViews(this);

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// The header closes after a fixed 2000 ms, whether or not the reload task has
				// finished.
				refreshLayout.finishRefresh(2000);
				pageindex = 1;
				pagesize = 10;
				new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				refreshLayout.finishLoadmore(2000);
				// Doubling from the default gives 10, 20, 40, … items per request. A
				// pull-to-refresh resets it to 10.
				pagesize = pagesize + pagesize;

				new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		});

		refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
		refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color
				.parseColor("#3F51B5")));
	}

	@Override
	public void setResultPraise(InteractVideoBean.DataBean bean) {
		// The argument order must match VideoPraise(params[0..4]): the video's userId, the
		// logged-in user's id, the video id, its title, and its picture. MyApplication.loginInfo
		// must already be set.
		new DoVideoPraiseTask(mActivity, R.string.loading, R.string.load_fail, bean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(bean.getUserId()), MyApplication.loginInfo.getData().getId(),
				String.valueOf(bean.getId()), bean.getTitle(), bean.getPicture());
	}

	@Override
	public void setResultViews(InteractVideoBean.DataBean bean) {
		// Only the video id is sent. The bean is kept so that the success handler can raise its
		// local view count.
		new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, bean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(bean.getId()));
	}


	private class DoTask extends LoadingDialog<String, ResultModel> {

		public DoTask(Activity context, int where, int msg) {
			super(context, where, msg, false);
		}

		@Override
		public ResultModel doInBackground(String... params) {
			// pageindex and pagesize are read when the worker thread runs, not when the task is
			// created.
			return GetApi.getInteractVideoLists(pageindex + "", pagesize + "", "");
		}

		@Override
		public void doStuffWithResult(ResultModel result) {
			// An errcode of 1 means success, and getData then holds an InteractVideoBean. Any
			// other code shows a generic error, not the server's errmsg.
			if (result.getErrcode() == 1) {
				List<InteractVideoBean.DataBean> data = ((InteractVideoBean) result.getData()).getData();
				adapter.setData(mActivity, data, sp);
			} else {
				UiCommon.INSTANCE.showTip(getString(R.string.error));
			}
		}
	}

	private class DoVideoPraiseTask extends LoadingDialog<String, ResultModel>{

		/**
		 * This is the same row object the adapter holds, so the increment below changes what that
		 * row reports.
		 */
		InteractVideoBean.DataBean bean;

		public DoVideoPraiseTask(Activity context, int where, int msg, InteractVideoBean.DataBean bean) {
			super(context, where, msg, false);
			this.bean = bean;
		}

		@Override
		public ResultModel doInBackground(String... params) {
			return GetApi.VideoPraise(params[0], params[1], params[2], params[3], params[4]);
		}

		@Override
		public void doStuffWithResult(ResultModel result) {
			if (result.getErrcode() == 1) {
				BaseBean bean = (BaseBean) result.getData();
				// A request can succeed at transport level and still carry an error message. Only
				// an empty message counts as a like, for example taking praiseCount from 5 to 6
				// without reloading the list.
				if (TextUtils.isEmpty(bean.getErrorMessage())) {
					int praiseCount = this.bean.getPraiseCount();
					this.bean.setPraiseCount(praiseCount + 1);
					UiCommon.INSTANCE.showTip(getString(R.string.dzcg));
				} else {
					UiCommon.INSTANCE.showTip(bean.getErrorMessage());
				}
			} else {
				UiCommon.INSTANCE.showTip(result.getErrmsg());
			}
		}
	}

	private class DoAddViewsTask extends LoadingDialog<String, ResultModel>{

		InteractVideoBean.DataBean dataBean;

		public DoAddViewsTask(Activity context, int where, int msg, InteractVideoBean.DataBean bean) {
			super(context, where, msg, false);
			this.dataBean = bean;
		}

		@Override
		public ResultModel doInBackground(String... params) {
			return GetApi.AddVideoViews(params[0]);
		}

		@Override
		public void doStuffWithResult(ResultModel result) {
			if (result.getErrcode() == 1){
				// The view count is bumped locally by one on success. On failure the server's
				// errmsg is shown and the count is left unchanged.
				int views = dataBean.getViews();
				dataBean.setViews(views + 1);
			}else {
				UiCommon.INSTANCE.showTip(result.getErrmsg());
			}
		}
	}
}
