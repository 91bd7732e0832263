/*
 * Lists area choices as text rows, coloring a row green (#39BA9D) when its item is selected and
 * dark grey (#333333) otherwise. The selection lives in each item's isselect flag inside the
 * adapter's list, which callers fill with add, empty with clearDatas or read back with getDatas. A
 * tap toggles that item, clears every other item, redraws all rows and then reports the item's
 * text and position to the listener set with setOnClickListener.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.AreaBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class AreaTag1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AreaBean.ChildrenBean> list = new ArrayList<>();
    private Context context;
    private int index;
    OnClickListener onClickListener;

    public AreaTag1Adapter(Context context) {
        this.context = context;

    }

    /**
     * Clears only the backing list, so the caller must refresh the adapter before the empty state
     * shows.
     */
    public void clearDatas(){
        list.clear();
    }
    public List<AreaBean.ChildrenBean> getDatas(){
        return list;
    }

    public void add(List<AreaBean.ChildrenBean> addDatas) {
        list.addAll(addDatas);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.receipt_left,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        if (viewHolder instanceof MyViewHolder) {
            if(!list.get(i).isselect){
                ((MyViewHolder) viewHolder).area.setTextColor(Color.parseColor("#333333"));
            }else{
                ((MyViewHolder) viewHolder).area.setTextColor(Color.parseColor("#39BA9D"));
            }
            ((MyViewHolder) viewHolder).area.setText(list.get(i).text);
            ((MyViewHolder) viewHolder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling first lets a second tap on a selected item deselect it. Both
                    // branches below clear all other items, so after any tap at most one item
                    // stays selected, whether or not it is the "不限" entry. For example, tapping
                    // row 2 while row 0 is selected leaves only row 2 selected, and tapping row 2
                    // again leaves none.
                    list.get(i).isselect = !list.get(i).isselect;
                    if("不限".equals(list.get(i).text)){
                        for (int s = 0; s < list.size(); s++) {
                            if(s != i) list.get(s).isselect = false;
                        }
                    }else{
                        for (int s = 0; s < list.size(); s++) {
                            if(s != i) list.get(s).isselect = false;
                        }
                    }
                    notifyDataSetChanged();
                    // The listener is called without a null check, so it has to be set before the
                    // first tap. It receives the tapped text even when the tap only deselected
                    // that item.
                    onClickListener.click(list.get(i).text,i);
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            area = itemView.findViewById(R.id.area);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public  interface OnClickListener{
        void click(String str,int position);
    }
}
