/*
 * Shows a flat list of GexinghuaModel.ObjectModel entries two per row and lets the user toggle
 * each entry's mark flag by tapping it. setDatas stores the caller's list and triggers a full
 * rebind. getItemCount halves the list size, rounding up, and onBindViewHolder maps row n to
 * entries 2n and 2n+1. Each inflated row carries two alternative layouts: even rows use layout1
 * and odd rows use layout2. A tap changes the mark on the shared list object, repaints the tapped
 * view, then rebinds every row, so the selection lives in the data rather than in the views.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.Bean.GexinghuaModel;
import com.belrozo.YueZhu.R;

import java.util.List;

public class GexinghuaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so mark changes made by taps are visible to whoever passed
     * the list in. It must be set through setDatas before the adapter counts rows, because
     * getItemCount reads its size.
     */
    public List<GexinghuaModel.ObjectModel> list ;

    /**
     * Replaces the whole list and calls notifyDataSetChanged so every row is rebound against the
     * new entries.
     */
    public void setDatas( List<GexinghuaModel.ObjectModel> list){
        this.list = list;
        notifyDataSetChanged();
    }
    private Context context;

    public GexinghuaAdapter(Context context) {
        this.context = context;
    }

    /**
     * 循环产生item
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int position) {
        // Every row uses the same layout, which holds both layout1 and layout2; which one shows is
        // decided at bind time.
        View view = View.inflate(context, R.layout.gexinghua_item,null);
        return new  MyViewHolder(view);

    }

    /**
     * item的实际操作，每个item显示两个条目
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            // Binding runs inside a try block whose catch ignores any exception, so a row keeps
            // whatever was set before the throw.
            try {
                // Row n shows entry 2n on the left and entry 2n+1 on the right. With 5 entries,
                // row 2 shows entry 4, and 2*2+1 = 5 is not below 5, so the right slot has no
                // entry.
                boolean hasSecond = position*2+1 < list.size();
                // Even rows draw in layout1 with text1/text2 and hide layout2; odd rows do the
                // reverse with text3/text4, so consecutive rows alternate between the two layouts.
                if (position%2 == 0){
                    ((MyViewHolder) holder).layout1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).layout2.setVisibility(View.GONE);
                    ((MyViewHolder) holder).text1.setText("");
                    ((MyViewHolder) holder).text2.setText("");
                    ((MyViewHolder) holder).text1.setText(list.get(position*2).dictName);
                    ((MyViewHolder) holder).text2.setVisibility(hasSecond ? View.VISIBLE : View.INVISIBLE);
                    // On a single-entry row the right view is INVISIBLE rather than GONE, so it
                    // keeps its space and the left entry stays in place. Both listeners are then
                    // cleared because holders are recycled, and on such a row the right view stays
                    // without a listener, so a listener from an earlier row cannot toggle a wrong
                    // entry.
                    if (hasSecond) ((MyViewHolder) holder).text2.setText(list.get(position*2+1).dictName);
                    ((MyViewHolder) holder).text1.setOnClickListener(null);
                    ((MyViewHolder) holder).text2.setOnClickListener(null);

                    // The background follows the stored mark: select_bg_ggg when marked,
                    // unselect_bg_ggg otherwise.
                    if (list.get(position*2).mark){
                        ((MyViewHolder) holder).text1.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                    }else {
                        ((MyViewHolder) holder).text1.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                    }
                    // hasSecond is checked first so list.get is never asked for an index past the
                    // end on a single-entry row.
                    if (hasSecond && list.get(position*2+1).mark){
                        ((MyViewHolder) holder).text2.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                    }else {
                        ((MyViewHolder) holder).text2.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                    }


                    ((MyViewHolder) holder).text1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Flips the mark on the list object itself, so the choice survives
                                // scrolling and rebinding.
                                list.get(position*2).mark = !list.get(position*2).mark;
                                if (list.get(position*2).mark){
                                    ((MyViewHolder) holder).text1.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                                }else {
                                    ((MyViewHolder) holder).text1.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                                }
                            // Rebinds all rows after the immediate repaint above; each background
                            // is then set again from the same mark.
                            notifyDataSetChanged();
                        }
                    });

                    // Attached only when a right entry exists, matching the cleared listener on
                    // single-entry rows.
                    if (hasSecond) ((MyViewHolder) holder).text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.get(position*2+1).mark = !list.get(position*2+1).mark;
                            if (list.get(position*2+1).mark){
                                ((MyViewHolder) holder).text2.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                            }else {
                                ((MyViewHolder) holder).text2.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                            }
                            notifyDataSetChanged();
                        }
                    });
                }else {
                    ((MyViewHolder) holder).layout1.setVisibility(View.GONE);
                    ((MyViewHolder) holder).layout2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).text3.setText("");
                    ((MyViewHolder) holder).text4.setText("");
                    ((MyViewHolder) holder).text3.setText(list.get(position*2).dictName);
                    ((MyViewHolder) holder).text4.setVisibility(hasSecond ? View.VISIBLE : View.INVISIBLE);
                    if (hasSecond) ((MyViewHolder) holder).text4.setText(list.get(position*2+1).dictName);
                    ((MyViewHolder) holder).text3.setOnClickListener(null);
                    ((MyViewHolder) holder).text4.setOnClickListener(null);

                    // Same selection painting as the even-row branch, applied to text3 and text4.
                    if (list.get(position*2).mark){
                        ((MyViewHolder) holder).text3.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                    }else {
                        ((MyViewHolder) holder).text3.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                    }
                    if (hasSecond && list.get(position*2+1).mark){
                        ((MyViewHolder) holder).text4.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                    }else {
                        ((MyViewHolder) holder).text4.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                    }


                    ((MyViewHolder) holder).text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.get(position*2).mark = !list.get(position*2).mark;
                            if (list.get(position*2).mark){
                                ((MyViewHolder) holder).text3.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                            }else {
                                ((MyViewHolder) holder).text3.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                            }
                            notifyDataSetChanged();
                        }
                    });

                    if (hasSecond) ((MyViewHolder) holder).text4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.get(position*2+1).mark = !list.get(position*2+1).mark;
                            if (list.get(position*2+1).mark){
                                ((MyViewHolder) holder).text4.setBackground(context.getResources().getDrawable(R.drawable.select_bg_ggg));
                            }else {
                                ((MyViewHolder) holder).text4.setBackground(context.getResources().getDrawable(R.drawable.unselect_bg_ggg));
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * 一共有多少个
     * @return
     */
    @Override
    public int getItemCount() {
        // Row count is the entry count divided by two, rounded up: 6 entries give 3 rows, 7 give
        // 7/2+1 = 4 rows, and an empty list gives 0.
        if (list.size()%2 == 0){
            return list.size()/2;
        }else {
            return list.size()/2+1;
        }
    }

    /**
     * Holds both row layouts and the four text views; onBindViewHolder pairs text1/text2 with
     * layout1 and text3/text4 with layout2.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public TextView text4;

        public LinearLayout layout1;
        public LinearLayout layout2;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            layout1 = itemView.findViewById(R.id.layout1);
            layout2 = itemView.findViewById(R.id.layout2);

            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            text4 = itemView.findViewById(R.id.text4);
        }
    }
}
