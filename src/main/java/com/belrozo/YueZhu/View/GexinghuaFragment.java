/*
 * Shows a vertical list of GexinghuaModel.ObjectModel items in a RecyclerView. setDatas may be
 * called before or after the view is bound. It always stores the list, and initView shows a stored
 * list once the view exists. The CommonContract callbacks have empty bodies.
 */
package com.belrozo.YueZhu.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrozo.YueZhu.Adapter.GexinghuaAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.GexinghuaModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

import java.util.List;

public class GexinghuaFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {
    @BindView(R.id.recy_recommend_house)
    RecyclerView recy_recommend_house;
    /**
     * The last list passed to setDatas. It is null until the first call, and initView shows it
     * again.
     */
    List<GexinghuaModel.ObjectModel> datas;

    @Override
    protected int provideLayoutId() {
        return R.layout.gexinghua;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView so that a list stored before the view existed is shown once
        // the RecyclerView is present.
        if (datas != null) setDatas(datas);
    }

    /**
     * Creates a new vertical layout manager and adapter on every call, replacing any list shown
     * before. A list that arrives before view binding is kept and shown from initView.
     */
    public void setDatas(List<GexinghuaModel.ObjectModel> list) {
        datas = list;
        // Returns early while the RecyclerView is not yet bound; the list was already saved above,
        // so it is not lost.
        if (recy_recommend_house == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_recommend_house.setLayoutManager(layoutManager);
        GexinghuaAdapter gexinghuaAdapter = new GexinghuaAdapter(getActivity());
        recy_recommend_house.setAdapter(gexinghuaAdapter);
        gexinghuaAdapter.setDatas(list);
    }


    @Override
    public void onFailure(Throwable error) {

    }

    @Override
    public void onSuccess(String model) {

    }

    @Override
    public void onFailureV2(Throwable error) {

    }

    @Override
    public void onSuccessV2(String model) {

    }

    @Override
    public void onSuccessV3(String requestTag, String errorMsg) {

    }

    @Override
    public void onFailureV3(String requestTag, Throwable error) {

    }
}
