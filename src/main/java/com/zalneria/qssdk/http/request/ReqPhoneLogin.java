/*
 * Request for user/phoneLogin on qs_url_login, sending a phone number and a code.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/phoneLogin", builder = BaseParamsBuilder.class)
public class ReqPhoneLogin extends RequestParams {
	public String phone;
	public String code;
}
