/*
 * Request for user/userRegister on qs_url_login, sending a username, password, code and captcha
 * key.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/userRegister", builder = BaseParamsBuilder.class)
public class ReqUserRegister extends RequestParams {
	public String username;
	public String password;
	public String code;
	public String captcha_key;
}
