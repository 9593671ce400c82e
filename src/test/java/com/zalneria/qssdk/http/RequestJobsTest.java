package com.zalneria.qssdk.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import com.zalneria.android.framework.common.util.ChannelUtils;
import com.zalneria.qssdk.Jobs;
import com.zalneria.qssdk.http.download.DownloadInfo;
import com.zalneria.qssdk.http.download.DownloadManager;
import com.zalneria.qssdk.http.download.DownloadState;
import com.zalneria.qssdk.http.request.ReqGetCaptcha;
import com.zalneria.qssdk.http.response.RespDTO;
import com.zalneria.qssdk.manager.config.ConfigHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import qsbackend.BackendServer;

/** DownloadManager, request signing and the channel id (promoteId header). */
@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {

    private static String base() {
        return ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkRequestUrl().getApiUrl();
    }

    private static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    private static boolean ended(DownloadInfo info) {
        return info.getState() == DownloadState.FINISHED || info.getState() == DownloadState.STOPPED
                || info.getState() == DownloadState.ERROR;
    }

    /** Sends the request as the SDK's screens do and waits for the stand-in's answer. */
    private static RespDTO<?> send(RequestParams request) {
        final RespDTO<?>[] answer = new RespDTO<?>[1];
        QsHttpManager.getInstance().sendPost(request, new HttpBackListener<RespDTO<Object>>() {
            @Override
            public void onResult(RespDTO<Object> result) {
                answer[0] = result;
            }

            @Override
            public void onError(RespDTO error) {
                answer[0] = error;
            }

            @Override
            public void onFinish() {
            }
        });
        Jobs.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** A captcha request marked by its timestamp, and the headers the stand-in received with it. */
    private static Map<String, String> headersOf(BackendServer server, String timestamp) {
        List<Map<String, String>> forms = server.requests("user/getCaptcha");
        for (int i = forms.size() - 1; i >= 0; i--) {
            if (timestamp.equals(forms.get(i).get("timestamp"))) {
                return server.headers("user/getCaptcha").get(i);
            }
        }
        throw new AssertionError("request not received");
    }

    private static ReqGetCaptcha captcha(String timestamp) {
        ReqGetCaptcha request = new ReqGetCaptcha();
        request.timestamp = timestamp;
        return request;
    }

    @Test
    public void downloadSavesTheServedFileAtThePath() throws Exception {
        BackendServer server = Jobs.server();
        File target = file("patches/patch-1.bin");
        DownloadManager manager = DownloadManager.getInstance();
        manager.startDownload(base() + "/download/patch-1.bin", "patch", target.getPath(), false, false);
        DownloadInfo info = manager.getDownloadInfo(manager.getDownloadListCount() - 1);
        Jobs.idleUntil(() -> ended(info));
        assertEquals(DownloadState.FINISHED, info.getState());
        assertEquals(100, info.getProgress());
        assertArrayEquals(server.downloadBytes("patch-1.bin"), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void downloadStopErrorsAndList() {
        Jobs.server();
        DownloadManager manager = DownloadManager.getInstance();
        int before = manager.getDownloadListCount();
        manager.startDownload(base() + "/download/stopped.bin", "stopped", file("stopped.bin").getPath(), false, false);
        manager.stopDownload(before);
        manager.startDownload(base() + "/download/", "missing", file("missing.bin").getPath(), false, false);
        manager.startDownload("htp:/no host", "bad", file("bad.bin").getPath(), false, false);
        manager.startDownload(base() + "/download/removed.bin", "removed", file("removed.bin").getPath(), false, false);
        DownloadInfo removed = manager.getDownloadInfo(before + 3);
        manager.removeDownload(before + 3); // a running download is stopped as it is removed
        assertEquals(before + 3, manager.getDownloadListCount());
        DownloadInfo stopped = manager.getDownloadInfo(before);
        DownloadInfo missing = manager.getDownloadInfo(before + 1);
        DownloadInfo bad = manager.getDownloadInfo(before + 2);
        Jobs.idleUntil(() -> ended(stopped) && ended(missing) && ended(bad) && ended(removed));
        assertEquals(DownloadState.STOPPED, stopped.getState());
        assertEquals(DownloadState.ERROR, missing.getState()); // 404
        assertEquals(DownloadState.ERROR, bad.getState());
        assertEquals(DownloadState.STOPPED, removed.getState());

        // the same url and path again replaces the entry where it stands
        manager.startDownload(base() + "/download/", "missing", file("missing.bin").getPath(), false, false);
        assertEquals(before + 3, manager.getDownloadListCount());
        assertNotSame(missing, manager.getDownloadInfo(before + 1));
        assertEquals(missing, manager.getDownloadInfo(before + 1));
        assertSame(bad, manager.getDownloadInfo(before + 2));

        manager.removeDownload(manager.getDownloadInfo(before + 1));
        manager.removeDownload(before);
        assertEquals(before + 1, manager.getDownloadListCount());
        assertSame(bad, manager.getDownloadInfo(before));
        manager.removeDownload(bad);
        assertEquals(before, manager.getDownloadListCount());
    }

    @Test
    public void signedRequestIsAcceptedWithTheSdkHeaders() {
        BackendServer server = Jobs.server();
        String timestamp = "sign-" + System.nanoTime();
        assertEquals(0, send(captcha(timestamp)).code);
        Map<String, String> headers = headersOf(server, timestamp);
        assertEquals("1001", headers.get("packageId"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), headers.get("packageName"));
        assertEquals("2", headers.get("platform"));
        assertEquals("0", headers.get("promoteId"));
    }

    @Test
    public void signRules() {
        Jobs.server();
        // Keys whose Chinese collated order differs from plain char order ("Zeta" sorts last).
        ReqGetCaptcha collated = captcha("order-" + System.nanoTime());
        collated.addBodyParameter("Zeta", "z");
        collated.addBodyParameter("alpha", "a");
        assertEquals(0, send(collated).code);

        String secret = ConfigHandler.getInstance().getQsConfigParamsBean().getQsSdkAppSecret();
        ConfigHandler.getInstance().getQsConfigParamsBean().setQsSdkAppSecret("another-secret");
        try {
            assertEquals(1001, send(captcha("other-" + System.nanoTime())).code);
        } finally {
            ConfigHandler.getInstance().getQsConfigParamsBean().setQsSdkAppSecret(secret);
        }
    }

    /** The installed APK as packaging leaves it: a zip, here with that comment (or none). */
    private static Context installedApk(String comment) throws Exception {
        final File apk = file("installed-" + System.nanoTime() + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[] {1, 2, 3});
            zip.closeEntry();
            if (comment != null) {
                zip.setComment(comment);
            }
        }
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageResourcePath() {
                return apk.getPath();
            }
        };
    }

    @Test
    public void channelIdFromTheApkGoesOutAsPromoteId() throws Exception {
        BackendServer server = Jobs.server();
        Context context = installedApk("31337");
        assertEquals("31337", ChannelUtils.getAdChannelId(context));
        assertEquals("31337", ChannelUtils.getPromoteInfo(context));
        // as QsSdkApplication's start reads the config from the installed package
        ConfigHandler.getInstance().initConfigFile(context);
        String timestamp = "promote-" + System.nanoTime();
        assertEquals(0, send(captcha(timestamp)).code);
        assertEquals("31337", headersOf(server, timestamp).get("promoteId"));
    }

    @Test
    public void channelIdWithoutComment() throws Exception {
        Context plain = installedApk(null);
        assertEquals("0", ChannelUtils.getAdChannelId(plain));
        assertEquals("", ChannelUtils.getPromoteInfo(plain));
        Context none = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageResourcePath() {
                return file("no-such.apk").getPath();
            }
        };
        assertEquals("0", ChannelUtils.getAdChannelId(none));
        assertEquals("", ChannelUtils.getPromoteInfo(none));
    }
}
