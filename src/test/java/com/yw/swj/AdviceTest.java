/*
 * Robolectric tests that drive the app through device and check both what the screen shows and
 * what the fake server recorded. The advice tests confirm that fields are checked one at a time in
 * a fixed order (content, name, phone present, phone format), that nothing is sent until every
 * check passes, and that a refusal, an empty reply, a stopped server and no network each give
 * their own toast. The registration test confirms that its fields, including an empty tax id, are
 * sent and that its progress dialog is closed after both success and failure.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.yw.swj.activity.RegistActivity;
import com.yw.swj.activity.TsjyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdviceTest extends AppTest {

    /**
     * Form rows are either compound views holding an inner edit_text or plain EditTexts; the inner
     * field is used when present, otherwise the view with that id is the field.
     */
    EditText field(int id) {
        EditText field = (EditText) device.top().findViewById(id).findViewById(R.id.edit_text);
        return field != null ? field : (EditText) device.top().findViewById(id);
    }

    Activity openAdvice() {
        openMain();
        device.tap("互动");
        device.tap("投诉建议");
        return device.top();
    }

    @Test
    public void adviceIsCheckedInOrderThenSentAndSuccessClosesTheScreen() {
        Activity advice = openAdvice();
        assertTrue(advice instanceof TsjyActivity);
        // Each tap reports only the first failing field, so fields are filled one at a time to
        // reach the next check.
        device.tap("提交");
        assertEquals("请输入投诉意见内容", field(R.id.content_et).getError().toString().trim());
        field(R.id.content_et).setText("发票金额=1000元，为何不能开具？");
        device.tap("提交");
        assertEquals("请输入姓名", field(R.id.tsname_ct).getError().toString().trim());
        field(R.id.tsname_ct).setText("张三");
        device.tap("提交");
        assertEquals("请输入手机号码", field(R.id.tsmoble_ct).getError().toString().trim());
        // 12345 fills the field but is not a valid mobile number, so the format error replaces the
        // empty-field error.
        field(R.id.tsmoble_ct).setText("12345");
        device.tap("提交");
        assertEquals("请输入正确号码", field(R.id.tsmoble_ct).getError().toString().trim());
        // None of the failed validations sent a request.
        assertTrue(server.advice().isEmpty());

        field(R.id.tsmoble_ct).setText("13800138000");
        device.tap("提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isDestroyed());
        assertEquals("发票金额=1000元，为何不能开具？", server.advice().get(0).get("advice_content"));
        assertEquals("13800138000", server.advice().get(0).get("advice_tel"));
    }

    @Test
    public void aRefusalAnEmptyAnswerServerDownAndNoNetworkEachToastTheirMessage() {
        Activity advice = openAdvice();
        field(R.id.content_et).setText("建议");
        field(R.id.tsname_ct).setText("李四");
        field(R.id.tsmoble_ct).setText("13912345678");
        // The reply body is served Base64-encoded; returnCode 200 with result false must still
        // count as a failure and must leave no dialog showing.
        server.answer("api.service.example/phone/advice", Base64.encode("{\"returnCode\":200,\"data\":{\"result\":false}}".getBytes(), Base64.DEFAULT));
        device.tap("提交");
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An empty body must give the jsonIsNull message.
        server.answer("api.service.example/phone/advice", new byte[0]);
        device.tap("提交");
        assertEquals(device.app.getString(R.string.jsonIsNull), ShadowToast.getTextOfLatestToast());
        // A stopped server and a device with no network must give different messages, and the
        // screen stays open through every failure.
        server.stop();
        device.tap("提交");
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
        device.online(false);
        device.tap("提交");
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
    }

    @Test
    public void registrationSendsItsFieldsEvenAnEmptyTaxIdAndClosesItsProgressDialog() {
        // Registration is submitted with only a password filled in, so the tax id must arrive as
        // an empty string rather than be left out.
        device.start(new Intent(device.app, RegistActivity.class), -1);
        ((EditText) device.top().findViewById(R.id.edt_psw)).setText("secret1");
        device.tap("注册");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The progress dialog must be closed after the successful submit, and again after the
        // connection failure below.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", server.registrations().get(0).get("nsrsbm"));
        assertEquals("secret1", server.registrations().get(0).get("psw"));

        server.stop();
        device.tap("注册");
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
