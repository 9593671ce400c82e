/*
 * Mutable record of one download: its options (resume, rename), target path, state and percent
 * progress, which DownloadCallback updates. equals and hashCode use only url and fileSavePath, so
 * changes to label, state or progress do not change a task's identity in sets or maps.
 */
package com.zalneria.qssdk.http.download;

/**
 * 一个下载任务的信息；url和保存路径相同即视为同一个任务
 */
public class DownloadInfo {

    private String url;
    private String label;
    private String fileSavePath;
    private boolean autoResume;
    private boolean autoRename;
    /**
     * A new task starts as WAITING until a callback changes it.
     */
    private DownloadState state = DownloadState.WAITING;
    private int progress; //0-100

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadInfo)) return false;
        DownloadInfo that = (DownloadInfo) o;
        // Null-safe on both fields, so two infos with null url match on that field. The label is
        // ignored, so the same url and path under different labels count as one task.
        return (url == null ? that.url == null : url.equals(that.url))
                && (fileSavePath == null ? that.fileSavePath == null : fileSavePath.equals(that.fileSavePath));
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        // The url hash times 31 plus the path hash, with 0 for null, built from the same two
        // fields that equals compares.
        result = 31 * result + (fileSavePath != null ? fileSavePath.hashCode() : 0);
        return result;
    }
}
