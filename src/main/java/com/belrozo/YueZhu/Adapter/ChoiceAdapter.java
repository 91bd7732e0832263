/*
 * Shows community entries as single text rows and reports a tap on a row's name to the listener
 * registered through setOnClickListener. The tap passes that entry's community name, id and first
 * image. The constructor stores the caller's list object itself, and every bind and tap reads from
 * it, so the listener has to be set before any row is tapped.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.FindCommunityBean;
import com.belrozo.YueZhu.R;

import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FindCommunityBean.ObjectBean> list;
    private Context context;
    public ChoiceAdapter(List<FindCommunityBean.ObjectBean> list, Context context){
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent means the root layout params in the XML are not applied from
        // the RecyclerView.
        View inflate = View.inflate(context, R.layout.choicearea_item, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof  MyViewHolder){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.name.setText(list.get(position).getCommunityName());

            // The click handler captures the bound position and reads the list again at tap time,
            // so it reports whatever entry sits at that index when the tap happens.
            myViewHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = list.get(position).getCommunityName();
                    int id = list.get(position).getId();
                    onClickListener.click(name,id,list.get(position).getFirstImg());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    class MyViewHolder extends  RecyclerView.ViewHolder{
        private final TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Only one callback is held, and calling setOnClickListener again replaces it.
     */
    OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        /**
         * Receives the tapped entry's community name, numeric id and first image value, in that
         * order.
         */
        public void click(String name, int id, String img);
    }

}
