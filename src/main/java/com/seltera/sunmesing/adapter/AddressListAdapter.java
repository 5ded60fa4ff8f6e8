/*
 * Shows a list of address beans in a RecyclerView, one row per entry with name, phone, the joined
 * address text and a default marker. Each bound row wires three actions. Delete asks for
 * confirmation, calls the server, and drops the row locally only after success. Edit opens the
 * add-address screen with the bean. Tapping the row hands the bean back to the hosting Activity as
 * its result and closes it. The constructor keeps the caller's list by reference, so clear and
 * addItems also change the caller's list.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.AddressListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder>{

    private View view;

    /**
     * Must be an Activity rather than a plain Context, because the row tap calls setResult and
     * finish on it and the dialogs are built on it.
     */
    private Activity context;
    private List<AddressListBean> listBins;
    private onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(onItemClickLisner listener) {
        this.onItemClickLisner = listener;
    }

    public AddressListAdapter(Activity context, List<AddressListBean> listBins) {
        this.context = context;
        this.listBins = listBins;
    }

    /**
     * Empties the backing list without notifying the RecyclerView; a following addItems call
     * triggers the refresh through its notifyDataSetChanged.
     */
    public void clear(){
        listBins.clear();
    }

    public void addItems(List<AddressListBean> list){
        if(list!=null){
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the old list, which also empties it for anyone else holding that list, then keeps the
     * given list; the RecyclerView is not notified here.
     */
    public void setDate(List<AddressListBean> listBins){
        if(this.listBins!=null){
            this.listBins.clear();
            this.listBins= listBins;
        }else{
            this.listBins= new ArrayList<>();
            this.listBins= listBins;
        }
    }

    /**
     * Rows after the removed index captured their old positions in their click listeners, so the
     * range change rebinds them; e.g. with 5 rows, removing index 1 leaves 4 and rebinds indices 1
     * to 3.
     */
    public void removeData(int position) {
        listBins.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listBins.size() -position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int po) {
        final int position = po;
        // Captured as final so the click listeners below can still use the bean and position after
        // binding has returned.
        final  AddressListBean bean = listBins.get(position);
        holder.tv_name.setText(bean.getRealName());
        holder.tv_phone.setText(bean.getMobile());
        // The province, city, area and home address are concatenated with no separator between
        // them.
        holder.tv_adress.setText(bean.getProvince()+bean.getCity()+bean.getArea()+bean.getHomeAddress());

        // Any nonzero isDefault shows the default marker; 0 hides it with GONE so it takes no
        // space in the row.
        boolean isChecked = (bean.getIsDefault()==0?false:true);
        if(isChecked){
            holder.tv_moren.setVisibility(View.VISIBLE);
        }else{
            holder.tv_moren.setVisibility(View.GONE);
        }

        // Only the positive button sends the delete request; the neutral button has an empty
        // handler and just dismisses the dialog.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setMessage("您确定要删除该地址吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The id is turned into a string because the request parameters
                                // travel in a string map.
                                getDelete(bean.getId()+"",position);
                            }
                        });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean",bean);
                // The edit screen receives the bean plus type "2" under fixed keys, so that screen
                // must read the same keys.
                bundle.putString("type","2");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ADD_ADDRESS_ACTIVITY,bundle);
            }
        });
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tapping the row returns the chosen bean under the "bean" extra with RESULT_OK
                // and finishes the Activity, so the caller gets it in its result callback.
                Intent intent = new Intent();//创建Intent对象
                bundle.putParcelable("bean",bean);
                intent.putExtras(bundle);
                context.setResult(Activity.RESULT_OK,intent);
                context.finish();
            }
        });
    }

    /**
     * Sends a GET to the delete-address endpoint with the id as its only parameter; nothing
     * changes locally unless onSuccess runs.
     */
    public void getDelete( String id ,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtil.Get(Adress.getDeleteAddress, map, new DialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                UiCommon.INSTANCE.showTip("删除成功");
                // Uses the position captured when the row was bound, which removeData's range
                // rebind keeps current for later rows.
                removeData(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return listBins==null?0:listBins.size();
    }

    /**
     * Looks up each row view by id once, when the holder is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_phone;
        TextView tv_adress;
        TextView tv_moren;
        TextView tv_delete;
        TextView tv_edit;
        RelativeLayout release_layout;

        public ViewHolder(View view) {
            super(view);
            release_layout = (RelativeLayout) view.findViewById(R.id.release_layout);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone =(TextView) view.findViewById(R.id.tv_phone);
            tv_adress =(TextView) view.findViewById(R.id.tv_adress);
            tv_moren =(TextView) view.findViewById(R.id.tv_moren);
            tv_delete =(TextView) view.findViewById(R.id.tv_delete);
            tv_edit =(TextView) view.findViewById(R.id.tv_edit);
        }
    }

    public interface  onItemClickLisner {
        public void onItemClick(List<AddressListBean> list, int position);
    }
}
