/*
 * Request for check/channelLoginCheck on qs_url_login, sending a user id, token and ext value.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "check/channelLoginCheck", builder = BaseParamsBuilder.class)
public class ReqChannelLoginCheck extends RequestParams {
	public String user_id;
	public String token;
	public String ext;
}
