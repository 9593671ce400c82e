/*
 * Hooks into xUtils request handling to log each request's params and response code, and to turn
 * JSON bodies into RespDTO results. Bodies for any other result class pass through unchanged.
 */
package com.zalneria.qssdk.http.response;

import com.zalneria.android.framework.JsonUtils;
import com.zalneria.android.framework.common.util.LogUtils;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

/**
 * json解析类, 返回的json数据通过该类的parse来解析
 */
public class JsonResponseParser implements ResponseParser<String> {

    @Override
    public void beforeRequest(UriRequest uriRequest) throws Throwable {
        LogUtils.d(uriRequest.getParams().toString());
    }

    @Override
    public void afterRequest(UriRequest uriRequest) throws Throwable {
        LogUtils.d("response code:" + uriRequest.getResponseCode());
    }

    /**
     * When the caller asks for RespDTO, the raw body is logged and deserialized into resultType,
     * and the value of RespDTO.parser() is returned instead of the DTO itself, so resultType must
     * deserialize to a RespDTO or the cast fails. Every other resultClass gets the raw string
     * back.
     */
    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        //用RespDTO类来解析json固定格式数据
        if (resultClass == RespDTO.class) {
            LogUtils.d(result);
            return ((RespDTO) JsonUtils.fromJson(result, resultType)).parser();
        }
        return result;
    }
}
