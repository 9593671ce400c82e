/*
 * Request for order/queryOrder on qs_url_pay, sending a pay order number.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

@HttpRequest(host = "qs_url_pay", path = "order/queryOrder", builder = BaseParamsBuilder.class)
public class ReqQueryOrder extends RequestParams {
	public String pay_order_number;
}
