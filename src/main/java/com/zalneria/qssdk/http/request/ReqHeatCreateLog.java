/*
 * Request for heart/createLog on qs_url_log, sending the user, role and server ids.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_log", path = "heart/createLog", builder = BaseParamsBuilder.class)
public class ReqHeatCreateLog extends RequestParams {
	public String user_id;
	public String role_id;
	public String server_id;
}
