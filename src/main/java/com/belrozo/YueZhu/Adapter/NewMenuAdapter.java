/*
 * Shows a fixed row of five menu entries, each an icon with a label, in a RecyclerView.
 * getItemCount pins the count at five, and onBindViewHolder picks the icon and text from the
 * position alone, so the adapter holds no data list.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.R;

public class NewMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public NewMenuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so layout params on the item layout's root are not
        // resolved against the RecyclerView.
        View view = View.inflate(context, R.layout.newmenu_item,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Positions 0 to 4 each get their own icon and label. Any other position would keep
        // whatever the holder already showed.
        if(holder instanceof MyViewHolder){
            if(position==0){
                ((MyViewHolder) holder).iconmenu.setImageResource(R.mipmap.allhouse);
                ((MyViewHolder) holder).textmenu.setText("全部房源");
            }
            if(position==1){
                ((MyViewHolder) holder).iconmenu.setImageResource(R.mipmap.openning);
                ((MyViewHolder) holder).textmenu.setText("即将开盘");
            }
            if(position==2){
                ((MyViewHolder) holder).iconmenu.setImageResource(R.mipmap.onsale);
                ((MyViewHolder) holder).textmenu.setText("在售楼盘");
            }
            if(position==3){
                ((MyViewHolder) holder).iconmenu.setImageResource(R.mipmap.spacielroom);
                ((MyViewHolder) holder).textmenu.setText("特惠房");
            }
            if(position==4){
                ((MyViewHolder) holder).iconmenu.setImageResource(R.mipmap.privatelyowned);
                ((MyViewHolder) holder).textmenu.setText("商办");
            }
        }

    }

    @Override
    public int getItemCount() {
        // Must match the position branches in onBindViewHolder. Raising it without adding a branch
        // leaves the extra items unfilled.
        return 5;
    }

    /**
     * Looks up the icon and label views once per inflated item, so binding does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        private final ImageView iconmenu;
        private final TextView textmenu;

        public MyViewHolder(@NonNull View view) {
            super(view);
            iconmenu = view.findViewById(R.id.icon_menu);
            textmenu = view.findViewById(R.id.text_menu);
        }
    }
}
