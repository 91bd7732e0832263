/*
 * Shows TagV6FindModel items as tag_item_layout cells. The selection is kept in each item's
 * isselect flag, so it lives in the caller's list rather than in the adapter. is_sort picks the
 * click rule: single choice for sorting, or multiple choice for filtering in which the "不限" item
 * excludes all others. The listener only gates clicks, because this class never calls its onClick.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.TagV6FindModel;
import com.belrozo.YueZhu.R;

import java.util.List;

/**
 * 九宫格的适配器
 *
 */

public class RecyclerViewGridAdapterV1 extends RecyclerView.Adapter<RecyclerViewGridAdapterV1.GridViewHolder> {

    private Context context;
    private List<TagV6FindModel.ObjectBeanModelModelModel> datas;
    /**
     * True makes the tags act as radio buttons. False allows several selected tags, with "不限" kept
     * exclusive.
     */
    private boolean is_sort=false;
    public RecyclerViewGridAdapterV1(Context context, List<TagV6FindModel.ObjectBeanModelModelModel> datas, boolean is_sort) {
        this.context = context;
        this.datas = datas;
        this.is_sort=is_sort;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.tag_item_layout,null);

        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {

            ((GridViewHolder) holder).title_item.setText(datas.get(position).dictName);

            // The look is rebuilt from isselect on every bind, so changing the flags and then
            // calling notifyDataSetChanged is enough to repaint.
            if(datas.get(position).isselect){
                ((GridViewHolder) holder).root.setBackground(context.getResources().getDrawable(R.drawable.tag_item_select_layout));
                ((GridViewHolder) holder).title_item.setTextColor(Color.parseColor("#39BA9D"));
            }else{
                ((GridViewHolder) holder).root.setBackground(context.getResources().getDrawable(R.drawable.tag_item_unselct_layout));
                ((GridViewHolder) holder).title_item.setTextColor(Color.parseColor("#717783"));
            }

            ((GridViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps do not change any flags.
                    if(listener!=null){

                        // The tapped item is toggled before the others are cleared, so tapping the
                        // only selected item deselects it and leaves nothing selected.
                        datas.get(position).isselect=!datas.get(position).isselect;

                       // Sort mode clears every other item. With A selected, tapping B leaves only
                       // B selected, and tapping B again leaves none.
                       if(is_sort){//是排序
                            for (int i = 0; i<datas.size(); i++){
                                if(i!=position){
                                    datas.get(i).isselect=false;
                                }
                            }
                       }else {//是筛选
                           // Tapping "不限" clears all other tags. Tapping any other tag clears only
                           // "不限". Starting with "不限" selected, tapping tag X leaves X selected
                           // and "不限" cleared. A null dictName on the tapped item throws
                           // NullPointerException here.
                           if(datas.get(position).dictName.equals("不限")){
                               for (int i = 0; i<datas.size(); i++){
                                   if(position!=i){
                                       datas.get(i).isselect=false;
                                   }
                               }
                           }else {
                               for (int i = 0; i<datas.size(); i++){
                                   if(datas.get(i).dictName.equals("不限")){
                                       datas.get(i).isselect=false;
                                   }
                               }
                           }
                       }
                            // Every cell is rebound because a single tap can change several flags.
                            notifyDataSetChanged();
                    }


                }
            });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private RecyclerViewGridAdapterV1.OnItemClickListener listener;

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
