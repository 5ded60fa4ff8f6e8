/*
 * An AsyncTask base that shows a centred progress dialog while subclass work runs in
 * doInBackground, then routes the result. A null result shows the failure tip. A ResultModel with
 * error code 0 or 10002, received while the current activity is neither LoginActivity nor
 * RootActivity, only shows its message, and 10002 also logs out. Every other result goes to
 * doStuffWithResult. Progress updates carry a WSError, whose message is shown as a tip and which
 * closes the dialog. mEnddismiss controls both showing the dialog and dismissing it.
 */
package com.seltera.sunmesing.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.RootActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.api.WSError;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;

public abstract class LoadingDialog<Input, Result> extends
        AsyncTask<Input, WSError, Result> {
    private int mLoadingMsg;
    private int mFailMsg = 0;
    protected Context mActivity;
    private ProgressDialog mProgressDialog;
    private boolean mEnddismiss = true;
    private boolean Cancelable = true;
    private boolean isNoTip = false;
    

    public LoadingDialog(Context mActivity, int mLoadingMsg, int mFailMsg) {
        this.mActivity = mActivity;
        this.mLoadingMsg = mLoadingMsg;
        this.mFailMsg = mFailMsg;
        this.mEnddismiss = true;
        this.Cancelable = true;
        this.isNoTip = false;
    }
    /**
     * The Cancelable and isNoTip field defaults apply here, so the dialog is cancelable and tips
     * are shown.
     */
    public LoadingDialog(Context mActivity, int mLoadingMsg, int mFailMsg,
                         boolean mEnddismiss) {
        this.mActivity = mActivity;
        this.mLoadingMsg = mLoadingMsg;
        this.mFailMsg = mFailMsg;
        this.mEnddismiss = mEnddismiss;
    }

	public LoadingDialog(Context mActivity, int mLoadingMsg, int mFailMsg,
						 boolean mEnddismiss, boolean cancelable) {
		this.mActivity = mActivity;
		this.mLoadingMsg = mLoadingMsg;
		this.mFailMsg = mFailMsg;
		this.mEnddismiss = mEnddismiss;
		Cancelable = cancelable;
	}

    /**
     * mLoadingMsg stays 0 here. With mEnddismiss true, onPreExecute shows the dialog without a
     * title.
     */
    public LoadingDialog(Context context,boolean mEnddismiss, boolean isNoTip){
        // mFailMsg stays 0, so failMsg never shows a tip for tasks built this way.
        this.mActivity = context;
        this.mEnddismiss = mEnddismiss;
        this.isNoTip = isNoTip;
    }

    @Override
    public void onCancelled() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        // A cancelled task reports the failure tip the same way as a null result.
        failMsg();
        super.onCancelled();
    }

    @Override
    public void onPreExecute() {
        if (mEnddismiss) {
            String mMessage = mLoadingMsg != 0 ? mActivity.getString(mLoadingMsg) : null;
			mProgressDialog = new ProgressDialog(mActivity,R.style.myDialogTheme);
            mProgressDialog.show();
            mProgressDialog.setTitle(mMessage);
			View view =View.inflate(mActivity,R.layout.progress,null);
            mProgressDialog.setContentView(view);
			Window dialogWindow = mProgressDialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams m = dialogWindow.getAttributes();
			m.width = (int)(MyApplication.widthPixels*0.85); //宽度为屏幕宽度的0.85
			dialogWindow.setAttributes(m);
			// The flag is set on the dialog after it is already shown.
			mProgressDialog.setCancelable(Cancelable);
        }
        super.onPreExecute();
    }


    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        try {
            // With mEnddismiss false, no dialog was created in onPreExecute, so there is nothing
            // to dismiss.
            if (mEnddismiss && mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            if (result != null) {
                if (result instanceof ResultModel && !(UiCommon.INSTANCE.getCurrActivity() instanceof LoginActivity) && !(UiCommon.INSTANCE.getCurrActivity() instanceof RootActivity)) {
                    ResultModel checkResult = (ResultModel) result;
                    // For example, error code 10002 with a non-empty errmsg shows the tip and then
                    // logs out. Error code 5 skips this block and reaches doStuffWithResult.
                    if (checkResult.getErrcode() == 0 || 10002 == checkResult.getErrcode()) {
                        // isNoTip suppresses only the tip. The early return and the logout still
                        // happen.
                        if ((checkResult.getErrmsg() != null && checkResult.getErrmsg().length() != 0) && !isNoTip) {
                            UiCommon.INSTANCE.showTip(checkResult.getErrmsg());
                        }

                        if (checkResult.getErrcode() == 10002) {
                            UiCommon.INSTANCE.logout(UiCommon.INSTANCE.getCurrActivity());
                        }
                        return;
                    }
                }
                doStuffWithResult(result);
            } else {
                failMsg();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    abstract public void doStuffWithResult(Result result);

    /**
     * 请求失败
     */
    protected void failMsg() {
        if (!isNoTip && mFailMsg != 0 && mActivity != null)
            UiCommon.INSTANCE.showTip(mActivity.getString(mFailMsg));
    }

    @Override
    protected void onProgressUpdate(WSError... values) {
        // Only the first WSError passed to publishProgress is shown.
        UiCommon.INSTANCE.showTip(values[0].getMessage());
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onProgressUpdate(values);
    }

    @Override
    abstract public Result doInBackground(Input... params);
}
