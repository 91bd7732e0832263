/*
 * Shows a multi-choice list of street entries, with a check icon on each selected one. The entry
 * whose text is "不限" acts as a catch-all: choosing it clears every other choice, and choosing any
 * other entry clears entry 0. After each tap the click listener, if set, is told, and the whole
 * list is redrawn.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.AreaBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAreaRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<AreaBean.StreetBean> list = new ArrayList<>();

    public void clearDatas() {
        list.clear();
    }

    public List<AreaBean.StreetBean> getDatas() {
        return list;
    }

    public void add(List<AreaBean.StreetBean> list) {
        this.list.addAll(list);
    }


    private Context context;
    private int index;
    public ReceiptAreaRightAdapter(Context activity) {
        this.context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recepit_second_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).area.setText(list.get(position).text);
            // The check icon's visibility follows the isselect flag alone.
            if(list.get(position).isselect==false){
                ((MyViewHolder) holder).check.setVisibility(View.GONE);
            }else{
                ((MyViewHolder) holder).check.setVisibility(View.VISIBLE);
            }

            ((MyViewHolder) holder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping "不限" clears every other entry but keeps its own flag. The toggle
                    // below then flips it, so tapping it while it is selected leaves nothing
                    // selected.
                    if("不限".equals(list.get(position).text)){
                        for (int i = 0; i <list.size(); i++) {//如果选中‘’不限‘’则全选先消除
                            if (i!=position){
                                list.get(i).isselect=false;
                            }
                        }
                    }else{
                        // Any other tap clears entry 0, which relies on "不限" being first in the
                        // list.
                        list.get(0).isselect=false;
                    }
                    // Toggles the tapped entry. For example, with entries ["不限","A","B"] and only
                    // A selected, tapping B clears index 0 and then sets B, leaving A and B
                    // selected.
                    if(list.get(position).isselect){
                        list.get(position).isselect=false;
                    }else{
                        list.get(position).isselect=true;
                    }
                    if (onClickListener != null) {
                        onClickListener.click();
                    }
                    // The flags change and the list redraws even when no listener is set.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView area;
        private ImageView check;

        public MyViewHolder(@NonNull View view) {
            super(view);
            area = view.findViewById(R.id.area);
            check = view.findViewById(R.id.check);
        }
    }

    OnClickListener onClickListener;
    public interface OnClickListener{
        void click();
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
