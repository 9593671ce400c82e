/*
 * Request for user/sendSms on qs_url_sms, sending a user id, phone and an int type.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_sms", path = "user/sendSms", builder = BaseParamsBuilder.class)
public class ReqSendSms extends RequestParams {
	public String user_id;
	public String phone;
	/**
	 * Left at 0 unless the caller sets it.
	 */
	public int type;
	
}
