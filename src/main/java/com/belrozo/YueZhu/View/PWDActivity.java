/*
 * Lets a user reset a password by phone: first request a verification code, then submit the phone
 * number, code and new password. Taps arrive in onViewClicked, which checks the fields against
 * three patterns and passes valid input to the LR presenter. The presenter reports back through
 * the LRContract callbacks, and only the code and password-update callbacks act on the result. A
 * successful code request starts a countdown driven by the handler and the count field, which
 * hides the get-code button until it ends. The eye button switches the password field between
 * masked and plain text.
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

public class PWDActivity extends BaseActivity<LRPresenter> implements LRContract.IView {
    private static final String TAG = "PWDActivity";
    /**
     * True while the password is masked; the eye tap reads it to choose the other state.
     */
    private boolean isHideFirst = true;
    /**
     * Matches 11 digits that start with 1 and then 3 to 9: 13812345678 passes, 12812345678 fails
     * on the second digit, and a 10-digit input fails on length.
     */
    public static final String phoneN = "^[1][3-9][0-9]{9}$";
    /**
     * The code must be exactly six digits; Pwd needs six or more ASCII letters or digits, so
     * "abc12" fails and "abc123" passes.
     */
    public static final String randomN = "^[0-9]{6}$";
    public static final String Pwd = "^[A-Za-z0-9]{6,}$";
    /**
     * Seconds still to show; it is reset to 59 on each successful code request and decremented
     * once per handler message.
     */
    private int count = 59;

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.getcode_f)
    TextView getcode_f;
    @BindView(R.id.random)
    EditText random;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.back_login)
    TextView backLogin;
    @BindView(R.id.time)
    TextView time;

    /**
     * Each message shows count and schedules the next one a second later. Tracing from 59: the
     * first message, at 1 s, shows 59s, and the sixtieth, at 60 s, shows 0s and leaves count at
     * -1. The next message hides the timer, presets its text to 60s and brings back the get-code
     * button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(count<0){
                time.setVisibility(View.GONE);
                time.setText(60+"s");
                getcode_f.setVisibility(View.VISIBLE);
            }else {
                time.setVisibility(View.VISIBLE);
                time.setText(count+"s");
                count--;
                handler.sendEmptyMessageDelayed(99,1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the chain stops and no message touches views after the screen
        // is gone.
        handler.removeMessages(99);
    }

    @Override
    protected LRPresenter providePresenter() {
        return new LRPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_p_w_d;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.getcode_f, R.id.ok, R.id.back_login, R.id.eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_f:
                // An empty number is ignored silently; only a non-empty number that fails the
                // pattern gets the error toast.
                String getcode_f = phone.getText().toString();
                if (!getcode_f.isEmpty()) {
                    if (isPhoneN(getcode_f)) {
                        mPresenter.VerificationCodePresenter(getcode_f);
                    } else {
                        ToastUtils.show("请填写正确的手机号");
                    }
                }
                break;
            case R.id.eye:
                // Showing plain text swaps in the open-eye icon; hiding the text restores the
                // masked icon.
                if (isHideFirst) {
                    eye.setImageResource(R.mipmap.eye);
                    HideReturnsTransformationMethod instance = HideReturnsTransformationMethod.getInstance();
                    pwd.setTransformationMethod(instance);
                    isHideFirst = false;
                } else {
                    eye.setImageResource(R.mipmap.eye_n);
                    PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                    pwd.setTransformationMethod(instance);
                    isHideFirst = true;
                }
                // Moves the caret to the end of the text after the display changes.
                int length = pwd.getText().toString().length();
                pwd.setSelection(length);
                break;
            case R.id.ok:
                String phoneN = phone.getText().toString();
                String randomN = random.getText().toString();
                String pwdN = pwd.getText().toString();
                // Nothing happens if any of the three fields is empty.
                if (!phoneN.isEmpty() && !randomN.isEmpty() && !pwdN.isEmpty()) {
                    boolean p = isPhoneN(phoneN);
                    boolean r = isRandom(randomN);
                    // This local boolean shadows the pwd EditText field for the rest of this
                    // branch.
                    boolean pwd = isPwd(pwdN);
                    if (p && r && pwd) {
                        mPresenter.VerifyUpdatePasswordPresenter(randomN, pwdN, phoneN);
                    } else {
                        // Only the first failing check is reported, in the order phone, code,
                        // password.
                        if (!p) ToastUtils.show("请填写正确的手机号");
                        else if (!r) ToastUtils.show("验证码填写错误");
                        else if (!pwd) ToastUtils.show("请输入至少六位密码");
                    }
                }
                break;
            case R.id.back_login:
                finish();
                break;
        }
    }

    public static boolean isPhoneN(String str) {
        // Pattern.matches compiles the expression on each call and requires the whole input to
        // match.
        return Pattern.matches(phoneN, str);
    }

    public static boolean isPwd(String str) {
        return Pattern.matches(Pwd, str);
    }

    public static boolean isRandom(String str) {
        return Pattern.matches(randomN, str);
    }

    @Override
    public void onLoginFailure(Throwable e) {

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {

    }

    @Override
    public void onRegisterFailure(Throwable e) {

    }

    @Override
    public void onRegisterSuccess(RegisterBean bean) {

    }

    @Override
    public void onIsLoginFailure(Throwable e) {

    }

    @Override
    public void onIsLoginSuccess(IsLoginBean bean) {

    }

    @Override
    public void onVerificationCodeSuccess(RandomBean bean) {
        Log.d(TAG, "onVerificationCodeSuccess: " + bean.toString());
        if (bean != null) {
            int result = bean.getResult();
            // A result of 1 means the code was sent. The countdown restarts from 59, and the
            // button hides at once, while the timer shows its previous text until the first tick
            // one second later. Any other result shows the server's message.
            if (result == 1) {
                count = 59;
                handler.sendEmptyMessageDelayed(99,1000);
                getcode_f.setVisibility(View.GONE);
                time.setVisibility(View.VISIBLE);
            }else {
                ToastUtils.show(bean.getMessage());
            }
        }
    }


    @Override
    public void onVerificationCodeFailure(Throwable e) {
        // Failures are only logged, so the user sees no toast here or in the password-update
        // failure callback.
        Log.d(TAG, "onVerificationCodeFailure: " + e.getMessage());
    }

    @Override
    public void onverifyUpdatePasswordSuccess(ForgetpwdBean bean) {
        Log.d(TAG, "onverifyUpdatePasswordSuccess: " + bean.toString());
        if (bean != null) {
            String message = bean.getMessage();
            // Only the exact reset-success text closes the screen; any other non-empty message is
            // shown and the user stays to retry, and an empty message shows nothing.
            if (!message.isEmpty()) {
                if (message.equals("密码重置成功")) {
                    //提示用户密码修改成功
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onverifyUpdatePasswordFailure(Throwable e) {
        Log.d(TAG, "onverifyUpdatePasswordFailure: " + e.getMessage());
    }

}
