/*
 * Shows houses that match tags chosen on an earlier screen. initView turns the intent's "data" map
 * and the comma-separated names in "data_name" into labels, then asks the presenter for the code
 * of the stored city. When that lookup returns through onSuccessV3, the first page is requested.
 * Later pages come from the load-more gesture, and each returned page is appended to the adapter.
 * The pageNum counter is shared by the load-more listener, getdatas and the failure callback,
 * which steps it back so a failed page is asked for again.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.belrozo.YueZhu.Adapter.TagFindRecommandAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.CityCodeBean;
import com.belrozo.YueZhu.Bean.TagFindBean;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

public class TagFindActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {


  @BindView(R.id.labels)
  LabelsView labels;
  @BindView(R.id.recy_show)
  RecyclerView recy_show;
  @BindView(R.id.smartlayout)
  SmartRefreshLayout smartlayout;
  TagFindRecommandAdapter recommendAdapter;
  /**
   * Null until the city lookup succeeds; load-more uses null as the signal to re-run the lookup
   * instead of paging.
   */
  private String cityCode;
  private String city = "";
  private SharedPreferences sp;

  @Override
  protected CommonPresenter providePresenter() {
    return new CommonPresenter();
  }

  @Override
  protected int provideLayoutId() {
    return R.layout.tag_find_layout;
  }

  Map<String, String> maps = null;
  /**
   * Zero-based page index: the first request sends 0, and each load-more adds one before sending.
   */
  private int pageNum = 0;

  @Override
  protected void initView() {
    super.initView();
    settitle("标签找房");
    // The city saved under "position" falls back to 北京, and 市 is appended when absent, so 北京
    // becomes 北京市 before the lookup.
    sp = getSharedPreferences("position", Context.MODE_PRIVATE);
    city = sp.getString("city", "北京");
    if (!city.contains("市")) {
      city = city + "市";
    }
    mPresenter.findCityCodeByName(city);
    ArrayList<String> data = new ArrayList<String>();
    // Both extras are cast to String maps; maps is kept as a field because getdatas and the "more"
    // button read it later.
    maps = (Map<String, String>) getIntent().getSerializableExtra("data");
    Map<String, String> mapName = (Map<String, String>) getIntent().getSerializableExtra("data_name");
    // Type codes 1, 2 and 3 each add one label; any other non-empty code adds none.
    if(!TextUtils.isEmpty(maps.get("type"))){
      if ("1".equals(maps.get("type"))) {
        data.add("新房");
      } else if ("2".equals(maps.get("type"))) {
        data.add("二手房");
      } else if ("3".equals(maps.get("type"))) {
        data.add("租房");
      }
    }
    if(!TextUtils.isEmpty(maps.get("lifeState"))) {
      data.add(maps.get("lifeState"));
    }
    if(!TextUtils.isEmpty(maps.get("rentalHouseStatus"))) {
      if ("1".equals(maps.get("rentalHouseStatus"))) {
        data.add("合租");
      } else if ("2".equals(maps.get("rentalHouseStatus"))) {
        data.add("整租");
      }
    }
    if(!TextUtils.isEmpty(maps.get("area"))) {
      // An area of 90 shows as the label 90㎡.
      data.add(maps.get("area") + "㎡");
    }
    // Each value may hold several comma-separated label names
    for (Map.Entry<String, String> map : mapName.entrySet()) {
      String key = map.getKey();
      String s = map.getValue();
      if(!TextUtils.isEmpty(s)){
        // Label order follows the split pieces, and String.split drops trailing empty pieces, so
        // "a,b," yields the two labels a and b.
        String[] sArr = s.split(",");
        for (int i = 0; i < sArr.length; i++) {
          data.add(sArr[i]);
        }
      }
    }
    labels.setLabels(data);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recommendAdapter = new TagFindRecommandAdapter(this);
    recy_show.setHasFixedSize(true);
    recy_show.setNestedScrollingEnabled(false);
    recy_show.setLayoutManager(layoutManager);
    recy_show.setAdapter(recommendAdapter);
    // Pull-to-refresh is off; only load-more pages the list.
    smartlayout.setEnableRefresh(false);
    smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a city code the request can't be built, so the lookup is retried and pageNum is
        // left unchanged.
        if (cityCode == null) {
          mPresenter.findCityCodeByName(city);
          return;
        }
        pageNum++;
        getdatas();
      }
    });
  }

  @Override
  public void onSuccess(String response) {

  }

  @Override
  public void onFailure(Throwable throwable) {

  }

  @OnClick({R.id.more, R.id.re_select})
  public void onViewClicked(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.re_select:
        startActivity(new Intent(TagFindActivity.this, TagFindQuickActivity.class));
        // Closing this screen lets the tag picker replace it rather than stack on top of it.
        finish();
        break;
      case R.id.more://更多房源
        // With a type set, three broadcasts go out. One closes TagFindQuickActivity, one tells
        // MainActivity to show index 1, and one tells FoundFragment to show index type minus one,
        // so type 2 selects index 1. Without a type, only this screen closes.
        if(!TextUtils.isEmpty(maps.get("type"))) {
          intent.setAction("com.belrozo.YueZhu.View.TagFindQuickActivity.BroadcastReceiver");
          sendBroadcast(intent);
          ///////广播界面跳转
          intent = new Intent();
          intent.setAction("com.belrozo.YueZhu.View.MainActivity.BroadcastReceiver");
          intent.putExtra("index", 1);
          sendBroadcast(intent);
          if ("1".equals(maps.get("type"))) {
            intent = new Intent();
            intent.setAction("com.belrozo.YueZhu.View.FoundFragment.BroadcastReceiver");
            intent.putExtra("index", 0);
            sendBroadcast(intent);
          } else if ("2".equals(maps.get("type"))) {
            intent = new Intent();
            intent.setAction("com.belrozo.YueZhu.View.FoundFragment.BroadcastReceiver");
            intent.putExtra("index", 1);
            sendBroadcast(intent);
          } else if ("3".equals(maps.get("type"))) {
            intent = new Intent();
            intent.setAction("com.belrozo.YueZhu.View.FoundFragment.BroadcastReceiver");
            intent.putExtra("index", 2);
            sendBroadcast(intent);
          }
        }
        finish();
        break;
    }
  }

  @Override
  public void onSuccessV2(String response) {

  }

  @Override
  public void onSuccessV3(String key, String response) {
    if ("findCityCodeByName".equals(key)) {
      CityCodeBean cityCodeBean = JSONObject.parseObject(response, CityCodeBean.class);
      // Result 1 stores the code and requests page pageNum, which is 0 after the first lookup; any
      // other result shows the server's message.
      if (cityCodeBean.getResult() == 1) {
        cityCode = cityCodeBean.getObject().getCode();
        getdatas();
      } else {
        ToastUtils.show(cityCodeBean.getMessage());
      }
    } else if (key.equals("label_searchList")) {
      // The load-more state is ended before parsing, so an empty or unsuccessful page still stops
      // the indicator.
      smartlayout.finishLoadMore();
      TagFindBean bean = JSON.parseObject(response, TagFindBean.class);
      // Only a successful, non-empty page is appended; earlier pages are kept and nothing is
      // cleared.
      if (bean.result == 1 && bean.object!=null && bean.object.content!=null && bean.object.content.size() != 0) {
        recommendAdapter.addDatas(bean.object.content);
      }
      recommendAdapter.notifyDataSetChanged();
    }
  }

  private void getdatas() {
    // The paging keys are rewritten on each call, replacing the previous values, and the page size
    // is fixed at 10.
    maps.put("cityCode", cityCode);
    maps.put("pageNum", pageNum + "");
    maps.put("pageSize", "10");
    String map = JSONObject.toJSON((Map<String, String>) getIntent().getSerializableExtra("data")).toString();
    mPresenter.label_searchList(map);
  }

  @Override
  public void onFailureV2(Throwable throwable) {

  }

  @Override
  public void onFailureV3(String key, Throwable throwable) {
    if ("label_searchList".equals(key)) {
      // Undoes the load-more increment so the next attempt asks for the same page. If page 2
      // fails, pageNum drops back to 1 and the next load-more sends 2 again. A failed first page
      // leaves -1, so the next load-more sends 0.
      pageNum--;
    }
    // Runs for any key, so a failed city lookup also stops the load-more indicator.
    smartlayout.finishLoadMore();
  }
}
