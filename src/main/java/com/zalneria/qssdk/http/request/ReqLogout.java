/*
 * Request for user/logOut on qs_url_login, sending a user id and a token.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/logOut", builder = BaseParamsBuilder.class)
public class ReqLogout extends RequestParams {
	public String user_id;
	public String token;
}
