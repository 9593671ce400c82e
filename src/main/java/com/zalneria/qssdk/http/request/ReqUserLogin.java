/*
 * Request for user/userLogin on qs_url_login, sending a username and a password.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/userLogin", builder = BaseParamsBuilder.class)
public class ReqUserLogin extends RequestParams {
	public String username;
	public String password;
}
