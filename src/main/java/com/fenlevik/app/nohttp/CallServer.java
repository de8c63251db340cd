/*
 * Keeps a single NoHttp request queue behind a lazily made singleton and sends requests through
 * it. add wraps the caller's HttpListener in a ResponseListener, which forwards start, success and
 * failure and, when asked, shows a loading dialog for the life of the request. The what code
 * passes through unchanged, so one listener can tell its requests apart.
 */
package com.fenlevik.app.nohttp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenlevik.app.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * The app's one request queue. Replies reach the HttpListener later, on the main thread.
 */
public class CallServer {

    private static CallServer callServer;

    private RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * synchronized so that two threads asking at once cannot build two queues.
     */
    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * Queues the request. With isLoading a loading dialog shows until the request ends; with
     * canCancel, backing out of that dialog cancels the request, which then delivers nothing.
     */
    public <T> void add(Context context, int what, Request<T> request, HttpListener<T> listener, boolean canCancel, boolean isLoading) {
        requestQueue.add(what, request, new ResponseListener<T>(context, request, listener, canCancel, isLoading));
    }

    private static class ResponseListener<T> implements OnResponseListener<T> {

        private Activity activity;
        private Dialog loadingDialog;
        private HttpListener<T> listener;

        ResponseListener(Context context, final Request<T> request, HttpListener<T> listener, boolean canCancel, boolean isLoading) {
            this.listener = listener;
            // The dialog needs a live Activity window. With any other context, or with a finishing
            // activity, no dialog is shown and activity stays null.
            if (isLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
                activity = (Activity) context;
                loadingDialog = new Dialog(activity, R.style.dialog_style);
                loadingDialog.setContentView(R.layout.dialog_loading);
                loadingDialog.setCancelable(canCancel);
                // Taps outside never cancel the dialog; only the back key does, and only when
                // canCancel is set.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        request.cancel();
                    }
                });
                loadingDialog.show();
            }
        }

        @Override
        public void onStart(int what) {
            listener.onStart(what);
        }

        @Override
        public void onSucceed(int what, Response<T> response) {
            listener.onSucceed(what, response);
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            listener.onFailed(what, url, tag, exception, responseCode, networkMillis);
        }

        @Override
        public void onFinish(int what) {
            // loadingDialog is checked first because activity is set only when the dialog exists.
            // The destroyed check skips dismissing a dialog whose window is already gone. onFinish
            // is not forwarded, since HttpListener has no such callback.
            if (loadingDialog != null && loadingDialog.isShowing() && !activity.isDestroyed()) {
                loadingDialog.dismiss();
            }
        }
    }
}
