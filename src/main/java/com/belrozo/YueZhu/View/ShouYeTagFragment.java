/*
 * Shows one page of menu items as a vertical grid in a RecyclerView. The page number, index, sets
 * the column count and is also passed to MenuAdapter. index is copied into the fragment's
 * arguments, so a fragment recreated through the empty constructor reads it back in initView. The
 * presenter callbacks are all empty.
 */
package com.belrozo.YueZhu.View;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrozo.YueZhu.Adapter.MenuAdapter;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

public class ShouYeTagFragment extends BaseFragment<CommonPresenter> implements CommonContract.IView{
    @BindView(R.id.recy_show)
    RecyclerView recy_show;
    private int index;
    /**
     * The value is stored in the field and in the arguments bundle; the bundle is what survives
     * when the fragment is recreated.
     */
    public ShouYeTagFragment(int index){
        this.index =index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }
    /**
     * Used when the fragment is recreated; index then comes only from the arguments in initView.
     */
    public ShouYeTagFragment() {}
    @Override
    protected int provideLayoutId() {
        return R.layout.shouyyyy;
    }




    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }


    @Override
    protected void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            // The current field value is the default, so without a saved "index" the field keeps 0
            // or the constructor's value.
            index = args.getInt("index", index);
        }
        GridLayoutManager gridLayoutManager;

        // Page 0 uses 4 columns; every other index, negative ones included, uses 5.
        if(index==0){
            gridLayoutManager = new GridLayoutManager(getActivity(),4);}
            else{
            gridLayoutManager = new GridLayoutManager(getActivity(),5);
            }
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_show.setLayoutManager(gridLayoutManager);
        MenuAdapter menuAdapter = new MenuAdapter(getActivity(), index);
        recy_show.setAdapter(menuAdapter);
    }

    /**
     * Presenter results are ignored, because the menu grid is built only from index.
     */
    @Override
    public void onSuccess(String bean) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccessV2(String bean) {

    }

    @Override
    public void onFailureV2(Throwable e) {

    }

    @Override
    public void onSuccessV3(String bean1, String bean2) {

    }

    @Override
    public void onFailureV3(String bean1, Throwable e) {

    }
}
