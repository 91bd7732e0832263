/*
 * Lets the user choose one of six roles, checking each choice against the roles the account
 * already holds. Each button leads to onViewClicked, which tests whether the intent's "data"
 * string contains that role's label. If it does, the label and a short code are saved under role1
 * and role1_code in the "user" preferences and the screen closes. If not, the screen opens
 * CommonWebviewActivity at URLS.GERENRENZHENG and then closes. The presenter callbacks have empty
 * bodies, so this screen sends no requests.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import butterknife.OnClick;

import com.belrozo.YueZhu.Api.URLS;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Contract.CommonContract;
import com.belrozo.YueZhu.Presenter.CommonPresenter;
import com.belrozo.YueZhu.R;

public class JueSeActivity extends BaseActivity<CommonPresenter> implements CommonContract.IView{

	/**
	 * Opened in initView, so it and the editor below are null until initView has run.
	 */
	private SharedPreferences usersp;
	/**
	 * A single editor serves every click, and each matching branch commits its two writes before
	 * the screen closes.
	 */
	private SharedPreferences.Editor useredit;

	@Override
	protected int provideLayoutId() {
		return R.layout.juese;
	}

	@Override
	protected CommonPresenter providePresenter() {
		return new CommonPresenter();
	}

	@Override
	protected void initView() {
		super.initView();
		usersp = getSharedPreferences("user", MODE_PRIVATE);
		useredit = usersp.edit();
	}

	@Override
	public void onSuccess(String data) {

	}

	@Override
	public void onFailure(Throwable error) {

	}

	@Override
	public void onSuccessV2(String data) {

	}

	@Override
	public void onFailureV2(Throwable error) {

	}

	@Override
	public void onSuccessV3(String key, String data) {

	}

	@Override
	public void onFailureV3(String key, Throwable error) {

	}

	/**
	 * All six role buttons share this handler, so each id here needs a matching case in the switch
	 * below or the tap does nothing.
	 */
	@OnClick({R.id.shejishi, R.id.gongchang, R.id.jingjiren, R.id.gongren, R.id.jianli, R.id.yanfangshi})
	public void onViewClicked(View view) {
		// The launching intent must carry a "data" string, which is read on every click, and
		// contains() is called on it directly, so a missing extra throws. The test is a substring
		// match: with data "工人,监理", tapping gongren or jianli saves and closes, while the other
		// four buttons go to the web page.
		String roles=getIntent().getStringExtra("data");

		switch (view.getId()) {
			case R.id.shejishi:
				if (roles.contains("设计师")){
					useredit.putString("role1","设计师");
					useredit.putString("role1_code","sjs");
					// commit() writes synchronously, so both values are stored before finish()
					// closes this screen.
					useredit.commit();
					finish();
				} else{
					// Without the role, the user goes to the URLS.GERENRENZHENG page, and finish()
					// removes this screen so that going back from the web page skips it.
					Intent intent = new Intent(JueSeActivity.this, CommonWebviewActivity.class);
					intent.putExtra("url", URLS.GERENRENZHENG);
					startActivity(intent);
					finish();
				}
				break;
			case R.id.gongchang:
				if (roles.contains("工长")){
					useredit.putString("role1","工长");
					useredit.putString("role1_code","gz");
					useredit.commit();
					finish();
				}else{
					Intent intent = new Intent(this, CommonWebviewActivity.class);
					intent.putExtra("url", URLS.GERENRENZHENG);
					startActivity(intent);
					finish();
				}
				break;
			case R.id.jingjiren:
				if (roles.contains("经纪人")){
					useredit.putString("role1","经纪人");
					useredit.putString("role1_code","jjr");
					useredit.commit();
					finish();
				}else{
					Intent intent = new Intent(JueSeActivity.this, CommonWebviewActivity.class);
					intent.putExtra("url", URLS.GERENRENZHENG);
					startActivity(intent);
					finish();
				}

				break;
			case R.id.gongren:
				if (roles.contains("工人")){
					useredit.putString("role1","工人");
					useredit.putString("role1_code","gr");
					useredit.commit();
					finish();
				}else{
					Intent intent = new Intent(JueSeActivity.this, CommonWebviewActivity.class);
					intent.putExtra("url", URLS.GERENRENZHENG);
					startActivity(intent);
					finish();
				}
				break;
			case R.id.jianli:
				if (roles.contains("监理")){
					useredit.putString("role1","监理");
					useredit.putString("role1_code","jl");
					useredit.commit();
					finish();
				}else{
					Intent intent = new Intent(JueSeActivity.this, CommonWebviewActivity.class);
					intent.putExtra("url", URLS.GERENRENZHENG);
					startActivity(intent);
					finish();
				}
				break;
			case R.id.yanfangshi:
				if (roles.contains("验房师")){
					useredit.putString("role1","验房师");
					useredit.putString("role1_code","yfs");
					useredit.commit();
					finish();
				}else{
					Intent intent = new Intent(JueSeActivity.this, CommonWebviewActivity.class);
					intent.putExtra("url", URLS.GERENRENZHENG);
					startActivity(intent);
					finish();
				}
				break;
		}
	}
}
