/*
 * Builds the account login screen inside a ContainerActivity. The constructor inflates the layout,
 * wires every control and fills the inputs from the locally stored accounts. Login, quick login
 * and quick registration all go through QsHttpManager.sendPost. On a success code the returned
 * bean is saved through QSUserInfoUtils and DBHandler, then doAasAction or doActionChildView,
 * chosen by the bean's age status, opens the next ContainerActivity page and finishes this one.
 * The agreement flag qs_agree gates both login buttons, userInfoBeans is shared by the dropdown
 * adapter, its item clicks, deletion and the login matcher, and is_clockwise decides whether the
 * next toggle opens or closes the list.
 */
package com.zalneria.qssdk.page.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalneria.android.framework.ToastUtils;
import com.zalneria.android.framework.common.util.ResourceIdUtil;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqRapidRegister;
import com.zalneria.qssdk.http.request.ReqUserLogin;
import com.zalneria.qssdk.http.request.ReqUserRegister;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespConfigProtocolBean;
import com.zalneria.qssdk.http.response.bean.RespLoginBean;
import com.zalneria.qssdk.http.response.bean.RespRapidRegisterBean;
import com.zalneria.qssdk.manager.config.ConfigHandler;
import com.zalneria.qssdk.page.activity.ContainerActivity;
import com.zalneria.qssdk.page.db.DBHandler;
import com.zalneria.qssdk.page.db.QsUserInfoBean;
import com.zalneria.qssdk.page.utils.ZalneRiaUtils;
import com.zalneria.qssdk.page.utils.QSUserInfoUtils;
import com.zalneria.qssdk.page.view.dialog.QSGetDeviceiInfoDebugFragment;
import com.zalneria.qssdk.page.view.widget.ZalneRiaEditText;
import com.zalneria.qssdk.page.wrapper.QSContainerViewImp;
import com.zalneria.qssdk.platform.QsPlatformImp;
import com.zalneria.qssdk.utils.QsAdEventUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZalneRiaDefaultLoginView extends QSContainerViewImp {

	/**
	 * Host activity whose content view this class fills; every findViewById, page start and finish
	 * goes through it.
	 */
	private ContainerActivity mActivity;

	private ZalneRiaEditText qs_defaultlogin_et_user, qs_defaultlogin_et_pwd;
	private TextView qs_defaultlogin_tv_forgetpwd, qs_defaultlogin_tv_register;

	private Button qs_defaultlogin_bt_login, qs_defaultlogin_bt_fastlogin;

	private Button qs_account_login_bt_agree;

	/**
	 * Whether the user has accepted the agreement; starts true only when the config reports
	 * register_pact_status 1, is flipped by the agree button, and is checked before either login
	 * request is sent.
	 */
	private boolean qs_agree;

	private Button qs_defaultlogin_bt_phonelogin;

	private ImageView qs_defaultlogin_iv_arrow, qs_defaultlogin_iv_eye;
	private ListView qs_defaultlogin_userlist;
	/**
	 * Accounts read from DBHandler.queryDatas in initAccountInfo; position 0 is the one shown in
	 * the inputs at start. Package-visible and shared with the adapter and the network callbacks.
	 */
	List<QsUserInfoBean> userInfoBeans;

	private TextView qs_defaultlogin_tv_version,qs_account_login_tv_yinsi,qs_account_login_tv_agree2;

	/**
	 * Latest arrow rotation; replaced by each buttonAnimation call.
	 */
	private RotateAnimation animation;

	// 方向为顺时针，true
	private boolean is_clockwise = true;
	/**
	 * Start and end angles for the next arrow rotation, set just before buttonAnimation: 0 to 180
	 * when opening the list, 180 to 0 when closing it.
	 */
	private float fromRoate, toRoate;

	public ZalneRiaDefaultLoginView(final ContainerActivity context, Bundle data) {
		this.mActivity = context;
		// setContentView must run before any findViewById below, since all lookups read from this
		// layout.
		this.mActivity.setContentView(ResourceIdUtil
				.getLayout("qs_default_login_view"));

		setTitleLogo((ImageView) mActivity.findViewById(ResourceIdUtil
				.getId("qs_defaultlogin_logo")));

		qs_defaultlogin_tv_forgetpwd = (TextView) mActivity
				.findViewById(ResourceIdUtil
						.getId("qs_defaultlogin_tv_forgetpwd"));
		qs_defaultlogin_tv_forgetpwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到忘记密码界面
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// FUNCTION_CODE tells ContainerActivity which page to build; request code 1 lets
				// onResult close this screen when that page returns RESULT_OK.
				bundle.putInt("FUNCTION_CODE", 14);
				intent.putExtras(bundle);
				intent.setClass(mActivity, ContainerActivity.class);
				mActivity.startActivityForResult(intent, 1);
				mActivity.overridePendingTransition(0, 0);
			}
		});

		qs_account_login_bt_agree = (Button) mActivity.findViewById(ResourceIdUtil.getId("qs_account_login_bt_agree"));

		// Any exception along the config getter chain leaves qs_agree false, so the box starts
		// unchecked.
		try {
			if (ConfigHandler.getInstance().getQsConfigParamsBean()
					.getRespConfigBean().getProrocol_resource()
					.getRegister_pact_status() == 1) {
				qs_agree = true;
			}
		} catch (Exception e) {

		}

		if (qs_agree) {
			qs_account_login_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_agree"));
		} else {
			qs_account_login_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_not_agree"));
		}

		// Flips qs_agree and swaps the background together, so the drawable always matches the
		// flag.
		qs_account_login_bt_agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (qs_agree) {
					qs_agree = false;
					qs_account_login_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_not_agree"));
				} else {
					qs_agree = true;
					qs_account_login_bt_agree.setBackgroundResource(ResourceIdUtil.getDrawable("qs_bt_agree"));
				}
			}
		});

		qs_account_login_tv_agree2 = (TextView) mActivity.findViewById(ResourceIdUtil.getId("qs_account_login_tv_agree2"));
		qs_account_login_tv_agree2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the page only when a protocol bean with a non-empty pact URL exists;
				// otherwise the tap does nothing. Request code 2 is ignored by onResult, so
				// returning from the page leaves this screen open.
				RespConfigProtocolBean prorocol_resource = ConfigHandler
						.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource();
				if(prorocol_resource!=null && !TextUtils.isEmpty(prorocol_resource.getPact_url())){
					Intent intent=new Intent();
					Bundle bundle=new Bundle();
					bundle.putInt("FUNCTION_CODE", 3);
					bundle.putString("SJXY_URL", prorocol_resource.getPact_url());
					intent.putExtras(bundle);
					intent.setClass(mActivity, ContainerActivity.class);
					mActivity.startActivityForResult(intent, 2);
					mActivity.overridePendingTransition(0, 0);
				}
			}
		});


		qs_account_login_tv_yinsi = (TextView)mActivity.findViewById(ResourceIdUtil.getId("qs_account_login_tv_yinsi"));
		qs_account_login_tv_yinsi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RespConfigProtocolBean prorocol_resource = ConfigHandler
						.getInstance().getQsConfigParamsBean().getRespConfigBean().getProrocol_resource();
				// Same flow as the agreement link, but with the privacy URL.
				if(prorocol_resource!=null && !TextUtils.isEmpty(prorocol_resource.getPrivacy_url())){
					Intent intent=new Intent();
					Bundle bundle=new Bundle();
					bundle.putInt("FUNCTION_CODE", 3);
					bundle.putString("SJXY_URL", prorocol_resource.getPrivacy_url());
					intent.putExtras(bundle);
					intent.setClass(mActivity, ContainerActivity.class);
					mActivity.startActivityForResult(intent, 2);
					mActivity.overridePendingTransition(0, 0);
				}
			}
		});


		qs_defaultlogin_tv_register = (TextView) mActivity
				.findViewById(ResourceIdUtil
						.getId("qs_defaultlogin_tv_register"));
		qs_defaultlogin_tv_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到注册界面
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The register page also uses request code 1, so a RESULT_OK from it finishes this
				// screen.
				bundle.putInt("FUNCTION_CODE", 2);
				intent.putExtras(bundle);
				intent.setClass(mActivity, ContainerActivity.class);
				mActivity.startActivityForResult(intent, 1);
				mActivity.overridePendingTransition(0, 0);
			}
		});

		qs_defaultlogin_et_user = (ZalneRiaEditText) mActivity
				.findViewById(ResourceIdUtil.getId("qs_defaultlogin_et_user"));
		qs_defaultlogin_et_pwd = (ZalneRiaEditText) mActivity
				.findViewById(ResourceIdUtil.getId("qs_defaultlogin_et_pwd"));
		// The password starts masked; the eye icon toggles this.
		qs_defaultlogin_et_pwd
				.setTransformationMethod(PasswordTransformationMethod
						.getInstance());

		qs_defaultlogin_bt_login = (Button) mActivity
				.findViewById(ResourceIdUtil.getId("qs_defaultlogin_bt_login"));
		qs_defaultlogin_bt_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in order: agreement, then empty username, then empty password. The
				// first failure shows its toast and no request is sent.
				if(!qs_agree){
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_agree_toast_2"));
					return;
				}
				final String username = qs_defaultlogin_et_user.getText()
						.toString();
				final String passwrod = qs_defaultlogin_et_pwd.getText()
						.toString();
				if (TextUtils.isEmpty(username)) {
					ToastUtils.showToast(ResourceIdUtil
							.getStringInfo("qs_no_account"));
					return;
				}

				if (TextUtils.isEmpty(passwrod)) {
					ToastUtils.showToast(ResourceIdUtil
							.getStringInfo("qs_no_password"));
					return;
				}

				ReqUserLogin req = new ReqUserLogin();
				req.username = username;
				req.password = passwrod;

				showLoading(mActivity, ResourceIdUtil.getStringInfo("qs_start_to_login"));
				QsHttpManager.getInstance().sendPost(req,
						new HttpBackListener<RespDTO<RespLoginBean>>() {

							@Override
							public void onResult(final RespDTO<RespLoginBean> result) {
								// Both QS_SUC_CODE and 200 count as success. Any other code ends
								// with only onFinish dismissing the loading dialog, since onError
								// does nothing.
								if(result.code==QsErrorCode.QS_SUC_CODE || result.code==200){
									final RespLoginBean bean=result.getData();
									final int ageStatus=bean.getAge_status();
										String show_username=result.getData().getUsername();
										QSUserInfoUtils.saveUserInfo(bean);
										// Looks for a stored account with the same username; the
										// loop keeps the last match. Example: with stored accounts
										// a and b and a login as b, qsbean is b's record and only
										// its login time is updated, so its stored password stays
										// as it was. With a new name, the typed password is
										// attached to the bean and a new row is saved.
										QsUserInfoBean qsbean=null;
										if(userInfoBeans!=null)
											for(QsUserInfoBean saved:userInfoBeans)
												if(TextUtils.equals(saved.getUsername(),bean.getUsername()))
													qsbean=saved;
										if(qsbean!=null){
											qsbean.setLoginTime(System.currentTimeMillis());
											DBHandler.getInstance().updateUser(qsbean);
										}else{
											bean.setPassword(passwrod);
											DBHandler.getInstance().saveUser(bean);
										}
										// The welcome toast is skipped when the code is exactly
										// 200.
										if(result.code!=200)
											ToastUtils.showToast(String.format(ResourceIdUtil.getStringInfo("qs_welcome_back"),
													show_username),Gravity.TOP);
									// Age status 0 goes to the function 8 page and any other value
									// to function 12; both paths finish this activity.
									if(ageStatus==0){
										doAasAction(result.getData());
									}else{
										doActionChildView(bean);
									}
								}
							}

							@Override
							public void onError(RespDTO error) {

							}

							@Override
							public void onFinish() {
								dismissLoading();
							}

						});
			}
		});

		qs_defaultlogin_bt_fastlogin = (Button) mActivity
				.findViewById(ResourceIdUtil
						.getId("qs_defaultlogin_bt_fastlogin"));
		qs_defaultlogin_bt_fastlogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!qs_agree){
					ToastUtils.showToast(ResourceIdUtil.getStringInfo("qs_agree_toast_2"));
					return;
				}
				// startQuickLogin chooses between login and quick registration based on whether
				// any account is stored.
				startQuickLogin();
			}
		});

		qs_defaultlogin_bt_phonelogin = (Button) mActivity
				.findViewById(ResourceIdUtil
						.getId("qs_defaultlogin_bt_phonelogin"));
		qs_defaultlogin_bt_phonelogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到手机登录界面
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Phone login is started plainly, not for result, and this screen finishes at
				// once, so control does not come back here.
				bundle.putInt("FUNCTION_CODE", 4);
				intent.putExtras(bundle);
				intent.setClass(context, ContainerActivity.class);
				context.startActivity(intent);
				context.overridePendingTransition(0, 0);
				mActivity.finish();
			}
		});

		try {
			// A login_status of 2 hides the phone login button; a config read failure leaves it
			// visible.
			if (ConfigHandler.getInstance().getQsConfigParamsBean()
					.getRespConfigBean().getConfig_resource().getLogin_status() == 2) {
				qs_defaultlogin_bt_phonelogin.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

		qs_defaultlogin_iv_arrow = (ImageView) mActivity
				.findViewById(ResourceIdUtil.getId("qs_defaultlogin_iv_arrow"));
		qs_defaultlogin_iv_arrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles only when the database has accounts. is_clockwise true means the list is
				// closed, so it is shown and the arrow turns 0 to 180; otherwise the list is
				// hidden and the arrow turns back.
				if (DBHandler.getInstance().hasDatas()) {
					if (is_clockwise) {
						qs_defaultlogin_userlist.setVisibility(View.VISIBLE);
						fromRoate = 0;
						toRoate = 180;
					} else {
						qs_defaultlogin_userlist.setVisibility(View.GONE);
						fromRoate = 180;
						toRoate = 0;
					}
					buttonAnimation();
				}
			}
		});

		qs_defaultlogin_iv_eye = (ImageView) mActivity
				.findViewById(ResourceIdUtil.getId("qs_defaultlogin_iv_eye"));
		qs_defaultlogin_iv_eye.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Compares against the shared HideReturnsTransformationMethod instance. That
				// instance means the password is visible, so a tap masks it and shows the open-eye
				// icon; otherwise the tap reveals it.
				if (qs_defaultlogin_et_pwd.getTransformationMethod() == HideReturnsTransformationMethod
						.getInstance()) {
					qs_defaultlogin_iv_eye
							.setImageResource(ResourceIdUtil
									.getDrawable("qs_eye_open"));
					qs_defaultlogin_et_pwd
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
				}else{
					qs_defaultlogin_iv_eye
							.setImageResource(ResourceIdUtil
									.getDrawable("qs_eye_close"));
					qs_defaultlogin_et_pwd
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
				}
			}
		});

		qs_defaultlogin_userlist = (ListView) mActivity
				.findViewById(ResourceIdUtil.getId("qs_defaultlogin_userlist"));

		// Must run after the list, both inputs and the arrow are found, since initAccountInfo
		// writes to the inputs and may hide the arrow.
		initAccountInfo();

		qs_defaultlogin_tv_version = (TextView)context.findViewById(ResourceIdUtil.getId("qs_defaultlogin_tv_version"));
		qs_defaultlogin_tv_version.setText("V1.0.2");
		// Each tap increments clickCount, and exactly the tenth tap opens the device info debug
		// dialog. Its callback resets the count to 0 so another ten taps open it again; taps past
		// ten before a reset never match again.
		qs_defaultlogin_tv_version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickCount++;
				if(clickCount==10){
					QSGetDeviceiInfoDebugFragment clipDialog = new QSGetDeviceiInfoDebugFragment();
					clipDialog.setCallBack(new QSGetDeviceiInfoDebugFragment.ClickCallBack() {

						@Override
						public void callBack() {
							clickCount=0;
						}
					});
					clipDialog.show(mActivity, clipDialog, "qsGetDeviceiInfoDebugFragment");
				}
			}
		});

	}

	/**
	 * Taps on the version text since the debug dialog last reset the count.
	 */
	private int clickCount=0;

	/**
	 * Loads the stored accounts, prefills the inputs with the first one, and attaches the dropdown
	 * adapter and item click handler. With no accounts the arrow is hidden, so the list cannot be
	 * opened.
	 */
	private void initAccountInfo() {
		userInfoBeans = DBHandler.getInstance().queryDatas();
		if (userInfoBeans != null && userInfoBeans.size() > 0) {
			// 将数据库最新数据显示在上面框框里
			QsUserInfoBean user = userInfoBeans.get(0);
			qs_defaultlogin_et_user.setText(user.getUsername());
			// An empty or null stored password clears the field rather than leaving the previous
			// text.
			if (TextUtils.isEmpty(user.getPassword())) {
				qs_defaultlogin_et_pwd.setText("");
			} else {
				qs_defaultlogin_et_pwd.setText(user.getPassword());
			}

			qs_defaultlogin_userlist.setAdapter(new AccountBaseAdapter(
					mActivity));

			qs_defaultlogin_userlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 将点击的账号和密码填入输入框
					QsUserInfoBean user = userInfoBeans.get(position);
					qs_defaultlogin_et_user.setText(user.getUsername());
					if (TextUtils.isEmpty(user.getPassword())) {
						qs_defaultlogin_et_pwd.setText("");
					} else {
						qs_defaultlogin_et_pwd.setText(user.getPassword());
					}

					// After picking an item the list is normally open, so is_clockwise is false
					// and this branch closes the list and turns the arrow back.
					if (is_clockwise) {
						qs_defaultlogin_userlist.setVisibility(View.VISIBLE);
						fromRoate = 0;
						toRoate = 180;
					} else {
						qs_defaultlogin_userlist.setVisibility(View.GONE);
						fromRoate = 180;
						toRoate = 0;
					}
					buttonAnimation();
				}
			});

		} else {
			qs_defaultlogin_iv_arrow.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Builds a 500 ms rotation around the arrow's centre from fromRoate to toRoate; fillAfter
	 * keeps the final angle after the animation ends.
	 */
	private void buttonAnimation() {
		animation = new RotateAnimation(fromRoate, toRoate,
				 RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				 RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(500);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				// The arrow and list are disabled while rotating, so a second tap cannot start a
				// toggle before is_clockwise flips.
				qs_defaultlogin_iv_arrow.setEnabled(false);
				qs_defaultlogin_userlist.setEnabled(false);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				 // is_clockwise flips only here, when the animation ends, so the next open or
				 // close toggle reads the new state.
				 if(is_clockwise) {
					 is_clockwise = false;
				 } else {
					 is_clockwise = true;
				 }
				 
				 qs_defaultlogin_iv_arrow.setEnabled(true);
				 qs_defaultlogin_userlist.setEnabled(true);
			}
		});
		qs_defaultlogin_iv_arrow.startAnimation(animation);
	}
	
	/**
	 * Adapter over the shared userInfoBeans. The row count follows that list, so removing an item
	 * and calling notifyDataSetChanged updates the rows.
	 */
	private class AccountBaseAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;

		public AccountBaseAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return userInfoBeans == null ? 0 : userInfoBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItem listItem;
			if (convertView == null) {
				// Inflates the row and caches its views in a ListItem tag; recycled rows reuse the
				// tag instead of searching again.
				convertView = inflater.inflate(ResourceIdUtil.getLayout("qs_account_info_adapter"), null);
				listItem = new ListItem();
				listItem.name = (TextView) convertView.findViewById(ResourceIdUtil.getId("qs_default_login_list_user_name"));
				listItem.lasttime = (TextView) convertView.findViewById(ResourceIdUtil.getId("qs_default_login_list_lasttime"));
				listItem.smrz = (TextView) convertView.findViewById(ResourceIdUtil.getId("qs_default_login_list_smrz"));
				listItem.delete = (ImageView) convertView.findViewById(ResourceIdUtil.getId("qs_default_login_list_delete_user"));
				convertView.setTag(listItem);
			} else {
				listItem = (ListItem) convertView.getTag();
			}

			// The delete listener is set again on every bind, so a recycled row's button always
			// acts on the account now at this position.
			final QsUserInfoBean temp = userInfoBeans.get(position);
			
			listItem.name.setText(String.format(ResourceIdUtil.getStringInfo("qs_list_name"), temp.getUsername()));
			listItem.lasttime.setText(String.format(ResourceIdUtil.getStringInfo("qs_list_time"), ZalneRiaUtils.timeStampToDate(temp.getLoginTime(), null)));

			listItem.delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 删除用户
					DBHandler.getInstance().deleteUser(temp);
					QSUserInfoUtils.removeUserInfoWhereUserName(temp.getUsername());
					userInfoBeans.remove(temp);
					if (userInfoBeans.size() > 0) {
						QsUserInfoBean new_user=userInfoBeans.get(0);
						qs_defaultlogin_et_user.setText(new_user.getUsername());
						if (!TextUtils.isEmpty(new_user.getPassword())){
							qs_defaultlogin_et_pwd.setText(new_user.getPassword());
						}else{
							qs_defaultlogin_et_pwd.setText("");
						}
					} else {
						qs_defaultlogin_et_user.setText("");
						qs_defaultlogin_et_pwd.setText("");

						qs_defaultlogin_userlist.setVisibility(View.GONE);
						fromRoate = 180;
						toRoate = 0;
						buttonAnimation();
					}
					notifyDataSetChanged();
				}
			});

			return convertView;
		}

		public final class ListItem {
			public TextView name, lasttime,smrz;
			public ImageView delete;
		}

	}

	/**
	 * Quick login. If queryDataFirst returns an account, it is logged in with its saved
	 * credentials. Otherwise a rapid registration request, stamped with the current time, asks the
	 * server for a new username and password, which doRegisterAction then registers.
	 */
	private void startQuickLogin() {
		final QsUserInfoBean  qstemp=DBHandler.getInstance().queryDataFirst();
		if (qstemp != null) {
			ReqUserLogin req = new ReqUserLogin();
			req.username = qstemp.getUsername();
			req.password = qstemp.getPassword();

			showLoading(mActivity, ResourceIdUtil.getStringInfo("qs_start_to_login"));
			QsHttpManager.getInstance().sendPost(req,
					new HttpBackListener<RespDTO<RespLoginBean>>() {

						@Override
						public void onResult(final RespDTO<RespLoginBean> result) {
							if(result.code==QsErrorCode.QS_SUC_CODE || result.code==200){
								final RespLoginBean bean=result.getData();
								final String show_username=result.getData().getUsername();
								// Updates the stored record's login time rather than saving the
								// returned bean as a new row.
								qstemp.setLoginTime(System.currentTimeMillis());
								DBHandler.getInstance().updateUser(qstemp);
								QSUserInfoUtils.saveUserInfo(bean);
								if(result.code!=200)
								ToastUtils.showToast(String.format(ResourceIdUtil.getStringInfo("qs_welcome_back"),
										show_username),Gravity.TOP);
								if(bean.getAge_status()==0){
									doAasAction(result.getData());
								}else{
									doActionChildView(bean);
								}
							}
						}

						@Override
						public void onError(RespDTO error) {

						}

						@Override
						public void onFinish() {
							dismissLoading();
						}

					});
		} else {
			// 快速注册
			ReqRapidRegister req = new ReqRapidRegister();
			req.timestamp = String.valueOf(System.currentTimeMillis());
			// No loading dialog is shown and onFinish is empty; the dialog appears only once
			// doRegisterAction sends its request. Only QS_SUC_CODE counts as success here, not
			// 200.
			QsHttpManager.getInstance().sendPost(req,
					new HttpBackListener<RespDTO<RespRapidRegisterBean>>() {

						@Override
						public void onResult(
								final RespDTO<RespRapidRegisterBean> result) {
							if (result.code == QsErrorCode.QS_SUC_CODE) {
								String username = result.getData().getUsername();
								String password = result.getData().getPassword();
								doRegisterAction(username, password);
							}
						}

						@Override
						public void onError(RespDTO error) {

						}

						@Override
						public void onFinish() {

						}

					});
		}
	}

	/**
	 * 注册
	 */
	private void doRegisterAction(final String username, final String password) {
		// Registers the generated account. On success it saves an image of the credentials through
		// createPic, stores the bean with its password in user info and the database, and reports
		// an ad_register event. It then moves on by age status, as login does.
		ReqUserRegister req = new ReqUserRegister();
		req.username = username;
		req.password = password;

		showLoading(mActivity, ResourceIdUtil.getStringInfo("qs_start_to_login"));
		QsHttpManager.getInstance().sendPost(req,
				new HttpBackListener<RespDTO<RespLoginBean>>() {

					@Override
					public void onResult(final RespDTO<RespLoginBean> result) {
						if (result.code == QsErrorCode.QS_SUC_CODE) {
							RespLoginBean bean=result.getData();
							ZalneRiaUtils.createPic(username, password,"快速游戏账号");
							ToastUtils.showToast("\u5e10\u53f7\u4fe1\u606f\u622a\u56fe\u5df2\u4fdd\u5b58\u5230\u76f8\u518c\u4e2d\uff0c\u5e10\u53f7\u4e22\u5931\u53ef\u4ee5\u67e5\u770b\u622a\u56fe\u627e\u56de\uff0c\u8bf7\u59a5\u5584\u4fdd\u7ba1!\u4e3a\u4e86\u60a8\u7684\u5e10\u53f7\u5b89\u5168\uff0c\u8bf7\u524d\u5f80\u4e2a\u4eba\u4e2d\u5fc3\u7ed1\u5b9a\u624b\u673a\u548c\u90ae\u7bb1\uff01",Gravity.CENTER);
							bean.setPassword(password);
							QSUserInfoUtils.saveUserInfo(bean);
							DBHandler.getInstance().saveUser(bean);
							// Event payload for QsAdEventUtils.adEvent: the new user's id and a
							// fixed event id.
							Map<String, Object> map=new HashMap<>();
							map.put("userId", bean.getUser_id());
							map.put("event_id", "ad_register");
							QsAdEventUtils.adEvent(map);
							if(bean.getAge_status()==0){
								doAasAction(result.getData());
							}else{
								doActionChildView(bean);
							}
						}
					}

					@Override
					public void onError(RespDTO error) {

					}

					@Override
					public void onFinish() {
						dismissLoading();
					}

				});
	}

	private void doAasAction(RespLoginBean respUserLoginBean) {
		// Hands the login bean to ContainerActivity as the serializable "userinfo" extra with
		// function code 8, then finishes this screen; doActionChildView does the same with code
		// 12.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("userinfo", respUserLoginBean);
		bundle.putInt("FUNCTION_CODE", 8);
		intent.putExtras(bundle);
		intent.setClass(mActivity, ContainerActivity.class);
		mActivity.startActivityForResult(intent, QsPlatformImp.LOGIN_REQUEST_CODE);
		mActivity.overridePendingTransition(0, 0);
		mActivity.finish();
	}

	protected void doActionChildView(RespLoginBean respUserLoginBean) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("userinfo", respUserLoginBean);
		bundle.putInt("FUNCTION_CODE", 12);
		intent.putExtras(bundle);
		intent.setClass(mActivity, ContainerActivity.class);
		mActivity.startActivityForResult(intent, QsPlatformImp.LOGIN_REQUEST_CODE);
		mActivity.overridePendingTransition(0, 0);
		mActivity.finish();
	}

	@Override
	public boolean onBackPressed() {
		// 拦截返回键
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 拦截按键
		return true;
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent intent) {
		// Only request code 1 results, from the forgot-password and register pages, close this
		// screen on RESULT_OK; the protocol pages use code 2 and are ignored.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			// 直接关闭
			mActivity.finish();
		}

	}

}
