/*
 * Lists street choices as multi-select rows, showing a check icon on each item whose isselect flag
 * is set. Callers fill, clear or read the list through add, clearDatas and getDatas, and the flags
 * in that shared list hold the selection. A tap toggles the item, keeps the "不限" entry apart from
 * the other choices, tells the optional listener and redraws all rows.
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

public class AreaTag2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AreaBean.StreetBean> list = new ArrayList<>();
    private Context context;
    private int index;
    OnClickListener onClickListener;

    public AreaTag2Adapter(Context context) {
        this.context = context;

    }

    public void clearDatas(){
        list.clear();
    }
    public List<AreaBean.StreetBean> getDatas(){
        return list;
    }

    public void add(List<AreaBean.StreetBean> addDatas) {
        list.addAll(addDatas);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.recepit_second_layout,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        if (viewHolder instanceof MyViewHolder) {
            ((MyViewHolder) viewHolder).area.setText(list.get(i).text);
            if(!list.get(i).isselect){
                ((MyViewHolder) viewHolder).check.setVisibility(View.GONE);
            }else{
                ((MyViewHolder) viewHolder).check.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder) viewHolder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping any other item deselects only the first "不限" entry found, while
                    // tapping "不限" clears every other item. For example, with "不限" selected,
                    // tapping A selects A and clears "不限". Tapping "不限" afterwards selects it and
                    // clears A. Deselecting "不限" itself also clears the rest, so then no item
                    // stays selected.
                    list.get(i).isselect = !list.get(i).isselect;
                    if(!"不限".equals(list.get(i).text)){
                        for (int s = 0; s < list.size(); s++) {
                            if("不限".equals(list.get(s).text)){
                                list.get(s).isselect = false;
                                break;
                            }
                        }
                    }else{
                        for (int s = 0; s < list.size(); s++) {
                            if(s != i) list.get(s).isselect = false;
                        }
                    }
                    // The listener gets no arguments, so it has to read the new selection from
                    // getDatas. It runs before notifyDataSetChanged, when the flags are already
                    // updated but the rows are not yet redrawn.
                    if(onClickListener != null)onClickListener.click();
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            area = itemView.findViewById(R.id.area);
            check = itemView.findViewById(R.id.check);
        }
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public  interface OnClickListener{
        void click();
    }
}
