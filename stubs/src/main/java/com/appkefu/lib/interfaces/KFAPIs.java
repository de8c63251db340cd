// Stand-in for appkefu's KFAPIs (com.appkefu.lib.interfaces), written for this project:
// customer-service chat is a remote service not available in this build. The calls are logged,
// and startChat tells the user with a Toast that chat is not available.
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class KFAPIs {

    private static final String TAG = "KFAPIs";

    public static void visitorLogin(Context context) {
        Log.i(TAG, "visitorLogin: customer-service chat is not available in this build");
    }

    public static void setTagNickname(String nickname, Context context) {
        Log.i(TAG, "setTagNickname: " + nickname);
    }

    public static void startChat(Context context, String workgroupName, String chatTitle, String firstMessage,
                                 boolean showCustomMenu, int historyMessageCount, String kefuAvatarUrl,
                                 String userAvatarUrl, boolean robotFirst, boolean forceEvaluate,
                                 KFCallBack callBack) {
        Log.i(TAG, "startChat: workgroup " + workgroupName + ", title " + chatTitle + ", user avatar " + userAvatarUrl);
        Toast.makeText(context, "在线客服在此版本中不可用", Toast.LENGTH_SHORT).show();
    }
}
