package com.zalneria.qssdk.http.response;

import com.zalneria.qssdk.wrapper.IResultParser;

import org.xutils.http.annotation.HttpResponse;

import java.io.Serializable;

/**
 * Fixed reply format of the server: code (0 is success), msg and the typed data. Replies are
 * parsed by JsonResponseParser.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class RespDTO<T> implements IResultParser, Serializable {

    public int code;
    public String msg;
    /**
     * The type of data follows the generic type the reply was declared with at the call.
     */
    public T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns itself, since the reply has already been parsed by JsonResponseParser.
     */
    @Override
    public RespDTO parser() {
        return this;
    }

    @Override
    public String toString() {
        return "RespDTO{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
