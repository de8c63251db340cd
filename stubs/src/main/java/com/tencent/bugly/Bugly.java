// Stand-in for Bugly (com.tencent.bugly), written for this project: crash and upgrade reports
// are a remote service not available in this build; init only logs that it was called.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "crash and upgrade reports are not available in this build (app id " + appId + ")");
    }
}
