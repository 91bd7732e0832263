/*
 * Shows a screen with one button that opens a full-width popup below it. The popup's content view
 * is inflated once in initView and reused by the new PopupWindow that showPopupWindow creates on
 * each click.
 */
package com.belrozo.YueZhu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BasePresenter;

public class PopActivity extends BaseActivity {
    @BindView(R.id.a)
    Button a;
    private View mPopView = null;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_pop;
    }

    @Override
    protected void initView() {
        super.initView();

        mPopView = LayoutInflater.from(this).inflate(R.layout.popu_layout,null);


    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.a)
    public void onViewClicked() {
        showPopupWindow();
    }
    private void showPopupWindow() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
         int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        PopupWindow popWindow = new PopupWindow(mPopView, width, height);
        popWindow.setFocusable(true); //设置可获取焦点
        // Together with focus, the background lets a touch outside the popup or the back key
        // dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popWindow.showAsDropDown(a); //设置显示的地方
    }


}
