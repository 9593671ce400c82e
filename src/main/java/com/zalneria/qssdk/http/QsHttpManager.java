package com.zalneria.qssdk.http;

import com.zalneria.android.framework.QS;
import com.zalneria.android.framework.common.Callback;
import com.zalneria.android.framework.http.RequestParams;

public class QsHttpManager {
    private static volatile QsHttpManager osHttpManager;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static QsHttpManager getInstance() {
        if (osHttpManager == null) {
            synchronized (QsHttpManager.class) {
                if (osHttpManager == null) {
                    osHttpManager = new QsHttpManager();
                }
            }
        }
        return osHttpManager;
    }

    public Callback.Cancelable sendGet(RequestParams requestParams, HttpBackListener httpListener) {
        return QS.http().get(requestParams, httpListener);
    }

    /**
     * Returns the Cancelable so callers can abort; the listener receives raw framework callbacks.
     */
    public Callback.Cancelable sendPost(RequestParams requestParams, HttpBackListener httpBackListener) {
        return QS.http().post(requestParams, httpBackListener);
    }

}
