/*
 * Shows area tags as tappable text rows with single selection. Tapping an unselected row marks it,
 * reports its name to the listener, clears every other flag and redraws, so the selection lives in
 * the AreaTag objects themselves.
 */
package com.belrozo.YueZhu.Base;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class AreaTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int index;
    private List<AreaTag> list = new ArrayList<>();
    public AreaTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Neither this nor add notifies the RecyclerView, so after changing data the caller must
     * trigger a refresh itself.
     */
    public void clearDatas() {
        list.clear();
    }
    /**
     * Returns the backing list, not a copy, so edits made by the caller change what the adapter
     * shows.
     */
    public List<AreaTag> getDatas() {
        return list;
    }
    public void add(List<AreaTag> data) {
        list.addAll(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.receipt_left, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyViewHolder){
            if (!list.get(position).isselect) {
                ((MyViewHolder)holder).area.setTextColor(Color.parseColor("#333333"));
            }else{
                ((MyViewHolder)holder).area.setTextColor(Color.parseColor("#39BA9D"));
            }
            ((MyViewHolder)holder).area.setText(list.get(position).name);
            ((MyViewHolder)holder).area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an unselected row fires the listener, which is not null-checked and so
                    // must be set first. Tapping the already selected row again changes nothing.
                    if (!list.get(position).isselect) {
                        list.get(position).isselect = true;
                        onClickListener.click(list.get(position).name);
                    }
                    // Example: A is selected and the user taps C. C becomes true, the listener
                    // gets C, then this loop resets A to false.
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).isselect = false;
                        }
                    }
                    // A full refresh is needed because the row that lost its selection may be
                    // anywhere in the list and must be recolored.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void click(String area);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView area;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            area = itemView.findViewById(R.id.area);
        }
    }
}
