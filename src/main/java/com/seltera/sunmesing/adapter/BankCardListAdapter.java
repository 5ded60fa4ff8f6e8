/*
 * Lists saved payout accounts in a RecyclerView, one row per entry, with an icon and a label. The
 * label joins a name chosen by pay type with the last four characters of the card id. setDate and
 * removeData change the held list; removeData also notifies the RecyclerView about the removed and
 * shifted rows.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.BankCardListBean;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.ViewHolder>{

    private View view;
    private Context	context;
    private List<BankCardListBean> listBins;

    public BankCardListAdapter(Context context,List<BankCardListBean> listBins) {
        this.context = context;
        this.listBins = listBins;
    }

    public void clear(){
        listBins.clear();
    }

    public void setDate(List<BankCardListBean> listBins){
        if(this.listBins!=null){
            this.listBins.clear();
            this.listBins= listBins;
        }else{
            this.listBins= new ArrayList<>();
            this.listBins= listBins;
        }
    }

    public void removeData(int position) {
        listBins.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listBins.size() -position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_bank_card_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int po) {
        final int position = po;
        // Overwritten in every branch below, so each row always gets a name.
        String cardName = "";
        // Type 1 uses its own image and a fixed label; types 2, 3 and any other value share the
        // bank card image.
        if(listBins.get(position).getPayType()==1){
            holder.card_img.setBackgroundResource(R.drawable.zfb_img);
            cardName = "支付宝";
        } else if(listBins.get(position).getPayType()==2){
            holder.card_img.setBackgroundResource(R.drawable.yhk_img);
            cardName = listBins.get(position).getBankName();
        }else  if(listBins.get(position).getPayType()==3){
            holder.card_img.setBackgroundResource(R.drawable.yhk_img);
            cardName = "微信";
        }else{
            holder.card_img.setBackgroundResource(R.drawable.yhk_img);
            cardName = listBins.get(position).getBankName();
        }

            // getCardId must not return null, because its length is read right away.
            String cardNumber = listBins.get(position).getCardId();
            // Ids shorter than 4 characters are shown whole; e.g. "6222001234" becomes "1234".
            if(cardNumber.length()>=4){
                cardNumber = cardNumber.substring(cardNumber.length()-4,cardNumber.length());
            }
         // Wraps the number in full-width brackets after the name, e.g. name（1234）.
         holder.card_name.setText(cardName+"（"+cardNumber+"）");

    }

    @Override
    public int getItemCount() {
        return listBins==null?0:listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView card_name;
        ImageView card_img;

        public ViewHolder(View view) {
            super(view);
            card_name = (TextView) view.findViewById(R.id.card_name);
            card_img =(ImageView) view.findViewById(R.id.card_img);
        }
    }

}
