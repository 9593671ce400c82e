/*
 * xUtils calls these methods as a download moves on. Each one sets the state, and where known the
 * progress, on the one DownloadInfo and passes it to DownloadManager.updateDownloadInfo.
 * setDownloadManager must be called before any callback fires, and setCancelable links the running
 * request so that cancel can stop it.
 */
package com.zalneria.qssdk.http.download;

import org.xutils.common.Callback;

import java.io.File;

/**
 * 一个下载任务的回调：把xUtils的每个回调写进DownloadInfo，再交给DownloadManager
 */
public class DownloadCallback implements Callback.CommonCallback<File>, Callback.ProgressCallback<File>, Callback.Cancelable {

    private final DownloadInfo downloadInfo;
    private DownloadManager downloadManager;
    /**
     * Null until setCancelable is called; until then cancel only sets the flag.
     */
    private Cancelable cancelable;
    private boolean cancelled = false;

    public DownloadCallback(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public void setDownloadManager(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public void setCancelable(Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void onWaiting() {
        downloadInfo.setState(DownloadState.WAITING);
        downloadManager.updateDownloadInfo(downloadInfo);
    }

    @Override
    public void onStarted() {
        downloadInfo.setState(DownloadState.STARTED);
        downloadManager.updateDownloadInfo(downloadInfo);
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        downloadInfo.setState(DownloadState.STARTED);
        // total is not known (0 or less) when the server sends no length.
        if (total > 0) {
            // Multiplying before dividing keeps the percent exact in long arithmetic: 3,500,000 of
            // 10,000,000 bytes gives 35.
            downloadInfo.setProgress((int) (current * 100 / total));
        }
        downloadManager.updateDownloadInfo(downloadInfo);
    }

    @Override
    public void onSuccess(File result) {
        downloadInfo.setState(DownloadState.FINISHED);
        // Set to 100 even when total was never known, so a finished task shows full progress.
        downloadInfo.setProgress(100);
        downloadManager.updateDownloadInfo(downloadInfo);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        downloadInfo.setState(DownloadState.ERROR);
        downloadManager.updateDownloadInfo(downloadInfo);
    }

    @Override
    public void onCancelled(CancelledException cex) {
        downloadInfo.setState(DownloadState.STOPPED);
        downloadManager.updateDownloadInfo(downloadInfo);
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void cancel() {
        // The flag is set even when no request is linked yet, so isCancelled reports true at once.
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
