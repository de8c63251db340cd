// Stand-in for Bugly's Beta (com.tencent.bugly.beta), written for this project: the upgrade
// service is not available in this build, so no upgrade is ever known.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    public static boolean autoInit;

    /**
     * Always null: no upgrade is known.
     */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
        Log.i("Beta", "upgrade check: the upgrade service is not available in this build");
    }
}
