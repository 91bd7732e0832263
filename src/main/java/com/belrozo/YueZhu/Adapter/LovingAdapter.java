/*
 * Shows a list of Nowing entries as picture tiles with a name, and starts VideoActivity for an
 * entry when its start view is tapped. The constructor keeps the caller's list by reference, so
 * getItemCount and the click handlers read whatever that list holds when they run.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Bean.Nowing;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.VideoActivity;

import java.util.List;

public class LovingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Nowing.ObjectBean.ListBean> lovinglist;
    private Context context;

    public LovingAdapter(List<Nowing.ObjectBean.ListBean> lovinglist, Context context) {
        this.lovinglist = lovinglist;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.loving_item,null);
        return new  MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            // Glide shows the holder image while loading and, through fallback, when the
            // background URL is null; corners are rounded with a 10 pixel radius.
            RequestBuilder builder = Glide.with(context)
                    .load(lovinglist.get(position).getBackgroundUrl()).placeholder(R.mipmap.holder)
                    .fallback(R.mipmap.holder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
            builder.into(((MyViewHolder) holder).img);
            ((MyViewHolder) holder).name.setText(lovinglist.get(position).getName());

            ((MyViewHolder) holder).start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // VideoActivity receives the getLivingUrl value under "mVideoUrl", the name as
                    // "mTitle" and the background picture under "mImageUrl", all read from the
                    // entry at the position captured when the row was bound.
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("mVideoUrl",lovinglist.get(position).getLivingUrl());
                    intent.putExtra("mTitle",lovinglist.get(position).getName());
                    intent.putExtra("mImageUrl",lovinglist.get(position).getBackgroundUrl());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lovinglist.size();
    }

    /**
     * Holds the picture, the name and the start view whose tap opens the video.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private final ImageView img;
        private final TextView name;
        private ImageView start;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.img  = itemView.findViewById(R.id.img_loving);
            this.name  = itemView.findViewById(R.id.loving_name);
            this.start  = itemView.findViewById(R.id.start);
        }
    }
}
