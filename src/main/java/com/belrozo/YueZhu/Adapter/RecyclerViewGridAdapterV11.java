/*
 * Shows AiFindTagBean.ObjectModelEach items as tag_item_layout cells. Each item's isselect flag
 * holds the selection. Several tags may be selected at once, but the "不限" tag is exclusive with
 * all the others. The listener only gates clicks, because this class never calls its onClick.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.AiFindTagBean;
import com.belrozo.YueZhu.R;

import java.util.List;

/**
 * 九宫格的适配器
 *
 */

public class RecyclerViewGridAdapterV11 extends RecyclerView.Adapter<RecyclerViewGridAdapterV11.GridViewHolder> {

    private Context context;
    private List<AiFindTagBean.ObjectModelEach> datas;
    public RecyclerViewGridAdapterV11(Context context, List<AiFindTagBean.ObjectModelEach> datas) {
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

            ((GridViewHolder) holder).title_item.setText(datas.get(position).dictName);

            // The look comes only from isselect, so recycled cells are always repainted from the
            // data.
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
                    if(listener!=null){

                        // The toggle comes first, so tapping a selected tag deselects it even when
                        // it is "不限".
                        datas.get(position).isselect=!datas.get(position).isselect;

                       // The constant is placed first, so a null dictName counts as a normal tag
                       // rather than throwing. Tapping "不限" clears every other tag. Tapping any
                       // other tag clears only "不限". With tags A and B selected, tapping "不限"
                       // leaves only "不限" selected.
                       if("不限".equals(datas.get(position).dictName)){
                           for (int i = 0; i<datas.size(); i++){
                               if(!"不限".equals(datas.get(i).dictName)){
                                   datas.get(i).isselect=false;
                               }
                           }
                       }else {
                           for (int i = 0; i<datas.size(); i++){
                               if("不限".equals(datas.get(i).dictName)){
                                   datas.get(i).isselect=false;
                               }
                           }
                       }
                            // A full rebind is used because one tap may clear many cells.
                            notifyDataSetChanged();
                    }


                }
            });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private RecyclerViewGridAdapterV11.OnItemClickListener listener;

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
