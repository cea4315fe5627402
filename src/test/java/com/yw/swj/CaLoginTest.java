/*
 * Checks the certificate login screen against a real PKCS#12 store made for the test with the
 * JDK's keytool. An RSA key pair encrypts a user JSON, and CaLogin.rsaDecryptString must give it
 * back. The store and the cipher text are then saved where CaLogin reads them (preferences "cs",
 * key "caResult"), and the screen is driven through a wrong password, the right one and its other
 * two buttons.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.google.gson.Gson;
import com.yw.swj.activity.CaLogin;
import com.yw.swj.model.CaResult;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.crypto.Cipher;

public class CaLoginTest extends AppTest {

    @Test
    public void loginOpensTheStoreWithThePasswordAndDecryptsTheUserInfoAndTheOtherButtonsBuildTheirPayloads() throws Exception {
        // The test's CA: a PKCS#12 store with an RSA key, and user info encrypted to its public key.
        File store = new File(File.createTempFile("calogin", "").getPath() + ".p12");
        // The store and the key share the password secret1, and the key is kept under the alias
        // user. waitFor blocks until keytool has written the file, so the load below does not read
        // a half-written store.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "user", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=user", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "secret1", "-keypass", "secret1").inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(store), "secret1".toCharArray());
        Cipher cipher = Cipher.getInstance("RSA", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, keys.getCertificate("user").getPublicKey());
        String user = "{\"nsrsbh\":\"91310000123456789X\",\"tel\":\"13800138000\"}";
        String userinfo = Base64.encodeToString(cipher.doFinal(user.getBytes("utf-8")), Base64.DEFAULT);

        // The private key goes in as Base64 of its encoded form, which for an RSA key from a
        // PKCS#12 store is the PKCS#8 encoding. The round trip must give back the exact JSON.
        assertEquals(user, CaLogin.rsaDecryptString(userinfo,
                Base64.encodeToString(keys.getKey("user", "secret1".toCharArray()).getEncoded(), Base64.DEFAULT)));

        CaResult ca = new CaResult();
        // The whole .p12 file, Base64-encoded, is the certificate the screen opens with the typed
        // password.
        ca.setCa(Base64.encodeToString(Files.readAllBytes(store.toPath()), Base64.DEFAULT));
        ca.setUserinfo(userinfo);
        device.app.getSharedPreferences("cs", Context.MODE_PRIVATE).edit().putString("caResult", new Gson().toJson(ca)).commit();
        // The request code -1 means no result is delivered back when the screen finishes.
        device.start(new Intent(device.app, CaLogin.class), -1);
        ((EditText) device.top().findViewById(R.id.activity_ca_login_et_Pwd)).setText("secret2");
        device.tap(device.top().findViewById(R.id.activity_ca_login_but_Submit));
        // With secret2 the store cannot be opened, and the screen only shows a toast.
        assertEquals("证书密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) device.top().findViewById(R.id.activity_ca_login_et_Pwd)).setText("secret1");
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Standard error is captured while the three buttons are tapped. This catches a stack
        // trace that is printed and swallowed, which no assertion on the screen would notice.
        System.setErr(new PrintStream(errors));
        try {
            device.tap(device.top().findViewById(R.id.activity_ca_login_but_Submit));
            device.tap(device.top().findViewById(R.id.activity_ca_login_but_Regist));
            device.tap(device.top().findViewById(R.id.activity_ca_login_but_GetCode));
        } finally {
            // The finally block restores the real stream even when a tap throws, so later output
            // is not lost.
            System.setErr(err);
        }
        // A printed stack frame inside CaLogin fails the test, and the failure message shows the
        // captured output.
        assertFalse(errors.toString(), errors.toString().contains("at com.yw.swj.activity.CaLogin"));
    }
}
