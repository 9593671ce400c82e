/*
 * Lazily created singleton that hands GET and POST requests to the xUtils HTTP service and returns
 * its Cancelable.
 */
package com.zalneria.qssdk.http;

import org.xutils.x;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class QsHttpManager {
    private static volatile QsHttpManager qsHttpManager;

    public static QsHttpManager getInstance() {
        // Double-checked locking; the volatile field makes the new instance visible fully built to
        // other threads.
        if (qsHttpManager == null) {
            synchronized (QsHttpManager.class) {
                if (qsHttpManager == null) {
                    qsHttpManager = new QsHttpManager();
                }
            }
        }
        return qsHttpManager;
    }

    public Callback.Cancelable sendGet(RequestParams requestParams, HttpBackListener httpListener) {
        return x.http().get(requestParams, httpListener);
    }

    public Callback.Cancelable sendPost(RequestParams requestParams, HttpBackListener httpBackListener) {
        return x.http().post(requestParams, httpBackListener);
    }

}
