/*
 * Builds the settings screen: it shows the cache size and the app version, and offers clearing the
 * cache, an upgrade check, and login or logout. initView binds the views and reads the cache size.
 * initData uses the saved token to choose between the login row and the exit row, and fills in the
 * version. All taps go through onViewClicked. Logout runs from the confirm dialog to the presenter
 * and back through onExitLoginSuccess or onExitLoginFailure, so the token and alertDialog fields
 * are shared between the click handler and those callbacks.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.tencent.bugly.beta.Beta;
import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.ExitLoginBean;
import com.belrozo.YueZhu.Contract.ExitContract;
import com.belrozo.YueZhu.Presenter.ExitPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.DataCleanUtil;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.ToastUtils;

public class SettingActivity extends BaseActivity<ExitPresenter> implements ExitContract.IView {
    public static final String TAG = "SettingActivity";
    @BindView(R.id.back_setting)
    ImageView backSetting;
    @BindView(R.id.settingCacheTest)
    TextView settingCacheTest;
    @BindView(R.id.more_banben)
    TextView moreBanben;
    @BindView(R.id.jubao)
    RelativeLayout jubao;
    @BindView(R.id.exit_setting)
    RelativeLayout exitSetting;
    @BindView(R.id.login_setting)
    RelativeLayout loginSetting;
    private SharedPreferences usersp;
    private String head;
    /**
     * Read once in initData; an empty string counts as logged out, and the same value is sent with
     * the logout request.
     */
    private String token;
    /**
     * Size read again right after clearing, and shown in place of the old value.
     */
    private String totalCacheSize1;
    /**
     * Set in initView and stays null if the size lookup throws; the cache row only clears when
     * this holds non-empty text.
     */
    private String totalCacheSize;
    /**
     * Replaced by a new dialog on every exit tap; it is closed by the cancel button or by a
     * successful logout.
     */
    private AlertDialog alertDialog;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected ExitPresenter providePresenter() {
        return new ExitPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initView() {
        super.initView();
        // Binding must run before settingCacheTest is used below, because the bound fields are
        // null until SettingActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        try {
            totalCacheSize = DataCleanUtil.getTotalCacheSize(SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        settingCacheTest.setText(totalCacheSize);
    }


    @Override
    protected void initData() {
        super.initData();
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        head = usersp.getString("head", null);
        // The default "" keeps isEmpty from failing when no token was ever saved, so a missing key
        // shows the login row.
        token = usersp.getString("token", "");
        if (token.isEmpty()) {
            //如果未登录，显示登录信息
            loginSetting.setVisibility(View.VISIBLE);
            //如果未登录，隐藏退出按钮
            exitSetting.setVisibility(View.GONE);
            loginSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    // Request code 123 is the one onActivityResult checks for.
                    startActivityForResult(intent, 123);
                }
            });
        } else {
            //如果已登录，隐藏登录信息
            loginSetting.setVisibility(View.GONE);
            //如果已登录，显示退出按钮
            exitSetting.setVisibility(View.VISIBLE);
        }
        String packageName = getPackageName();
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            // For example, a versionName of "2.3" is shown as "v2.3"; if the package lookup fails,
            // the text keeps whatever the layout gave it.
            String version = packInfo.versionName;
            moreBanben.setText("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.back_setting, R.id.settingCacheTest, R.id.more_banben, R.id.jubao, R.id.exit_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_setting:
                finish();
                break;
            case R.id.settingCacheTest:
                // The check uses the size read in initView, not the value refreshed after
                // clearing, so every later tap clears again as long as that first read gave text.
                if (!TextUtils.isEmpty(totalCacheSize)) {
                    DataCleanUtil.clearAllCache(SettingActivity.this);
                    try {
                        totalCacheSize1 = DataCleanUtil.getTotalCacheSize(SettingActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    settingCacheTest.setText("" + totalCacheSize1);
                    Toast.makeText(SettingActivity.this, "已清空缓存", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.more_banben:
                // When no upgrade info is available yet the user only sees the latest-version
                // toast; otherwise the upgrade check is started.
                if (Beta.getUpgradeInfo() == null) {
                    ToastUtils.show("当前为最新版本");
                } else {
                    Beta.checkUpgrade();
                }
                break;
            case R.id.jubao:
                //举报
                Toast.makeText(SettingActivity.this, "暂未开放此功能", Toast.LENGTH_SHORT).show();
                break;
            case R.id.exit_setting:
                //点击退出，弹出确认对话框
                AlertDialog.Builder builder_date = new AlertDialog.Builder(this);
                View view1 = getLayoutInflater().inflate(R.layout.dialog_date, null);
                Button btnNull = (Button) view1.findViewById(R.id.btn_null);
                Button btnOk = (Button) view1.findViewById(R.id.btn_ok);
                builder_date.setView(view1);
                btnNull.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // alertDialog is assigned at create() below, before the dialog is shown,
                        // so it is set by the time either button can be tapped.
                        alertDialog.dismiss();
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除极光推送别名，然后请求退出登录
                        JPushInterface.deleteAlias(SettingActivity.this, 9999);
                        // The dialog stays open here; it is closed only in onExitLoginSuccess.
                        mPresenter.ExitLoginPresenter(token);
                    }
                });

                alertDialog = builder_date.create();
                alertDialog.show();

            default:
                break;
        }

    }

    @Override
    public void onExitLoginSuccess(ExitLoginBean bean) {
        // Only a result of 1 counts as success; any other value does nothing, and the dialog stays
        // open.
        if (bean.getResult() == 1) {
            Logger.e("退出成功");
            //极光退出登录
            JMessageClient.logout();
            DataCleanUtil.clear(SettingActivity.this);
            setResult(300, new Intent());
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 123 with result 1112 is handled: the rows are swapped, 1113 is passed on to
        // this screen's caller, and the screen closes at once.
        if (requestCode == 123) {
            if (resultCode == 1112) {
                //登录成功后，隐藏登录信息
                loginSetting.setVisibility(View.GONE);
                //登录成功后，显示退出按钮
                exitSetting.setVisibility(View.VISIBLE);
                setResult(1113);
                finish();
            }
        }
    }

    /**
     * Failures show a toast; the dialog stays open.
     */
    @Override
    public void onExitLoginFailure(Throwable e) {
        ToastUtils.show("退出失败，请检查网络");
    }
}
