/*
 * Lets the user build a list of text labels, by typing them or by toggling tags fetched from the
 * server, and returns the list to the caller. labelList holds the chosen labels: typing, tapping a
 * fetched tag and pressing done all read or change it. Every change redraws goodsViewgroup01 from
 * labelList through getItems1. DoTask fetches tags in the background and, on errcode 1, fills
 * dataList and draws goodsViewgroup02 with a click listener that toggles entries in labelList.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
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
import com.seltera.sunmesing.beans.HotVideoTagsBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.GoodsViewGroup2;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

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
     * Sent as the page size string "2147483647", so one request asks for as many tags as the
     * server will return.
     */
    private int pageSize = Integer.MAX_VALUE;
    /**
     * Tags from the server; null until DoTask succeeds, and getItems2 is only called after it has
     * been set.
     */
    private List<HotVideoTagsBean.DataBean> dataList;
    /**
     * Chosen labels in the order they were added; the list can hold duplicates when the same text
     * is typed twice.
     */
    public ArrayList<String> labelList;

    /**
     * 初始化Intent数据
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("编辑标签");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("完成");
        txtRight.setTextColor(Color.parseColor("#ff664f"));
        // labelList must exist before the task starts and before getItems1 runs, since both use
        // it, as does the tag listener; at this point the first group is drawn empty.
        labelList = new ArrayList<String>();
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        goodsViewgroup01.addItemViews(getItems1(), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_label;
    }

    @OnClick({R.id.img_back, R.id.tv_add, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add:
                // Typed text is trimmed and empty input is ignored. Otherwise the text is appended
                // with no duplicate check, the chosen group is redrawn and the box is cleared.
                String contentInfo = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(contentInfo))
                    return;
                else {
                    labelList.add(contentInfo);
                    goodsViewgroup01.addItemViews(getItems1(), 1);
                    etSearch.setText("");
                }
                break;
            case R.id.txt_right:
                // Copies labelList into a fresh list and returns it under "label" with RESULT_OK.
                final ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < labelList.size(); i++) {
                    list.add(labelList.get(i));
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("label", list);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    class DoTask extends LoadingDialog<Integer, ResultModel<HotVideoTagsBean>> {
        public DoTask(Context context, int contentLoading, int contentFailed) {
            super(context, contentLoading, contentFailed, false);
        }

        @Override
        public ResultModel<HotVideoTagsBean> doInBackground(Integer... params) {
//             返回异步加载接口的结果
            return GetApi.getHotVideoTags("" + pageSize);
        }

        @Override
        public void doStuffWithResult(ResultModel<HotVideoTagsBean> abstractModel) {
            if (abstractModel.getErrcode() == 1) {
//                加载成功
                final HotVideoTagsBean data = abstractModel.getData();
                dataList = data.getData();
                goodsViewgroup02.addItemViews(getItems2(), 0);
                goodsViewgroup02.setGroupClickListener2(listener);
            } else {
                // On failure only a tip appears; dataList stays null and the tag group stays
                // empty.
                UiCommon.INSTANCE.showTip(getString(R.string.load_fail));
            }
        }
    }

    /**
     * Each item is keyed by its index as a string, with its tab name as the value; for example,
     * the third tag gets key "2".
     */
    private List<GoodsViewGroupItem> getItems2() {
        List<GoodsViewGroupItem> items = new ArrayList<GoodsViewGroupItem>();
        for (int i = 0; i < dataList.size(); i++) {
            items.add(new GoodsViewGroupItem(i + "", dataList.get(i).getTabName()));
        }
        return items;
    }

    /**
     * Rebuilt from scratch on every change, so each key is the label's position in labelList at
     * that moment.
     */
    private List<GoodsViewGroupItem> getItems1() {
        List<GoodsViewGroupItem> items = new ArrayList<GoodsViewGroupItem>();
        for (int i = 0; i < labelList.size(); i++) {
            items.add(new GoodsViewGroupItem(i + "", labelList.get(i)));
        }
        return items;
    }

    /**
     * Toggles by text: a tag already in labelList has its first occurrence removed, otherwise it
     * is appended, so tapping "A" twice adds and then removes it. The chosen group is then
     * redrawn.
     */
    GoodsViewGroup2.OnGroupItemClickListener2 listener = new GoodsViewGroup2.OnGroupItemClickListener2() {
        @Override
        public void onGroupItemClick2(int pos, String key, String value) {
            if (labelList.contains(value)) {
                labelList.remove(value);
            } else {
                labelList.add(value);
            }
            goodsViewgroup01.addItemViews(getItems1(), 1);
        }
    };
}
