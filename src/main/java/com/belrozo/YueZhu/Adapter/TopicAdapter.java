/*
 * Lists articles as cards with an image, title, date and view count, and opens a tapped article in
 * CommonWebviewActivity at ZIXUN_URL followed by its id. Callers change the backing list through
 * addDatas, clearDatas or the list from getDatas, then notify the adapter. onBindViewHolder reads
 * one ListBean per row by position.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.AdvisoriesBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; getItemCount returns its size, and binds read it by position.
     */
    private List<AdvisoriesBean.ObjectBean.ListBean> list = new ArrayList<>();
    private Context context;

    public TopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without notifying; the caller must notify the adapter afterwards.
     */
    public void addDatas(List<AdvisoriesBean.ObjectBean.ListBean> list) {
        this.list.addAll(list);
    }

    public void clearDatas() {
        list.clear();
    }

    /**
     * Returns the backing list itself, not a copy, so changes the caller makes affect the rows.
     */
    public List<AdvisoriesBean.ObjectBean.ListBean> getDatas() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.topic_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Loads picUrl with 10-pixel rounded corners and shows the holder placeholder until
            // the image arrives.
            RequestBuilder<Drawable> load = Glide
                    .with(context)
                    .load(list.get(position).getPicUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .placeholder(R.mipmap.holder);
            MyViewHolder holder1 = (MyViewHolder) holder;
            load.into(holder1.img);
            holder1.title.setText(list.get(position).getTitle());
            holder1.date.setText(list.get(position).getDate());
            // Concatenating with "" turns the view count into a String, so setText shows the
            // number as text.
            holder1.seenum.setText(list.get(position).getSeeNumbers() + "");

            // The listener keeps the bind-time position and reads the list on tap, so an id of 42
            // opens ZIXUN_URL followed by 42.
            holder1.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    intent.putExtra("url", URLS.ZIXUN_URL + list.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView img;
        private final TextView date;
        private final TextView seenum;
        public RelativeLayout layout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            img = itemView.findViewById(R.id.img);
            date = itemView.findViewById(R.id.date);
            seenum = itemView.findViewById(R.id.seenum);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }
}
