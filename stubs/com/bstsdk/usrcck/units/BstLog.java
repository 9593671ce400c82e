// Stand-in for the channel SDK's (com.bstsdk.usrcck) log switch, which cannot be had here;
// enable() does nothing.
package com.bstsdk.usrcck.units;

public class BstLog {

    public static void enable() {
    }
}
