/*
 * Shows a list of strings as tag_item_layout cells, with at most one cell selected. The selection
 * is tracked only by the index field, where -1 means none. A click selects a cell, moves the
 * selection, or clears it when the selected cell is clicked again. The new index, or -1, is
 * reported to the listener, and then all rows are rebound to repaint. Until setOnItemClickListener
 * receives a non-null listener, clicks change nothing.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.R;

import java.util.List;

/**
 * 九宫格的适配器
 *
 */

public class RecyclerViewGridAdapter extends RecyclerView.Adapter<RecyclerViewGridAdapter.GridViewHolder> {

    private Context context;
    private List<String> datas;
    /**
     * Holds the selected position, or -1 when none is selected. It lives only in the adapter, so a
     * new adapter starts with nothing selected.
     */
    private int index=-1;
    public RecyclerViewGridAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.tag_item_layout,null);

        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {

            //给View设置数据

            ((GridViewHolder) holder).title_item.setText(datas.get(position));

            // Both branches set a drawable and a text color, so recycled cells never keep the
            // previous cell's highlight.
            if(position==index){
                ((GridViewHolder) holder).root.setBackground(context.getResources().getDrawable(R.drawable.tag_item_select_layout));
                ((GridViewHolder) holder).title_item.setTextColor(Color.parseColor("#39BA9D"));
            }else{
                ((GridViewHolder) holder).root.setBackground(context.getResources().getDrawable(R.drawable.tag_item_unselct_layout));
                ((GridViewHolder) holder).title_item.setTextColor(Color.parseColor("#717783"));
            }

            ((GridViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, the click neither changes the selection nor repaints.
                    if(listener!=null){

                        // Worked example: index -1, tap 2 gives index 2 and reports 2. Tap 4 gives
                        // 4 and reports 4. Tap 4 again gives -1 and reports -1.
                        if(index==-1){
                            index=position;
                            listener.onClick(index);
                        }else if(index!=position){
                            index=position;
                            listener.onClick(index);
                        }else{//当两次的position一样并且不等于-1

                            index=-1;
                            listener.onClick(index);
                        }

                        // A full rebind is needed because both the old and the new selected cells
                        // change appearance.
                        notifyDataSetChanged();
                    }


                }
            });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private RecyclerViewGridAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView title_item;

        public GridViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);
            title_item = itemView.findViewById(R.id.title_item);
        }
    }
}
