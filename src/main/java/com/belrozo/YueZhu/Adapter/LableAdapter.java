/*
 * Shows each string of a caller-supplied list as one label row in the lables_item layout. The list
 * is kept by reference, so the adapter reflects later changes once the caller notifies the
 * RecyclerView, and getItemCount reads its size directly.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.R;

import java.util.ArrayList;

public class LableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> lablelist ;
    private Context context;

    public LableAdapter(ArrayList<String> lablelist, Context context) {
        this.lablelist = lablelist;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's layout parameters are not taken from the
        // RecyclerView.
        View view = View.inflate(context, R.layout.lables_item,null);
        return new  MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position maps straight to the list index, one label per row.
        if (holder instanceof MyViewHolder){
            ((MyViewHolder) holder).name.setText(lablelist.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return lablelist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView name;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.lable);
        }
    }
}
