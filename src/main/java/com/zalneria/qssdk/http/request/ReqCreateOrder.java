package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

/**
 * Order creation sent to qs_url_pay; is_box is 1 for orders made through a channel SDK.
 */
@HttpRequest(host = "qs_url_pay", path = "order/createOrder", builder = BaseParamsBuilder.class)
public class ReqCreateOrder extends RequestParams {
	/**
	 * The field names are the request parameter names, so renaming a field changes what is sent.
	 */
	public String user_id;
	public String product_id;
	public String server_id;
	public String server_name;
	public String role_id;
	public String role_name;
	public String props_name;
	public String body;
	public String cp_order_number;
	/**
	 * A float, so cent amounts such as 0.1 are not held exactly.
	 */
	public float price;
	public String extra;
	public int is_box;
	public String channel_extra;
}
