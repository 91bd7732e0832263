/*
 * Lists a message inbox: two fixed rows for system and appointment messages, followed by one row
 * per JPush IM conversation. Adapter positions 0 and 1 are the fixed rows, and position n from 2
 * on maps to conversation n−2, which is why getItemCount adds 2 to the list size. The fixed rows
 * read their unread counts from the "user" SharedPreferences on every bind. Their preview text and
 * time come from public fields set from outside, while conversation rows take everything from the
 * Conversation object. Tapping a fixed row opens SyMesActivity with type "1" or "2", and tapping a
 * conversation opens ChatingAvtivity for that peer.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.View.ChatingAvtivity;
import com.belrozo.YueZhu.View.SyMesActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    /**
     * Holds conversations only; the two fixed rows are not stored here. addData, addDatas and
     * clearDatas don't notify the RecyclerView.
     */
    private List<Conversation> list = new ArrayList<>();
    OnClickListener onClickListener;

    public interface OnClickListener {
        void click();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item keeps its XML layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.my_message_item, parent, false);
        return new MyViewHolder(view);
    }

    private Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void addDatas(List<Conversation> list) {
        this.list.addAll(list);
    }

    public void addData(Conversation conversation) {
        this.list.add(conversation);
    }

    public void clearDatas() {
        this.list.clear();
    }

    //系统消息数量
    int msg_sys_num = 0;
    //系统消息最近消息内容
    public String msg_sys_detail = "";
    //系统消息最近消息时间
    public String msg_sys_time = "";
    //预约消息数量
    int msg_yuyue_num = 0;
    //预约消息最近消息内容
    public String msg_yuyue_detail = "";
    //预约消息最近消息时间
    public String msg_yuyue_time = "";


    /**
     * Re-reads the system unread count on each bind, defaulting to 0 when the key is absent. It
     * must run before msg_sys_num is tested.
     */
    private void sysnu() {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        msg_sys_num = sp.getInt("MSG_SYS_NUM", 0);
    }

    /**
     * Same as sysnu, but for the appointment count under its own key.
     */
    private void yuyuenu() {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        msg_yuyue_num = sp.getInt("MSG_YUYUE_NUM", 0);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int index) {

        // Cleared first because holders are recycled. Otherwise a conversation row whose latest
        // message is of another type, or absent, would keep the previous row's text.
        holder.detail.setText("");
        holder.time.setText("");

        if (index == 0) {//系统消息
            holder.num.setVisibility(View.GONE);
            Glide
                    .with(context)
                    .load("")
                    .placeholder(R.drawable.msguuuu)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                    .into(holder.icon);
            holder.title.setText("系统消息");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SyMesActivity.class);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            });
            // Counts above 99 show as "99+": for example, 150 gives "99+" while 42 gives "42". A
            // count of 0 hides the badge.
            sysnu();
            if (msg_sys_num == 0) {
                holder.num.setVisibility(View.GONE);
            } else {
                holder.num.setVisibility(View.VISIBLE);
                if (msg_sys_num > 99) {
                    holder.num.setText("99+");
                } else {
                    holder.num.setText(msg_sys_num + "");
                }
            }
            holder.detail.setText(msg_sys_detail);
            holder.time.setText(msg_sys_time);
            // Returning here keeps the fixed row from reaching the conversation code below, which
            // would index the list with a negative offset.
            return;
        }

        if (index == 1) {//预约消息
            holder.num.setVisibility(View.GONE);
            Glide
                    .with(context)
                    .load("")
                    .placeholder(R.drawable.msguuuu)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                    .into(holder.icon);
            holder.title.setText("预约消息");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SyMesActivity.class);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
            });
            yuyuenu();
            if (msg_yuyue_num == 0) {
                holder.num.setVisibility(View.GONE);
            } else {
                holder.num.setVisibility(View.VISIBLE);
                if (msg_yuyue_num > 99) {
                    holder.num.setText("99+");
                } else {
                    holder.num.setText(msg_yuyue_num + "");
                }
            }
            holder.detail.setText(msg_yuyue_detail);
            holder.time.setText(msg_yuyue_time);
            return;
        }

        // Shifts past the two fixed rows. For example, adapter position 4 reads list.get(2).
        final int i = index - 2;//会话消息
        // Hidden first and shown only for a non-zero unread count, so a recycled badge never
        // carries over.
        holder.num.setVisibility(View.GONE);
        if (list.get(i).getUnReadMsgCnt() != 0) {
            if (list.get(i).getUnReadMsgCnt() > 99) {
                holder.num.setText("99+");
            } else {
                holder.num.setText(list.get(i).getUnReadMsgCnt() + "");
            }
            holder.num.setVisibility(View.VISIBLE);
        }

        Glide
                .with(context)
                .load(list.get(i).getAvatarFile())
                .placeholder(R.mipmap.header)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                .into(holder.icon);

        if (list.get(i).getLatestMessage() != null) {
            // Formats the latest message's creation time, in milliseconds, using the device's
            // default time zone. A conversation with no latest message shows no time.
            String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(list.get(i).getLatestMessage().getCreateTime()));
            holder.time.setText(s);
        } else {
            holder.time.setText("");
        }

        holder.title.setText(list.get(i).getTitle());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatingAvtivity.class);
                // The cast requires the conversation's target to be a single user. Its user name
                // goes out as "friend" and the conversation title as "name".
                intent.putExtra("friend", ((UserInfo) list.get(i).getTargetInfo()).getUserName());
                intent.putExtra("name", list.get(i).getTitle());
                context.startActivity(intent);
            }
        });

        if (list.get(i).getLatestMessage() != null) {
            if (list.get(i).getLatestMessage().getContentType() == ContentType.text) {
                // Text that parses as a JSON array is shown as "[链接]", and any parse failure falls
                // back to the raw text. Types other than text, voice, video and image leave the
                // detail blank from the reset above.
                try {
                    JSON.parseArray(((TextContent) list.get(i).getLatestMessage().getContent()).getText());
                    holder.detail.setText("[链接]");
                } catch (Exception e) {
                    holder.detail.setText(((TextContent) list.get(i).getLatestMessage().getContent()).getText());
                }
            } else if (list.get(i).getLatestMessage().getContentType() == ContentType.voice) {
                holder.detail.setText("[语音]");
            } else if (list.get(i).getLatestMessage().getContentType() == ContentType.video) {
                holder.detail.setText("[视频]");
            } else if (list.get(i).getLatestMessage().getContentType() == ContentType.image) {
                holder.detail.setText("[图片]");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the fixed entries, so an empty conversation list still shows 2 rows.
        return list.size() + 1 + 1;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView num;
        public TextView title;
        public TextView detail;
        public TextView time;
        public ImageView icon;
        public RelativeLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            num = (TextView) itemView.findViewById(R.id.num);
            title = (TextView) itemView.findViewById(R.id.title);
            detail = (TextView) itemView.findViewById(R.id.detail);
            time = (TextView) itemView.findViewById(R.id.time);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }

}
