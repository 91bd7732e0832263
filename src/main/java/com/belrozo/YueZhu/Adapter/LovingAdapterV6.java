/*
 * Shows a list of items as a rounded cover image with a name, and opens VideoActivity for an item
 * when its start icon is tapped. The caller fills the adapter through clearDatas and addDatas.
 * onBindViewHolder reads that same list by position, both to fill each row and to build the launch
 * Intent.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class LovingAdapterV6 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every row. getItemCount and binding both read it, so its size is the row
     * count.
     */
    List<Nowing.ObjectBean.ListBean> lovinglist = new ArrayList<>();
    private Context context;

    /**
     * Neither this nor addDatas notifies the RecyclerView, so the caller must call a notify method
     * after changing the data.
     */
    public void clearDatas() {
        lovinglist.clear();
    }

    public void addDatas(List<Nowing.ObjectBean.ListBean> list) {
        lovinglist.addAll(list);
    }


    /**
     * Returns the live list itself, so changes made through it change what the adapter shows.
     */
    public List<Nowing.ObjectBean.ListBean> getDatas() {
        return lovinglist;
    }

    public LovingAdapterV6(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters from the XML are not applied to
        // the item.
        View item = View.inflate(context, R.layout.loving_item_v6, null);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // The corner radius of 10 is in pixels. The holder image shows while loading and also
            // when the background URL is null.
            Glide.with(context)
                    .load(lovinglist.get(position).getBackgroundUrl())
                    .placeholder(R.mipmap.holder)
                    .fallback(R.mipmap.holder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(((MyViewHolder) holder).img);
            ((MyViewHolder) holder).name.setText(lovinglist.get(position).getName());
            ((MyViewHolder) holder).start.setOnClickListener(new View.OnClickListener() {
                // Uses the position captured when the row was bound, so the three extras come from
                // the list entry at that index when the icon is tapped.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("mVideoUrl", lovinglist.get(position).getLivingUrl());
                    intent.putExtra("mTitle", lovinglist.get(position).getName());
                    intent.putExtra("mImageUrl", lovinglist.get(position).getBackgroundUrl());
                    context.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return lovinglist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView name;
        private ImageView start;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_loving);
            name = (TextView) itemView.findViewById(R.id.loving_name);
            start = (ImageView) itemView.findViewById(R.id.start);
        }
    }

}
