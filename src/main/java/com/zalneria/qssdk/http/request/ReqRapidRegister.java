/*
 * Request for user/rapidRegister on qs_url_login, sending a timestamp the caller sets.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/rapidRegister", builder = BaseParamsBuilder.class)
public class ReqRapidRegister extends RequestParams {
	public String timestamp;
}
