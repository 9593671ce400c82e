/*
 * Request for the user/idcardChange path on the qs_url_sms host, sending the user id, real name
 * and idcard.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_sms", path = "user/idcardChange", builder = BaseParamsBuilder.class)
public class ReqAas extends RequestParams {
	public String user_id;
	public String real_name;
	public String idcard;
}
