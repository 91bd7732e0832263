/*
 * Lists search history entries and forwards taps to a caller-supplied onDeleteClick listener.
 * Tapping the text reports onItemclick and tapping the image reports onItemDelete, both with the
 * adapter position. Entries are appended with addData or addDatas, and neither notifies the
 * RecyclerView, so the caller must refresh it after changing the data. getDatas returns the live
 * backing list, which lets the caller read or change the entry at a reported position.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.HistoryDao;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryDaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<HistoryDao> list = new ArrayList<>();

    public void addDatas( List<HistoryDao> daoList){
        this.list.addAll(daoList);
    }

    public ArrayList<HistoryDao> getDatas(){
        return list;
    }


    /**
     * 定义回调借口
     */
    public interface onDeleteClick{
        //删除指定的name
        void onItemDelete(int position);

        //直接搜索
        void onItemclick(int position);
    }

    /**
     * Used without a null check in both click handlers, so it must be set through setOnDeleteClick
     * before any row can be tapped.
     */
    onDeleteClick onDeleteClick;
    public void setOnDeleteClick(onDeleteClick listener){
           onDeleteClick = listener;
    }

    private Context context;

    public void addData(HistoryDao dao){
        list.add(dao);
    }
    public HistoryDaoAdapter(Context context) {
        this.context = context;
    }

    /**
     * 循环产生item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = View.inflate(context, R.layout.search_history,null);
        return new  MyViewHolder(view);
    }

    /**
     * item的实际操作
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            // Rows whose name is null get no new text or listeners in this call.
            if (list.get(position).getName()!=null){
                ((MyViewHolder) holder).textView.setText(list.get(position).getName());
                ((MyViewHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured when the row was bound; looking up the
                        // entry is left to the listener, for example through getDatas.
                        onDeleteClick.onItemclick(position);
                    }
                });

                ((MyViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteClick.onItemDelete(position);
                    }
                });
            }
        }
    }

    /**
     * 一共有多少个
     * @return
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView textView;
        private final ImageView imageView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tx_history_item);
            imageView = itemView.findViewById(R.id.history_delete);
        }
    }
}
