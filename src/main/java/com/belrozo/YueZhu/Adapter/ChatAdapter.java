/*
 * Turns IM Message objects into chat rows in a RecyclerView. A message sent by the current user
 * goes on the right, and a received message goes on the left. Every row inflates one layout that
 * holds both halves. Binding hides all sub-views of the chosen half, then shows only the one that
 * matches the content type: text or product cards, image, video or voice. Callers change the
 * backing list through clearDatas, addData, addDatas and getDatas, and must notify the adapter
 * themselves. A card tap opens a web page, a video tap opens a player once the file is local, and
 * a voice tap passes a local audio path to the registered OnClickListener.
 */
package com.belrozo.YueZhu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Bean.CollectModel;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;
import com.belrozo.YueZhu.View.CommonWebviewActivity;
import com.belrozo.YueZhu.View.VideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息的Adapter
 * 消息类型：文本、图片、视频、语音、商品信息
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {
    //聊天数据集合
    private List<Message> list = new ArrayList<>();
    /**
     * Used to inflate rows, load images through Glide and start activities. startActivity is
     * called on it directly without FLAG_ACTIVITY_NEW_TASK, so it should be an Activity context.
     */
    private Context context;
    /**
     * Avatar address of the current user, read once in the constructor and loaded into every sent
     * row; it defaults to an empty string when the preferences hold none.
     */
    String head = "";
    /**
     * Name shown above every sent row; it defaults to 未知 when the "user" preferences hold no
     * nickname.
     */
    String nickname = "";
    /**
     * The "user" preferences file, opened in the constructor; the shown code reads head and
     * nickname from it.
     */
    private SharedPreferences usersp;
    private SharedPreferences.Editor useredit;
    /**
     * 构造器
     * 读取当前用户的头像和昵称
     *
     * @param context
     */
    public ChatAdapter(Context context) {
        this.context = context;
        // head and nickname are copied out once here. A later change to these preferences does not
        // reach the adapter until a new adapter is built.
        usersp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        useredit = usersp.edit();
        head = usersp.getString("head", "");
        nickname = usersp.getString("nickname", "未知");
    }

    /**
     * 清空数据
     */
    public void clearDatas() {
        // Only empties the backing list and makes no notify call, so the caller must refresh the
        // RecyclerView or it may try to bind positions that no longer exist.
        list.clear();
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<Message> getDatas() {
        // Returns the backing list itself, so anything the caller adds or removes changes what the
        // adapter binds and counts.
        return list;
    }

    /**
     * 添加多条数据
     *
     * @param entityList
     */
    public void addDatas(List<Message> entityList) {
        // Appends the messages in their given order after the existing ones; the caller has to
        // notify the adapter of the inserted range.
        list.addAll(entityList);
    }

    /**
     * 添加单条数据
     *
     * @param entity
     */
    public void addData(Message entity) {
        // Appends one message, which then sits at index getItemCount() - 1; no notify call is made
        // here either.
        list.add(entity);
    }

    private String order_id = "";

    /**
     * 获取当前消息所属的订单id
     *
     * @return
     */
    public String getCurrentOrderId() {

        return order_id;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row, whatever its direction or content type, because both halves
        // are in it and onBindViewHolder switches their visibility. With a null parent, the
        // layout_ attributes on the XML root are not applied.
        View view = View.inflate(context, R.layout.im_client_item, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // Sent messages fill the right half. Every right sub-view is hidden first because
            // holders are recycled: a row that last showed a video would otherwise keep its video
            // layout visible under a new text message.
            if (list.get(position).getDirect() == MessageDirect.send) {
                holder.left_layout.setVisibility(View.GONE);
                holder.right_layout.setVisibility(View.VISIBLE);
                holder.right_text.setVisibility(View.GONE);
                holder.right_img.setVisibility(View.GONE);
                holder.right_video_layout.setVisibility(View.GONE);
                holder.right_voice_layout.setVisibility(View.GONE);
                holder.link_layout_right.setVisibility(View.GONE);

                // RoundedCorners(100) rounds the avatar's corners with a 100 px radius, so an
                // avatar up to 200 px across comes out as a circle.
                Glide.with(context).load(head).placeholder(R.mipmap.header).apply(RequestOptions.bitmapTransform(new RoundedCorners(100))).into(holder.right_head);
                holder.right_name.setText(nickname);

                //判断消息是文本、图片、音频、视频、自定义消息
                if (list.get(position).getContentType() == ContentType.text) {//text文本

                    // Text content also carries product cards. Text that parses as a JSON array of
                    // CollectModel.ObjectModel is drawn as a stack of cards; any other text is
                    // drawn as a plain bubble.
                    final TextContent textContent = (TextContent) list.get(position).getContent();
                    try {
                        // fastjson throws on text that is not a JSON array, such as an ordinary
                        // sentence, and control jumps to the catch block below. That exception,
                        // not a separate check, is what separates plain text from cards.
                        final List<CollectModel.ObjectModel> arrs = JSON.parseArray(textContent.getText(), CollectModel.ObjectModel.class);
                        holder.link_layout_right.setVisibility(View.VISIBLE);
                        // Removes the cards left from this holder's previous binding; without
                        // this, each rebind would stack another set of cards under the old ones.
                        holder.link_layout_right.removeAllViews();

                        for (int i = 0; i < arrs.size(); i++) {
                            // Each array entry gets its own freshly inflated card, built from the
                            // same item layout.
                            View viewone = LayoutInflater.from(context).inflate(R.layout.likt_item_v6, null);
                            ImageView link_img = viewone.findViewById(R.id.link_img);
                            TextView link_name = viewone.findViewById(R.id.link_name);
                            TextView name1 = viewone.findViewById(R.id.name1);
                            TextView price = viewone.findViewById(R.id.price);

                            // Product image with a 5 px corner radius; the holder mipmap shows
                            // while it loads.
                            Glide.with(context).load(arrs.get(i).firstImg).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(link_img);
                            link_name.setText(arrs.get(i).name);
                            name1.setText(arrs.get(i).specialRecord);
                            // Price and unit are joined with no separator, so a price of 2121 with
                            // unit 元/m² shows as 2121元/m².
                            price.setText(arrs.get(i).price + arrs.get(i).unit);

                            // Copies the loop counter into an effectively final local so the
                            // anonymous click listeners below can capture it.
                            int index = i;
                            // An entry with no url of its own is routed by houseClassify, and for
                            // commercial listings also by businessType, to a detail page built
                            // from a URLS constant. An entry that has a url opens that url
                            // directly.
                            if (TextUtils.isEmpty(arrs.get(i).url)) {
                                viewone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The intent is built before the code checks for a match
                                        // and is started only inside a matching branch. An
                                        // houseClassify or businessType outside the listed codes
                                        // makes the tap do nothing.
                                        Intent intent = new Intent(context, CommonWebviewActivity.class);
                                        if ("00".equals(arrs.get(index).houseClassify)) {//新房
                                            // The detail address is the constant with the id
                                            // appended directly. For example, a prefix ending in
                                            // id= with id 42 gives …id=42.
                                            intent.putExtra("url", URLS.XINFANG_ITEM + arrs.get(index).id);
                                            context.startActivity(intent);

                                        } else if ("10".equals(arrs.get(index).houseClassify)) {//二手房
                                            intent.putExtra("url", URLS.ERSHOUFANG_ITEM + arrs.get(index).id);
                                            context.startActivity(intent);

                                        } else if ("20".equals(arrs.get(index).houseClassify)) {//租房
                                            intent.putExtra("url", URLS.ZUFANG_ITEM + arrs.get(index).id);
                                            context.startActivity(intent);

                                        } else if ("30".equals(arrs.get(index).houseClassify)) {//商铺
                                            // For commercial listings the URL constant is treated
                                            // as a template: its empty query parameters are filled
                                            // in place instead of the id being appended.
                                            if ("0".equals(arrs.get(index).businessType)) {//写字楼
                                                String url = URLS.SHANGBANXIEZILOU_ITEM;
                                                // contains tests only for the parameter name, while
                                                // replace looks for the name followed by '='. A
                                                // template that has the name without '=' is
                                                // therefore left unchanged, and every occurrence
                                                // that does have '=' is filled.
                                                if (url.contains("businessType")) {
                                                    url = url.replace("businessType=", "businessType=" + arrs.get(index).businessType);

                                                }
                                                if (url.contains("releaseType")) {
                                                    url = url.replace("releaseType=",
                                                            "releaseType=" + arrs.get(index).releaseType);
                                                }

                                                // Worked example: a template holding
                                                // businessType=&releaseType=&id=, with businessType
                                                // 0, releaseType 1 and id 42, becomes
                                                // businessType=0&releaseType=1&id=42 after the three
                                                // replacements.
                                                if (url.contains("id")) {
                                                    url = url.replace("id=",
                                                            "id=" + arrs.get(index).id);
                                                }
                                                intent.putExtra("url", url);
                                                context.startActivity(intent);

                                            } else if ("1".equals(arrs.get(index).businessType)) {//厂房/园
                                                // Same three-step filling as the office branch,
                                                // applied to the SHANGBANCHANYEYUAN_ITEM template;
                                                // businessType is 1 here.
                                                String url1 = URLS.SHANGBANCHANYEYUAN_ITEM;
                                                if (url1.contains("businessType")) {
                                                    url1 = url1.replace("businessType=", "businessType=" + arrs.get(index).businessType);
                                                }
                                                if (url1.contains("releaseType")) {
                                                    url1 = url1.replace("releaseType=", "releaseType=" + arrs.get(index).releaseType);
                                                }

                                                if (url1.contains("id")) {
                                                    url1 = url1.replace("id=", "id=" + arrs.get(index).id);

                                                }
                                                intent.putExtra("url", url1);
                                                context.startActivity(intent);
                                            } else if ("2".equals(arrs.get(index).businessType)) {//商办共享
                                                // Same filling again on the
                                                // SHANGBANGONGXIANGBANGONG_ITEM template, with
                                                // businessType 2.
                                                String url2 = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                                                if (url2.contains("businessType")) {
                                                    url2 = url2.replace("businessType=", "businessType=" + arrs.get(index).businessType);
                                                }
                                                if (url2.contains("releaseType")) {
                                                    url2 = url2.replace("releaseType=", "releaseType=" + arrs.get(index).releaseType);
                                                }
                                                if (url2.contains("id")) {
                                                    url2 = url2.replace("id=", "id=" + arrs.get(index).id);

                                                }
                                                intent.putExtra("url", url2);
                                                context.startActivity(intent);


                                            } else if ("3".equals(arrs.get(index).businessType)) {//商铺
                                                // Same filling on the SHANGPU_ITEM template, with
                                                // businessType 3.
                                                String url3 = URLS.SHANGPU_ITEM;
                                                if (url3.contains("businessType")) {
                                                    url3 = url3.replace("businessType=", "businessType=" + arrs.get(index).businessType);
                                                }
                                                if (url3.contains("releaseType")) {
                                                    url3 = url3.replace("releaseType=", "releaseType=" + arrs.get(index).releaseType);
                                                }
                                                if (url3.contains("id")) {
                                                    url3 = url3.replace("id=", "id=" + arrs.get(index).id);

                                                }
                                                intent.putExtra("url", url3);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                viewone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A url whose scheme is not http or https, such as a bare
                                        // host name that parses with no scheme, is ignored and the
                                        // tap does nothing.
                                        if (!isWebUrl(arrs.get(index).url)) {
                                            return;
                                        }
                                        Intent intent = new Intent(context, CommonWebviewActivity.class);
                                        intent.putExtra("url", arrs.get(index).url);
                                        context.startActivity(intent);
                                    }
                                });
                            }
                            // Cards are added in array order, so they appear top to bottom as the
                            // JSON lists them. An empty array leaves the card area visible but
                            // with no cards in it.
                            holder.link_layout_right.addView(viewone);
                        }


                    } catch (Exception e) {
                        // Reached on any exception thrown in the try block; the message text is
                        // then shown unchanged in the plain bubble.
                        holder.right_text.setVisibility(View.VISIBLE);
                        holder.right_text.setText(textContent.getText());
                    }
                } else if (list.get(position).getContentType() == ContentType.image) {//image图片
                    holder.right_img.setVisibility(View.VISIBLE);

                    // Sent images load from the local path of the full image. Received images,
                    // further down, load the thumbnail path instead.
                    final ImageContent imageContent = (ImageContent) list.get(position).getContent();
                    //本地图片地址
                    Glide.with(context).load(imageContent.getLocalPath()).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(holder.right_img);
                } else if (list.get(position).getContentType() == ContentType.video) {//video视频
                    holder.right_video_layout.setVisibility(View.VISIBLE);

                    // The click listener below captures this content object together with the
                    // bound position.
                    final VideoContent imageContent = (VideoContent) list.get(position).getContent();

                    holder.right_video_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A local video path that is empty, or that is the literal text
                            // "null", means the file has not been fetched yet, so it is downloaded
                            // before playing. Otherwise the player opens at once.
                            if (TextUtils.isEmpty(imageContent.getVideoLocalPath()) || "null".equals(imageContent.getVideoLocalPath())) {
                                ToastUtils.show("视频下载中");

                                // The SDK downloads the file for this message and reports the
                                // result through onComplete. The player is started from that
                                // callback, not right after this call.
                                imageContent.downloadVideoFile(list.get(position), new DownloadCompletionCallback() {
                                    @Override
                                    public void onComplete(int i, String s, File file) {
                                        // i is the response code the SDK reports and s is its
                                        // message; only i is logged.
                                        Logger.e("i:" + i);

                                        // A null file ends the tap quietly; the user has only seen
                                        // the downloading toast.
                                        if (file == null) {
                                            return;
                                        }
                                        Logger.e("file:" + file.getAbsolutePath());

                                        Intent intent = new Intent(context, VideoActivity.class);
                                        // VideoActivity receives the absolute path of the
                                        // downloaded file as mVideoUrl and the local thumbnail
                                        // path as mImageUrl.
                                        intent.putExtra("mVideoUrl", file.getAbsolutePath());
                                        intent.putExtra("mImageUrl", imageContent.getThumbLocalPath());
                                        context.startActivity(intent);
                                    }
                                });
                            } else {
                                Intent intent = new Intent(context, VideoActivity.class);
                                intent.putExtra("mVideoUrl", imageContent.getVideoLocalPath());
                                intent.putExtra("mImageUrl", imageContent.getThumbLocalPath());
                                context.startActivity(intent);
                            }
                        }
                    });


                    // The preview comes from the local thumbnail, so it shows whether or not the
                    // video file itself has been downloaded.
                    Glide.with(context).load(imageContent.getThumbLocalPath()).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(holder.right_video);

                } else if (list.get(position).getContentType() == ContentType.voice) {//voice音频
                    holder.right_voice_layout.setVisibility(View.VISIBLE);

                    final VoiceContent imageContent = (VoiceContent) list.get(position).getContent();
                    // Duration is shown with an s suffix, so a 7-second clip reads 7s.
                    holder.right_voice.setText(imageContent.getDuration() + "s");

                    holder.right_voice_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same rule as for video: an empty or "null" local path triggers a
                            // download first. Playback itself is not done here; the
                            // OnClickListener receives the file path.
                            if (TextUtils.isEmpty(imageContent.getLocalPath()) || "null".equals(imageContent.getLocalPath())) {
                                ToastUtils.show("音频下载中");

                                imageContent.downloadVoiceFile(list.get(position), new DownloadCompletionCallback() {
                                    @Override
                                    public void onComplete(int i, String s, File file) {
                                        if (file == null) {
                                            return;
                                        }
                                        // The listener must be registered through
                                        // setOnClickListener before any voice bubble is tapped,
                                        // because it is called here without a null check.
                                        onClickListener.Voiceclick(file.getAbsolutePath());
                                    }
                                });
                            } else {
                                // The audio is already on disk, so its stored local path goes
                                // straight to the listener.
                                onClickListener.Voiceclick(imageContent.getLocalPath());
                            }
                        }
                    });
                } else if (list.get(position).getContentType() == ContentType.custom) {//custom 自定义消息
                    holder.link_layout_right.setVisibility(View.VISIBLE);
                    holder.link_layout_right.removeAllViews();
                    for (int i = 0; i < 10; i++) {
                        View viewone = LayoutInflater.from(context).inflate(R.layout.likt_item_v6, null);
                        ImageView link_img = viewone.findViewById(R.id.link_img);
                        TextView link_name = viewone.findViewById(R.id.link_name);
                        TextView name1 = viewone.findViewById(R.id.name1);
                        TextView price = viewone.findViewById(R.id.price);

                        Glide.with(context).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598685180941&di=02c69463e34e56790bc625df7a3c7218&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg").placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(link_img);
                        link_name.setText("1111111111");
                        name1.setText("5555555555");
                        price.setText("2121元/m²");

                        holder.link_layout_right.addView(viewone);
                    }
                }

            } else if (list.get(position).getDirect() == MessageDirect.receive) {
                // Received messages fill the left half; every left sub-view is hidden first for
                // the same recycling reason as on the send side.
                holder.left_layout.setVisibility(View.VISIBLE);
                holder.right_layout.setVisibility(View.GONE);
                holder.left_text.setVisibility(View.GONE);
                holder.left_img.setVisibility(View.GONE);
                holder.left_video_layout.setVisibility(View.GONE);
                holder.left_voice_layout.setVisibility(View.GONE);
                holder.link_layout_left.setVisibility(View.GONE);

                // Unlike the send side, no stored avatar address is used here; the round header
                // placeholder and the 100 px radius are what this call supplies.
                Glide.with(context).load("").placeholder(R.mipmap.header).apply(RequestOptions.bitmapTransform(new RoundedCorners(100))).into(holder.left_head);
                // The bubble is labelled with the sender's user name from the message, not with
                // the nickname read from preferences, which belongs to the current user.
                holder.left_name.setText(list.get(position).getFromUser().getUserName());
                //判断消息是文本、图片、音频、视频、自定义消息
                if (list.get(position).getContentType() == ContentType.text) {//text文本
                    // Same card-or-text decision as on the send side; cards go into the left card
                    // area and plain text into the left bubble.
                    final TextContent textContent = (TextContent) list.get(position).getContent();

                    try {

                        final List<CollectModel.ObjectModel> arrs = JSON.parseArray(textContent.getText(), CollectModel.ObjectModel.class);
                        holder.link_layout_left.setVisibility(View.VISIBLE);
                        // Clears the cards from this holder's previous binding before the new set
                        // is added.
                        holder.link_layout_left.removeAllViews();


                        for (int i = 0; i < arrs.size(); i++) {
                            View viewone = LayoutInflater.from(context).inflate(R.layout.likt_item_v6, null);
                            ImageView link_img = viewone.findViewById(R.id.link_img);
                            TextView link_name = viewone.findViewById(R.id.link_name);
                            TextView name1 = viewone.findViewById(R.id.name1);
                            TextView price = viewone.findViewById(R.id.price);

                            Glide.with(context).load(arrs.get(i).firstImg).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(link_img);
                            link_name.setText(arrs.get(i).name);
                            name1.setText(arrs.get(i).specialRecord);
                            price.setText(arrs.get(i).price + arrs.get(i).unit);

                            int index = i;
                            // Entries without a url are routed by houseClassify and businessType
                            // through the same URL rules as on the send side; entries with a url
                            // open it directly.
                            if (TextUtils.isEmpty(arrs.get(i).url)) {
                                viewone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context, CommonWebviewActivity.class);
                                        if ("00".equals(arrs.get(index).houseClassify)) {//新房
                                            // The detail address is the constant with the id
                                            // appended, as on the send side.
                                            intent.putExtra("url", URLS.XINFANG_ITEM + arrs.get(index).id);
                                            context.startActivity(intent);

                                        } else if ("10".equals(arrs.get(index).houseClassify)) {//二手房
                                            intent.putExtra("url", URLS.ERSHOUFANG_ITEM + arrs.get(index).id);
                                            context.startActivity(intent);

                                        } else if ("20".equals(arrs.get(index).houseClassify)) {//租房
                                            intent.putExtra("url", URLS.ZUFANG_ITEM + arrs.get(index).id);
                                            context.startActivity(intent);

                                        } else if ("30".equals(arrs.get(index).houseClassify)) {//商铺

                                            // Commercial listings fill the businessType,
                                            // releaseType and id parameters of their template in
                                            // that order, each only if the template contains the
                                            // name.
                                            if ("0".equals(arrs.get(index).businessType)) {//写字楼
                                                String url = URLS.SHANGBANXIEZILOU_ITEM;
                                                if (url.contains("businessType")) {
                                                    url = url.replace("businessType=", "businessType=" + arrs.get(index).businessType);

                                                }
                                                if (url.contains("releaseType")) {
                                                    url = url.replace("releaseType=",
                                                            "releaseType=" + arrs.get(index).releaseType);
                                                }

                                                if (url.contains("id")) {
                                                    url = url.replace("id=",
                                                            "id=" + arrs.get(index).id);
                                                }
                                                intent.putExtra("url", url);
                                                context.startActivity(intent);

                                            } else if ("1".equals(arrs.get(index).businessType)) {//厂房/园
                                                String url1 = URLS.SHANGBANCHANYEYUAN_ITEM;
                                                if (url1.contains("businessType")) {
                                                    url1 = url1.replace("businessType=", "businessType=" + arrs.get(index).businessType);
                                                }
                                                if (url1.contains("releaseType")) {
                                                    url1 = url1.replace("releaseType=", "releaseType=" + arrs.get(index).releaseType);
                                                }

                                                if (url1.contains("id")) {
                                                    url1 = url1.replace("id=", "id=" + arrs.get(index).id);

                                                }
                                                intent.putExtra("url", url1);
                                                context.startActivity(intent);
                                            } else if ("2".equals(arrs.get(index).businessType)) {//商办共享
                                                String url2 = URLS.SHANGBANGONGXIANGBANGONG_ITEM;
                                                if (url2.contains("businessType")) {
                                                    url2 = url2.replace("businessType=", "businessType=" + arrs.get(index).businessType);
                                                }
                                                if (url2.contains("releaseType")) {
                                                    url2 = url2.replace("releaseType=", "releaseType=" + arrs.get(index).releaseType);
                                                }
                                                if (url2.contains("id")) {
                                                    url2 = url2.replace("id=", "id=" + arrs.get(index).id);

                                                }
                                                intent.putExtra("url", url2);
                                                context.startActivity(intent);


                                            } else if ("3".equals(arrs.get(index).businessType)) {//商铺
                                                String url3 = URLS.SHANGPU_ITEM;
                                                if (url3.contains("businessType")) {
                                                    url3 = url3.replace("businessType=", "businessType=" + arrs.get(index).businessType);
                                                }
                                                if (url3.contains("releaseType")) {
                                                    url3 = url3.replace("releaseType=", "releaseType=" + arrs.get(index).releaseType);
                                                }
                                                if (url3.contains("id")) {
                                                    url3 = url3.replace("id=", "id=" + arrs.get(index).id);

                                                }
                                                intent.putExtra("url", url3);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                viewone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Only http or https urls open; any other scheme makes the
                                        // tap do nothing.
                                        if (!isWebUrl(arrs.get(index).url)) {
                                            return;
                                        }
                                        Intent intent = new Intent(context, CommonWebviewActivity.class);
                                        intent.putExtra("url", arrs.get(index).url);
                                        context.startActivity(intent);
                                    }
                                });
                            }
                            // Cards are appended in array order under the sender's bubble.
                            holder.link_layout_left.addView(viewone);
                        }


                    } catch (Exception e) {

                        // Any failure while parsing or building cards falls back to showing the
                        // raw message text.
                        holder.left_text.setVisibility(View.VISIBLE);
                        holder.left_text.setText(textContent.getText());
                    }
                } else if (list.get(position).getContentType() == ContentType.image) {//image图片
                    holder.left_img.setVisibility(View.VISIBLE);


                    // Received images load from the thumbnail path, since the full image may not
                    // have been downloaded.
                    final ImageContent imageContent = (ImageContent) list.get(position).getContent();
                    //缩略图的地址
                    Glide.with(context).load(imageContent.getLocalThumbnailPath()).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(holder.left_img);
                } else if (list.get(position).getContentType() == ContentType.video) {//video视频
                    holder.left_video_layout.setVisibility(View.VISIBLE);
                    final VideoContent imageContent = (VideoContent) list.get(position).getContent();


                    // The thumbnail is loaded before the listener is set here; the order has no
                    // effect because both run in the same bind.
                    Glide.with(context).load(imageContent.getThumbLocalPath()).placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(holder.left_video);

                    holder.left_video_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // An empty or literal "null" local path means the received video is
                            // not on the device yet, so it is downloaded on first tap.
                            if (TextUtils.isEmpty(imageContent.getVideoLocalPath()) || "null".equals(imageContent.getVideoLocalPath())) {
                                ToastUtils.show("视频下载中");
                                // The player is started only from the download callback, once a
                                // file has arrived.
                                imageContent.downloadVideoFile(list.get(position), new DownloadCompletionCallback() {
                                    @Override
                                    public void onComplete(int i, String s, File file) {
                                        Logger.e("i:" + i);

                                        if (file == null) {
                                            return;
                                        }
                                        Logger.e("file:" + file.getAbsolutePath());

                                        Intent intent = new Intent(context, VideoActivity.class);
                                        // The downloaded file's absolute path is passed as
                                        // mVideoUrl, and the thumbnail path as mImageUrl.
                                        intent.putExtra("mVideoUrl", file.getAbsolutePath());
                                        intent.putExtra("mImageUrl", imageContent.getThumbLocalPath());
                                        context.startActivity(intent);
                                    }
                                });
                            } else {
                                Intent intent = new Intent(context, VideoActivity.class);
                                intent.putExtra("mVideoUrl", imageContent.getVideoLocalPath());
                                intent.putExtra("mImageUrl", imageContent.getThumbLocalPath());
                                context.startActivity(intent);
                            }
                        }
                    });
                } else if (list.get(position).getContentType() == ContentType.voice) {//voice音频
                    holder.left_voice_layout.setVisibility(View.VISIBLE);
                    final VoiceContent imageContent = (VoiceContent) list.get(position).getContent();
                    // Duration with an s suffix, for example 12s for a 12-second voice message.
                    holder.left_voice.setText(imageContent.getDuration() + "s");

                    holder.left_voice_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A voice file not yet on the device is downloaded first; the toast
                            // tells the user that a download is under way.
                            if (TextUtils.isEmpty(imageContent.getLocalPath()) || "null".equals(imageContent.getLocalPath())) {
                                ToastUtils.show("音频下载中");

                                imageContent.downloadVoiceFile(list.get(position), new DownloadCompletionCallback() {
                                    @Override
                                    public void onComplete(int i, String s, File file) {

                                        if (file == null) {
                                            return;
                                        }
                                        // Hands the downloaded file's absolute path to the owner's
                                        // listener for playback.
                                        onClickListener.Voiceclick(file.getAbsolutePath());
                                    }
                                });
                            } else {
                                onClickListener.Voiceclick(imageContent.getLocalPath());
                            }
                        }
                    });
                } else if (list.get(position).getContentType() == ContentType.custom) {//custom 自定义消息
                    holder.link_layout_left.setVisibility(View.VISIBLE);
                    holder.link_layout_left.removeAllViews();
                    for (int i = 0; i < 10; i++) {
                        View viewone = LayoutInflater.from(context).inflate(R.layout.likt_item_v6, null);
                        ImageView link_img = viewone.findViewById(R.id.link_img);
                        TextView link_name = viewone.findViewById(R.id.link_name);
                        TextView name1 = viewone.findViewById(R.id.name1);
                        TextView price = viewone.findViewById(R.id.price);

                        Glide.with(context).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598685180941&di=02c69463e34e56790bc625df7a3c7218&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg").placeholder(R.mipmap.holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(link_img);
                        link_name.setText("1111111111");
                        name1.setText("5555555555");
                        price.setText("2121元/m²");

                        holder.link_layout_left.addView(viewone);
                    }
                }

            }

        }


    }


    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public int getItemCount() {
        // One row per message in the backing list, with no header or footer rows.
        return list.size();
    }

    /**
     * Looks up both halves of the shared row layout once, so that binding can switch their parts
     * on and off without calling findViewById again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout left_layout;
        public RelativeLayout right_layout;
        public TextView right_text;
        public TextView right_name;
        private ImageView right_head;
        public TextView left_name;
        public TextView left_text;
        private ImageView left_head;
        private ImageView right_img;
        private ImageView left_img;

        /**
         * Containers for the video preview on each side; they receive the click that plays or
         * downloads the video.
         */
        public RelativeLayout right_video_layout;
        public RelativeLayout left_video_layout;
        private ImageView left_video;
        private ImageView right_video;

        public RelativeLayout left_voice_layout;
        /**
         * Containers for the voice bubble on each side; they receive the click that plays or
         * downloads the audio.
         */
        public RelativeLayout right_voice_layout;

        public TextView left_voice;
        public TextView right_voice;

        /**
         * LinearLayouts that get one inflated card per product entry; they are cleared at the
         * start of every text bind that parses as cards.
         */
        public LinearLayout link_layout_left;
        public LinearLayout link_layout_right;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            left_layout = itemView.findViewById(R.id.left_layout);
            right_layout = itemView.findViewById(R.id.right_layout);
            right_text = itemView.findViewById(R.id.right_text);
            right_name = itemView.findViewById(R.id.right_name);
            right_head = itemView.findViewById(R.id.right_head);
            left_name = itemView.findViewById(R.id.left_name);
            left_text = itemView.findViewById(R.id.left_text);
            left_head = itemView.findViewById(R.id.left_head);
            right_img = itemView.findViewById(R.id.right_img);
            left_img = itemView.findViewById(R.id.left_img);

            right_video_layout = itemView.findViewById(R.id.right_video_layout);
            left_video_layout = itemView.findViewById(R.id.left_video_layout);
            left_video = itemView.findViewById(R.id.left_video);
            right_video = itemView.findViewById(R.id.right_video);

            left_voice_layout = itemView.findViewById(R.id.left_voice_layout);
            right_voice_layout = itemView.findViewById(R.id.right_voice_layout);

            left_voice = itemView.findViewById(R.id.left_voice);
            right_voice = itemView.findViewById(R.id.right_voice);

            link_layout_left = itemView.findViewById(R.id.link_layout_left);
            link_layout_right = itemView.findViewById(R.id.link_layout_right);
        }
    }


    /**
     * Callback through which the adapter hands voice playback to its owner; it always receives the
     * path of an audio file that is already on the device.
     */
    public interface OnClickListener {
        void Voiceclick(String path);
    }

    /**
     * Set only through setOnClickListener; it is null until then.
     */
    OnClickListener onClickListener;

    /**
     * Replaces any earlier listener. The listener in place when a voice bubble is tapped is the
     * one called, on both the send and receive sides.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
