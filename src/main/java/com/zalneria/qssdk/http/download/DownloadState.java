/*
 * States of a download, which DownloadCallback sets from the xUtils callbacks.
 */
package com.zalneria.qssdk.http.download;

/**
 * 下载状态
 */
public enum DownloadState {
    WAITING, STARTED, FINISHED, STOPPED, ERROR
}
