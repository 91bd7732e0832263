/*
 * Shows the communities of one city in a paged list and returns the tapped one to the caller.
 * initView wires up the list, the tap handler and load-more, then asks the presenter for page 1.
 * Results come back through onFindCommunitySuccess or onFindCommunityFailure. Each page is
 * appended to the list that the adapter reads, and pageNum tracks the last page requested.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.belrozo.YueZhu.Adapter.ChoiceAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.FindCommunityBean;
import com.belrozo.YueZhu.Contract.ChoiceAreaContract;
import com.belrozo.YueZhu.Presenter.ChoicePresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Community picker for the "cityCode" extra, 20 per page. A tap returns result 2 with the
 * community's "name" and "firstImg".
 */
public class ChoiceAreaActivity extends BaseActivity<ChoicePresenter> implements ChoiceAreaContract.IView {

    RecyclerView re;
    RelativeLayout nodata;
    SmartRefreshLayout smartlayout;
    ChoiceAdapter adapter;
    private List<FindCommunityBean.ObjectBean> list = new ArrayList<>();
    String cityCode;
    /**
     * Starts at 1; it is raised before each load-more request and lowered again if that request
     * fails, so the next pull asks for the same page.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_choice_area;
    }

    @Override
    protected ChoicePresenter providePresenter() {
        return new ChoicePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        settitle("选择小区");
        cityCode = getIntent().getStringExtra("cityCode");
        re = findViewById(R.id.re);
        nodata = findViewById(R.id.nodata);
        smartlayout = findViewById(R.id.smartlayout);
        re.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this activity's list, so rows added to it appear on the next notify.
        adapter = new ChoiceAdapter(list, this);
        adapter.setOnClickListener(new ChoiceAdapter.OnClickListener() {
            @Override
            public void click(String name, int id, String img) {
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("firstImg", img);
                // The result code is 2, not RESULT_OK, so the caller must check for 2; the
                // community id is passed to this handler but not returned.
                setResult(2, intent);
                finish();
            }
        });
        re.setAdapter(adapter);
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the request asks for the next page;
                // onFindCommunityFailure undoes this.
                pageNum++;
                mPresenter.FindCommunityPresenter(cityCode, pageNum, pageSize);
            }
        });
        mPresenter.FindCommunityPresenter(cityCode, pageNum, pageSize);
    }

    @Override
    public void onFindCommunitySuccess(FindCommunityBean bean) {
        // Only result 1 adds rows, and rows are only appended; there is no refresh that clears the
        // list.
        if (bean.getResult() == 1) {
            if (bean.getObject() != null) {
                list.addAll(bean.getObject());
            }
        } else {
            ToastUtils.show(bean.getMessage());
        }
        // The empty view follows the whole list, not the last page, so an empty later page keeps
        // the earlier rows showing.
        nodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        smartlayout.finishLoadMore();
    }

    @Override
    public void onFindCommunityFailure(Throwable e) {
        Logger.e(e.getMessage());
        // Only load-more raises pageNum, so it is lowered only above 1; a failed first load keeps
        // page 1, and the empty view is left as it was.
        if (pageNum > 1) {
            pageNum--;
        }
        smartlayout.finishLoadMore();
    }
}
