/*
 * Builds the main screen: a pager with five fragments, a tab bar whose state follows the pager, an
 * unread badge and a one-time location fix. initView wires the adapter and adds a listener that
 * redraws tabs and badge on every page change. It also registers one receiver for page-switch and
 * new-message broadcasts. The badge is recomputed from SharedPreferences plus JMessage
 * conversation counts on resume, on page change and on each broadcast. onDestroy unregisters the
 * receiver and stops the location client, both of which initView set up.
 */
package com.belrozo.YueZhu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Api.Constant;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.View.FangboshiActivity;
import com.belrozo.YueZhu.View.FoundFragment;
import com.belrozo.YueZhu.View.MessageFragment;
import com.belrozo.YueZhu.View.MyFragment;
import com.belrozo.YueZhu.View.NoScrollViewPager;
import com.belrozo.YueZhu.View.RecommendFragment;
import com.belrozo.YueZhu.View.ShowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the five main tabs: 0 home, 1 find, 2 recommend, 3 messages, 4 mine. Pages change only
 * through the tab bar, the PAGE5_CHANGE broadcast or setCurrentItem on noscrollvp.
 */
public class MainActivity extends BaseActivity {

    /**
     * Public because ShowFragment switches pages through it.
     */
    @BindView(R.id.noscrollvp)
    public NoScrollViewPager noscrollvp;
    @BindView(R.id.show_yes)
    LinearLayout showYes;
    @BindView(R.id.show_no)
    LinearLayout showNo;
    @BindView(R.id.show)
    RelativeLayout show;
    @BindView(R.id.found_no)
    LinearLayout foundNo;
    @BindView(R.id.found_yes)
    LinearLayout foundYes;
    @BindView(R.id.found)
    RelativeLayout found;
    @BindView(R.id.recrecommend_no)
    LinearLayout recrecommendNo;
    @BindView(R.id.recrecommend_yes)
    LinearLayout recrecommendYes;
    @BindView(R.id.recommend)
    RelativeLayout recommend;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.message_yes)
    LinearLayout message_yes;
    @BindView(R.id.message_no)
    LinearLayout message_no;
    @BindView(R.id.my_no)
    LinearLayout myNo;
    @BindView(R.id.my_yes)
    LinearLayout myYes;
    @BindView(R.id.my)
    RelativeLayout my;
    @BindView(R.id.msg_nu)
    TextView msg_nummm;
    /**
     * Created in initLocation, and stopped both after the first usable fix and in onDestroy.
     */
    LocationClient mLocationClient;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter providePresenter() {
        // Returns null: nothing on this screen goes through a presenter.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Order matters, because each fragment's index is the page number used by the tab clicks,
        // showTab and the index extra of PAGE5_CHANGE.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ShowFragment());
        fragments.add(new FoundFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        // Titles are passed in the same order as the fragments, one per page.
        List<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("找房");
        titles.add("推荐");
        titles.add("消息");
        titles.add("我的");
        // Every page stays alive, so the receivers the pages register in initView are there
        // before any broadcast that switches to them.
        noscrollvp.setOffscreenPageLimit(4);
        noscrollvp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab bar follows the pager, also when a page switches it directly.
        noscrollvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
                showMsgNum();
            }
        });
        // Page 0 shows first, and onPageSelected does not fire for the initial page, so the tab
        // bar is set by hand here.
        showTab(0);

        // Unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.PAGE5_CHANGE);
        filter.addAction("com.belrozo.YueZhu.View.MsGBroadcastReceiver");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Location starts after the receiver is registered, once each time the activity is
        // created.
        initLocation();
    }

    /**
     * Each tab takes a click only on its inactive view, except mine, where both views go to page
     * 4. fangboshi opens a separate screen instead of a page.
     */
    @OnClick({R.id.show_no, R.id.found_no, R.id.recrecommend_no, R.id.message_no, R.id.my_no, R.id.my_yes, R.id.fangboshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_no:
                // Passing false switches without the slide animation; onPageSelected then redraws
                // the tab bar.
                noscrollvp.setCurrentItem(0, false);
                break;
            case R.id.found_no:
                noscrollvp.setCurrentItem(1, false);
                break;
            case R.id.recrecommend_no:
                noscrollvp.setCurrentItem(2, false);
                break;
            case R.id.message_no:
                noscrollvp.setCurrentItem(3, false);
                break;
            case R.id.my_no:
            case R.id.my_yes:
                noscrollvp.setCurrentItem(4, false);
                break;
            case R.id.fangboshi:
                startActivity(new Intent(this, FangboshiActivity.class));
                break;
        }
    }

    /**
     * The current tab shows its "yes" view; every other tab shows its "no" view.
     */
    private void showTab(int position) {
        // Both arrays follow page order, so index i is tab i. A position outside 0 to 4 leaves
        // every tab inactive.
        LinearLayout[] yes = {showYes, foundYes, recrecommendYes, message_yes, myYes};
        LinearLayout[] no = {showNo, foundNo, recrecommendNo, message_no, myNo};
        for (int i = 0; i < yes.length; i++) {
            yes[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
            no[i].setVisibility(i == position ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The badge adds the unread system and appointment messages from the "user" preferences to
     * the unread counts of the single chats. 0 hides it and anything above 99 shows "99+".
     */
    private void showMsgNum() {
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        // Starts from the counts JPushReceiver adds to; a missing key reads as 0.
        int num = sp.getInt(Constant.MSG_SYS_NUM, 0) + sp.getInt(Constant.MSG_YUYUE_NUM, 0);
        List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations != null) {
            for (Conversation con : conversations) {
                // Only single chats count. Group conversations add nothing, and the check skips
                // chats with no unread messages.
                if (con.getType() == ConversationType.single && con.getUnReadMsgCnt() > 0) {
                    num += con.getUnReadMsgCnt();
                }
            }
        }
        if (num == 0) {
            msg_nummm.setVisibility(View.GONE);
        } else {
            msg_nummm.setVisibility(View.VISIBLE);
            // For example, 7 system, 0 appointment and 95 chat messages give 102, shown as "99+",
            // while a total of 42 shows "42".
            msg_nummm.setText(num > 99 ? "99+" : num + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on resume, so counts that changed while another screen was open show when the
        // user comes back.
        showMsgNum();
    }

    /**
     * One fix is taken at start and stored under "position": province, and the coordinates as
     * strings under getLatitude and getLongitude.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // A scan span of 0 asks for a single location instead of periodic updates.
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is the coordinate type of the latitude and longitude that get stored.
        option.setCoorType("bd09ll");
        // Address data is requested so that getProvince can return a value.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                SharedPreferences.Editor edit = getSharedPreferences("position", MODE_PRIVATE).edit();
                // Coordinates are stored as decimal text, so readers must parse them back into
                // numbers.
                edit.putString("getLatitude", location.getLatitude() + "");
                edit.putString("getLongitude", location.getLongitude() + "");
                // An empty province leaves any previously stored value in place instead of wiping
                // it.
                if (!TextUtils.isEmpty(location.getProvince())) {
                    edit.putString("province", location.getProvince());
                }
                edit.apply();
                // Stops after the first non-null fix. A null result leaves the client running
                // until onDestroy.
                mLocationClient.stop();
            }
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // PAGE5_CHANGE carries the page in "index"; a new system or appointment message only
            // updates the badge.
            if (Constant.PAGE5_CHANGE.equals(intent.getAction())) {
                // No smooth-scroll flag is given here, so this switch animates, unlike the tab
                // clicks. A missing index gives page 0.
                noscrollvp.setCurrentItem(intent.getIntExtra("index", 0));
            }
            // Runs for both actions, so a page switch also refreshes the badge.
            showMsgNum();
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView.
        unregisterReceiver(receiver);
        // Called even if a fix already stopped the client.
        mLocationClient.stop();
        super.onDestroy();
    }
}
