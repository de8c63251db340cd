// Stand-in for Bugly's UpgradeInfo (com.tencent.bugly.beta), written for this project: the
// description of a newer version; this build never knows of one.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
