/*
 * Shows a multi-choice list of type options, with a check icon and accent text on each selected
 * one. The entry with text "不限" acts as a catch-all that clears all the others, and choosing any
 * other entry clears entry 0. Each tap passes the tapped position to the listener, if set, and
 * then redraws the list.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.TypesBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptTypesRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<TypesBean.Bean> list = new ArrayList<>();

    public void clearDatas() {
        list.clear();
    }

    public List<TypesBean.Bean> getDatas() {
        return list;
    }

    public void add(List<TypesBean.Bean> list) {
        this.list.addAll(list);
    }

    private Context context;
    private int index;
    public ReceiptTypesRightAdapter(Context activity) {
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
            // Both the icon and the text color follow the isselect flag, which resets recycled
            // holders.
            if(list.get(position).isselect == false){
                ((MyViewHolder) holder).check.setVisibility(View.GONE);
                ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#333333"));
            }else{
                ((MyViewHolder) holder).check.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#39BA9D"));
            }
            ((MyViewHolder) holder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This loop also clears "不限" itself, so the toggle below always turns it back
                    // on. Repeated taps on it never leave it deselected.
                    if("不限".equals(list.get(position).text)){
                        for (int i = 0; i <list.size(); i++) {//如果选中‘’不限‘’则全选先消除
                            list.get(i).isselect = false;
                        }
                    }else{
                        // A tap on any other entry clears entry 0, which relies on "不限" sitting at
                        // index 0.
                        list.get(0).isselect = false;
                    }
                    // Toggles ordinary entries. For example, with "不限" at 0 and only A selected,
                    // tapping A clears entry 0 and then turns A off, leaving nothing selected.
                    if (list.get(position).isselect == false) {
                        list.get(position).isselect = true;
                    } else {
                        list.get(position).isselect = false;
                    }
                    if (onClickListener != null) {
                        // Called for taps that select and for taps that deselect, so the listener
                        // reads isselect from getDatas to tell which happened.
                        onClickListener.click(position);
                    }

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
        void click(int position);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
