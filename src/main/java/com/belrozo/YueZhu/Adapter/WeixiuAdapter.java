/*
 * Binds a list of BaojieBean.ObjectBean items to weixiu_item rows. Each row shows an image loaded
 * by Glide, a name, a description and the lowest service-project price. Callers fill the list with
 * add() and empty it with clearDatas(). Neither method calls a notify method, so the caller must
 * refresh the RecyclerView after changing the data. Tapping a row sends a broadcast carrying the
 * tapped item; no listener is called.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrozo.YueZhu.Bean.BaojieBean;
import com.belrozo.YueZhu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeixiuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for the rows. getDatas() hands out this same list, so changes made through it
     * change what the rows show.
     */
    private List<BaojieBean.ObjectBean> list = new ArrayList<>();
    private Context context;
    OnClickListener onClickListener;

    public WeixiuAdapter(Context context) {
        this.context = context;
    }

    public void clearDatas() {
        list.clear();
    }

    public List<BaojieBean.ObjectBean> getDatas() {
        return list;
    }

    /**
     * Appends to the existing rows instead of replacing them. A null argument makes addAll throw.
     */
    public void add(List<BaojieBean.ObjectBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.weixiu_item, parent, false);
        return new MyViewHolder(view);
    }

    private int index;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // The placeholder shows while the image loads. A new Glide request into the same
            // ImageView replaces whatever a recycled row showed before.
            Glide.with(context).load(list.get(position).imageUrl).placeholder(R.mipmap.holder).into(((MyViewHolder) holder).img);
            ((MyViewHolder) holder).name.setText(list.get(position).goodsName);
            ((MyViewHolder) holder).des.setText(list.get(position).description);
            // lowest price among the service projects
            float price = 0;
            // Keeps the minimum price: the first project sets it and each later one lowers it, so
            // prices 30, 20, 25 give 20. A null or empty project list leaves price at 0, which
            // shows as "0.0元起".
            if (list.get(position).serviceProject != null) {
                for (int i = 0; i < list.get(position).serviceProject.size(); i++) {
                    if (i == 0) {
                        price = list.get(position).serviceProject.get(i).price;
                    } else {
                        if (list.get(position).serviceProject.get(i).price < price) {
                            price = list.get(position).serviceProject.get(i).price;
                        }
                    }
                }
            }

            ((MyViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // Receivers registered for this action get type "weixiu" and the item under
                    // "data". The cast requires ObjectBean to be Serializable, otherwise the click
                    // throws ClassCastException.
                    intent.setAction("com.belrozo.YueZhu.View.BroadcastReceiver");
                    intent.putExtra("type","weixiu");
                    intent.putExtra("data",(Serializable) list.get(position));
                    context.sendBroadcast(intent);
                }
            });

            ((MyViewHolder) holder).price.setText(price + "元起");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        public TextView name;
        public TextView des;
        public TextView price;
        public RelativeLayout layout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            des = itemView.findViewById(R.id.des);
            price = itemView.findViewById(R.id.price);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    public interface OnClickListener{
        void click();
    }
}
