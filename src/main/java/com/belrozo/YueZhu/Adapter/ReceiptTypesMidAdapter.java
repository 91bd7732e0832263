/*
 * Shows a single-choice list of type options. A selected entry gets accent-colored text, and the
 * check icon appears only when the selected entry's text is "不限". Each tap makes the tapped entry
 * the only selected one, passes its position to the click listener and redraws the list.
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

public class ReceiptTypesMidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Callers refill this list through clearDatas and add, then notify the view themselves.
     */
    private List<TypesBean.TypesModel> list = new ArrayList<>();

    public void clearDatas() {
        list.clear();
    }

    public List<TypesBean.TypesModel> getDatas() {
        return list;
    }

    public void add(List<TypesBean.TypesModel> list) {
        this.list.addAll(list);
    }

    private Context context;
    private int index;
    public ReceiptTypesMidAdapter(Context activity) {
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
            // An unselected item is reset to grey text with no icon, so a recycled holder does not
            // keep an earlier selection look.
            if(list.get(position).isselect == false){//去掉选中状态可以恢复默认
                ((MyViewHolder) holder).check.setVisibility(View.GONE);
                ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#333333"));
            }else{
                // A selected ordinary option shows accent text with the icon hidden. Only "不限"
                // also shows the icon.
                if ("不限".equals(list.get(position).text)){
                    ((MyViewHolder) holder).check.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#39BA9D"));
                }else{
                    ((MyViewHolder) holder).check.setVisibility(View.GONE);
                    ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#39BA9D"));
                }
            }
            ((MyViewHolder) holder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i <list.size(); i++) {//先清除所有选项的选中状态
                        list.get(i).isselect = false;
                    }
                    // The loop above has just cleared every flag, so this test passes on every
                    // tap. Tapping an already selected entry therefore keeps it selected and calls
                    // the listener again instead of turning it off.
                    if (list.get(position).isselect == false) {//只允许单选
                        list.get(position).isselect = true;
                        if (onClickListener != null) {
                            // The position is the one captured when this holder was bound, so it
                            // indexes getDatas as the list stood at bind time.
                            onClickListener.click(position);
                        }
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
