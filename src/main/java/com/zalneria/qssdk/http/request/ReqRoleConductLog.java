/*
 * Request parameters for the role log. Fields are public and use the server's snake_case names,
 * and the getters return them unchanged.
 */
package com.zalneria.qssdk.http.request;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import com.zalneria.qssdk.http.BaseParamsBuilder;

/**
 * Role report sent to qs_url_log; type is a QsSdkRoleDataType code.
 */
@HttpRequest(host = "qs_url_log", path = "role/conductLog", builder = BaseParamsBuilder.class)
public class ReqRoleConductLog extends RequestParams {
	public String user_id;
	public String role_id;
	public String role_name;
	public String role_level;
	public String server_id;
	public String server_name;
	/**
	 * Sent as an int code, while role_level is kept as a string.
	 */
	public int type;

	public String getUser_id() {
		return user_id;
	}

	public String getRole_id() {
		return role_id;
	}

	public String getRole_name() {
		return role_name;
	}

	public String getRole_level() {
		return role_level;
	}

	public String getServer_id() {
		return server_id;
	}

	public String getServer_name() {
		return server_name;
	}

	public int getType() {
		return type;
	}
}
