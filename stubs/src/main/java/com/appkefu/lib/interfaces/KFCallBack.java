// Stand-in for appkefu's chat callback type (com.appkefu.lib.interfaces), written for this
// project: the last parameter of KFAPIs.startChat. The app passes null, and this build has no
// chat, so it declares no callbacks.
package com.appkefu.lib.interfaces;

public interface KFCallBack {
}
