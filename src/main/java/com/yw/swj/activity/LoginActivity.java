/*
 * Login screen with a phone-number row and a password row. initData fills in both rows and wires
 * the confirm and register views to listeners that receive this activity. validateInputs reports
 * whether both fields hold non-blank text and marks the first empty one. The static instance lets
 * startLogin avoid opening a second login screen while one exists.
 */
package com.yw.swj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;

import com.yw.swj.R;
import com.yw.swj.utils.StringUtil;
import com.yw.swj.view.CalculateEtUtil;

public class LoginActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a login screen
     * exists.
     */
    private static LoginActivity instance;

    private CalculateEtUtil phoneInput;
    private CalculateEtUtil passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initData() {
        super.setTitleBar("登录");
        //手机号码
        phoneInput = (CalculateEtUtil) findViewById(R.id.user_ct);
        //设置内容
        phoneInput.setContent("  手 机 号 码 :", null, " 请输入手机号码", "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //密码
        passwordInput = (CalculateEtUtil) findViewById(R.id.password_ct);
        //设置内容
        passwordInput.setContent("  密           码 :", null, " 请输入6-12位密码", "", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        findViewById(R.id.confirm_button).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.register_tv).setOnClickListener(new LoginEmptyClickListener(this));

    }

    /**
     * Starts the login screen only while none is open. The returned value is whatever instance
     * holds at call time, because startActivity does not create the activity synchronously.
     */
    public static Activity startLogin(Context context , String userRole){
        if (instance == null) {
            Intent intent = new Intent();
            // The extra is stored under the key "userRule", and receivers must read it with that
            // spelling.
            intent.putExtra("userRule",userRole);
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
        return instance;
    }

    /**
     * The phone is checked before the password, so at most one field shows an error per call. Only
     * blankness is checked here; there is no length rule.
     */
    public boolean validateInputs() {
        String phoneStr = phoneInput.editText.getText().toString();
        String passwordStr = passwordInput.editText.getText().toString();

        if (StringUtil.isBlank(phoneStr)) {
            phoneInput.editText.setError(Html.fromHtml("<font color='#FFFFFF' style='padding-left:15px'> 请输入手机号码</font>"));
            phoneInput.editText.requestFocus();
            return false;
        } else if (StringUtil.isBlank(passwordStr)) {
            passwordInput.editText.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入密码</font>"));
            passwordInput.editText.requestFocus();
            return false;
        }
        return true;
    }
}
