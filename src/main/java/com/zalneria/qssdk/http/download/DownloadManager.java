/*
 * Starts, tracks, cancels and removes file downloads through xUtils, logging each state change.
 * startDownload builds a DownloadInfo and a DownloadCallback for one URL, queues an HTTP GET on a
 * shared executor, and records the pair in an ordered list and in a map keyed by the info. The
 * stop and remove methods look the callback up in that map and cancel it, so a download must be
 * started before it can be stopped. The list order backs the index-based accessors.
 */
package com.zalneria.qssdk.http.download;

import org.xutils.x;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import com.zalneria.android.framework.common.util.LogUtils;
import org.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class DownloadManager {

    /**
     * volatile so that, under the double-checked locking in getInstance, a thread that sees a
     * non-null instance also sees it fully built.
     */
    private static volatile DownloadManager instance;

    private static final int MAX_DOWNLOAD_THREAD = 7;

    /**
     * One executor is passed to every request, so all downloads share a pool sized by
     * MAX_DOWNLOAD_THREAD.
     */
    private final Executor executor = new PriorityExecutor(MAX_DOWNLOAD_THREAD, true);
    private final List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>();
    /**
     * Maps each info to its callback; that callback also serves as the Cancelable that the stop
     * methods cancel.
     */
    private final ConcurrentHashMap<DownloadInfo, DownloadCallback> callbackMap = new ConcurrentHashMap<DownloadInfo, DownloadCallback>(5);

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    // Logs the current state of the download
    public void updateDownloadInfo(DownloadInfo downloadInfo) {
        switch (downloadInfo.getState()) {
            case STARTED:
                LogUtils.v("下载进度："+downloadInfo.getProgress());
                break;
            case FINISHED:
                LogUtils.v("下载完成");
                break;
            case STOPPED:
                LogUtils.v("下载暂停");
                break;
            case ERROR:
                LogUtils.v("下载出错");
                break;
            // States without a case here produce no log line.
            default:
                break;

        }
    }

    public int getDownloadListCount() {
        return downloadInfoList.size();
    }

    public DownloadInfo getDownloadInfo(int index) {
        return downloadInfoList.get(index);
    }

    public synchronized void startDownload(
            String url,
            String label,
            String saveFilePath,
            boolean autoResume,
            boolean autoRename) {

        // The path is made absolute first, so a relative saveFilePath resolves against the process
        // working directory.
        String fileSavePath = new File(saveFilePath).getAbsolutePath();

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setUrl(url);
        downloadInfo.setAutoRename(autoRename);
        downloadInfo.setAutoResume(autoResume);
        downloadInfo.setLabel(label);
        downloadInfo.setFileSavePath(fileSavePath);
        // The callback keeps the info and, through setDownloadManager, a reference back to this
        // manager.
        DownloadCallback downloadCallback = new DownloadCallback(downloadInfo);
        downloadCallback.setDownloadManager(this);

        RequestParams params = new RequestParams(url);
        params.setAutoResume(downloadInfo.isAutoResume());
        params.setAutoRename(downloadInfo.isAutoRename());
        params.setSaveFilePath(downloadInfo.getFileSavePath());
        params.setExecutor(executor);
        params.setCancelFast(true);

        // The request is queued here; its handle goes into the callback before the callback is
        // stored, so a later stop reaches the live request.
        Callback.Cancelable cancelable = x.http().get(params, downloadCallback);
        downloadCallback.setCancelable(cancelable);

        callbackMap.put(downloadInfo, downloadCallback);

        // If an equal entry is already listed, the new info takes its place at the same index, so
        // positions used by index callers stay stable; otherwise it is appended.
        if (downloadInfoList.contains(downloadInfo)) {
            int index = downloadInfoList.indexOf(downloadInfo);
            downloadInfoList.remove(downloadInfo);
            downloadInfoList.add(index, downloadInfo);
        } else {
            downloadInfoList.add(downloadInfo);
        }
    }

    public void stopDownload(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        DownloadInfo downloadInfo = downloadInfoList.get(index);
        stopDownload(downloadInfo);
    }

    public void stopDownload(DownloadInfo downloadInfo) {
        Callback.Cancelable cancelable = callbackMap.get(downloadInfo);
        // A null lookup, as for an info that was never started or was already removed, makes this
        // a no-op.
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    public synchronized void stopAllDownload() {
        for (DownloadInfo downloadInfo : downloadInfoList) {
            Callback.Cancelable cancelable = callbackMap.get(downloadInfo);
            if (cancelable != null) {
                cancelable.cancel();
            }
        }
    }

    public synchronized void removeDownload(int index) {
        DownloadInfo downloadInfo = downloadInfoList.get(index);
        // Cancel first, because stopDownload finds the callback through the map entry that the
        // next lines delete.
        stopDownload(downloadInfo);
        downloadInfoList.remove(index);
        callbackMap.remove(downloadInfo);
    }

    public synchronized void removeDownload(DownloadInfo downloadInfo) {
        stopDownload(downloadInfo);
        downloadInfoList.remove(downloadInfo);
        callbackMap.remove(downloadInfo);
    }
}
