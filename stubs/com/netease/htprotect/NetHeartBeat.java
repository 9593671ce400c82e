// Stand-in for the anti-cheat SDK's (NetEase htprotect) heartbeat entry, which cannot be had here.
// It keeps the one registered receiver and hands it whatever the anti-cheat side reports; here a
// test plays that side through report().
package com.netease.htprotect;

public class NetHeartBeat {

    public interface InfoReceiver {
        void onReceive(int type, String info);
    }

    private static InfoReceiver receiver;

    public static void registerInfoReceiver(InfoReceiver infoReceiver) {
        receiver = infoReceiver;
    }

    /**
     * The anti-cheat side's report: passed on to the registered receiver, dropped when there is none.
     */
    public static void report(int type, String info) {
        InfoReceiver current = receiver;
        if (current != null) {
            current.onReceive(type, info);
        }
    }
}
