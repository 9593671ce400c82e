/*
 * Request for user/childLogin on qs_url_login, sending a child user id and a token.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/childLogin", builder = BaseParamsBuilder.class)
public class ReqChildLogin extends RequestParams {
	public String user_child_id;
	public String token;
}
