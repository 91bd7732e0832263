/*
 * Registration screen. Phone number, six-digit code and password are checked against regexes
 * before LRPresenter is called, and the screen reacts to the presenter's callbacks. A successful
 * code request starts a once-per-second Handler countdown in the time label and hides the get-code
 * button until the countdown ends. A successful registration message closes the screen; any other
 * message is shown as a toast. The login, session and password-reset callbacks of LRContract.IView
 * are left empty here.
 */
package com.belrozo.YueZhu.View;

import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrozo.YueZhu.Base.BaseActivity;
import com.belrozo.YueZhu.Bean.ForgetpwdBean;
import com.belrozo.YueZhu.Bean.IsLoginBean;
import com.belrozo.YueZhu.Bean.LoginBean;
import com.belrozo.YueZhu.Bean.RandomBean;
import com.belrozo.YueZhu.Bean.RegisterBean;
import com.belrozo.YueZhu.Contract.LRContract;
import com.belrozo.YueZhu.Presenter.LRPresenter;
import com.belrozo.YueZhu.R;
import com.belrozo.YueZhu.Utils.ToastUtils;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity<LRPresenter> implements LRContract.IView {


    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.random)
    EditText random;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.back_login)
    TextView backLogin;
    @BindView(R.id.time)
    TextView time;
    /**
     * True while the password is masked; the eye icon flips it on each click.
     */
    private boolean isHideFirst = true;
    /**
     * Seconds left in the countdown. It is reset to 59 on each successful code request and
     * decremented by the handler.
     */
    private int count = 59;


    @Override
    protected LRPresenter providePresenter() {
        return new LRPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before any ToastUtils.show call below.
        ToastUtils.init(this);

    }

    @Override
    protected void initData() {
        super.initData();
    }


    @OnClick({R.id.getcode, R.id.eye, R.id.register, R.id.back_login, R.id.detelesss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode:
                String phone_number1 = phone.getText().toString();
                // An empty number does nothing at all; a non-matching number shows a toast instead
                // of requesting a code.
                if (!phone_number1.isEmpty()) {
                    if (isPhoneN(phone_number1)) {
                        mPresenter.VerificationCodePresenter(phone_number1);
                    } else {
                        ToastUtils.show("请填写正确的手机号");
                    }
                }


                break;
            case R.id.eye:
                if (isHideFirst) {
                    eye.setImageResource(R.mipmap.eye);
                    //显示：TextView设置文本变换的方法
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    pwd.setTransformationMethod(hideReturnsTransformationMethod);
                    isHideFirst = false;
                } else {
                    eye.setImageResource(R.mipmap.eye_n);
                    //隐藏：TextView设置文本变换的方法
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    pwd.setTransformationMethod(passwordTransformationMethod);
                    isHideFirst = true;
                }
                // Moves the cursor to the end of the text after the transformation changes.
                pwd.setSelection(pwd.getText().toString().length());
                break;
            case R.id.register:
                String phone_number = phone.getText().toString();
                String yzm = random.getText().toString();
                String pwds = pwd.getText().toString();
                // If any field is empty, the click does nothing. Otherwise the first failing
                // check, in the order phone, code, password, chooses the single toast.
                if (!phone_number.isEmpty() && !yzm.isEmpty() && !pwds.isEmpty()) {
                    boolean ph = isPhoneN(phone_number);
                    boolean y = isRandom(yzm);
                    boolean p = isPwd(pwds);
                    if (ph && y && p) {
                        mPresenter.RegisterPresenter(yzm, pwds, phone_number);
                    } else {
                        if (!ph) {
                            ToastUtils.show("请填写正确的手机号");
                        } else if (!y) {
                            ToastUtils.show("验证码填写错误");
                        } else if (!p) {
                            ToastUtils.show("请输入至少六位密码");
                        }
                    }
                }
                break;
            case R.id.back_login:
                this.finish();
                break;
            case R.id.detelesss:
                this.finish();
                break;
        }
    }

    private static final String TAG = "RegisterActivity";
    /**
     * Eleven digits: 1, then 3–9, then nine more digits. A number starting 12, or one with only
     * ten digits, fails.
     */
    public static final String phoneN = "^[1][3-9][0-9]{9}$";
    /**
     * At least six ASCII letters or digits; any other character fails, for example "abc12!".
     */
    public static final String Pwd = "^[A-Za-z0-9]{6,}$";
    /**
     * Exactly six digits; "12345" and "1234567" both fail.
     */
    public static final String randomN = "^[0-9]{6}$";

    /*
       验证手机号
      */
    public static boolean isPhoneN(String number) {
        // Pattern.matches must match the whole string, so extra leading or trailing characters
        // fail.
        return Pattern.matches(phoneN, number);
    }

    /*
     验证密码
     */
    public static boolean isPwd(String pwd) {
        return Pattern.matches(Pwd, pwd);
    }

    /*
   验证验证码
   */
    public static boolean isRandom(String code) {
        return Pattern.matches(randomN, code);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void onLoginFailure(Throwable throwable) {

    }

    @Override
    public void onIsLoginSuccess(IsLoginBean isLoginBean) {

    }

    @Override
    public void onIsLoginFailure(Throwable throwable) {

    }

    @Override
    public void onVerificationCodeSuccess(RandomBean randomBean) {
        Log.d(TAG, "onVerificationCodeSuccess: " + randomBean + toString());
        if (randomBean != null) {
            // Result 1 starts the countdown; any other result toasts the server message.
            if (randomBean.getResult() == 1) {
                count = 59;
                // The first tick comes after one second. handleMessage ignores the 99 and treats
                // every message as a tick.
                handler.sendEmptyMessageDelayed(99, 1000);
                getcode.setVisibility(View.GONE);
                time.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(randomBean.getMessage());
            }
        }

    }

    @Override
    public void onVerificationCodeFailure(Throwable throwable) {
        Log.d(TAG, "onVerificationCodeFailure: " + throwable.getMessage());
    }

    @Override
    public void onRegisterSuccess(RegisterBean registerBean) {
        Log.d(TAG, "onRegisterSuccess: " + registerBean);
        if (registerBean != null) {
            String msg = registerBean.getMessage();
            // Only this exact message text counts as success; any other text is shown as a toast
            // and the screen stays open.
            if (msg.equals("操作成功")) {
                Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
                this.finish();
            } else {
                ToastUtils.show(msg);
            }
        }
    }

    @Override
    public void onRegisterFailure(Throwable throwable) {
        Log.d(TAG, "onRegisterFailure: " + throwable.getMessage());
    }

    @Override
    public void onverifyUpdatePasswordSuccess(ForgetpwdBean forgetpwdBean) {

    }

    @Override
    public void onverifyUpdatePasswordFailure(Throwable throwable) {

    }

    /**
     * Each tick shows count + "s", decrements it and schedules the next tick. Trace: 59s, 58s …
     * 0s, then count becomes -1, which hides the label, resets it to "60s" and shows getcode
     * again. That gives 60 visible ticks over about a minute.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (count < 0) {
                    time.setVisibility(View.GONE);
                    time.setText("60s");
                    getcode.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.VISIBLE);
                    time.setText(count + "s");
                    count--;
                    handler.sendEmptyMessageDelayed(99, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler stops touching views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
