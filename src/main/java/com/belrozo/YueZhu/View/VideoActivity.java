/*
 * Plays one video described by the intent extras mVideoUrl, mTitle and mImageUrl. When an id extra
 * is present, it also reports a view through the presenter's updateAudienceCount. The on-screen
 * back view and the hardware back key both pause a playing video first, and the screen only closes
 * on a press made while nothing is playing. The player tracked by the shared
 * NiceVideoPlayerManager is released whenever the activity stops.
 */
package com.belrozo.YueZhu.View;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

public class VideoActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    private String mVideoUrl;
    private String mTitle;
    private String mImageUrl;


    @Override
    protected int provideLayoutId() {
        return R.layout.video_play_layout;
    }

    @Override
    protected CommonPresenter providePresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception while finding or wiring the back view is swallowed, so the screen still
        // opens without that handler.
        try {
            View view = findViewById(R.id.back);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first press on a playing video pauses it; a press with no current
                        // player, or with a paused one, closes the screen.
                        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == null ||
                                !NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().isPlaying()) {
                            finish();
                        } else {
                            NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().pause();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private void initview() {
        mVideoUrl = getIntent().getStringExtra("mVideoUrl");
        mTitle = getIntent().getStringExtra("mTitle");
        mImageUrl = getIntent().getStringExtra("mImageUrl");

        settitle(mTitle);

        mNiceVideoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        mNiceVideoPlayer.setUp(mVideoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle("");


        // Loads the poster into the controller's image view; the holder image is shown while it
        // loads and when mImageUrl is null.
        Glide.with(this)
                .load(mImageUrl)
                .placeholder(R.mipmap.holder) //预留一个图片资源作为Placeholder
                .fallback(R.mipmap.holder)        //请求数据为null的时候显示的图片
                .into(controller.imageView());
        mNiceVideoPlayer.setController(controller);
        // isEmpty covers both a missing id and an empty one, so only a non-empty id is reported.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            mPresenter.updateAudienceCount(getIntent().getStringExtra("id"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases whichever player the manager tracks as current, not only mNiceVideoPlayer.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open after pausing;
        // otherwise normal back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() != null && NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().isPlaying()) {
            NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer().pause();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onSuccessV2(String s) {

    }

    @Override
    public void onFailureV2(Throwable throwable) {

    }

    @Override
    public void onSuccessV3(String url, String s) {

    }

    @Override
    public void onFailureV3(String url, Throwable throwable) {

    }
}
