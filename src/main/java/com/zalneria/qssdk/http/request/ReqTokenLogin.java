package com.zalneria.qssdk.http.request;

import com.zalneria.android.framework.http.RequestParams;
import com.zalneria.android.framework.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

/**
 * Token login sent to qs_url_login; the request carries only the token field.
 */
@HttpRequest(host = "qs_url_login", path = "user/tokenLogin", builder = BaseParamsBuilder.class)
public class ReqTokenLogin extends RequestParams {
	public String token;
}
