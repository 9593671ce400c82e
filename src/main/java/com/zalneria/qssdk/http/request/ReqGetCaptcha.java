/*
 * Request for user/getCaptcha on qs_url_sms, sending skip and a timestamp.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_sms", path = "user/getCaptcha", builder = BaseParamsBuilder.class)
public class ReqGetCaptcha extends RequestParams {
	/**
	 * Sent as 1 unless a caller changes it.
	 */
	public int skip = 1;
	
	public String timestamp;

}
