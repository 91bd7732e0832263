/*
 * Lets the user pick a house category on one of three tabs, each backed by a page of a ViewPager.
 * Tab taps and page scrolling both restyle the tabs through reset, which clears every tab before
 * one is highlighted, so only one tab looks selected. initView registers a receiver that closes
 * this screen when TagFindActivity's "more" button broadcasts the matching action. onDestroy
 * removes that receiver.
 */
package com.belrozo.YueZhu.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TagFindQuickActivity extends BaseActivity {

  @BindView(R.id.new_tag)
  TextView new_tag;
  @BindView(R.id.second_tag)
  TextView second_tag;
  @BindView(R.id.lease_tag)
  TextView lease_tag;
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;
  private String houseType = "", type = "", specialty = "", lift = "", orientation = "", decoration = "", others = "";
  /**
   * Serves a fixed fragment list to the ViewPager, so the page count is the list size, three here.
   */
  public class MyFragmentAdapter extends FragmentPagerAdapter {
    // 界面的集合
    private List<BaseFragment> mFragments;
    // 标题的集合
    private List<String> mTitles;

    public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> mFragments) {
      super(fm);
      this.mFragments = mFragments;
    }

    @Override
    public BaseFragment getItem(int position) {
      return mFragments.get(position);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    // ViewPager与indicator绑定的时候，回调到此方法，获取标题
    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles.get(position);

    }
  }
  @Override
  protected int provideLayoutId() {
    return R.layout.tag_find_quick_layout;
  }

  @Override
  protected BasePresenter providePresenter() {
    return null;
  }
  @Override
  protected void initView() {
    super.initView();
    settitle("标签找房");
    initViewPager();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.belrozo.YueZhu.View.TagFindQuickActivity.BroadcastReceiver");
    registerReceiver(this.receiver, filter);
  }

  @OnClick({R.id.new_tag, R.id.second_tag, R.id.lease_tag})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.new_tag:
        reset();
        new_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_select));
        new_tag.setTextColor(getResources().getColor(R.color.white));
        // Passing false switches pages without the slide animation.
        mViewPager.setCurrentItem(0, false);
        break;
      case R.id.second_tag:
        reset();
        second_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_select));
        second_tag.setTextColor(getResources().getColor(R.color.white));
        mViewPager.setCurrentItem(1, false);
        break;
      case R.id.lease_tag:
        reset();
        lease_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_select));
        lease_tag.setTextColor(getResources().getColor(R.color.white));
        mViewPager.setCurrentItem(2, false);
        break;
      case R.id.commit:
        if(!TextUtils.isEmpty(houseType) && !"null".equals(houseType)) {
          Intent intent = new Intent(TagFindQuickActivity.this, TagFindActivity.class);
          intent.putExtra("houseType", houseType);
          intent.putExtra("type", type);
          intent.putExtra("specialty", specialty);
          intent.putExtra("lift", lift);
          intent.putExtra("orientation", orientation);
          intent.putExtra("decoration", decoration);
          intent.putExtra("others", others);
          startActivity(intent);
          finish();
        }else{
          ToastUtils.show("房源类型不能为空");
        }
        break;
      default:
        break;
    }
  }

  /**
   * Returns all three tabs to the unselected background and grey text; each highlight calls this
   * first so the previous tab is cleared.
   */
  private void reset() {
    new_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_unselect));
    second_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_unselect));
    lease_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_unselect));
    new_tag.setTextColor(Color.parseColor("#979797"));
    second_tag.setTextColor(Color.parseColor("#979797"));
    lease_tag.setTextColor(Color.parseColor("#979797"));
  }

  private void initViewPager(){
    List<BaseFragment> mFragments = new ArrayList<>();
    // Page order must match the tab indexes 0, 1 and 2 used in onViewClicked and onPageScrolled.
    mFragments.add(new FindTagFragment(36));
    mFragments.add(new FindTagFragment(41));
    mFragments.add(new FindTagFragment(15));
    MyFragmentAdapter mPagerAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments);
    mViewPager.setAdapter(mPagerAdapter);
    // A limit equal to the page count keeps all three fragments alive, so switching tabs does not
    // rebuild a page.
    mViewPager.setOffscreenPageLimit(mFragments.size());

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
        // i is the position of the leftmost visible page, and this callback fires repeatedly
        // during a swipe. While dragging from page 0 toward page 1, the first tab therefore stays
        // highlighted until page 1 fully settles.
        if (i == 0) {
          reset();
          new_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_select));
          new_tag.setTextColor(getResources().getColor(R.color.white));
        } else if (i == 1) {
          reset();
          second_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_select));
          second_tag.setTextColor(getResources().getColor(R.color.white));
        } else if (i == 2) {
          reset();
          lease_tag.setBackground(getResources().getDrawable(R.drawable.find_tag_select));
          lease_tag.setTextColor(getResources().getColor(R.color.white));
        }
      }

      @Override
      public void onPageSelected(int i) {

      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  /**
   * Finishes the activity on any broadcast it receives; only the action added in initView reaches
   * it.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
          finish();
      }
  };

  @Override
  protected void onDestroy() {
      // Pairs with registerReceiver in initView; without it the receiver would stay registered
      // after the activity is gone.
      unregisterReceiver(receiver);
      super.onDestroy();
  }
}
