/*
 * Fragment that shows the TagModel.ObjectModel list passed in its arguments as a four-column grid
 * that does not scroll. initView reads the list, builds the grid and attaches the adapter.
 * getdatas returns that same list, so it only has content after initView has run. The presenter
 * callbacks are all empty.
 */
package com.belrozo.YueZhu.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrozo.YueZhu.Adapter.RecyclerViewGridAdapterV1111;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Bean.TagModel;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.GridSpacingItemDecoration;
import com.belrozo.YueZhu.Utils.Utils;

import java.util.List;

public class PricePopupFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.sr1)
    RecyclerView sr1;
    /**
     * Public, and created in initView, so it is null until the view has been set up.
     */
    public RecyclerViewGridAdapterV1111 ada;
    private List<TagModel.ObjectModel> list;

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    /**
     * Returns the argument list itself, the same list the adapter was built with, or null before
     * initView.
     */
    public List<TagModel.ObjectModel> getdatas() {
        return list;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.price_poup_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        sr1.setHasFixedSize(true);
        sr1.setNestedScrollingEnabled(false);

        int spancount = 4;
        int spacing = Utils.dip2px(getActivity(), 5.0F);
        boolean includeEdge = false;
        // Turning off vertical scrolling, together with disabling nested scrolling, lets the grid
        // take its full height inside a scrolling parent.
        GridLayoutManager gl = new GridLayoutManager(getActivity(), spancount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gl.setOrientation(RecyclerView.VERTICAL);
        sr1.setLayoutManager(gl);

        // Needs arguments holding a parcelable list under "data"; if there are no arguments this
        // throws, and if the key is absent the adapter gets null.
        list = getArguments().getParcelableArrayList("data");
        ada = new RecyclerViewGridAdapterV1111(getActivity(), list);

        // With includeEdge false the 5dp spacing goes only between cells, not around the outer
        // edge.
        sr1.addItemDecoration(new GridSpacingItemDecoration(spancount, spacing, includeEdge));
        sr1.setAdapter(ada);
        ada.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String result) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onSuccessV3(String result, String hei) {

    }

    @Override
    public void onFailureV3(String result, Throwable e) {

    }
}
