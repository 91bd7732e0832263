/*
 * Robolectric tests of the wallet and payment flows for one seeded user. They cover the balance
 * against the recent records, the full record list, a WeChat withdrawal, buying a grab package and
 * cancelling the WeChat payment, paying a service order that ends unpaid, and the form refusing a
 * withdrawal above the balance. Each test logs in through main, reaches a screen with open, and
 * then follows each started screen with next. The package-visible static helpers read texts, find
 * pager pages and send WeChat a pay answer.
 */
package com.belrozo.YueZhu.jobs;

import static org.junit.Assert.assertEquals;
import static com.belrozo.YueZhu.TestEnv.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.YueZhu.AppStart;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.TestEnv;
import com.belrozo.YueZhu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** Has a balance and two wallet records in the seed; no grab package. */
    static final String USER = "13800138000";

    @Test
    public void walletShowsBalanceRecentRecordsAndDeposit() throws Exception {
        Activity wallet = open(main(USER), R.id.my_money);
        // Waits for the earning record so the list has loaded before its rows are summed.
        TestEnv.waitFor(() -> TestEnv.texts(wallet).contains("+300.00"));
        RecyclerView recent = wallet.findViewById(R.id.recy_history);
        // Adds up the money column of each laid-out row. Double.parseDouble accepts the leading
        // plus, so rows of +300.00 and -99.50 sum to 200.5, which %.2f renders as 200.50 to
        // compare with the balance.
        double sum = 0;
        for (int i = 0; i < recent.getChildCount(); i++) {
            sum += Double.parseDouble(((TextView) recent.getChildAt(i).findViewById(R.id.money)).getText().toString());
        }
        assertEquals(String.format("%.2f", sum), text(wallet, R.id.balance));
        assertEquals("交纳保证金 >>", text(wallet, R.id.baozhengjin));
    }

    @Test
    public void allRecordsListEarningsAndWithdrawals() throws Exception {
        Activity wallet = open(main(USER), R.id.my_money);
        tap(wallet.findViewById(R.id.more));
        Activity all = next(wallet);
        // The full list fills in later, so the test waits for the withdrawal row and then expects
        // the earning row alongside it.
        TestEnv.waitFor(() -> TestEnv.texts(all).contains("提现|2024-05-03 15:30:00|-99.50|"));
        assertTrue(TestEnv.texts(all).contains("赚取|2024-05-01 10:00:00|+300.00|"));
    }

    @Test
    public void withdrawToWechatLowersTheBalance() throws Exception {
        Activity main = main(USER);
        Activity wallet = open(main, R.id.my_money);
        TestEnv.waitFor(() -> TestEnv.texts(wallet).contains("+300.00"));
        // The balance before withdrawing; with 50 taken out, a starting 200.50 must read 150.50
        // afterwards.
        double before = Double.parseDouble(text(wallet, R.id.balance));
        tap(wallet.findViewById(R.id.tixian));
        Activity cash = next(wallet);
        ((EditText) cash.findViewById(R.id.mony_tx)).setText("50");
        ((EditText) cash.findViewById(R.id.psdd)).setText("wx_openid_zhang");
        ((EditText) cash.findViewById(R.id.xingming)).setText("张三");
        // Picks WeChat as the payout channel before submitting.
        tap(cash.findViewById(R.id.wxbaba));
        tap(cash.findViewById(R.id.bt));
        // The form finishes itself once the withdrawal goes through; the toast is checked only
        // after that.
        TestEnv.waitFor(cash::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // Opens the wallet again and waits for the new -50.00 record before comparing the balance.
        Activity after = open(main, R.id.my_money);
        TestEnv.waitFor(() -> TestEnv.texts(after).contains("-50.00"));
        assertEquals(String.format("%.2f", before - 50), text(after, R.id.balance));
    }

    @Test
    public void buyAPackageAndPayByWechatEndsUnpaid() throws Exception {
        Activity desk = DispatchJobsTest.pool(main(USER));
        tap(DispatchJobsTest.grabWithoutPackage(desk).findViewById(R.id.more));
        Activity list = next(desk);
        // The package list is filled by code, so the test waits for its three entries. The yearly
        // entry is found by its title, and the title's parent row holds its price and buy button.
        TestEnv.waitFor(() -> ((LinearLayout) list.findViewById(R.id.content)).getChildCount() == 3);
        View yearly = (View) TestEnv.withText(list.getWindow().getDecorView(), "年度抢单包").getParent();
        assertEquals("¥1999.00", text(yearly, R.id.before_price));
        tap(yearly.findViewById(R.id.buy));
        Activity pay = next(list);
        // The pay screen charges 999.00, while the list showed 1999.00 as the earlier price.
        assertEquals("立即支付¥999.00", text(pay, R.id.btbt));
        tap(pay.findViewById(R.id.wx_pay_layout));
        tap(pay.findViewById(R.id.btbt));
        // A cancel answer from WeChat must close the pay screen with the unpaid toast.
        wechatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        TestEnv.waitFor(pay::isFinishing);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAServiceOrderByAlipayEndsUnpaid() throws Exception {
        Activity main = main(USER);
        // placeOrder returns the order code, which the detail opened after paying must show.
        String code = ServiceJobsTest.placeOrder("I5朝阳路1号");
        Activity detail = ServiceJobsTest.detail(main, "I5朝阳路1号");
        tap(detail.findViewById(R.id.goto_pay));
        tap(detail.findViewById(R.id.btbt));
        // Paying closes this detail and starts a new one; next builds it, and the test waits for
        // its status to load.
        TestEnv.waitFor(detail::isFinishing);
        Activity again = next(detail);
        TestEnv.waitFor(() -> "未支付".equals(text(again, R.id.status_text)));
        assertEquals("订单编号：" + code, text(again, R.id.order_num));
    }

    @Test
    public void withdrawalOverTheBalanceIsRefusedOnTheForm() throws Exception {
        Activity wallet = open(main(USER), R.id.my_money);
        TestEnv.waitFor(() -> TestEnv.texts(wallet).contains("+300.00"));
        double balance = Double.parseDouble(text(wallet, R.id.balance));
        tap(wallet.findViewById(R.id.tixian));
        Activity cash = next(wallet);
        ((EditText) cash.findViewById(R.id.mony_tx)).setText(String.valueOf(balance + 0.01));
        assertEquals("金额已超过可提现余额", text(cash, R.id.hinit));
        assertFalse(cash.findViewById(R.id.bt).isClickable());
    }

    /** Logs in, then the program's start up to the main screen. */
    static Activity main(String phone) throws Exception {
        TestEnv.login(phone, "123456");
        return AppStart.enterMain();
    }

    /** Taps the 我的 tab unless it is open, then the entry with this id; the screen it opens. */
    static Activity open(Activity main, int entry) throws Exception {
        tapEntry(main, entry);
        return next(main);
    }

    /** As open, and the system then rebuilds the screen, as after a rotation. */
    static Activity rebuilt(Activity main, int entry, Predicate<Activity> loaded) {
        tapEntry(main, entry);
        return TestEnv.rebuilt(main, loaded);
    }

    private static void tapEntry(Activity main, int entry) {
        if (main.findViewById(R.id.my_no).isShown()) {
            tap(main.findViewById(R.id.my_no));
        }
        tap(main.findViewById(entry));
    }

    /** The screen the activity started last, built as Android would. */
    static Activity next(Activity from) throws Exception {
        return TestEnv.open(from);
    }

    /**
     * Reads the text of the view with this id anywhere in the activity's window.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Casts to TextView, so the id must name a TextView or subclass; a missing id makes getText
     * throw NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The page a pager under root shows, or null while it has none. */
    static View page(View root) {
        ViewPager pager = root.findViewById(R.id.mViewPager);
        if (pager == null || pager.getAdapter() == null) {
            return null;
        }
        // TestEnv.shown picks the pager's current page, and that page's view is returned.
        return TestEnv.shown(pager).getView();
    }

    /** Whether a view under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // Searches the dump from TestEnv.screen for the text wrapped in double quotes; a null root
        // gives false instead of throwing.
        return root != null && TestEnv.screen(root).toString().contains("\"" + text + "\"");
    }

    /** Once the app has asked WeChat to pay, WeChat's answer reaches the app's pay result screen. */
    static void wechatAnswers(int errCode) {
        // Waits until the WeChat SDK has logged a sendReq line under its tag before it sends any
        // answer.
        TestEnv.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
        // Builds WeChat's reply intent: the PayResp fields in a bundle, plus the token, SDK
        // version, sender package and checksum extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Intent intent = new Intent().putExtras(answer)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(null, Build.SDK_INT, "com.tencent.mm"));
        // Starting WXPayEntryActivity with that intent delivers the answer; the final waitFor lets
        // the app act on it.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        TestEnv.waitFor(() -> true);
    }
}
