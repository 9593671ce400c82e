/*
 * Adapts the xUtils callback to three SDK hooks: success goes to onResult, completion to onFinish,
 * and any failure to onError as a uniform RespDTO, while cancellation is ignored.
 */
package com.zalneria.qssdk.http;

import com.zalneria.android.framework.ToastUtils;
import org.xutils.common.Callback;
import com.zalneria.android.framework.common.util.LogUtils;
import org.xutils.ex.HttpException;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.response.RespDTO;

public abstract class HttpBackListener<T> implements Callback.CommonCallback<T> {

    @Override
    public void onSuccess(T result) {
        onResult(result);
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        // The failure is rewritten as code FAILURE with a fixed retry message, keeping the
        // exception text in data; it is logged and toasted before the subclass hook runs.
        RespDTO dto = new RespDTO();
        if (throwable instanceof HttpException) {
            dto.data = ((HttpException) throwable).toString();
        } else {
            dto.data = throwable.getMessage();
        }
        // 重写error异常
        dto.msg = "网络可能出现异常，请重试！";
        dto.code = QsErrorCode.FAILURE;
        LogUtils.e(dto.toString());
        ToastUtils.showToast(dto.msg);
        onError(dto);


    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {
        onFinish();
    }

    public abstract void onResult(T result);

    public abstract void onError(RespDTO error);

    public abstract void onFinish();

}
