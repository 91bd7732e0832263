/*
 * Shows the launch guide: initView fills a pager with three LunBoFragment pages, each given its
 * index 0 to 2, and enter() starts MainActivity and finishes this screen, so Back from the main
 * screen does not return to the guide.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.belrozo.YueZhu.Adapter.MyFragmentAdapter;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Base.BasePresenter;
import com.belrozo.YueZhu.MainActivity;
import com.belrozo.YueZhu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Launch screen: three guide pages. The last one has the button that calls enter().
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // One empty title per page keeps the titles list as long as the fragments list handed to
        // MyFragmentAdapter.
        for (int i = 0; i < 3; i++) {
            fragments.add(new LunBoFragment(i));
            titles.add("");
        }
        ViewPager vp = findViewById(R.id.start_vp);
        vp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    /**
     * Opens the main screen and closes the guide.
     */
    void enter() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
