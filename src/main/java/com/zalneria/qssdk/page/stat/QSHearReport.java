/*
 * Sends a heartbeat request for one user from a background thread every five minutes. If the
 * server answers with the addiction code, it shows a dialog once. start creates the thread and a
 * handler that reports and then schedules its own next message. onStop cancels the last request
 * and ends the loop. Each report reads the role and server ids from the platform adapter when it
 * is sent, so later changes are picked up.
 */
package com.zalneria.qssdk.page.stat;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.xutils.common.Callback.Cancelable;
import com.zalneria.android.framework.common.util.LogUtils;
import com.zalneria.qssdk.constants.QsErrorCode;
import com.zalneria.qssdk.http.HttpBackListener;
import com.zalneria.qssdk.http.QsHttpManager;
import com.zalneria.qssdk.http.request.ReqHeatCreateLog;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.http.response.bean.RespAdditionBean;
import com.zalneria.qssdk.manager.ModuleManager;
import com.zalneria.qssdk.openapi.QsSdkHandler;
import com.zalneria.qssdk.page.view.dialog.QSAdditionFragment;

public class QSHearReport {

    /**
     * Holds only the latest request; each new report overwrites it, so earlier requests can no
     * longer be cancelled from here.
     */
    private Cancelable cancelable;

    private HandlerThread handlerThread;

    private Handler mReportHandler;

    private final int MESSAGE_REPORT = 0;

    /**
     * Seconds between reports; multiplied by 1000 below this gives 300000 ms, which is five
     * minutes.
     */
    private final int INITRVAL_TIME = 300;

    /**
     * Kept so the addiction dialog is created and shown at most once for this instance.
     */
    private QSAdditionFragment additionFragment;

    public QSHearReport() {
    }


    public void start(final String userId) {

        handlerThread = new HandlerThread("QSHearReport");
        handlerThread.start();
        mReportHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                LogUtils.d("heat report");
                // Each handled report queues the next one, so the loop runs until its queued
                // messages are removed.
                if (msg.what == MESSAGE_REPORT) {
                    report(userId);
                    //延迟5分钟进行二次操作
                    mReportHandler.sendEmptyMessageDelayed(MESSAGE_REPORT,
                            INITRVAL_TIME * 1000);
                }
            }
        };

        // The first report goes out at once, not after one interval.
        mReportHandler.sendEmptyMessage(MESSAGE_REPORT);
    }

    /**
     * Report
     */
    private void report(String user_id) {
        // The user id comes from start; the role and server ids are read fresh for each request.
        ReqHeatCreateLog reqHeatCreateLog = new ReqHeatCreateLog();
        reqHeatCreateLog.user_id = user_id;
        reqHeatCreateLog.role_id = QsSdkHandler.getInstance().getPlatformAdapter().getRoleId();
        reqHeatCreateLog.server_id = QsSdkHandler.getInstance().getPlatformAdapter().getServerId();


        cancelable = QsHttpManager.getInstance().sendPost(reqHeatCreateLog, new HttpBackListener<RespDTO<RespAdditionBean>>() {
            @Override
            public void onResult(RespDTO<RespAdditionBean> result) {
                // Other codes and errors are ignored, and the loop keeps running either way.
                if (result.code == QsErrorCode.QS_ADDICTION) {
                    if (additionFragment == null) {
                        additionFragment = new QSAdditionFragment();
                        Bundle args = new Bundle();
                        args.putString("content", result.getMsg());
                        additionFragment.setArguments(args);

                        additionFragment.show(ModuleManager.getInstance().getActivity(),
                                additionFragment,
                                "additionFragment");


                    }
                }
            }

            @Override
            public void onError(RespDTO error) {
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Cancels the pending request, ends the looper thread and drops any queued report, so no
     * further heartbeat is sent.
     */
    public void onStop() {
        if (cancelable != null) {
            cancelable.cancel();

        }
        if (handlerThread != null && handlerThread.isAlive()) {
            handlerThread.quit();
            handlerThread = null;
        }
        if (mReportHandler != null) {
            mReportHandler.removeCallbacksAndMessages(null);
        }


    }
}
