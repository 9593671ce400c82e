// Stand-in for the channel SDK's (com.bstsdk.usrcck) Application base class, which cannot be had
// here; it adds nothing to android.app.Application.
package com.bstsdk.usrcck;

import android.app.Application;

public class BstApp extends Application {
}
