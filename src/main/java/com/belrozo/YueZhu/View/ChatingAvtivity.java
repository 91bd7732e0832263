/*
 * Runs a one-to-one JMessage chat with the user named in the "friend" intent extra. initView calls
 * initJG to open that conversation and register for events, then loads the stored messages into a
 * ChatAdapter shown in the RecyclerView. It also wires the voice button, the text input, the emoji
 * board and a shared MediaPlayer for playing voice clips. Typed text, picked or captured images
 * and videos, recorded voice and collection results each go through a send method. Each send
 * method builds a Message for friend, sends it, appends it locally and scrolls to the end.
 * Incoming messages reach onEventMainThread only between registerEventReceiver in initJG and
 * unRegisterEventReceiver in onDestroy.
 */
package com.belrozo.YueZhu.View;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import cn.mrlong.audiorecord.recorder.AudioRecordButton;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.green.hand.library.widget.EmojiBoard;
import com.belrozo.YueZhu.Adapter.ChatAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatingAvtivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.show_bottom_layout)
    LinearLayout show_bottom_layout;
    @BindView(R.id.show_bottom)
    ImageView show_bottom;
    @BindView(R.id.voice_press_layoyt)
    AudioRecordButton voice_press_layoyt;
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.emojiboard)
    EmojiBoard emojiboard;
    /**
     * Holds the peer's user name, which stays empty until initJG copies the "friend" extra into
     * it. Every conversation lookup, every message creation call and the incoming-message filter
     * use this value, always with "" as the second argument.
     */
    private String friend = "";
    /**
     * The message list behind the RecyclerView. It is created in initView, and every send method
     * and onEventMainThread append to it, so none of them may run before initView.
     */
    ChatAdapter adapter = null;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    /**
     * The image-source dialog is built lazily by showPicker, and a non-null builder means the
     * dialog and its listeners already exist and are only shown again.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Same lazy pattern as builder/dialog, but for the video-source dialog built in
     * showVideoPicker.
     */
    private AlertDialog.Builder builder_vd;
    private AlertDialog dialog_vd;

    /**
     * This is the single handler for all seven clickable ids, and the binding class routes every
     * one of those clicks here.
     */
    @OnClick({R.id.pic_layout, R.id.video_layout, R.id.voice, R.id.emotion, R.id.send, R.id.show_bottom, R.id.chat_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_shoucang:
                startActivityForResult(new Intent(this, CollectionActivity.class), 10000);
                break;
            case R.id.pic_layout:
                showPicker();
                break;
            case R.id.video_layout:
                showVideoPicker();
                break;
            case R.id.voice:
                // The record button and the text input take turns: exactly one of them is visible.
                // INVISIBLE is used rather than GONE, so the hidden one still keeps its layout
                // space.
                if (voice_press_layoyt.getVisibility() == View.INVISIBLE) {
                    voice_press_layoyt.setVisibility(View.VISIBLE);
                    input.setVisibility(View.INVISIBLE);
                } else {
                    voice_press_layoyt.setVisibility(View.INVISIBLE);
                    input.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.emotion:
                emojiboard.showBoard();
                break;
            case R.id.send:
                // The text is read before the field is cleared. Clearing it fires
                // afterTextChanged, which hides send and shows the show_bottom toggle again.
                String s = input.getText().toString();
                input.setText("");
                sendText(s);
                break;
            case R.id.show_bottom:
                // The view tag records the panel state. A tag of "show" means the panel is
                // visible, so this click hides it and swaps the icon. Any other tag string makes
                // this click show the panel again.
                if (((String) show_bottom.getTag()).equals("show")) {
                    show_bottom.setTag("hidden");
                    show_bottom.setImageDrawable(getResources().getDrawable(R.drawable.show_bottom_shouw));
                    show_bottom_layout.setVisibility(View.GONE);
                } else {
                    show_bottom.setTag("show");
                    show_bottom.setImageDrawable(getResources().getDrawable(R.drawable.show_bottom));
                    show_bottom_layout.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * One player is shared by all voice messages. It is created in initView and released in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void initView() {
        super.initView();
        mediaPlayer = new MediaPlayer();
        // initJG must run before the title and the conversation lookups, because it sets friend.
        // The title prefers the "name" extra and falls back to the "friend" extra when "name" is
        // empty or missing.
        initJG();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            settitle(getIntent().getStringExtra("name"));
        } else {
            settitle(getIntent().getStringExtra("friend"));
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy_recommend_house.setNestedScrollingEnabled(false);
        recy_recommend_house.setLayoutManager(manager);
        adapter = new ChatAdapter(this);
        adapter.setOnClickListener(new ChatAdapter.OnClickListener() {
            @Override
            public void Voiceclick(String path) {
                // While a clip is playing, taps on other voice messages are ignored. Otherwise
                // reset returns the player to idle so that setDataSource is accepted. If the
                // source cannot be set, the method returns without playing anything.
                if (!mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // prepareAsync prepares the clip without blocking the main thread, and the
                    // prepared listener starts playback.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                }
            }
        });
        // The unread count is cleared first, then every stored message is loaded. If any exception
        // is thrown here, it is only printed and the list starts empty.
        try {
            JMessageClient.getSingleConversation(friend, "").setUnReadMessageCnt(0);
            adapter.addDatas(JMessageClient.getSingleConversation(friend, "").getAllMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        recy_recommend_house.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recy_recommend_house.scrollToPosition(adapter.getDatas().size() - 1);
        // The recorded length arrives as a float and is cut to whole seconds. For example, 3.8 s
        // is sent as 3.
        voice_press_layoyt.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                Logger.e("录音时间：" + seconds);
                Logger.e("录音文件：" + filePath);
                sendVoice(filePath, (int) seconds);
            }
        }, R.drawable.button_recordnormal, R.drawable.button_recording);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.e(editable.toString());
                if (TextUtils.isEmpty(editable.toString())) {
                    send.setVisibility(View.GONE);
                    show_bottom.setVisibility(View.VISIBLE);
                } else {
                    send.setVisibility(View.VISIBLE);
                    show_bottom.setVisibility(View.INVISIBLE);
                }
            }
        });
        emojiboard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String code) {
                Logger.e("code:" + code);
                // The board reports the "/DEL" code for its delete key. That code is turned into a
                // DEL key-down sent to the input, which acts as a backspace. Every other code is
                // inserted at the cursor start.
                if (code.equals("/DEL")) {
                    input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    input.getText().insert(input.getSelectionStart(), code);
                }
            }
        });
        // If the opening intent carries a non-empty "dattss" list, it is serialized to JSON with
        // fastjson and sent at once as a text message.
        ArrayList<Parcelable> dattss = getIntent().getParcelableArrayListExtra("dattss");
        if (dattss != null && dattss.size() != 0) {
            sendText(JSON.toJSON(dattss).toString());
        }
    }


    /**
     * REQUEST_CODE tags results from the image selector in onActivityResult. Collection results
     * instead arrive with the literal code 10000.
     */
    private final int REQUEST_CODE = 1234;
    private final int REQUEST_CODE_vd = 1235;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path is sent, and all paths are logged. For example, with three
        // paths, all three are logged and only paths.get(0) becomes an image message.
        if (requestCode == REQUEST_CODE && null != data) {
            // 图片选择结果回调
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths == null || paths.size() == 0) {
                return;
            }
            for (int i = 0; i < paths.size(); i++) {
                Logger.e(paths.get(i));
            }
            sendPic(paths.get(0));
        } else if (requestCode == 10000 && data != null) {
            ArrayList<Parcelable> dattss = data.getParcelableArrayListExtra("dat");
            sendText(JSON.toJSON(dattss).toString());
        }
    }

    /**
     * The bottom dialog is inflated once, and its listeners capture the dialog field. Later calls
     * skip the whole block and only show the dialog.
     */
    private void showPicker() {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            View view_dialog_select_photo = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
            builder.setView(view_dialog_select_photo);
            dialog = builder.create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView photograph = view_dialog_select_photo.findViewById(R.id.photograph);
            TextView photo = view_dialog_select_photo.findViewById(R.id.photo);
            TextView cancel = view_dialog_select_photo.findViewById(R.id.cancel);
            photograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On API 23 and later without camera permission, the permission is requested
                    // with code 3 and the method returns with the dialog still open. The user has
                    // to tap again after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(ChatingAvtivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ChatingAvtivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                            return;
                        }
                    }
                    // The chosen photo comes back through onActivityResult under REQUEST_CODE.
                    ImageSelector.builder()
                            // 仅拍照
                            .onlyTakePhoto(true)
                            .start(ChatingAvtivity.this, REQUEST_CODE);
                    dialog.dismiss();
                }
            });
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is a gallery pick with a camera entry, a single selection, preview and
                    // a square crop (ratio 1). The result returns under REQUEST_CODE.
                    ImageSelector.builder()
                            // 设置是否使用拍照
                            .useCamera(true)
                            // 设置是否使用图片剪切功能。
                            .setCrop(true)
                            // 设置裁剪比例
                            .setCropRatio(1)
                            // 设置是否单选
                            .setSingle(true)
                            // 设置是否预览图片
                            .canPreview(true)
                            .start(ChatingAvtivity.this, REQUEST_CODE);
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * This uses the same lazy dialog pattern as showPicker. Video results come back through
     * OnSelectMediaListener callbacks, not through onActivityResult.
     */
    private void showVideoPicker() {
        if (builder_vd == null) {
            builder_vd = new AlertDialog.Builder(this);
            View view_dialog_select_video = getLayoutInflater().inflate(R.layout.dialog_select_video, null);
            builder_vd.setView(view_dialog_select_video);
            dialog_vd = builder_vd.create();
            dialog_vd.getWindow().setGravity(Gravity.BOTTOM);
            TextView photograph_video = view_dialog_select_video.findViewById(R.id.photograph);
            TextView video = view_dialog_select_video.findViewById(R.id.photo);
            TextView cancel_video = view_dialog_select_video.findViewById(R.id.cancel);
            photograph_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This permission check behaves like the one in the photo dialog: without
                    // camera permission it requests it with code 3 and returns before opening the
                    // camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(ChatingAvtivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ChatingAvtivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                            return;
                        }
                    }
                    // The library's own camera records video with a 6-second maximum, and the
                    // inline comment says that limit applies only to the custom camera.
                    DVCameraConfig config = MediaSelectorManager.getDefaultCameraConfigBuilder()
                            .isUseSystemCamera(false)
                            .mediaType(DVMediaType.VIDEO)//媒体类型
                            .maxDuration(6)//配置录制最长时长(自定义相机有效)
                            .build();
                    MediaSelectorManager.openCameraWithConfig(ChatingAvtivity.this, config, new OnSelectMediaListener() {
                        @Override
                        public void onSelectMedia(List<String> result) {
                            // Each returned path becomes a separate video message.
                            for (String s : result) {
                                Logger.e(s);
                                sendVideo(s);
                            }
                        }
                    });
                    dialog_vd.dismiss();
                }
            });
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A Glide-backed image loader is installed on every tap, so the selector list
                    // can draw its thumbnails.
                    MediaSelectorManager.getInstance().initImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            Glide.with(context).load(path).into(imageView);
                        }
                    });
                    // The list is single-select, has 4 columns, shows videos only and has no
                    // camera entry.
                    DVListConfig config = MediaSelectorManager.getDefaultListConfigBuilder()

                            .multiSelect(false)//是否多选
                            .needCamera(false)//是否需要摄像入口
                            .cameraIconResource(R.mipmap.ic_launcher)//自定义摄像图标
                            .listSpanCount(4)//多列数
                            .sureBtnTextColor(Color.WHITE)//确认按钮字体颜色
                            .statusBarColor(Color.parseColor("#39BA9D"))//状态栏颜色
                            .backResourceId(R.drawable.icon_back)//自定义顶部返回图标
                            .titleBgColor(Color.parseColor("#39BA9D"))//顶部栏背景颜色
                            .mediaType(DVMediaType.VIDEO)//媒体类型
                            .build();
                    MediaSelectorManager.openSelectMediaWithConfig(ChatingAvtivity.this, config, new OnSelectMediaListener() {
                        @Override
                        public void onSelectMedia(List<String> result) {
                            for (String s : result) {
                                Logger.e(s);
                                sendVideo(s);
                            }
                        }
                    });
                    dialog_vd.dismiss();
                }
            });
            cancel_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_vd.dismiss();
                }
            });
        }
        dialog_vd.show();
    }

    /**
     * The conversation is entered and created for friend, and this activity is then registered so
     * that JMessage delivers onEventMainThread. onDestroy undoes both steps.
     */
    private void initJG() {
        friend = getIntent().getStringExtra("friend");
        Logger.e("friend:" + friend);
        JMessageClient.enterSingleConversation(friend, "");
        Conversation.createSingleConversation(friend, "");
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.chating_layout;
    }

    /**
     * Teardown mirrors initJG: exit the conversation, then unregister. The player is stopped only
     * while playing, but it is released whenever it exists.
     */
    @Override
    protected void onDestroy() {
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Presenter callbacks do nothing on this screen.
     */
    @Override
    public void onSuccess(String content) {

    }

    @Override
    public void onSuccessV2(String content) {

    }

    @Override
    public void onSuccessV3(String content, String parem) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onFailureV3(String content, Throwable e) {

    }

    /**
     * JMessage delivers events to this method on the main thread by its name, so it must not be
     * renamed. Only messages from `friend` are handled. Of those, only text, image,
     * video and voice messages are shown, but the non-empty list still scrolls for every one.
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        // A message with no sender, or from anyone other than friend, returns early, so other
        // chats never enter this list.
        if (msg.getFromUser() == null || !TextUtils.equals(friend, msg.getFromUser().getUserName())) {
            return;
        }
        Logger.e(String.format(Locale.SIMPLIFIED_CHINESE,
                "收到一条来自%s的在线消息。\n", msg.toString()));
        if (msg.getContentType() == ContentType.text || msg.getContentType() == ContentType.image || msg.getContentType() == ContentType.video || msg.getContentType() == ContentType.voice) {
            adapter.addData(msg);
            adapter.notifyDataSetChanged();
        }
        if (adapter.getDatas().size() > 0) {
            recy_recommend_house.smoothScrollToPosition(adapter.getDatas().size() - 1);
        }
    }

    /**
     * The message is added to the list right after sendMessage, without waiting for the result.
     * The callback only logs the response code and message, so a failed send still stays visible.
     */
    private void sendText(String text) {
        final Message msg = JMessageClient.createSingleTextMessage(friend, "", text);
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Logger.e("i:" + responseCode + "   s:" + responseMessage);
            }
        });
        JMessageClient.sendMessage(msg);
        adapter.addData(msg);
        adapter.notifyDataSetChanged();
        recy_recommend_house.smoothScrollToPosition(adapter.getDatas().size() - 1);
    }

    /**
     * If the file cannot be found, msg stays null, so a toast is shown and nothing is sent or
     * added.
     */
    private void sendPic(String filePath) {
        File file = new File(filePath);
        Message msg = null;
        try {
            msg = JMessageClient.createSingleImageMessage(friend, "", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (msg == null) {
            ToastUtils.show("图片创建msg异常");
            return;
        }
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Logger.e("i:" + responseCode + "   s:" + responseMessage);
            }
        });
        JMessageClient.sendMessage(msg);
        adapter.addData(msg);
        adapter.notifyDataSetChanged();
        recy_recommend_house.smoothScrollToPosition(adapter.getDatas().size() - 1);
    }

    /**
     * The thumbnail is taken from the file and passed with the video. An IOException leaves msg
     * null, which leads to the toast and an early return.
     */
    private void sendVideo(String filePath) {
        File file = new File(filePath);
        Message msg = null;
        //视频缩略图
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, 3);
        try {
            msg = JMessageClient.createSingleVideoMessage(friend, "", bitmap, "", file, "", 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (msg == null) {
            ToastUtils.show("视频创建msg异常");
            return;
        }
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Logger.e("i:" + responseCode + "   s:" + responseMessage);
            }
        });
        JMessageClient.sendMessage(msg);
        adapter.addData(msg);
        adapter.notifyDataSetChanged();
        recy_recommend_house.smoothScrollToPosition(adapter.getDatas().size() - 1);
    }

    /**
     * timesnds is the whole-second length from the record button. A missing file leaves msg null,
     * which leads to the toast and an early return.
     */
    private void sendVoice(String filePath, int timesnds) {
        File file = new File(filePath);
        Message msg = null;
        try {
            msg = JMessageClient.createSingleVoiceMessage(friend, "", file, timesnds);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (msg == null) {
            ToastUtils.show("音频创建msg异常");
            return;
        }
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Logger.e("i:" + responseCode + "   s:" + responseMessage);
            }
        });
        JMessageClient.sendMessage(msg);
        adapter.addData(msg);
        adapter.notifyDataSetChanged();
        recy_recommend_house.smoothScrollToPosition(adapter.getDatas().size() - 1);
    }
}
