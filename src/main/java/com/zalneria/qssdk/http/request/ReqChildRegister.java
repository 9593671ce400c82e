/*
 * Request for user/childRegister on qs_url_login, sending a nickname and a pid.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_login", path = "user/childRegister", builder = BaseParamsBuilder.class)
public class ReqChildRegister extends RequestParams {
	public String nickname;
	public String pid;

}
