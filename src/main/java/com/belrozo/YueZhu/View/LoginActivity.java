/*
 * Signs a user in with phone and password. The login click checks both fields with regular
 * expressions and passes them to the presenter, which reports back through onLoginSuccess or
 * onLoginFailure. On success the phone number becomes the push alias and the returned credentials
 * log into the messaging client. Inside that client's callback, the server code decides whether
 * profile fields and the token are written to the "user" preferences before the screen closes. The
 * preference editor is created in initData and shared with that callback, so initData has to run
 * before any login result arrives.
 */
package com.belrozo.YueZhu.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.ForgetpwdBean;
import com.belrozo.YueZhu.Bean.IsLoginBean;
import com.belrozo.YueZhu.Bean.LoginBean;
import com.belrozo.YueZhu.Bean.RandomBean;
import com.belrozo.YueZhu.Bean.RegisterBean;
import com.belrozo.YueZhu.Contract.LRContract;
import com.belrozo.YueZhu.Presenter.LRPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.Base64;
import com.belrozo.YueZhu.Utils.Logger;
import com.belrozo.YueZhu.Utils.RSACoder;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 登录模块
 */

public class LoginActivity extends BaseActivity<LRPresenter> implements LRContract.IView {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.go_register)
    TextView goRegister;
    // 正则表达式：验证密码
    public static final String Pwd = "^[A-Za-z0-9]{6,}$";
    // 正则表达式：验证手机号
    public static final String phoneN = "^[1][3-9][0-9]{9}$";

    /**
     * RSA public key as Base64 text, used to encrypt the session token before it is stored.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOEXvidKC7bIqIdnaTUXfFG/S0yFCbXywGqGH8ZTqfA59GyZK5YXddT0bNxXorGwiftoWaLJUctJjEk4yeiCc/ljsJyLibKW7wjVbxYW/m7Lv+eIwxFLBHAV8xkA3G1cW4SxRbhjPUU2d9t/byvoGxlR64MVD8jkRK3NXmVXZorQIDAQAB";

    /**
     * Preferences file "user" and its one editor, both set in initData; every login result writes
     * through this editor.
     */
    private SharedPreferences usersp;
    private SharedPreferences.Editor useredit;
    private static final String TAG = "LoginActivity";
    /**
     * Holds the encrypted token. If encryption throws, it keeps whatever it held before (null on
     * the first attempt), and that value is saved as "token".
     */
    private String encode;

    @Override
    protected LRPresenter providePresenter() {
        return new LRPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        ToastUtils.init(this);
    }

    /**
     * Login-state checks are not used on this screen, so both of these handlers do nothing.
     */
    @Override
    public void onIsLoginSuccess(IsLoginBean bean) {

    }

    @Override
    public void onIsLoginFailure(Throwable e) {

    }


    @Override
    public void onLoginSuccess(final LoginBean loginBean) {
        final LoginBean.DataBean data = loginBean.getData();
        JPushInterface.setAlias(LoginActivity.this,9999,data.getUserPhone());
        // The messaging login's result code i and message s are only logged. The branch below
        // follows the server's code in loginBean, so preferences are written even when this login
        // reports an error.
        JMessageClient.login(loginBean.getData().getUserPhone(), loginBean.getData().jiguPassword, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Logger.e("i:"+i);
                Logger.e("s:"+s);
                // Code 1 saves nickname, avatar, id, the raw token and the encrypted token. Code 2
                // shows the server message and code 0 a fixed not-found message; any other code
                // does nothing.
                if (loginBean.getCode()==1){
                    // The "" + prefix stores a null value as the text "null" instead of null.
                    useredit.putString("nickname",""+data.getNickName());
                    useredit.putString("head",""+data.getHeadPicture());
                    useredit.putInt("id", data.getId());


                    String commonToken = data.getCommonToken();
                    useredit.putString("token_no_encode", commonToken);

                    // 令牌用公钥加密后再 Base64 编码保存
                    try {
                        // Encrypts the token with the key above, then Base64-encodes the bytes so
                        // they fit in a string preference.
                        byte[] bytes = RSACoder.encryptByPublicKey(commonToken, PUBLIC_KEY);
                        encode = Base64.encode(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                    useredit.putString("token", encode);
                    // commit writes synchronously, so every put since the last commit reaches the
                    // file before the activity finishes.
                    useredit.commit();
                    // A personalized value of 0 opens GexinghuadingzhiActivity first. In every
                    // code-1 case the caller then receives result 1112 and this screen closes.
                    if (loginBean.getData().personalized==0){
                        startActivity(new Intent(LoginActivity.this,GexinghuadingzhiActivity.class));
                    }
                    setResult(1112);
                    finish();
                }else if (loginBean.getCode()==2){
                    ToastUtils.show(loginBean.getMessage());
                }else if (loginBean.getCode()==0){
                    ToastUtils.show("登录用户不存在");
                }
            }
        });


    }

    @Override
    public void onLoginFailure(Throwable e) {
        Log.d(TAG, "onLoginFailure: "+e.getMessage());
        // Only a failure with exactly this parse-error text, where data arrived as a string
        // instead of an object, is shown as user not found. Any other failure is only logged.
        if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 41 path $.data".equals(e.getMessage())){
            ToastUtils.show("登录用户不存在");
        }
    }

    /**
     * Register, verification-code and password-reset results belong to other screens, so these
     * handlers are empty.
     */
    @Override
    public void onRegisterSuccess(RegisterBean bean) {

    }

    @Override
    public void onRegisterFailure(Throwable e) {

    }
    @Override
    public void onVerificationCodeSuccess(RandomBean bean) {

    }

    @Override
    public void onVerificationCodeFailure(Throwable e) {

    }

    @Override
    public void onverifyUpdatePasswordSuccess(ForgetpwdBean bean) {

    }

    @Override
    public void onverifyUpdatePasswordFailure(Throwable e) {

    }


    @Override
    protected void initData() {
        super.initData();
        // MODE_PRIVATE limits the file to this app. The editor is kept in a field for reuse by
        // later login results.
        usersp = getSharedPreferences("user", MODE_PRIVATE);
        useredit = usersp.edit();

    }

    @OnClick({R.id.login, R.id.go_register, R.id.forget,R.id.detelesss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the screen without setting a result.
            case R.id.detelesss:
                finish();
                break;
            case R.id.login:
                String userphone = phone.getText().toString();
                String pwd1 = pwd.getText().toString();
                // Empty fields are checked first, then the phone before the password, so with both
                // wrong only the phone message appears.
                if (!userphone.isEmpty() && !pwd1.isEmpty()) {
                    boolean s1 = isPhoneN(userphone);
                    boolean s2 = isPwd(pwd1);
                    if (s1 && s2) {
                        mPresenter.LoginPresenter(userphone, pwd1);

                    } else if (s1 == false) {
                        ToastUtils.show("请填写正确的手机号");
                    } else if (s2 == false) {
                        ToastUtils.show("请输入至少六位密码");

                    }
                } else {
                    ToastUtils.show("手机号或密码不能为空");
                }


                break;
            case R.id.go_register:
                // Request code 0 is for registration and 1 for password reset.
                startActivityForResult(new Intent(LoginActivity.this,RegisterActivity.class),0);
                break;
            case R.id.forget:
                startActivityForResult(new Intent(LoginActivity.this,PWDActivity.class),1);
                break;
        }
    }

    /**
     * Accepts six or more ASCII letters or digits and nothing else: "abc123" matches, "abc12" is
     * too short and "abc_123" fails on the underscore.
     */
    public static boolean isPwd(String pwd) {
        return Pattern.matches(Pwd, pwd);
    }


    /**
     * Accepts eleven digits, where the first is 1 and the second is 3 to 9: "13812345678" matches,
     * "12812345678" fails on its second digit.
     */
    public static boolean isPhoneN(String phoneNum) {
        return Pattern.matches(phoneN, phoneNum);
    }
}
