/*
 * Request for active/createActivation on qs_url_api, carrying only a millisecond timestamp.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_api", path = "active/createActivation", builder = BaseParamsBuilder.class)
public class ReqActivation extends RequestParams {
	/**
	 * Set once, when the object is constructed.
	 */
	public String timestamp = String.valueOf(System.currentTimeMillis());
}
