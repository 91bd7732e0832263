/*
 * Binds LivingBean list items to zhibo_item rows. Each row shows a rounded cover image, the title,
 * a rounded avatar, the user name and the audience count. Tapping a row starts VideoActivity with
 * the item's video URL, title, cover URL and id as extras. addDatas() appends and clearDatas()
 * empties the list, and neither notifies the RecyclerView, so the caller must refresh it
 * afterwards.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Bean.LivingBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class ZhiboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LivingBean.ObjectBean.ListBean> list = new ArrayList<>();
    private Context context;

    public List<LivingBean.ObjectBean.ListBean> getDatas() {
        return list;
    }

    public void addDatas(List<LivingBean.ObjectBean.ListBean> datass) {
        list.addAll(datass);
    }

    public void clearDatas() {
        list.clear();
    }

    public ZhiboAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's XML layout width and height. RecyclerView
        // gives the view its layout manager's default params when it adds the view.
        View view = View.inflate(context, R.layout.zhibo_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // trim() needs a non-null cover URL, or binding throws. RoundedCorners takes its
            // radius in pixels: 10 here and 50 for the avatar.
            Glide.with(context).load(list.get(position).getCoverUrl().trim()).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(((ViewHolder) holder).img_zhibo);
            ((ViewHolder) holder).title.setText(list.get(position).getTitle() + "");
            Glide.with(context).load(list.get(position).getUserAvatarUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(50))).placeholder(R.mipmap.holder).into(((ViewHolder) holder).headimg);
            ((ViewHolder) holder).name.setText(list.get(position).getUserName() + "");
            ((ViewHolder) holder).seenum.setText(list.get(position).getAudienceCount() + "");
            ((ViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras use the keys mVideoUrl, mTitle, mImageUrl and id, with id sent as
                    // a string. All values come from the position captured when the row was bound.
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("mVideoUrl", list.get(position).getVideoUrl());
                    intent.putExtra("mTitle", list.get(position).getTitle());
                    intent.putExtra("mImageUrl", list.get(position).getCoverUrl());
                    intent.putExtra("id", list.get(position).getId() + "");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, when the view is created, so each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_zhibo;
        private final TextView title;
        private final ImageView headimg;
        private final TextView name;
        private final TextView seenum;
        public RelativeLayout layout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_zhibo = itemView.findViewById(R.id.img_zhibo);
            title = itemView.findViewById(R.id.title);
            headimg = itemView.findViewById(R.id.head_img);
            name = itemView.findViewById(R.id.name_user);
            seenum = itemView.findViewById(R.id.seeNum);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
