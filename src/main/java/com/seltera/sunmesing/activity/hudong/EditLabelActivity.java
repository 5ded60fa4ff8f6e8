/*
 * Lets the user build a list of text labels and hands it back to the calling screen. initData
 * starts DoTask, which loads hot video tags in the background and, on success, shows them in the
 * second tag group with a click listener. Tapping an offered tag toggles its name in labelList,
 * the add button appends typed text, and each change redraws the first group from labelList. The
 * right-hand "完成" text returns a copy of labelList under "label" as the activity result. labelList
 * is the state shared by the listener, the click handler and getItems1.
 */
package com.seltera.sunmesing.activity.hudong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.HotVideoTagsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.GoodsViewGroup2;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：  编辑标签
 */

public class EditLabelActivity extends BaseActivity {


    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.goods_viewgroup_01)
    GoodsViewGroup2 goodsViewgroup01;
    @Bind(R.id.goods_viewgroup_02)
    GoodsViewGroup2 goodsViewgroup02;
    /**
     * Null until DoTask succeeds, so getItems2 may only run after a successful load.
     */
    private List<HotVideoTagsBean.DataBean> dataList;
    /**
     * Can hold duplicates: the add button does not check for an existing entry. If "cat" is added
     * twice, the list is ["cat","cat"]; tapping an offered "cat" then removes one, leaving
     * ["cat"].
     */
    public ArrayList<String> labelList;
    /**
     * Sent to the server as the text "2147483647".
     */
    private int pageSize = Integer.MAX_VALUE;

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("编辑标签");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("完成");
        txtRight.setTextColor(Color.parseColor("#ff664f"));


        labelList = new ArrayList<String>();


        // The task runs with no parameters because doInBackground uses only pageSize.
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // labelList is still empty here, so the first group starts with no items.
        goodsViewgroup01.addItemViews(getItems1(), 1);


    }

    GoodsViewGroup2.OnGroupItemClickListener2 listener = new GoodsViewGroup2.OnGroupItemClickListener2() {
        @Override
        public void onGroupItemClick2(int position, String id, String catName) {
            // Matching uses String.equals, and remove drops only the first equal entry.
            if (labelList.contains(catName)) {
                labelList.remove(catName);
            } else {
                labelList.add(catName);
            }
            goodsViewgroup01.addItemViews(getItems1(), 1);

        }
    };

    /**
     * 界面加载 自定义加载项
     */
    private List<GoodsViewGroupItem> getItems1() {
        // Item ids are list positions as text, so the third label gets "2", and ids shift when an
        // earlier label is removed.
        List<GoodsViewGroupItem> list = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            list.add(new GoodsViewGroupItem(i + "", labelList.get(i)));
        }
        return list;
    }

    /**
     * 界面加载 可选项
     */
    private List<GoodsViewGroupItem> getItems2() {
        List<GoodsViewGroupItem> list = new ArrayList<>();
        // Uses the same position-as-id scheme as getItems1.
        for (int i = 0; i < dataList.size(); i++) {
            list.add(new GoodsViewGroupItem(i + "", dataList.get(i).getTabName()));
        }
        return list;
    }

    @OnClick({R.id.img_back, R.id.tv_add, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add:
                // Trimmed, so input of only spaces is ignored and the field is left as it is.
                String etLabel = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(etLabel)) {
                    labelList.add(etLabel);
                    goodsViewgroup01.addItemViews(getItems1(), 1);
                    etSearch.setText("");
                }
                break;
            case R.id.txt_right:
                // A fresh list goes into the intent so the result does not share labelList.
                ArrayList<String> label = new ArrayList<String>();
                for (int i = 0; i < labelList.size(); i++) {
                    label.add(labelList.get(i));
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("label", label);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_label;
    }


    class DoTask extends LoadingDialog<Integer, ResultModel> {
        public DoTask(Context context, int loadingMessage, int faultMsg) {
            super(context, loadingMessage, faultMsg, false);
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            return GetApi.getHotVideoTags(pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 counts as success; any other value shows a fixed load-failure tip,
            // and the offered group stays empty.
            if (resultModel.getErrcode() == 1) {
                HotVideoTagsBean hotVideoModel = (HotVideoTagsBean) resultModel.getData();
                dataList = hotVideoModel.getData();
                goodsViewgroup02.addItemViews(getItems2(), 0);
                // The listener is attached only after the tags are drawn, so taps can only reach
                // tags that exist in dataList.
                goodsViewgroup02.setGroupClickListener2(listener);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.load_fail));
            }

        }
    }
}
