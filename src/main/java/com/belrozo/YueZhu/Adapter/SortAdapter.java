/*
 * Shows a list of sort options as plain text, with the single selected option in a highlight
 * colour. A tap selects that option and clears every other one, then redraws the list, so after
 * any tap exactly one option is marked. addDatas replaces the contents in place, and getDatas
 * returns the same list so the caller can read which option is selected.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.TagModel;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter  extends RecyclerView.Adapter<SortAdapter.GridViewHolder> {

    private Context context;
    private List<TagModel.ObjectModel> datas=new ArrayList<>();
    private OnItemClickListener listener;
    public SortAdapter(Context context) {
        this.context=context;
    }

    /**
     * Clears and copies without notifying the adapter, so the caller must call
     * notifyDataSetChanged. The argument must be a different list object, because passing
     * getDatas() empties it.
     */
    public void addDatas(List<TagModel.ObjectModel> list) {
        this.datas.clear();
        this.datas.addAll(list);
    }
    public List<TagModel.ObjectModel> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView supplies the item root's layout params.
        View view = View.inflate(context, R.layout.sort_item, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        holder.yuan_to_jin.setText(datas.get(position).dictName);
        // Sets the colour in both branches so a recycled row drops the highlight of the item it
        // showed before.
        if (datas.get(position).isselect){
            holder.yuan_to_jin.setTextColor(Color.parseColor("#39BA9D"));
        }else {
            holder.yuan_to_jin.setTextColor(Color.parseColor("#333333"));
        }
        holder.yuan_to_jin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a toggle, tapping the option that is already selected keeps it selected.
                // With three options, tapping index 2 gives [false, false, true].
                datas.get(position).isselect=true;
                for (int i=0;i<datas.size();i++){
                    if (position!=i){
                        datas.get(i).isselect=false;
                    }
                }
                // Redraws every row, because the option that was selected before can be at any
                // position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView yuan_to_jin;
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            yuan_to_jin=itemView.findViewById(R.id.yuan_to_jin);
        }
    }
}
