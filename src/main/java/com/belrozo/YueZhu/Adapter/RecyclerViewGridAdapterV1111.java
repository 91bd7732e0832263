/*
 * Shows a grid of tag options from a list of TagModel.ObjectModel, giving each cell its dictName
 * as the label and a selected or unselected style taken from its isselect flag. A tap flips that
 * flag on the shared list, applies an exclusivity rule around the entry named "不限", and then
 * rebinds every cell. The adapter stores the list it is given rather than a copy, so the selection
 * changes land in the caller's objects and can be read back through getDatas.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.TagModel;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewGridAdapterV1111 extends RecyclerView.Adapter<RecyclerViewGridAdapterV1111.GridViewHolder> {

    private Context context;
    private List<TagModel.ObjectModel> datas=new ArrayList<>();
    private OnItemClickListener listener;
    private String name;
    /**
     * Leaves the empty list from the field initializer in place, and no method in this class
     * replaces it, so an adapter built this way shows no cells.
     */
    public RecyclerViewGridAdapterV1111(Context context) {
        this.context=context;
    }
    public RecyclerViewGridAdapterV1111(Context context, List<TagModel.ObjectModel> datas) {
        this.context = context;
        this.datas = datas;
    }
    public RecyclerViewGridAdapterV1111(Context context, List<TagModel.ObjectModel> datas, String name) {
        this.context = context;
        this.datas = datas;
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public List<TagModel.ObjectModel> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView gives the item root its default layout
        // params instead of any set in the XML root.
        View view = View.inflate(context, R.layout.tag_item_layout, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        holder.title_item.setText(datas.get(position).dictName);
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the style of the item it showed before.
        if (datas.get(position).isselect){
            holder.root.setBackground(context.getResources().getDrawable(R.drawable.tag_item_select_layout));
            holder.title_item.setTextColor(Color.parseColor("#39BA9D"));
        }else {
            holder.root.setBackground(context.getResources().getDrawable(R.drawable.tag_item_unselct_layout));
            holder.title_item.setTextColor(Color.parseColor("#717783"));

        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the tapped flag first and then applies the rule. For example, with [不限
                // selected, A, B], tapping A selects A and clears 不限. Tapping 不限 afterwards
                // selects it and clears A and B. Tapping an entry that is already selected only
                // deselects it.
                datas.get(position).isselect=!datas.get(position).isselect;
                if ("不限".equals(datas.get(position).dictName)){
                    for (int i=0;i<datas.size();i++){
                        if (!"不限".equals(datas.get(i).dictName)){
                            datas.get(i).isselect=false;
                        }
                    }
                }else {
                    for (int i=0;i<datas.size();i++){
                        if ("不限".equals(datas.get(i).dictName)){
                            datas.get(i).isselect=false;
                            // Stops at the first entry named "不限", so only that one entry is
                            // cleared.
                            break;
                        }
                    }
                }
                // Refreshes the whole grid because one tap can change several cells, not just the
                // tapped one.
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
        public TextView title_item;
        public RelativeLayout root;
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            title_item = itemView.findViewById(R.id.title_item);
        }
    }
}
