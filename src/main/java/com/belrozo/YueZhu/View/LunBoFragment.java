/*
 * One page of an image carousel. The page index picks the picture and decides whether the quick
 * button shows, and that button calls enter on the host StartActivity.
 */
package com.belrozo.YueZhu.View;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrozo.YueZhu.Base.BaseFragment;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

public class LunBoFragment extends BaseFragment<CommonPresenter> {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.quick)
    TextView quick;
    /**
     * Page number. It is also stored in the arguments so it survives re-creation.
     */
    int index;
    /**
     * Storing the index in the arguments lets the system rebuild the page through the no-argument
     * constructor and still find its index in initView.
     */
    public LunBoFragment(int index) {
        this.index = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }
    /**
     * Used when the system re-creates the fragment; the index then comes only from the arguments.
     */
    public LunBoFragment() {}

    @Override
    protected int provideLayoutId() {
        return R.layout.relay_yu;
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
            // The current field is the default, so a missing key keeps the index set by the
            // constructor.
            index = args.getInt("index", index);
        }
        // Pages 0 and 3 share an image, and only page 2 shows the quick button. Any other index
        // leaves the layout's image and button visibility as they are.
        if (index==0){
            img.setImageDrawable(getResources().getDrawable(R.drawable.jjjj111));
            quick.setVisibility(View.GONE);
        }
        else if (index==1){
            img.setImageDrawable(getResources().getDrawable(R.drawable.jjjj222));
            quick.setVisibility(View.GONE);
        }
        else if (index==2){
            img.setImageDrawable(getResources().getDrawable(R.drawable.jjjj333));
            quick.setVisibility(View.VISIBLE);

        }
        else if (index==3){
            img.setImageDrawable(getResources().getDrawable(R.drawable.jjjj111));
            quick.setVisibility(View.GONE);

        }
        // The cast needs StartActivity as host; on any other host a click throws
        // ClassCastException.
        quick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StartActivity)getActivity()).enter();

            }
        });
    }
}
