/*
 * Shows each CalZhuxiuBean.ObjectBean as a card about 95% of the screen wide. Each card has a tag,
 * an area-and-spec line, total, worker and makings prices, and a hidden two-column grid of six
 * labelled room prices. onBindViewHolder builds that grid's items, layout manager and
 * CalPriceRecyclerViewGridAdapter afresh on every bind. It also wires a toggle label that shows or
 * hides the grid. addDatas() appends without notifying, so the caller must refresh the list
 * afterwards.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.CalZhuxiuBean;
import com.belrozo.YueZhu.Bean.XiajbBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GridSpacingItemDecoration;
import com.belrozo.YueZhu.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ZhuangxiuViewGridAdapter extends  RecyclerView.Adapter<ZhuangxiuViewGridAdapter.GridViewHolder> {

    private List<CalZhuxiuBean.ObjectBean> datas = new ArrayList<>();
    private Context context;

    public ZhuangxiuViewGridAdapter(Context context) {
        this.context = context;
    }
    public void addDatas(List<CalZhuxiuBean.ObjectBean> datas) {
        this.datas.addAll(datas);
    }
    @Override
    public ZhuangxiuViewGridAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.zhuangxiu_type_item, null);
        // The width is then replaced by 95% of the screen width, truncated to whole pixels: a 1080
        // px screen gives 1026 px. The height matches the parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        localLayoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.95);
        view.setLayoutParams(localLayoutParams);
        return new GridViewHolder(view);
    }

    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(final ZhuangxiuViewGridAdapter.GridViewHolder holder, final int position) {
        holder.tag.setText(datas.get(position).zhuangxiutyepe);
        // Area and spec share one line: area 90 yields "90㎡ |" followed by the spec text.
        holder.size.setText(datas.get(position).area+"㎡ |"+datas.get(position).guige);
        holder.price.setText(datas.get(position).totalPrice+"元");
        holder.rengong_fei.setText(datas.get(position).workerPrice+"元");
        holder.cailiao_fei.setText(datas.get(position).makingsPrice+"元");
        // The inner grid must not take scroll gestures from the outer list. With
        // canScrollVertically() returning false below, the outer list handles all scrolling.
        holder.sr2.setHasFixedSize(true);
        holder.sr2.setNestedScrollingEnabled(false);
        // 15 dp of grid spacing, converted to pixels for GridSpacingItemDecoration.
        int spacingInPixels = Utils.dip2px(context,15);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        holder.sr2.setLayoutManager(gridLayoutManager2);
        // Six entries in a fixed order, each value being the price followed by 元. With two columns
        // they fill three rows.
        List<XiajbBean> list = new ArrayList<>();
        XiajbBean bean = new XiajbBean();
        bean.key = "卧室";
        bean.value = datas.get(position).bedroomPrice+"元";
        list.add(bean);
        XiajbBean bean1 = new XiajbBean();
        bean1.key = "卫生间";
        bean1.value = datas.get(position).toiletPrice+"元";
        list.add(bean1);
        XiajbBean bean2 = new XiajbBean();
        bean2.key = "客厅";
        bean2.value = datas.get(position).hallPrice+"元";
        list.add(bean2);
        XiajbBean bean3 = new XiajbBean();
        bean3.key = "阳台";
        bean3.value = datas.get(position).balconyPrice+"元";
        list.add(bean3);
        XiajbBean bean4 = new XiajbBean();
        bean4.key = "厨房";
        bean4.value = datas.get(position).kitchenPrice+"元";
        list.add(bean4);
        XiajbBean bean5 = new XiajbBean();
        bean5.key = "水电其它";
        bean5.value = datas.get(position).otherPrice+"元";

        list.add(bean5);
        // A new inner adapter is made on every bind, so the grid shows this card's prices even
        // when the holder was last used for another card.
        final CalPriceRecyclerViewGridAdapter ada = new CalPriceRecyclerViewGridAdapter(context,list);
        // a recycled holder already has its spacing decoration
        if (holder.sr2.getItemDecorationCount() == 0) {
            holder.sr2.addItemDecoration( new GridSpacingItemDecoration(2, spacingInPixels, false));
        }
        holder.sr2.setAdapter(ada);
        ada.notifyDataSetChanged();
        // Every bind resets the card to collapsed, so a recycled holder that another card left
        // expanded does not show this card open. The expanded state is lost when a card scrolls
        // away and back.
        holder.watch.setText("展开");
        holder.show.clearAnimation();
        holder.show.setVisibility(View.GONE);
        holder.watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only state. 展开 means collapsed and a tap expands; 收起 means
                // expanded and a tap collapses. Any other text makes the tap do nothing.
                if ("展开".equals(holder.watch.getText().toString())){
                    holder.watch.setText("收起");
                    holder.show.clearAnimation();
                    holder.show.setVisibility(View.VISIBLE);
                    ada.notifyDataSetChanged();

                }else if ("收起".equals(holder.watch.getText().toString())){
                    holder.watch.setText("展开");
                    holder.show.clearAnimation();
                    holder.show.setVisibility(View.GONE);
                    ada.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    /**
     * Holds each card's views. The fields are public so the bind method and its click listener can
     * reach them directly.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView tag, hit, size, price,rengong_fei,cailiao_fei,watch;
        public RecyclerView sr2;
        public LinearLayout show;

        public GridViewHolder(View view ) {

            super(view);
            tag = (TextView) view.findViewById(R.id.tag);
            hit = (TextView) view.findViewById(R.id.hit);
            size = (TextView) view.findViewById(R.id.size);
            price = (TextView) view.findViewById(R.id.price);
            rengong_fei = (TextView) view.findViewById(R.id.rengong_fei);
            cailiao_fei = (TextView) view.findViewById(R.id.cailiao_fei);
            watch = (TextView) view.findViewById(R.id.watch);
            sr2 = (RecyclerView) view.findViewById(R.id.sr2);
            show = (LinearLayout) view.findViewById(R.id.show);
        }

    }

}
