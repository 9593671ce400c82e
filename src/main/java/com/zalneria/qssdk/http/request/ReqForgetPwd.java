/*
 * Request for user/forgetPwd on qs_url_login, sending a phone number, a new password and a code.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/forgetPwd", builder = BaseParamsBuilder.class)
public class ReqForgetPwd extends RequestParams {
	public String phone;
	public String password;
	public String code;
}
