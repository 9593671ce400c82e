/*
 * Request for user/childList on qs_url_api; pid is its single field, sent as a parameter.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_api", path = "user/childList", builder = BaseParamsBuilder.class)
public class ReqChildList extends RequestParams {
	public String pid;
}
