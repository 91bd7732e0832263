/*
 * Shows a single-choice list of type groups, painting the selected entry's text in an accent color
 * and the rest grey. A tap moves the isselect flag to the tapped entry. When a listener is set,
 * the tap also records the position in current_postion, calls the listener and redraws, so the
 * listener reads the choice through getCurrentPosition.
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

import com.belrozo.YueZhu.Bean.TypesBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptTypeLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<TypesBean> list = new ArrayList<>();
    /**
     * Holds -1 until a tap is handled with a listener set.
     */
    private  int current_postion = -1;
    public void clearDatas() {
        list.clear();
    }

    public List<TypesBean> getDatas() {
        return list;
    }

    public void add(List<TypesBean> list) {
        this.list.addAll(list);
    }

    private Context context;
    private int index;
    public ReceiptTypeLeftAdapter(Context activity) {
        this.context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.receipt_left,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            if (true == list.get(position).isselect){
                ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#39BA9D"));
            }else{
                ((MyViewHolder) holder).area.setTextColor(Color.parseColor("#333333"));
            }
            ((MyViewHolder) holder).area.setText(list.get(position).text);
            ((MyViewHolder) holder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The flags move on every tap, even with no listener. Without one, however,
                    // the position is not recorded and the list is not redrawn, so the colors on
                    // screen trail the data until the next redraw.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isselect=false;
                    }
                    list.get(position).isselect=true;

                    if (onClickListener != null) {
                            // Stored before click() so that getCurrentPosition returns this tap's
                            // position inside the listener.
                            current_postion = position;
                            onClickListener.click();
                            notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Returns the position of the last tap handled with a listener set, or -1. Neither clearDatas
     * nor add resets it.
     */
    public int getCurrentPosition() {
        return current_postion;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView area;

        public MyViewHolder(@NonNull View view) {
            super(view);
            area = view.findViewById(R.id.area);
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
