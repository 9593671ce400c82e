/*
 * Shows the account registration screen inside a ContainerActivity and sends the registration. The
 * constructor loads the layout, wires every control, and then asks the server for a suggested
 * username and password to fill the form. Config values decide whether an image captcha is shown
 * and whether the agreement box starts checked. The register button runs local checks before
 * doRegisterAction posts the request. On success the user is saved, an ad event is sent, and
 * age_status picks which screen opens next before this activity finishes.
 */
package com.zalneria.qssdk.page.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqGetCaptcha;
import com.zalneria.qssdk.http.request.ReqRapidRegister;
import com.zalneria.qssdk.http.request.ReqUserRegister;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespCaptcha;
import com.zalneria.qssdk.http.response.bean.RespConfigProtocolBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.http.response.bean.RespRapidRegisterBean;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.db.DBHandler;
import com.zalneria.qssdk.page.utils.ZalneRiaUtils;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.widget.ZalneRiaEditText;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;
import com.zalneria.qssdk.platform.QsPlatformImp;
import com.zalneria.qssdk.utils.QsAdEventUtils;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class ZalneRiaRegisterView extends QSContainerViewImp {

	/**
	 * Host activity; every view lookup, toast target and the screens opened after registration go
	 * through it.
	 */
	private ContainerActivity mActivity;
	private ZalneRiaEditText qs_account_register_et_user;
	private ZalneRiaEditText qs_account_register_et_pwd1;
	private ZalneRiaEditText qs_account_register_et_pwd2;
    private ZalneRiaEditText qs_et_pic_code;
	private Button qs_account_register_bt_register;
	private Button qs_account_register_bt_cancel;
	private Button qs_account_register_bt_agree;
	private TextView qs_account_register_tv_yinsi;
	/**
	 * Agreement checkbox state; the register button rejects the form while this is false. Its
	 * starting value comes from config in the constructor.
	 */
	private boolean qs_agree = false;
    /**
     * Copy of the config register_captcha_status; 1 turns on the captcha row, captcha loading and
     * the captcha fields in the register request. Any other value skips all of these.
     */
    private int captcha_status = 0;
    private ImageView qs_register_code;

    /**
     * Last captcha the server returned; its captcha_key goes with the typed code. It stays null
     * until a captcha loads, and each refresh replaces it.
     */
    private RespCaptcha respCaptcha;


	public ZalneRiaRegisterView(ContainerActivity cActivity, Bundle bundle) {
		mActivity = cActivity;
		// Layout must be set before any findViewById below, otherwise every lookup returns null.
		cActivity.setContentView(ResourceIdUtil.getLayout("qs_register_view"));

		ImageView qs_register_logo = (ImageView) cActivity.findViewById(ResourceIdUtil.getId("qs_register_logo"));
		setTitleLogo(qs_register_logo);
		qs_account_register_et_user = (ZalneRiaEditText) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_et_user"));
		qs_account_register_et_pwd1 = (ZalneRiaEditText) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_et_pwd1"));
		qs_account_register_et_pwd2 = (ZalneRiaEditText) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_et_pwd2"));

		final ImageView qs_pwd_iv_eye = (ImageView) mActivity.findViewById(ResourceIdUtil.getId("qs_pwd_iv_eye"));
		// Each tap toggles the first password field between masked and plain text and swaps the
		// eye icon. Because the check compares against the HideReturns singleton, the first tap on
		// a masked field makes it visible and shows the closed-eye icon.
		qs_pwd_iv_eye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (qs_account_register_et_pwd1.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {// 密码可见时切换为隐藏
					qs_pwd_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_open"));
					qs_account_register_et_pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {// 密码隐藏时切换为可见
					qs_pwd_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_close"));
					qs_account_register_et_pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
			}
		});
		final ImageView qs_pwd_sec_iv_eye = (ImageView) mActivity.findViewById(ResourceIdUtil.getId("qs_pwd_sec_iv_eye"));
		// Same toggle as above, for the confirmation field.
		qs_pwd_sec_iv_eye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (qs_account_register_et_pwd2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {// 密码可见时切换为隐藏
					qs_pwd_sec_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_open"));
					qs_account_register_et_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {// 密码隐藏时切换为可见
					qs_pwd_sec_iv_eye.setImageResource(ResourceIdUtil.getDrawable("qs_eye_close"));
					qs_account_register_et_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
			}
		});
        RelativeLayout qs_ll_register_pic_verify = (RelativeLayout) cActivity.findViewById(ResourceIdUtil.getId("qs_ll_register_pic_verify"));
        qs_et_pic_code = (ZalneRiaEditText) cActivity.findViewById(ResourceIdUtil.getId("qs_et_pic_code"));
        qs_register_code = (ImageView) cActivity.findViewById(ResourceIdUtil.getId("qs_register_code"));
        // Tapping the captcha image requests a new one, which replaces respCaptcha and so the key
        // sent on the next registration.
        qs_register_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaptcha();
            }
        });
        // If anything in the config chain throws, the catch leaves captcha_status at 0. The row
        // then keeps its layout visibility and no captcha goes with the request.
        try {
            captcha_status = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getConfig_resource().getRegister_captcha_status();
            if (captcha_status == 1){
                qs_ll_register_pic_verify.setVisibility(View.VISIBLE);
                getCaptcha();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

		qs_account_register_bt_cancel = (Button) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_bt_cancel"));

		qs_account_register_bt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
		qs_account_register_bt_register = (Button) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_bt_register"));

		qs_account_register_bt_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the account is trimmed, so spaces around the password count toward its
				// length and toward the match check.
				String account = qs_account_register_et_user.getText().toString().trim();
				String password = qs_account_register_et_pwd1.getText().toString();


				// Checks run in a fixed order and the first failure shows its toast and stops. The
				// order is agreement, empty account, empty password, empty confirmation, mismatch,
				// allowed characters, all-digit name, account length, then password length.
				if (!qs_agree) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_agree_toast"));
					return;
				}

				if (account.length() == 0) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_no_account"));
					return;
				}
				if (qs_account_register_et_pwd1.getText().toString().length() == 0) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_no_password"));
					return;
				}
				if (qs_account_register_et_pwd2.getText().toString().length() == 0) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_no_password"));
					return;
				}
				if (!qs_account_register_et_pwd1.getText().toString().equals(qs_account_register_et_pwd2.getText().toString())) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_password_diff"));
					return;
				}
				// This runs before the BigInteger check, so a sign such as "-123456" is rejected
				// here. A BigInteger parse can therefore only succeed on digits alone.
				if (!isValidUsername(account)) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_username_have_wrong_element"));
					return;
				}
				//用户名不能全是数字
				try {
					// A successful parse means the name is all digits and is rejected. For example
					// "123456" stops here, while "abc123" throws, and the empty catch lets the
					// checks continue. "12345" gets this toast, not the length toast, because this
					// check comes first.
					new BigInteger(account);
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_username_cannot_be_number"));
					return;
				} catch (Exception e) {

				}

				// Both limits are inclusive: 6 to 20 characters pass, so "abcde" (5) fails and a
				// 20-character name passes.
				if (account.length() < 6 || account.length() > 20) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_username_length_too_short"));
					return;
				}

				if (password.length() < 6 || password.length() > 20) {
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_password_length_too_short"));
					return;
				}
                // Captcha presence is checked inside doRegisterAction, not in the checks above.
                doRegisterAction();
			}
		});
		qs_account_register_bt_agree = (Button) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_bt_agree"));
		try {
			// The box starts checked only when register_pact_status is 1. Any other value, or any
			// exception in the lookup, starts it unchecked.
			if (ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource().getRegister_pact_status() == 1) {
				qs_agree = true;
			} else {
				qs_agree = false;
			}
		} catch (Exception e) {
			qs_agree = false;
		}
		if (qs_agree) {
			qs_account_register_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_agree"));
		} else {
			qs_account_register_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_not_agree"));
		}
		qs_account_register_bt_agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (qs_agree) {
					qs_agree = false;
					qs_account_register_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_not_agree"));
				} else {
					qs_agree = true;
					qs_account_register_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_agree"));
				}
			}
		});
		TextView qs_account_register_tv_agree2 = (TextView) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_tv_agree2"));
		// Opens the agreement page in a new ContainerActivity (FUNCTION_CODE 3, URL in SJXY_URL,
		// request code 2). Nothing happens when the protocol bean is null or the URL is empty.
		qs_account_register_tv_agree2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				RespConfigProtocolBean qs_pact_info = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource();
				if (qs_pact_info != null && !TextUtils.isEmpty(qs_pact_info.getPact_url())) {
					Intent intent = new Intent();
					Bundle b = new Bundle();
					b.putInt("FUNCTION_CODE", 3);
					b.putString("SJXY_URL", qs_pact_info.getPact_url());
					intent.putExtras(b);
					intent.setClass(cActivity, ContainerActivity.class);
					cActivity.startActivityForResult(intent, 2);
					cActivity.overridePendingTransition(0, 0);
				}
			}
		});
		qs_account_register_tv_yinsi = (TextView) cActivity.findViewById(ResourceIdUtil.getId("qs_account_register_tv_yinsi"));
		// Same as the agreement link, but opens the privacy URL.
		qs_account_register_tv_yinsi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RespConfigProtocolBean qs_pact_info = ConfigHandler.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource();
				if (qs_pact_info != null && !TextUtils.isEmpty(qs_pact_info.getPrivacy_url())) {
					Intent intent = new Intent();
					Bundle b = new Bundle();
					b.putInt("FUNCTION_CODE", 3);
					b.putString("SJXY_URL", qs_pact_info.getPrivacy_url());
					intent.putExtras(b);
					intent.setClass(cActivity, ContainerActivity.class);
					cActivity.startActivityForResult(intent, 2);
					cActivity.overridePendingTransition(0, 0);
				}
			}
		});
		// Runs last, once the edit-text fields are assigned. The reply arrives asynchronously and
		// overwrites whatever is in the account and password fields at that moment.
		getRandomAccount();
	}




    /**
     * Posts a timestamped captcha request. On success the captcha is stored and drawn into the
     * captcha image. onError and onFinish are empty, so a failed request leaves the old image and
     * respCaptcha in place.
     */
    private void getCaptcha() {
        //获取图形验证码
        ReqGetCaptcha reqGetCaptcha = new ReqGetCaptcha();
        reqGetCaptcha.timestamp = String.valueOf(System.currentTimeMillis());
        QsHttpManager.getInstance().sendPost(reqGetCaptcha, new HttpBackListener<RespDTO<RespCaptcha>>() {
            @Override
            public void onResult(RespDTO<RespCaptcha> respDTO) {
                if (respDTO.code == QsErrorCode.QS_SUC_CODE) {
                    respCaptcha = respDTO.getData();
                    String captcha = respDTO.getData().getCaptcha();
                    if (!TextUtils.isEmpty(captcha)) {
                        // The captcha string is split on commas and the second segment, the text
                        // after a data-URI-style "...,"-prefix, is decoded from Base64 into a
                        // bitmap.
                        byte[] bytes = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        qs_register_code.setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public void onError(RespDTO respDTO) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Asks the server for a generated username and password and fills the form with them on
     * success. Failures are ignored and the fields stay as they are.
     */
    private void getRandomAccount() {
		ReqRapidRegister reqRapidRegister = new ReqRapidRegister();
		reqRapidRegister.timestamp = String.valueOf(System.currentTimeMillis());
		QsHttpManager.getInstance().sendPost(reqRapidRegister, new HttpBackListener<RespDTO<RespRapidRegisterBean>>() {
			@Override
			public void onResult(RespDTO<RespRapidRegisterBean> respDTO) {
				if (respDTO.code == QsErrorCode.QS_SUC_CODE) {
					String username = respDTO.getData().getUsername();
					String password = respDTO.getData().getPassword();
					qs_account_register_et_user.setText(username);
					qs_account_register_et_pwd1.setText(password);
					// The password goes into both fields so the match check passes unless the user
					// edits one of them.
					qs_account_register_et_pwd2.setText(password);
				}
			}

			@Override
			public void onError(RespDTO respDTO) {

			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * Builds and posts the registration request from the current field values. The fields are read
	 * again here, so they must hold what the click handler just checked.
	 */
	private void doRegisterAction() {
		String username = qs_account_register_et_user.getText().toString().trim();
		// Final so the success callback can put the typed password back into the returned bean.
		final String password = qs_account_register_et_pwd1.getText().toString();

        ReqUserRegister reqUserRegister = new ReqUserRegister();
		reqUserRegister.username = username;
		reqUserRegister.password = password;
        // Captcha fields are added only when the config enables the captcha and one has loaded. If
        // respCaptcha is still null, the request is sent without captcha_key or code. An empty
        // typed code stops here with a toast.
        if (captcha_status == 1){
            if (respCaptcha != null){
                String picCode = qs_et_pic_code.getText().toString();
                if (TextUtils.isEmpty(picCode)){
                    ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_enter_pic_code"));
                    return;
                }
                reqUserRegister.captcha_key = respCaptcha.getCaptcha_key();
                reqUserRegister.code = picCode;
            }
        }

		QsHttpManager.getInstance().sendPost(reqUserRegister, new HttpBackListener<RespDTO<RespLoginBean>>() {
			@Override
			public void onResult(RespDTO<RespLoginBean> respLoginBeanRespDTO) {
				if (respLoginBeanRespDTO.code == QsErrorCode.QS_SUC_CODE) {
					RespLoginBean data = respLoginBeanRespDTO.getData();
					// The typed password is written into the returned bean before it is saved to
					// user info and the database below.
					data.setPassword(password);
					// Saves a screenshot of the qs_register_rl view; the toast that follows tells
					// the user it was saved to the gallery.
					ZalneRiaUtils.saveAccountPic(mActivity.findViewById(ResourceIdUtil.getId("qs_register_rl")), "注册");
					ToastUtils.showLongToast("注册成功！帐号信息截图已保存到相册中，帐号丢失可以查看截图找回，请妥善保管!为了您的帐号安全，请前往个人中心绑定手机和邮箱！", Gravity.CENTER);
					QSUserInfoUtils.saveUserInfo(data);
					DBHandler.getInstance().saveUser(data);

					// Sends an "ad_register" event keyed by the new user id before leaving this
					// screen.
					Map<String, Object> eventMap = new HashMap<>();
					eventMap.put("userId", data.getUser_id());
					eventMap.put("event_id", "ad_register");
					QsAdEventUtils.adEvent(eventMap);

					// age_status 0 opens the real-name screen; any other value opens the screen
					// for FUNCTION_CODE 12.
					if (data.getAge_status() == 0) {
						doAasAction(data);
					} else {
						doActionChildView(data);
					}
				}
			}

			@Override
			public void onError(RespDTO respLoginBeanRespDTO) {

			}

			@Override
			public void onFinish() {

			}
		});
	}


	/**
	 * Opens a new ContainerActivity with FUNCTION_CODE 8 and the user bean under "userinfo", using
	 * LOGIN_REQUEST_CODE. This activity then sets RESULT_OK and finishes. Its caller therefore
	 * gets the OK result while the next screen carries on the flow.
	 */
	private void doAasAction(RespLoginBean respLoginBean) {//进入实名界面
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putSerializable("userinfo", respLoginBean);
		b.putInt("FUNCTION_CODE", 8);
		intent.putExtras(b);
		intent.setClass(mActivity, ContainerActivity.class);
		mActivity.startActivityForResult(intent, QsPlatformImp.LOGIN_REQUEST_CODE);
		mActivity.overridePendingTransition(0, 0);
		mActivity.setResult(Activity.RESULT_OK);
		mActivity.finish();
	}

	/**
	 * Same hand-off as doAasAction, but with FUNCTION_CODE 12.
	 */
	protected void doActionChildView(RespLoginBean respLoginBean) {
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putSerializable("userinfo", respLoginBean);
		b.putInt("FUNCTION_CODE", 12);
		intent.putExtras(b);
		intent.setClass(mActivity, ContainerActivity.class);
		mActivity.startActivityForResult(intent, QsPlatformImp.LOGIN_REQUEST_CODE);
		mActivity.overridePendingTransition(0, 0);
		mActivity.setResult(Activity.RESULT_OK);
		mActivity.finish();
	}

	@Override
	public boolean onBackPressed() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	/**
	 * Accepts only ASCII letters A–Z, a–z and digits 0–9. For example "user_1" fails at '_'. An
	 * empty string returns true, but the click handler has already rejected empty accounts.
	 */
	private boolean isValidUsername(String username) {
		for (int i = 0; i < username.length(); i++) {
			char c = username.charAt(i);
			if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c < '0' || c > '9')) {
				return false;
			}
		}
		return true;
	}
}
