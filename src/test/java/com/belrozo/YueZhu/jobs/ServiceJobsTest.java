/*
 * Exercises the logged-in user's home services and their orders: moving, cleaning, repair,
 * renovation and the order list and detail screens. Each booking test opens a service screen,
 * fills its form through wheel pickers, a time dialog and a place-search screen, publishes it,
 * then follows the confirm and status screens that each step starts. Navigation helpers come from
 * WalletJobsTest. placeOrder and detail are package-visible so other tests can create an order or
 * open one. placeOrder posts an order straight through CommonModel with the stored token, which
 * lets order-list tests skip the form. Forms load asynchronously, so form waits for a known text
 * before any field is touched.
 */
package com.belrozo.YueZhu.jobs;

import static com.belrozo.YueZhu.jobs.WalletJobsTest.USER;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.main;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.next;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.open;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.page;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.shows;
import static com.belrozo.YueZhu.TestEnv.tap;
import static com.belrozo.YueZhu.jobs.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Model.CommonModel;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.View.LocationFindActivity;
import com.belrozo.YueZhu.View.OrderConfirmActivity;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubserver.PaidOrders;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void servicesListCategoriesAndShowNearbyMovers() throws Exception {
        Activity map = open(main(USER), R.id.steward_my);
        // Waiting for this dimension text ensures the moving form has loaded before the page is
        // read.
        View movers = form(map, "2.7×1.4×1.2米");
        // The category names must appear in this order in the page's screen dump.
        assertTrue(TestEnv.screen(page(map.getWindow().getDecorView())).toString().matches("(?s).*\"搬家\".*\"维修\".*\"保洁\".*"));
        TestEnv.waitFor(() -> {
            // Each poll advances the main looper by one second, so markers posted with a delay can
            // appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The set comparison ignores marker order but requires exactly these two positions.
            return markers(movers).equals(Set.of("39.99,116.47", "39.93,116.44"));
        });
    }

    @Test
    public void bookAMoveShowsItsPriceAndEndsUnpaid() throws Exception {
        Activity map = open(main(USER), R.id.steward_my);
        View form = form(map, "2.7×1.4×1.2米");
        // The form's first step has to be confirmed before the place and floor fields take input.
        tap(form.findViewById(R.id.sure));
        place(map, form.findViewById(R.id.from), "国贸");
        place(map, form.findViewById(R.id.to), "中关村");
        tap(form.findViewById(R.id.from_lab));
        // Index 2 on the start floor wheel yields the 2层 ¥20 line checked below; index 0 on the
        // destination adds no charge.
        option(map, 2);
        tap(form.findViewById(R.id.to_lab));
        option(map, 0);
        tap(form.findViewById(R.id.time));
        timeOk();
        tap(form.findViewById(R.id.publish));
        Activity confirm = next(map);
        TestEnv.waitFor(() -> text(confirm, R.id.advancePrice).startsWith("¥"));
        String extra = text(confirm, R.id.exceedPrice);
        // The exceed price text carries the distance between '*' and '=', and that number is
        // parsed out as the kilometres.
        double km = Double.parseDouble(extra.substring(extra.indexOf('*') + 1, extra.indexOf('=')));
        // The advance price is 99 plus 4 per km plus the 20 floor fee; for 10 km that gives
        // ¥159.00.
        assertEquals(String.format("¥%.2f", 99 + 4 * km + 20), text(confirm, R.id.advancePrice));
        assertEquals("搬出：2层 ¥20", text(confirm, R.id.congcengbanyunfei_text).trim());
        tap(confirm.findViewById(R.id.wx_pay_layout));
        tap(confirm.findViewById(R.id.btbt));
        // Feeds the payment answer back in; after it, the confirm screen closes and the order is
        // left unpaid.
        WalletJobsTest.wechatAnswers(-2);
        TestEnv.waitFor(confirm::isFinishing);
        Activity status = next(confirm);
        TestEnv.waitFor(() -> "未支付".equals(text(status, R.id.status_text)));
        // Screen text joins its pieces with '|', so this checks that the start place appears as a
        // whole text.
        assertTrue(TestEnv.texts(status).contains("国贸|"));
        assertTrue(TestEnv.texts(status).contains("中关村|"));
    }

    @Test
    public void bookCleaningPaysByAlipayAndEndsUnpaid() throws Exception {
        Activity map = open(main(USER), R.id.payment_my);
        View form = form(map, "地面、台面、卫生间清洁");
        tap(form.findViewById(R.id.sure));
        // On this form the place picker sits behind the time id, and the later fields follow the
        // same layout of ids.
        place(map, form.findViewById(R.id.time), "王府井");
        tap(form.findViewById(R.id.from));
        option(map, 1);
        tap(form.findViewById(R.id.to));
        timeOk();
        ((EditText) form.findViewById(R.id.phones)).setText("13800138000");
        tap(form.findViewById(R.id.publish));
        Activity confirm = next(map);
        // The confirm button already carries the price before any payment is tried.
        assertEquals("立即支付¥150.0", text(confirm, R.id.btbt));
        tap(confirm.findViewById(R.id.btbt));
        TestEnv.waitFor(confirm::isFinishing);
        Activity status = next(confirm);
        TestEnv.waitFor(() -> "未支付".equals(text(status, R.id.status_text)));
        assertTrue(TestEnv.texts(status).contains("4小时|"));
        assertTrue(TestEnv.texts(status).contains("王府井|"));
    }

    @Test
    public void bookARepairWithAPhoto() throws Exception {
        Activity map = open(main(USER), R.id.repair_my);
        View form = form(map, "水管、电路、开关插座维修");
        // The item's text sits in a child view, so its parent (the clickable row) is tapped to
        // choose the item.
        tap((View) TestEnv.withText(form, "水管、电路、开关插座维修").getParent());
        place(map, form.findViewById(R.id.time), "王府井");
        tap(form.findViewById(R.id.from));
        option(map, 2);
        tap(form.findViewById(R.id.to));
        timeOk();
        ((EditText) form.findViewById(R.id.phone)).setText("13800138000");
        tap(form.findViewById(R.id.publish));
        Activity confirm = next(map);
        RecyclerView photos = confirm.findViewById(R.id.recy_recommend_house);
        // The photo slots arrive asynchronously, so the first slot is used only once one is drawn.
        TestEnv.waitFor(() -> photos.getChildCount() > 0);
        DispatchJobsTest.photo(confirm, photos.getChildAt(0).findViewById(R.id.layout));
        tap(confirm.findViewById(R.id.btbt));
        TestEnv.waitFor(confirm::isFinishing);
        Activity status = next(confirm);
        TestEnv.waitFor(() -> "未支付".equals(text(status, R.id.status_text)));
        assertTrue(TestEnv.texts(status).contains("电路检修|"));
        // The status screen shows one image for the single photo added.
        assertEquals(1, ((LinearLayout) status.findViewById(R.id.img_layout)).getChildCount());
    }

    @Test
    public void renovationEstimateAndContactRequest() throws Exception {
        Activity map = open(main(USER), R.id.steward_my);
        ViewGroup root = (ViewGroup) map.findViewById(R.id.mViewPager).getParent();
        // The second child of the pager's parent is the category bar, and its 装修 entry opens the
        // renovation form.
        tap((View) TestEnv.withText(root.getChildAt(1), "装修").getParent());
        // Waiting for a click listener on stand ensures the form is wired up, not just drawn.
        TestEnv.waitFor(() -> shown(map) != null && shown(map).findViewById(R.id.stand).hasOnClickListeners());
        View form = shown(map);
        tap(form.findViewById(R.id.stand));
        option(map, 0);
        tap(form.findViewById(R.id.hall));
        View rooms = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) rooms.findViewById(R.id.wheelview1)).setCurrentItem(2);
        ((WheelView) rooms.findViewById(R.id.wheelview2)).setCurrentItem(1);
        ((WheelView) rooms.findViewById(R.id.wheelview3)).setCurrentItem(1);
        tap(rooms.findViewById(R.id.confirm));
        ((EditText) form.findViewById(R.id.area)).setText("100");
        ((EditText) form.findViewById(R.id.phone)).setText("13800138000");
        tap(form.findViewById(R.id.sure));
        TestEnv.waitFor(() -> form.findViewById(R.id.step2).getVisibility() == View.VISIBLE);
        // For these inputs, an area of 100 gives an estimate of 80000.00元, shown once step2 is
        // visible.
        TestEnv.waitFor(() -> TestEnv.texts(map).contains("80000.00元|"));
        assertTrue(TestEnv.texts(map).contains("100㎡ |3室/2厅/2卫/1厨/1阳台|"));
        tap(form.findViewById(R.id.step2).findViewById(R.id.watch));
        // watch reveals the per-room breakdown, one row of which is the 卫生间 cost.
        TestEnv.waitFor(() -> TestEnv.texts(map).contains("|卫生间|10017.39元|"));
        tap(form.findViewById(R.id.step2).findViewById(R.id.publish));
        TestEnv.waitFor(() -> "联系成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void servicePagesAndOrdersRebuiltByTheSystemShowTheSame() throws Exception {
        Activity main = main(USER);
        // The services page, recreated as if by the system, must still list its categories.
        WalletJobsTest.rebuilt(main, R.id.steward_my, map -> TestEnv.texts(map).startsWith("搬家|维修|保洁|"));
        // Places an order so that the recreated order list has one to show.
        placeOrder("K8望京北路1号");
        WalletJobsTest.rebuilt(main, R.id.my_order, orders -> shows(page(orders.getWindow().getDecorView()), "服务地址：K8望京北路1号"));
    }

    @Test
    public void myServiceOrdersCancelOneAndConfirmAPaidOneDone() throws Exception {
        Activity main = main(USER);
        placeOrder("K6望京西路2号");
        // After PaidOrders.pay the order lists as 已支付, which is why only this order can be
        // confirmed done later.
        PaidOrders.pay(placeOrder("K6望京西路3号"));
        Activity orders = open(main, R.id.my_order);
        TestEnv.waitFor(() -> shows(page(orders.getWindow().getDecorView()), "服务地址：K6望京西路3号"));
        assertEquals("已支付", text(row(orders, "K6望京西路3号"), R.id.status));
        tap(row(orders, "K6望京西路2号").findViewById(R.id.canel));
        // Cancelling asks first, and only the dialog's positive button goes on to cancel.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestEnv.waitFor(() -> "已取消".equals(text(row(orders, "K6望京西路2号"), R.id.status)));
        // The paid row's bt button moves the order to 已完成.
        tap(row(orders, "K6望京西路3号").findViewById(R.id.bt));
        TestEnv.waitFor(() -> "已完成".equals(text(row(orders, "K6望京西路3号"), R.id.status)));
    }

    @Test
    public void orderDetailPaysByWechatCancelsAndCompletes() throws Exception {
        Activity main = main(USER);
        placeOrder("K7望京东路5号");
        PaidOrders.pay(placeOrder("K7望京东路6号"));
        Activity detail = detail(main, "K7望京东路5号");
        // The unpaid order's detail hides the completion section.
        assertEquals(View.GONE, detail.findViewById(R.id.complete_layout).getVisibility());
        tap(detail.findViewById(R.id.goto_pay));
        tap(detail.findViewById(R.id.wx_pay_layout));
        tap(detail.findViewById(R.id.btbt));
        WalletJobsTest.wechatAnswers(-2);
        TestEnv.waitFor(detail::isFinishing);
        // After the payment answer, the detail finishes and opens a fresh screen for the same
        // order.
        Activity unpaid = next(detail);
        TestEnv.waitFor(() -> "未支付".equals(text(unpaid, R.id.status_text)));
        tap(unpaid.findViewById(R.id.cancel));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestEnv.waitFor(unpaid::isFinishing);
        Activity cancelled = next(unpaid);
        // Cancelling also finishes the screen and opens a new one showing the cancelled state.
        TestEnv.waitFor(() -> "已取消".equals(text(cancelled, R.id.status_text)));
        Activity paid = detail(main, "K7望京东路6号");
        assertEquals("已支付", text(paid, R.id.status_text));
        // Completion is offered on the paid order's detail and moves it to 已完成.
        tap(paid.findViewById(R.id.complete_order_layout));
        TestEnv.waitFor(paid::isFinishing);
        Activity done = next(paid);
        TestEnv.waitFor(() -> "已完成".equals(text(done, R.id.status_text)));
    }

    @Test
    public void moveWithoutAStartPlaceIsNotOrdered() throws Exception {
        Activity map = open(main(USER), R.id.steward_my);
        View form = form(map, "2.7×1.4×1.2米");
        tap(form.findViewById(R.id.sure));
        place(map, form.findViewById(R.id.to), "中关村");
        tap(form.findViewById(R.id.time));
        timeOk();
        tap(form.findViewById(R.id.publish));
        // With no start place picked, publishing shows a toast instead of an order.
        assertEquals("请选择搬家起点", ShadowToast.getTextOfLatestToast());
        // opens consumes the queue of started intents while it looks for a confirm screen.
        assertFalse(opens(map, OrderConfirmActivity.class));
    }

    @Test
    public void cleaningWithoutAPhoneIsNotOrdered() throws Exception {
        Activity map = open(main(USER), R.id.payment_my);
        View form = form(map, "地面、台面、卫生间清洁");
        tap(form.findViewById(R.id.sure));
        tap(form.findViewById(R.id.publish));
        assertEquals("请填写您的联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(opens(map, OrderConfirmActivity.class));
    }

    /** A cleaning order of the logged-in user placed as the order screen places it; its order code. */
    static String placeOrder(String address) {
        JSONObject order = new JSONObject();
        order.put("type", "1");
        order.put("name", "日常保洁");
        order.put("orderMoney", 80);
        order.put("advancePrice", 80);
        order.put("phone", "13800138000");
        order.put("address", address);
        order.put("projectName", "2小时");
        order.put("visitingTime", "2030-01-01 10:00");
        order.put("categoryName", "保洁");
        order.put("goodsId", "g1");
        // The token is read from the same 'user' preferences the app logs in to; it is empty when
        // no user is logged in.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
        // A one-element array lets the anonymous callback store the code, since a captured local
        // cannot be reassigned.
        String[] code = {null};
        new CommonModel().cleanRepairOrder(token, "1", order.toJSONString(), new CommonContract.IModel.IContractCallBackV2() {
            @Override
            public void onSuccess(Object body) {
                // The response body is a JSON string whose 'object' field holds the new order's
                // code.
                code[0] = JSON.parseObject((String) body).getString("object");
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        // Polls until the callback has stored the code.
        TestEnv.waitFor(() -> code[0] != null);
        return code[0];
    }

    /** 我的 → 我的订单, then the order at this address: its detail screen once shown. */
    static Activity detail(Activity main, String address) throws Exception {
        Activity orders = open(main, R.id.my_order);
        // The order list loads asynchronously, so the address must be shown before its row is
        // searched for.
        TestEnv.waitFor(() -> shows(page(orders.getWindow().getDecorView()), "服务地址：" + address));
        tap(row(orders, address).findViewById(R.id.layout));
        Activity detail = next(orders);
        // An empty status text means the detail has not loaded yet.
        TestEnv.waitFor(() -> !text(detail, R.id.status_text).isEmpty());
        return detail;
    }

    private static View row(Activity orders, String address) {
        // Only drawn children are scanned, so an order scrolled out of view is reported as
        // missing.
        RecyclerView list = page(orders.getWindow().getDecorView()).findViewById(R.id.recy_recommend_house);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "服务地址：" + address)) {
                return list.getChildAt(i);
            }
        }
        // Failing loudly here names the address instead of leaving a null for the caller to trip
        // on.
        throw new AssertionError("no order at " + address);
    }

    /** The nearby page shown in MapActivity: the shown tab's shown category, or null while it has none. */
    private static View shown(Activity map) {
        View tab = page(map.getWindow().getDecorView());
        // page is applied twice: first to find the shown tab's page, then the category page inside
        // that tab.
        return tab == null ? null : page(tab);
    }

    /** The shown service category once its form has loaded what it shows first. */
    private static View form(Activity map, String loaded) {
        // shows is passed a null until a category page exists, and the wait keeps polling until
        // the loaded text shows.
        TestEnv.waitFor(() -> shows(shown(map), loaded));
        return shown(map);
    }

    /** Picks the first place the place search finds for name, as the field's picker returns it. */
    private static void place(Activity host, View field, String name) throws Exception {
        tap(field);
        ShadowActivity.IntentForResult find = shadowOf(host).getNextStartedActivityForResult();
        // The place picker has to be built from the intent the host started for a result.
        Activity search = Robolectric.buildActivity(LocationFindActivity.class, find.intent).setup().get();
        ((EditText) search.findViewById(R.id.eddd)).setText(name);
        RecyclerView found = search.findViewById(R.id.recy_recommend_house);
        // Results arrive asynchronously, and the first drawn one is the place taken.
        TestEnv.waitFor(() -> found.getChildCount() > 0);
        tap(found.getChildAt(0).findViewById(R.id.layout));
        // Passes the picker's result code and data back to the host, as the system would once the
        // picker finishes.
        shadowOf(host).receiveResult(find.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestEnv.waitFor(() -> true);
    }

    /** Turns the open option picker's first wheel to index and confirms. */
    private static void option(Activity a, int index) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The open picker is the last child added to the content view, so it sits on top.
        View picker = content.getChildAt(content.getChildCount() - 1);
        // Only the first wheel found is turned, which suits single-column pickers.
        first(picker, WheelView.class).setCurrentItem(index);
        tap(TestEnv.withText(picker, "确定"));
    }

    /** Confirms the time the open time picker shows. */
    private static void timeOk() {
        // The time picker is the latest dialog, and its confirm button accepts the time it already
        // shows.
        tap(TestEnv.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // The search is depth first: the root is checked first, then each child's whole subtree in
        // order, and null is returned if nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Set<String> markers(View page) {
        Set<String> at = new HashSet<>();
        for (Overlay o : ((MapView) page.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            // Keys join latitude and longitude with Double's string form, so 39.99 and 116.47
            // become '39.99,116.47'.
            at.add(((Marker) o).getPosition().latitude + "," + ((Marker) o).getPosition().longitude);
        }
        return at;
    }

    private static boolean opens(Activity a, Class<?> screen) {
        // Each getNextStartedActivity call takes an intent off the queue, so the intents checked
        // here are gone afterwards.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
