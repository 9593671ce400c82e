/*
 * Request for initial/init on qs_url_api, sending a version string.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_api", path = "initial/init", builder = BaseParamsBuilder.class)
public class ReqInitial extends RequestParams {
	public String version;
}
