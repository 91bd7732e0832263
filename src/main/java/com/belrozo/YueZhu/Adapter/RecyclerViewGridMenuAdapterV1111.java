/*
 * Shows a grid of menu entries, each a RoleBean with an icon resource and a text label. A tap
 * opens a screen chosen by an exact match on the label. Two labels open ReceiptActivity with a
 * page extra of 1 or 0, one opens MyOrderActivity, and any other label opens CommonWebviewActivity
 * with the entry's url. retDatas swaps the contents of the held list in place, which also changes
 * a list passed to a constructor.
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

import com.belrozo.YueZhu.Bean.RoleBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.belrozo.YueZhu.View.MyOrderActivity;
import com.belrozo.YueZhu.View.ReceiptActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewGridMenuAdapterV1111 extends RecyclerView.Adapter<RecyclerViewGridMenuAdapterV1111.GridViewHolder> {

    private Context context;
    private List<RoleBean> datas=new ArrayList<>();
    private OnItemClickListener listener;
    private String name;
    /**
     * Keeps the empty list from the field initializer, so the grid is empty until retDatas fills
     * it.
     */
    public RecyclerViewGridMenuAdapterV1111(Context context) {
        this.context=context;
    }
    public RecyclerViewGridMenuAdapterV1111(Context context, List<RoleBean> datas) {
        this.context = context;
        this.datas = datas;
    }
    public RecyclerViewGridMenuAdapterV1111(Context context, List<RoleBean> datas, String name) {
        this.context = context;
        this.datas = datas;
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public List<RoleBean> getDatas() {
        return datas;
    }

    /**
     * Clears the held list and copies the argument into it without notifying the adapter, so the
     * caller must call notifyDataSetChanged for the grid to redraw. The argument must be a
     * different list object: passing getDatas() clears it first and leaves it empty.
     */
    public void retDatas(List<RoleBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }


    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.role_item, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // The icon field is used as a drawable resource id, so it must name an existing drawable
        // or the lookup fails.
        holder.img11.setImageDrawable(context.getResources().getDrawable(datas.get(position).icon));
        holder.text2222.setText(datas.get(position).text);

        holder.sheet_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are compared by exact text, checked in order. A label that matches none
                // of the three falls to the last branch and is treated as a web page.
                if ("一键抢单".equals(datas.get(position).text)){
                    Intent intent=new Intent(context,ReceiptActivity.class);
                    // The page extra tells ReceiptActivity which page to open, and the two labels
                    // differ only in this value, 1 here and 0 below.
                    intent.putExtra("page",1);
                    context.startActivity(intent);
                }else if ("一键接单".equals(datas.get(position).text)){
                    Intent intent=new Intent(context,ReceiptActivity.class);
                    intent.putExtra("page",0);
                    context.startActivity(intent);
                }else if ("我的接单".equals(datas.get(position).text)){
                   Intent intent=new Intent(context, MyOrderActivity.class);
                    context.startActivity(intent);
                } else {
                    // Passes the entry's url unchanged, so an entry that reaches this branch with
                    // no url sends a null extra.
                    Intent intent=new Intent(context,CommonWebviewActivity.class);
                    intent.putExtra("url",datas.get(position).url);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView text2222;
        public RelativeLayout sheet_my;
        public ImageView img11;
        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            sheet_my=itemView.findViewById(R.id.sheet_my);
            img11=itemView.findViewById(R.id.img11);
            text2222=itemView.findViewById(R.id.text2222);
        }
    }
}
