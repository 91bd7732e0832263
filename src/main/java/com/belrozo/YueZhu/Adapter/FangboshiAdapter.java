/*
 * Renders a chat between the user and a robot from FangboshiChatBean messages. Every row is
 * inflated from one layout that holds both a left robot area and a right user area. Bind hides all
 * sections first, then shows only those matching the message's type and msg_type. Robot messages
 * can be text, tag suggestions in a flow layout, or link cards that open CommonWebviewActivity.
 * User messages show the text with the avatar and nickname read from the "user" SharedPreferences.
 * Tag taps and the change button report through OnClickListener, while add and clearDatas change
 * the list without notifying.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Bean.FangboshiChatBean;
import com.belrozo.YueZhu.Bean.FangboshiTagBean;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FangboshiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FangboshiChatBean> list = new ArrayList<>();
    private Context context;
    private int index;
    private SharedPreferences usersp;
    private SharedPreferences.Editor useredit;

    public FangboshiAdapter(Context context) {
        this.context = context;
        // Opens the private "user" preferences once. Each bind of a user message reads the avatar
        // and nickname from them.
        usersp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        useredit = usersp.edit();
    }
    /**
     * Empties the list but does not notify, so the caller must refresh the view afterwards.
     */
    public void clearDatas(){
        list.clear();
    }
    public List<FangboshiChatBean> getDatas(){
        return list;
    }
    /**
     * Appends in the given order, and chat rows appear in list order.
     */
    public void add(List<FangboshiChatBean> list) {
        this.list.addAll(list);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so every row carries every section and bind chooses which
        // ones are visible.
        View inflate = View.inflate(context, R.layout.fangboshi_left, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Resets all sections because holders are recycled. Without this, a row could still
            // show parts of an earlier message.
            myViewHolder.left_layout.setVisibility(View.GONE);
            myViewHolder.left_text.setText("");
            myViewHolder.guess_layout.setVisibility(View.GONE);
            myViewHolder.right_layout.setVisibility(View.GONE);
            myViewHolder.link_layout.setVisibility(View.GONE);

            // Only "robot" and "me" are handled, so a message of any other type binds as an empty
            // row.
            if ("robot".equals(list.get(position).type)) {//机器人发送
                myViewHolder.left_layout.setVisibility(View.VISIBLE);
                if ("3".equals(list.get(position).msg_type)) {
                    myViewHolder.left_text.setText(list.get(position).text);
                    //这里是标签
                    myViewHolder.guess_layout.setVisibility(View.VISIBLE);
                    // A new TagAdapter is built each bind over the message's object list. Each tag
                    // shows "#" plus its text, so "school" becomes "#school". Inside getView, the
                    // position parameter shadows the outer one.
                    myViewHolder.id_flowlayout.setAdapter(new TagAdapter<FangboshiTagBean.ObjectBean>(list.get(position).object) {
                        @Override
                        public View getView(FlowLayout parent, int position, FangboshiTagBean.ObjectBean bean) {
                            View inflate = LayoutInflater.from(context).inflate(R.layout.fangboshi_tag_layout, null);
                            String TagName = "#" + bean.text;
                            TextView tag_name = inflate.findViewById(R.id.tag_name);
                            tag_name.setText(TagName);
                            return inflate;
                        }

                        @Override
                        public void onSelected(int i, View view) {
                            super.onSelected(position, view);
                            // i is the index of the selected tag. Its condition is reported with
                            // type "2", taken from the message at the bound position.
                            onClickListener.click("2", list.get(position).object.get(i).condition);
                        }
                    });
                    myViewHolder.change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The change button reports type "1" with empty content, and the
                            // listener decides what to load.
                            onClickListener.click("1", "");
                        }
                    });
                } else if ("0".equals(list.get(position).msg_type)) {//文本
                    myViewHolder.left_layout.setVisibility(View.VISIBLE);
                    myViewHolder.left_text.setText(list.get(position).text);
                } else if ("1".equals(list.get(position).msg_type)) {
                    myViewHolder.left_text.setText(list.get(position).text);
                    myViewHolder.left_text.setText("亲，您看着这些喜欢吗？");
                    // Clears earlier cards first, because a recycled holder may already hold cards
                    // from another message and they would otherwise pile up.
                    myViewHolder.link_layout.removeAllViews();
                    myViewHolder.link_layout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.get(position).objectlinkBean.size(); i++) {
                        View inflate = LayoutInflater.from(context).inflate(R.layout.likt_item, null);
                        ImageView link_img = inflate.findViewById(R.id.link_img);
                        TextView link_name = inflate.findViewById(R.id.link_name);
                        TextView name1 = inflate.findViewById(R.id.name1);
                        TextView price = inflate.findViewById(R.id.price);
                        RelativeLayout layout1222 = inflate.findViewById(R.id.layout1222);
                        // Loads the card image with 5 px rounded corners and the holder image as
                        // placeholder.
                        Glide.with(context)
                                .load(list.get(position).objectlinkBean.get(i).imgUrl).placeholder(R.mipmap.holder)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(link_img);
                        link_name.setText(list.get(position).objectlinkBean.get(i).name);
                        name1.setText(list.get(position).objectlinkBean.get(i).specialRecord);
                        // The price string is shown as given, with no unit or formatting added.
                        price.setText(list.get(position).objectlinkBean.get(i).price);
                        // Copies the loop index into an effectively final local so the anonymous
                        // click handler can use it, since i itself keeps changing.
                        int finalI = i;
                        layout1222.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CommonWebviewActivity.class);
                                // Each card opens its own url in CommonWebviewActivity.
                                intent.putExtra("url",list.get(position).objectlinkBean.get(finalI).url);
                                context.startActivity(intent);
                            }
                        });
                        myViewHolder.link_layout.addView(inflate);
                    }
                }
            } else if ("me".equals(list.get(position).type)) {
                myViewHolder.right_layout.setVisibility(View.VISIBLE);
                myViewHolder.right_text.setText(list.get(position).text);
                // These are read fresh on each bind, so profile changes saved under "head" or
                // "nickname" appear on the next rebind. A missing nickname falls back to the
                // default text.
                String head = usersp.getString("head", "");
                String nickname = usersp.getString("nickname", "未知");
                Glide.with(context)
                        .load(head).placeholder(R.mipmap.header)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                        .into(myViewHolder.right_head);
                myViewHolder.right_name.setText(nickname);
            }
        }
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout left_layout;
        public TextView left_text;
        public TagFlowLayout id_flowlayout;
        public TextView change;
        private final RelativeLayout guess_layout;
        private final RelativeLayout right_layout;
        public TextView right_text;
        public ImageView right_head;
        public TextView right_name;
        public LinearLayout link_layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            left_layout = itemView.findViewById(R.id.left_layout);
            guess_layout = itemView.findViewById(R.id.guess_layout);
            left_text = itemView.findViewById(R.id.left_text);
            id_flowlayout = itemView.findViewById(R.id.id_flowlayout);
            change = itemView.findViewById(R.id.change);
            right_layout = itemView.findViewById(R.id.right_layout);
            right_text = itemView.findViewById(R.id.right_text);
            right_head = itemView.findViewById(R.id.right_head);
            right_name = itemView.findViewById(R.id.right_name);
            link_layout = itemView.findViewById(R.id.link_layout);
        }
    }

    /**
     * Holds a single callback that tag taps and the change button use. It has to be set before
     * either can be tapped.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * type "1" means the change button, with empty content. type "2" means a tag tap, with
         * that tag's condition as content.
         */
        public void click(String type, String content);
    }
}
