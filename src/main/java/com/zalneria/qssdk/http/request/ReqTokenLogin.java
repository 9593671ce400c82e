/*
 * Request for user/tokenLogin on qs_url_login, sending just a token.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/tokenLogin", builder = BaseParamsBuilder.class)
public class ReqTokenLogin extends RequestParams {
	public String token;
}
