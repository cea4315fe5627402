/*
 * Checks the online consult screen and the login flow. The hotline number is coloured with a span
 * and its button dials, and the login screen checks the phone before the password. The login tab
 * only shows a not-open notice. A module needing login opens one LoginActivity, which startLogin
 * reuses while it is on top.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.yw.swj.activity.LoginActivity;
import com.yw.swj.activity.MainActivity;
import com.yw.swj.business.ConfigManager;
import com.yw.swj.fragment.MainModulesFragment;
import com.yw.swj.model.Module;

import org.junit.Test;

public class PhoneScreensTest extends AppTest {

    @Test
    public void onlineConsultColoursTheHotlineAndItsButtonDials12366() {
        openMain();
        device.tap("互动");
        device.tap("在线咨询");
        Spanned text = (Spanned) ((TextView) device.top().findViewById(R.id.zxzx_tv)).getText();
        // The first foreground span must cover exactly 12366 and use colour green_normal.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("12366", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        assertEquals(device.app.getResources().getColor(R.color.green_normal), span.getForegroundColor());
        device.tap("拨打12366");
        assertEquals("android.intent.action.DIAL", device.external.get(0).getAction());
        assertEquals("tel:12366", device.external.get(0).getDataString());
    }

    @Test
    public void loginChecksThePhoneThenThePasswordOpensOnlyOnceAndTheLoginTabIsNotOpenYet() {
        device.start(new Intent(device.app, LoginActivity.class), -1);
        device.settle();
        // Both inputs use the id edit_text inside their own containers, so each is found through
        // its container id.
        EditText phone = (EditText) device.top().findViewById(R.id.user_ct).findViewById(R.id.edit_text);
        EditText password = (EditText) device.top().findViewById(R.id.password_ct).findViewById(R.id.edit_text);
        device.tap(device.top().findViewById(R.id.confirm_button));
        // With both fields empty, the phone error is the one set.
        assertEquals("请输入手机号码", phone.getError().toString().trim());
        phone.setText("13800138000");
        device.tap(device.top().findViewById(R.id.confirm_button));
        assertEquals("请输入密码", password.getError().toString().trim());
        device.close();

        openMain();
        device.tap(MainActivity.fragments[4].getView().findViewById(R.id.confirm_button));
        // The login tab's confirm button only shows a notice that login and registration are not
        // open yet.
        assertTrue(device.screen().endsWith("提示\n暂未开放登录、注册，可用游客身份体验其他功能\n确定\n"));
        device.tap("确定");
        assertTrue(device.screen().startsWith("资讯"));

        // Module 7 of tab 1 is one whose opening leads to LoginActivity.
        Module mine = ConfigManager.getTabs(device.app).get(1).getModules().get(7);
        ((MainModulesFragment) MainActivity.fragments[1]).openModule(mine);
        device.settle();
        Activity login = device.top();
        assertTrue(login instanceof LoginActivity);
        // While a LoginActivity is on top, startLogin returns that same instance and starts no
        // other.
        assertSame(login, LoginActivity.startLogin(MainActivity.getInstance(), "1"));
        device.settle();
        assertSame(login, device.top());
        device.back();
        ((MainModulesFragment) MainActivity.fragments[1]).openModule(mine);
        device.settle();
        // After that one is closed, opening the module again starts a new LoginActivity.
        assertTrue(device.top() instanceof LoginActivity && device.top() != login);
    }
}
