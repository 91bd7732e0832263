/*
 * Displays HotTopicsBean list entries as picture cards and opens each one in CommonWebviewActivity
 * when tapped. Entries accumulate through addDatas and are removed with clearDatas; neither
 * notifies the RecyclerView, so the caller refreshes it. getItemViewType returns 0 for every
 * position and onCreateViewHolder always builds a MyViewHoler1, so every row is bound through that
 * holder's branch.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.HotTopicsBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class HotTopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //样式1
    public static final int ONE = 0;
    //样式2
    public static final int TWO = 1;

    /**
     * Owned by the adapter; getDatas hands out this same list rather than a copy.
     */
    private List<HotTopicsBean.ObjectBean.ListBean> list = new ArrayList<>();

    public void addDatas( List<HotTopicsBean.ObjectBean.ListBean> list){
        this.list.addAll(list);
    }

    public void clearDatas(){
        list.clear();
    }

    public List<HotTopicsBean.ObjectBean.ListBean> getDatas(){
        return list;
    }

    private Context context;

    public HotTopicsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 循环产生item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = null;
        // Inflated without a parent, so the item's root layout parameters are not taken from the
        // RecyclerView.
        view = View.inflate(context, R.layout.hottopics_item01,null);
        return new  MyViewHoler1(view);

    }

    /**
     * item的实际操作
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHoler1){
            // Glide loads the picture into the row's image, shows the holder image until it
            // arrives, and rounds the corners with a 16 pixel radius.
            RequestBuilder requestBuilder = Glide.with(context).load(list.get(position).getPicUrl())
                    .placeholder(R.mipmap.holder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)));
            requestBuilder.into(((MyViewHoler1) holder).img);
            ((MyViewHoler1) holder).name.setText(list.get(position).getTitle()+" ");
            ((MyViewHoler1) holder).date.setText(list.get(position).getDate()+" ");
            ((MyViewHoler1) holder).seeNum.setText(""+list.get(position).getSeeNumbers());

            ((MyViewHoler1) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommonWebviewActivity.class);
                    // The page address is URLS.ZIXUN_URL with the entry id appended, passed under
                    // the "url" extra.
                    intent.putExtra("url",URLS.ZIXUN_URL+list.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 一共有多少个
     * @return
     */
    @Override
    public int getItemCount() {
        return  list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, the same value as ONE.
        return 0;
    }

    /**
     * Holder for the name_item02 and img_item02 views.
     */
    class MyViewHoler2 extends RecyclerView.ViewHolder{
        private final TextView name;
        private final ImageView img;
        public MyViewHoler2(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name_item02);
            this.img = itemView.findViewById(R.id.img_item02);

        }
    }
    /**
     * Holder for a card row: image, title, date, the getSeeNumbers value and the clickable layout
     * that opens the page.
     */
    class MyViewHoler1 extends RecyclerView.ViewHolder{
        private final ImageView img;
        private final TextView name;
        private final TextView date;
        private final TextView seeNum;
        public RelativeLayout layout;
        public MyViewHoler1(@NonNull View itemView) {
            super(itemView);
            this.img = itemView.findViewById(R.id.img_item01);
            this.name = itemView.findViewById(R.id.name_item01);
            this.date = itemView.findViewById(R.id.date_item01);
            this.seeNum = itemView.findViewById(R.id.see_item01);

            this.layout = itemView.findViewById(R.id.layout);
        }
    }
}
