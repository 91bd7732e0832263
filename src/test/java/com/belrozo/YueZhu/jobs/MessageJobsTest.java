/*
 * Drives the message centre through AppStart.enterMain and its 消息 tab. Pushed notices arrive as
 * broadcasts and chat messages are injected with JMessageClient.sendFrom, and the results are read
 * back as row texts, badges and chat bubbles. messageTab stores the started activity in the main
 * field, which backToMessages, openChat and the started-activity checks rely on, so each test
 * calls it before them. Photos, videos and voice pass through the real picker flows or results
 * made from files the test writes into the cache directory. Most interactions use the local tap,
 * which runs frames after each tap.
 */
package com.belrozo.YueZhu.jobs;

import static com.belrozo.YueZhu.jobs.ContentJobsTest.find;
import static com.belrozo.YueZhu.jobs.ContentJobsTest.frames;
import static com.belrozo.YueZhu.jobs.ContentJobsTest.loaded;
import static com.belrozo.YueZhu.jobs.ContentJobsTest.openedPage;
import static com.belrozo.YueZhu.jobs.ContentJobsTest.row;
import static com.belrozo.YueZhu.jobs.ContentJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.Utils.RetrofitUtil;
import com.belrozo.YueZhu.View.ChatingAvtivity;
import com.belrozo.YueZhu.View.CollectionActivity;
import com.belrozo.YueZhu.View.MessageFragment;
import com.belrozo.YueZhu.View.OrderStatusActivity;
import com.belrozo.YueZhu.View.SyMesActivity;
import com.belrozo.YueZhu.View.WalletActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** L: the message centre (pushed notices, chats), a notice opened, chatting one to one, houses sent from my collection. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private static final String ME = "13800138000";
    private static final String AGENT = "13900139000";
    /**
     * One house card sent as a JSON array in plain text; the chat shows it as a card with its name
     * and a price of 720万.
     */
    private static final String CARD = "[{\"id\":\"201\",\"name\":\"望京花园 3室2厅 南北通透\",\"price\":\"720\",\"unit\":\"万\","
            + "\"specialRecord\":\"业主急售\",\"houseClassify\":\"10\",\"firstImg\":\"\"}]";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by messageTab and null until then.
     */
    private FragmentActivity main;

    @Test
    public void messageCentreCountsPushedNoticesAndUnreadChats() throws Exception {
        loginBoth();
        RecyclerView list = messageTab();
        JMessageClient.sendFrom(AGENT, ME, new TextContent("您好，望京花园还在售"), null);
        frames();
        // Two notices of type 1 and one of type 2. The expected badges of 2 and 1 tie type 1 to
        // the system row and type 2 to the appointment row, and together with the chat's unread
        // message they make the tab's total of 4.
        push("1");
        push("1");
        push("2");
        frames();
        // The two notice rows always come before the chat row, and the chat row's title is the
        // agent's phone.
        assertEquals(List.of("系统消息", "预约消息", AGENT), rows(list, R.id.recy_recommend_house, R.id.title));
        // The system row's detail fills in later than its title, so it is waited for before the
        // details are compared.
        TestEnv.waitFor(() -> !rows(list, R.id.recy_recommend_house, R.id.detail).get(0).isEmpty());
        assertEquals(List.of("推荐成交奖励300.00元已存入钱包", "", "您好，望京花园还在售"), rows(list, R.id.recy_recommend_house, R.id.detail));
        assertEquals(List.of("2", "1", "1"), badges(list));
        assertEquals("4", ((TextView) main.findViewById(R.id.msg_nu)).getText().toString());

        TestEnv.tap(row(list, 0).findViewById(R.id.layout));
        Activity notices = Robolectric.buildActivity(SyMesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        frames();
        assertEquals(List.of("奖励通知", "系统通知"), loaded(notices.getWindow().getDecorView(), R.id.re, R.id.type));
        backToMessages();
        // Opening the system notices clears only that row's badge, so the tab total drops from 4
        // to 2.
        assertEquals(List.of("", "1", "1"), badges(list));
        assertEquals("2", ((TextView) main.findViewById(R.id.msg_nu)).getText().toString());
    }

    @Test
    public void aSystemNoticeOpensItsOrderRewardOrPage() throws Exception {
        TestEnv.login(ME, "123456");
        // Creates a real cleaning order through the API with the logged-in token before the app
        // starts. blockingFirst waits for the reply, and the token defaults to an empty string if
        // none is stored.
        String order = RetrofitUtil.getInstance().create().cleanRepairOrder(app.getSharedPreferences("user", 0).getString("token", ""), "1",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"phone\":\"13800138000\",\"address\":\"望京街1号\","
                        + "\"visitingTime\":\"2024-06-01 09:00\",\"projectName\":\"2小时\",\"advancePrice\":\"80\"}")).blockingFirst().string();
        // The order code is taken from the object field of the reply and must then appear on the
        // order status page.
        String code = com.alibaba.fastjson.JSON.parseObject(order).getString("object");
        RecyclerView list = messageTab();
        TestEnv.tap(row(list, 0).findViewById(R.id.layout));
        Activity notices = Robolectric.buildActivity(SyMesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        frames();
        RecyclerView rv = notices.findViewById(R.id.re);
        // The new order adds an order notice at the top of the list. The rows below open, in turn,
        // the order status, the wallet and a web page.
        assertEquals(List.of("订单通知", "奖励通知", "系统通知"), loaded(rv, R.id.re, R.id.type));

        TestEnv.tap(row(rv, 0).findViewById(R.id.layout));
        Activity status = Robolectric.buildActivity(OrderStatusActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        frames();
        TestEnv.waitFor(() -> TestEnv.texts(status).contains("订单编号：" + code + "|"));
        assertTrue(TestEnv.texts(status).contains("保洁订单信息|"));

        TestEnv.tap(row(rv, 1).findViewById(R.id.layout));
        assertEquals(WalletActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());

        TestEnv.tap(row(rv, 2).findViewById(R.id.layout));
        assertTrue(openedPage(notices).endsWith("/h5/个人认证"));
    }

    @Test
    public void chatOneToOneWithTextEmojiPhotoVideoVoiceAndHouseCards() throws Exception {
        loginBoth();
        JMessageClient.sendFrom(AGENT, ME, new TextContent(CARD), null);
        Activity chat = openChat(messageTab());
        View card = row(chat.findViewById(R.id.recy_recommend_house), 0).findViewById(R.id.link_layout_left);
        assertEquals("720万", ((TextView) card.findViewById(R.id.price)).getText().toString());
        TestEnv.tap(((LinearLayout) card).getChildAt(0));
        assertTrue(openedPage(chat).endsWith("?id=201"));

        EditText input = chat.findViewById(R.id.input);
        // The send button stays hidden until the input holds text.
        assertFalse(chat.findViewById(R.id.send).isShown());
        input.setText("你好");
        // The cursor is placed after both characters, so the emoji is inserted at the end, giving
        // "你好" followed by the emoji.
        input.setSelection(2);
        tap(chat.findViewById(R.id.emotion));
        GridView board = chat.findViewById(R.id.emojiboard);
        board.performItemClick(null, 0, 0);
        // The second tap on emotion closes the board again before sending.
        tap(chat.findViewById(R.id.emotion));
        tap(chat.findViewById(R.id.send));
        sendPhoto(chat);
        sendVideo(chat);
        sendVoice(chat, 3);
        frames();

        // One bubble per message in send order: the received card, the text with its emoji, the
        // photo, the video, and a 3 second voice.
        List<String> expected = List.of("望京花园 3室2厅 南北通透 720万", "你好\uD83D\uDE00", "[图片]", "[视频]", "3s");
        assertEquals(expected, bubbles(chat));
        chat.finish();
        backToMessages();
        // The list is looked up again from MessageFragment after the tab switch.
        RecyclerView list = find(main.getSupportFragmentManager().getFragments(), MessageFragment.class).getView().findViewById(R.id.recy_recommend_house);
        // The chat row's detail shows the last message, here the voice.
        assertEquals("[语音]", rows(list, R.id.recy_recommend_house, R.id.detail).get(2));
        // Opening the chat again must show the same bubbles, so every sent message is kept.
        assertEquals(expected, bubbles(openChat(list)));
    }

    @Test
    public void anIndustrialParkCardOpensItsPageOnce() throws Exception {
        loginBoth();
        JMessageClient.sendFrom(AGENT, ME, new TextContent("[{\"id\":\"501\",\"name\":\"亦庄产业园 A座\",\"price\":\"3\","
                + "\"unit\":\"元/㎡/天\",\"specialRecord\":\"\",\"houseClassify\":\"30\",\"businessType\":\"1\",\"firstImg\":\"\"}]"), null);
        Activity chat = openChat(messageTab());
        View card = row(chat.findViewById(R.id.recy_recommend_house), 0).findViewById(R.id.link_layout_left);
        TestEnv.tap(((LinearLayout) card).getChildAt(0));
        assertTrue(openedPage(chat).endsWith("id=501"));
        // The card tap must start exactly one activity: after the page read by openedPage, nothing
        // more is queued.
        assertTrue(shadowOf(chat).getNextStartedActivity() == null);
    }

    @Test
    public void housesTickedInMyCollectionGoIntoTheChatAsCards() throws Exception {
        loginBoth();
        JMessageClient.sendFrom(AGENT, ME, new TextContent("想看看您收藏的房子"), null);
        Activity chat = openChat(messageTab());
        tap(chat.findViewById(R.id.show_bottom));
        tap(chat.findViewById(R.id.chat_shoucang));
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity collection = Robolectric.buildActivity(CollectionActivity.class, request).setup().get();
        frames();
        RecyclerView rv = collection.findViewById(R.id.re);
        assertEquals(List.of("望京新城·悦府", "望京花园 3室2厅 南北通透", "整租·望京花园 2室1厅"), loaded(rv, R.id.re, R.id.name_item));

        // Rows 1 and 2 are ticked, leaving the first collected house out.
        TestEnv.tap(row(rv, 1).findViewById(R.id.check));
        TestEnv.tap(row(rv, 2).findViewById(R.id.check));
        tap(collection.findViewById(R.id.sure_send));
        // The collection's result is handed back to the chat under its original request intent.
        shadowOf(chat).receiveResult(request, shadowOf(collection).getResultCode(), shadowOf(collection).getResultIntent());
        frames();
        // Both ticked houses arrive as cards in one bubble, separated by a space.
        assertEquals(List.of("想看看您收藏的房子", "望京花园 3室2厅 南北通透 720万 整租·望京花园 2室1厅 7500元/月"), bubbles(chat));
    }

    @Test
    public void aMessageThatFailsToSendIsNotKept() throws Exception {
        TestEnv.login(ME, "123456");
        messageTab();
        // This friend is not one the tests log in, so a message sent to it fails.
        Intent toStranger = new Intent(app, ChatingAvtivity.class).putExtra("friend", "13700000009");
        Activity chat = Robolectric.buildActivity(ChatingAvtivity.class, toStranger).setup().get();
        ((EditText) chat.findViewById(R.id.input)).setText("还在吗");
        tap(chat.findViewById(R.id.send));
        frames();
        // The failed message is shown while the chat is open, but a new chat with the same friend
        // must show none.
        assertEquals(List.of("还在吗"), bubbles(chat));
        chat.finish();

        assertTrue(bubbles(Robolectric.buildActivity(ChatingAvtivity.class, toStranger).setup().get()).isEmpty());
    }

    @Test
    public void aChatShowsOnlyItsFriendsMessages() throws Exception {
        loginBoth();
        messageTab();
        Intent toStranger = new Intent(app, ChatingAvtivity.class).putExtra("friend", "13700000009");
        Activity chat = Robolectric.buildActivity(ChatingAvtivity.class, toStranger).setup().get();
        // A message from the agent arrives while a chat with another friend is open, and that chat
        // must stay empty.
        JMessageClient.sendFrom(AGENT, ME, new TextContent("您好，望京花园还在售"), null);
        frames();
        assertTrue(bubbles(chat).isEmpty());
    }

    /** Another tab, then 消息 again: what the user does to look at the list anew. */
    private void backToMessages() {
        tap(main.findViewById(R.id.show_no));
        tap(main.findViewById(R.id.message_no));
    }

    /** A tap, then a frame: the app's click handlers take one tap per frame. */
    private static void tap(View view) {
        TestEnv.tap(view);
        frames();
    }

    /** The agent's phone has logged in once (so the IM knows the agent), then mine. */
    private static void loginBoth() {
        // The agent logs in first so the IM knows it. Logging in as me last leaves me as the
        // current user.
        TestEnv.login(AGENT, "123456");
        TestEnv.login(ME, "123456");
    }

    /** From the start to the 消息 tab; its list. */
    private RecyclerView messageTab() throws Exception {
        main = (FragmentActivity) AppStart.enterMain();
        TestEnv.tap(main.findViewById(R.id.message_no));
        frames();
        return find(main.getSupportFragmentManager().getFragments(), MessageFragment.class).getView().findViewById(R.id.recy_recommend_house);
    }

    /** What JPush does with a custom message from the server: the manifest receiver gets it. */
    private void push(String type) {
        // The category must be the app's package name for the manifest receiver to take the
        // intent. The extra holds the message type as JSON.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\"}"));
    }

    private static List<String> badges(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView num = row(list, i).findViewById(R.id.num);
            // A hidden badge counts as an empty string, so rows without unread items read as "".
            out.add(num.getVisibility() == View.VISIBLE ? num.getText().toString() : "");
        }
        return out;
    }

    private Activity openChat(RecyclerView list) {
        // Row 2 is the chat, because the two notice rows come first.
        TestEnv.tap(row(list, 2).findViewById(R.id.layout));
        Activity chat = Robolectric.buildActivity(ChatingAvtivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        frames();
        return chat;
    }

    /** Each bubble as the user reads it: its text, its cards' names and prices, [图片], [视频] or the voice's length. */
    private static List<String> bubbles(Activity chat) {
        RecyclerView rv = chat.findViewById(R.id.recy_recommend_house);
        frames();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            // The side is chosen by whether the left layout is visible, and view ids are then
            // looked up by name with that prefix, for example left_text or right_img.
            String side = r.findViewById(R.id.left_layout).getVisibility() == View.VISIBLE ? "left_" : "right_";
            StringBuilder b = new StringBuilder();
            LinearLayout cards = r.findViewById(side.equals("left_") ? R.id.link_layout_left : R.id.link_layout_right);
            // Cards come first, then at most one of text, image, video or voice, checked in that
            // order. The card and the text are appended without a space between them.
            for (int c = 0; cards.getVisibility() == View.VISIBLE && c < cards.getChildCount(); c++) {
                b.append(b.length() > 0 ? " " : "").append(((TextView) cards.getChildAt(c).findViewById(R.id.link_name)).getText())
                        .append(' ').append(((TextView) cards.getChildAt(c).findViewById(R.id.price)).getText());
            }
            if (shown(r, side + "text")) {
                b.append(((TextView) r.findViewById(id(side + "text"))).getText());
            } else if (shown(r, side + "img")) {
                b.append("[图片]");
            } else if (shown(r, side + "video_layout")) {
                b.append("[视频]");
            } else if (shown(r, side + "voice_layout")) {
                b.append(((TextView) r.findViewById(id(side + "voice"))).getText());
            }
            out.add(b.toString());
        }
        return out;
    }

    private static boolean shown(View row, String name) {
        return row.findViewById(id(name)).getVisibility() == View.VISIBLE;
    }

    private static int id(String name) {
        // getIdentifier returns 0 for an unknown name, so findViewById then gives null and shown
        // throws.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Gallery: the picker answers with a photo the test made. */
    private void sendPhoto(Activity chat) throws Exception {
        File photo = new File(app.getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 PNG, so the selector and the chat get a file they can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(chat.findViewById(R.id.show_bottom));
        tap(chat.findViewById(R.id.pic_layout));
        TestEnv.tap(TestEnv.withText(dialogView(), "相册"));
        Intent toSelector = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, toSelector).setup().get();
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(chat).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The video picker answers with a small video file. */
    private void sendVideo(Activity chat) throws Exception {
        File video = new File(app.getCacheDir(), "tour.mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            // Only the file's size is set, to 2048 bytes.
            f.setLength(2048);
        }
        tap(chat.findViewById(R.id.video_layout));
        TestEnv.tap(TestEnv.withText(dialogView(), "相册"));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
    }

    /** Hold to talk for some seconds. */
    private void sendVoice(Activity chat, int seconds) throws Exception {
        // The audio permission is granted before the voice button is tapped, so recording is not
        // refused.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(chat.findViewById(R.id.voice));
        View button = chat.findViewById(R.id.voice_press_layoyt);
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The main looper idles for the given seconds between press and release, so the clock
        // gives the recording its length, for example 3 seconds shows as 3s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static View dialogView() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
