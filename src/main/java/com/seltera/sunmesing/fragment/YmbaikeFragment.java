/*
 * Shows selectable tags, one for each entry of the parcelable list passed in the arguments under
 * rightBeanList. It reports the value of a tapped tag to a registered CallBack. initData turns
 * each entry's name into a GoodsViewGroupItem and adds the items to the view group. It then
 * applies any selection given earlier through setChecked.
 */
package com.seltera.sunmesing.fragment;

import android.annotation.SuppressLint;
import android.util.Log;

import butterknife.Bind;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.CaseProjectBean;
import com.seltera.sunmesing.widget.GoodsViewGroup2;
import com.seltera.sunmesing.widget.GoodsViewGroupItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")

public class YmbaikeFragment extends BaseFragment {

    @Bind(R.id.goods_viewgroup)
    GoodsViewGroup2 goodsViewgroup;
    private ArrayList<CaseProjectBean.DataBean> list;
    private ArrayList<String> checked;

    ArrayList<String> pathList = new ArrayList<String>();
    List<String> listValus = new ArrayList<>();
    private CallBack callBack;

    @Override
    public void initData() {
        // Arguments are required here, because getArguments is dereferenced without a check.
        list = getArguments().getParcelableArrayList("rightBeanList");

        for (int i = 0; i < list.size(); i++) {
            CaseProjectBean.DataBean dataBean = list.get(i);
            pathList.add(dataBean.getName());
        }
        goodsViewgroup.addItemViews(getItems(), 0);

        //设置选中变化监听
        goodsViewgroup.setGroupClickListener(new GoodsViewGroup2.OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int itemPos, String key, String value) {
                Log.i("cl", "key= " + key + "    value=" + value + "    itemPos=" + itemPos);
                // setCallBack must be called before the first click, because callBack is used
                // without a null check.
                callBack.getResult(value);

            }
        });

        //设置初始选中项
        if (checked != null) {
            goodsViewgroup.chooseItemChecked(checked);
        }

    }

    private List<GoodsViewGroupItem> getItems() {
        List<GoodsViewGroupItem> list = new ArrayList<GoodsViewGroupItem>();
        for (int i = 0; i < pathList.size(); i++) {
            // Keys are positions as strings and values are the names, so the names A and B give
            // the items ("0", A) and ("1", B).
            GoodsViewGroupItem child = new GoodsViewGroupItem(i + "", pathList.get(i));
            list.add(child);
        }
        return list;
    }

    public void setChecked(ArrayList<String> list) {
        // checked is only read in initData, so a selection set after initialisation is not
        // applied.
        checked = list;
    }

    public void delView(ArrayList<String> list, String item) {
        goodsViewgroup.delItemChecked(list, item);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ymbaike;
    }


    public interface CallBack {
        void getResult(String s);
    }


    public void setCallBack(YmbaikeFragment.CallBack callBack) {
        this.callBack = callBack;
    }
}
