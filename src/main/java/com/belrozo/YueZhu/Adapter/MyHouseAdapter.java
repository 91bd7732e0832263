/*
 * Shows a user's houses as RecyclerView rows, each with community name, house type and area, a
 * photo loaded with Glide, and a usage status (0, 1 or 2) drawn with a matching label, text color,
 * arrow icon and background. Tapping the status area builds a one-level wheel picker over the
 * three usage labels; picking one redraws that row in place and passes the house id and the picked
 * status index to the listener set through setOnClickListener. Tapping the row's other area opens
 * MyHouseXActivity with the house id in the "id" extra. The constructor keeps the caller's list
 * reference, so the caller's list is what the rows read.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.belrozo.YueZhu.Bean.MyHouseBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.MyHouseXActivity;

import java.util.ArrayList;
import java.util.List;

public class MyHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyHouseBean.ObjectBean> list;
    /**
     * Receives (house id, new status) after a picker selection; it is called without a null check,
     * so it has to be set before the user can pick an option.
     */
    OnClickListener onClickListener;
    //选择view
    private OptionsPickerView pvOptions;
    /**
     * Picker labels, shared by every row and rebuilt on each bind; their order is the status code
     * order, so index 0, 1 and 2 stand for status 0, 1 and 2.
     */
    private ArrayList<String> lists;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyHouseAdapter(List<MyHouseBean.ObjectBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the item XML are not applied.
        View view = View.inflate(context, R.layout.myhouse_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.name.setText(list.get(position).getCommunityName());
            // House type name, a slash, the acreage and the square-metre sign, e.g. type "A" with
            // acreage 89 gives "A/89㎡".
            myHolder.xing.setText(list.get(position).getHouseTypeName() + "/" + list.get(position).getHouseAcreage() + "㎡");
            // Rebuilding the shared list on each bind gives the same three labels every time, so
            // an index picked in any row's picker maps to the same status.
            lists = new ArrayList<>();
            lists.add("自住");
            lists.add("准备出售");
            lists.add("准备出租");
            Glide.with(context).load(list.get(position).getBackup1()).placeholder(R.mipmap.holder).into(myHolder.img);
            int status = list.get(position).getStatus();
            // A status outside 0 to 2 matches no branch and leaves these four views as they
            // already were.
            if (status == 0) {
                myHolder.using.setText("自住");
                myHolder.using.setTextColor(context.getResources().getColor(R.color.textgreen));
                myHolder.pull.setImageResource(R.mipmap.pull_green);
                myHolder.linearLayout.setBackgroundResource(R.drawable.bg_myhouse);
            } else if (status == 1) {
                myHolder.using.setText("准备出售");
                myHolder.using.setTextColor(context.getResources().getColor(R.color.my_bg_orange));
                myHolder.pull.setImageResource(R.mipmap.pull_orange);
                myHolder.linearLayout.setBackgroundResource(R.drawable.bg_sell_my);
            } else if (status == 2) {
                myHolder.using.setText("准备出租");
                myHolder.using.setTextColor(context.getResources().getColor(R.color.my_bg_blue));
                myHolder.pull.setImageResource(R.mipmap.pull_blue);
                myHolder.linearLayout.setBackgroundResource(R.drawable.bg_hire_my);
            }
            myHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read at tap time using the position captured when this row was
                    // bound.
                    final int id = list.get(position).getId();
                    //条件选择器
                    pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = lists.get(options1);
                            // Branches on the picked label's text; each branch applies the same
                            // styling as the bind step for that status and then reports that
                            // status code.
                            if (tx.equals("自住")) {
                                ((MyViewHolder) holder).using.setText("自住");
                                ((MyViewHolder) holder).using.setTextColor(context.getResources().getColor(R.color.textgreen));
                                ((MyViewHolder) holder).pull.setImageResource(R.mipmap.pull_green);
                                ((MyViewHolder) holder).linearLayout.setBackgroundResource(R.drawable.bg_myhouse);
                                // Only the views change here; the bean in list keeps its old
                                // status, so a later rebind draws whatever status list holds.
                                onClickListener.click(id, 0);
                            } else if (tx.equals("准备出售")) {
                                ((MyViewHolder) holder).using.setText("准备出售");
                                ((MyViewHolder) holder).using.setTextColor(context.getResources().getColor(R.color.my_bg_orange));
                                ((MyViewHolder) holder).pull.setImageResource(R.mipmap.pull_orange);
                                ((MyViewHolder) holder).linearLayout.setBackgroundResource(R.drawable.bg_sell_my);
                                onClickListener.click(id, 1);
                            } else if (tx.equals("准备出租")) {
                                ((MyViewHolder) holder).using.setText("准备出租");
                                ((MyViewHolder) holder).using.setTextColor(context.getResources().getColor(R.color.my_bg_blue));
                                ((MyViewHolder) holder).pull.setImageResource(R.mipmap.pull_blue);
                                ((MyViewHolder) holder).linearLayout.setBackgroundResource(R.drawable.bg_hire_my);
                                onClickListener.click(id, 2);
                            }

                        }
                    })
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(20)
                            .setOutSideCancelable(false)
                            .build();

                    // A single list makes a one-level picker, so only options1 in the select
                    // callback carries a choice.
                    pvOptions.setPicker(lists);
                    pvOptions.show();
                }
            });
            myHolder.re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = list.get(position).getId();
                    // Opens the house detail screen, passing the house id as the int extra "id".
                    Intent intent = new Intent(context, MyHouseXActivity.class);
                    intent.putExtra("id", id);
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
        private final TextView name;
        private final TextView xing;
        private final RelativeLayout re;
        private final TextView using;
        private final ImageView pull;
        private final RelativeLayout linearLayout;
        private final ImageView img;

        public MyViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name_house_my02);
            xing = view.findViewById(R.id.xing_house_my02);
            re = view.findViewById(R.id.re_myhouse);
            using = view.findViewById(R.id.type_using);
            pull = view.findViewById(R.id.img_pull);
            linearLayout = view.findViewById(R.id.hire_my02);
            img = view.findViewById(R.id.img);
        }
    }

    //改变回调
    public interface OnClickListener {
        /**
         * status is the picked index: 0, 1 or 2, in the order of the picker labels.
         */
        void click(int id, int status);
    }
}
