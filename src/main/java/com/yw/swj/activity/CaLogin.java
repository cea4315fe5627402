/*
 * Screen for certificate-based registration and login. The register and SMS-code buttons gather
 * the tax number, phone, password and, for register, the SMS code into JSON, Base64-encode it and
 * put it into a MyRequestParams object. Login loads the stored PKCS#12 certificate with the typed
 * password, takes the private key of its first alias and RSA-decrypts the stored user info to read
 * the tax number and phone. Errors are printed, with toasts for a wrong password or a failed final
 * decryption step.
 */
package com.yw.swj.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yw.http.MyRequestParams;
import com.yw.swj.MyApplication;
import com.yw.swj.R;
import com.yw.swj.model.CaResult;
import com.yw.swj.utils.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONException;
import org.json.JSONObject;

public class CaLogin extends BaseActivity implements View.OnClickListener {

	private EditText taxInput;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText pwdInput;
	private Button submitButton;
	private Button getCodeButton;
	private Button registerButton;

	/**
	 * Rebuilds an RSA private key from keyStr, a Base64 PKCS#8 encoding. It then decrypts the
	 * Base64 ciphertext encrypt with that key and decodes the plaintext as UTF-8.
	 */
	@SuppressWarnings("deprecation")
	public static String rsaDecryptString(String encrypt, String keyStr) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] b = Base64.decode(keyStr.getBytes(), Base64.DEFAULT);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(b);
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
		return new String(rsaDecrypt(key, Base64.decode(encrypt.getBytes(), Base64.DEFAULT)), "utf-8");
	}

	/**
	 * Decrypts block by block using BouncyCastle, with the provider's default mode and padding for
	 * "RSA". The input length must be a whole multiple of getBlockSize(), since each doFinal reads
	 * a full block. For example, with a block size of 256, 512 input bytes are handled as j = 0
	 * and 1 at offsets 0 and 256, and the plaintext pieces are concatenated.
	 */
	public static byte[] rsaDecrypt(Key key, byte[] encrypt) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("RSA", new BouncyCastleProvider());
		cipher.init(Cipher.DECRYPT_MODE, key);
		int blockSize = cipher.getBlockSize();
		// The 64-byte starting size is only a hint, and the stream grows as needed.
		ByteArrayOutputStream bout = new ByteArrayOutputStream(64);
		int j = 0;
		while (encrypt.length - j * blockSize > 0) {
			bout.write(cipher.doFinal(encrypt, j * blockSize, blockSize));
			j++;
		}
		return bout.toByteArray();
	}

	/**
	 * 提交注册
	 */
	private void submitRegister() {
		// Values are taken as typed, so empty fields become empty strings in the JSON.
		String taxNo = taxInput.getText().toString();
		String phone = phoneInput.getText().toString();
		String pwd = pwdInput.getText().toString();
		String smsCode = codeInput.getText().toString();
		MyRequestParams params = new MyRequestParams();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("nsrsbh", taxNo);
			jsonObject.put("phone_num", phone);
			jsonObject.put("capwd", pwd);
			jsonObject.put("device_id", Build.SERIAL);
			jsonObject.put("device", "android");
			jsonObject.put("platform", "nsfw");
			jsonObject.put("phone_vali_code", smsCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String jsonString = jsonObject.toString();
		// getBytes uses the platform charset, and Base64.DEFAULT wraps the output with line
		// breaks.
		String encodeString = Base64.encodeToString(jsonString.getBytes(), Base64.DEFAULT);
		params.put("jsonString", encodeString);
	}

	/**
	 * 请求短信校验码
	 */
	private void requestSmsCode() {
		// Builds the same payload as submitRegister, minus the SMS code, and stores it
		// Base64-encoded under "jsonString".
		String taxNo = taxInput.getText().toString();
		String phone = phoneInput.getText().toString();
		String pwd = pwdInput.getText().toString();
		MyRequestParams params = new MyRequestParams();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("nsrsbh", taxNo);
			jsonObject.put("phone_num", phone);
			jsonObject.put("capwd", pwd);
			jsonObject.put("device_id", Build.SERIAL);
			jsonObject.put("device", "android");
			jsonObject.put("platform", "nsfw");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String jsonString = jsonObject.toString();
		String encodeString = Base64.encodeToString(jsonString.getBytes(), Base64.DEFAULT);
		params.put("jsonString", encodeString);
	}

	/**
	 * 提交登陆
	 */
	private void submitLogin() {
		String pwd = pwdInput.getText().toString();
		// The stored certificate record is read from private preferences "cs" under "caResult",
		// and defaults to the JSON "{}".
		String caJson = MyApplication.getAppContext().getSharedPreferences("cs", Context.MODE_PRIVATE).getString("caResult", "{}");
		Gson gson = new Gson();
		CaResult caInfo = null;
		try {
			caInfo = gson.fromJson(caJson, CaResult.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			return;
		}
		KeyStore keyStore = null;
		PrivateKey prikey = null;
		Certificate cert = null;
		PublicKey pubkey = null;
		Enumeration<?> enumas = null;
		String keyAlias = null;
		try {
			// A PKCS#12 store is used because the stored ca value holds the certificate and
			// private key as Base64 PKCS#12 bytes.
			keyStore = KeyStore.getInstance("pkcs12");
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}
		InputStream stream = new ByteArrayInputStream(Base64.decode(caInfo.getCa().getBytes(), Base64.DEFAULT));
		try {
			// KeyStore.load reports a wrong password as an IOException, so only that branch shows
			// the password-error toast.
			keyStore.load(stream, pwd.toCharArray());
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtil.showToast(this, "证书密码错误");
			return;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return;
		} catch (CertificateException e) {
			e.printStackTrace();
			return;
		}
		try {
			// 枚举出其中的主题
			enumas = keyStore.aliases();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}
		ArrayList<Object> list = new ArrayList<Object>();

		while (enumas.hasMoreElements()) {
			list.add(enumas.nextElement());
		}
		// Only the first alias is used, so the store must hold at least one entry for alias[0] to
		// exist.
		String[] alias = list.toArray(new String[list.size()]);
		keyAlias = alias[0];
		// 获取私钥
		try {
			// The store password is also used as the key-entry password.
			prikey = (PrivateKey) keyStore.getKey(keyAlias, pwd.toCharArray());
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		}

		// 获取数字证书及公钥
		try {
			cert = keyStore.getCertificate(keyAlias);
			pubkey = cert.getPublicKey();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}

		try {
			// The key is re-encoded to Base64 so that rsaDecryptString can rebuild it. The
			// decrypted user info must be JSON containing "nsrsbh" and "tel".
			String key = Base64.encodeToString(prikey.getEncoded(), Base64.DEFAULT);
			String decryUserInfo = rsaDecryptString(caInfo.getUserinfo(), key);
			JSONObject json = new JSONObject(decryUserInfo);
			String taxNo = json.getString("nsrsbh");
			String phone = json.getString("tel");
		} catch (JSONException e) {
			// A parse error or a missing key only prints the trace, while any other failure in
			// this block also shows the login-failed toast.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast(this, "登录失败");
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatches by button id to register, the SMS-code request or login.
		switch (view.getId()) {
		case R.id.activity_ca_login_but_Regist: // 注册
			submitRegister();
			break;
		case R.id.activity_ca_login_but_GetCode: // 获取短信校验码
			requestSmsCode();
			break;
		case R.id.activity_ca_login_but_Submit: // 登陆
			submitLogin();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ca_login);
		// Sets the shared static tag to this class's full name, after BaseActivity.onCreate has
		// already run.
		logTag = this.getClass().getName();

		// 获取控件对象
		phoneInput = (EditText) findViewById(R.id.activity_ca_login_et_Phone);
		taxInput = (EditText) findViewById(R.id.activity_ca_login_et_Tax);
		pwdInput = (EditText) findViewById(R.id.activity_ca_login_et_Pwd);
		taxInput = (EditText) findViewById(R.id.activity_ca_login_et_Tax);
		codeInput = (EditText) findViewById(R.id.activity_ca_login_et_Code);

		// Each button routes its clicks to onClick through this activity.
		submitButton = (Button) findViewById(R.id.activity_ca_login_but_Submit);
		getCodeButton = (Button) findViewById(R.id.activity_ca_login_but_GetCode);
		registerButton = (Button) findViewById(R.id.activity_ca_login_but_Regist);

		// 注册点击事件
		submitButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

	}

	/**
	 * Nothing needs reloading when BaseActivity.onStart calls this.
	 */
	@Override
	public void initData() {

	}
}
