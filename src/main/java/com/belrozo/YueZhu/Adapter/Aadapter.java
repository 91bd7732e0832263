/*
 * Shows a list of house images, each loaded with Glide into a rounded ImageView, and opens a web
 * page for the tapped house. Callers feed rows through addDatas. RecyclerView then reads the
 * shared imglist in getItemCount and onBindViewHolder. Each image's click reads the same list at
 * its bound position to build the page URL.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.ExcellentHouseBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class Aadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExcellentHouseBean.ObjectBean.ListBean>imglist=new ArrayList<>();
    private Context context;

    public Aadapter(Context context) {
        this.context = context;
    }
    /**
     * Appends to the existing rows rather than replacing them. It does not notify the adapter, so
     * the caller has to trigger a refresh such as notifyDataSetChanged before new rows show.
     */
    public void addDatas(List<ExcellentHouseBean.ObjectBean.ListBean>imgList){
        imglist.addAll(imgList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = View.inflate(context, R.layout.a_house_item, null);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        // The holder image is shown while loading and also when the house URL is null.
        // RoundedCorners(10) rounds the bitmap's corners with a 10-pixel radius. The casts restore
        // the RequestBuilder type that the raw builder chain loses.
        RequestBuilder builder = ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(imglist.get(i).getHouseUrl()).
                placeholder(R.mipmap.holder)).
                fallback(R.mipmap.holder)).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
        builder.into(((MyViewHolder) viewHolder).img);
        ((MyViewHolder) viewHolder).img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, CommonWebviewActivity.class);
                // The page address is URLS.XINFANG_ITEM followed directly by the house id, with no
                // separator added here.
                intent.putExtra("url", URLS.XINFANG_ITEM+imglist.get(i).getHouseId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imglist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView img;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_a_house);
        }
    }
}
