/*
 * Shows key and value pairs from XiajbBean items as grid cells, one zhuangxiu_tag_item row per
 * item. The list passed to the constructor becomes the adapter's data itself, not a copy. getDatas
 * and the caller therefore share one object, and changes made through either show after the
 * adapter is refreshed.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.XiajbBean;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

public class CalPriceRecyclerViewGridAdapter extends RecyclerView.Adapter<CalPriceRecyclerViewGridAdapter.GridViewHolder> {

    private Context context;

    private List<XiajbBean> datas = new ArrayList<>();

    public CalPriceRecyclerViewGridAdapter(Context context, List<XiajbBean> list) {
        this.context = context;
        // Replaces the empty list created at the field, so a null argument makes getItemCount
        // throw.
        this.datas = list;
    }

    public List<XiajbBean> getDatas() {
        return datas;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the XML root's layout_width and layout_height are not applied, and
        // RecyclerView assigns default layout parameters instead.
        View inflate = View.inflate(context, R.layout.zhuangxiu_tag_item, null);
        return new GridViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        holder.key.setText(datas.get(position).key);
        holder.value.setText(datas.get(position).value);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView key, value;

        public GridViewHolder(View itemView) {
            super(itemView);
            key = (TextView) itemView.findViewById(R.id.key);
            value = (TextView) itemView.findViewById(R.id.value);

        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onClick(int pos);
    }
}
