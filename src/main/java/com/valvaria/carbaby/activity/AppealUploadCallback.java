/*
 * Bridges an OkHttp upload to the form screens' reply handling. Each OkHttp callback stores its
 * text and reposts this object to the main thread. There run hands a stored reply to
 * FormSubmitCallback.onFailure, or the network error to its onSuccess, following that class's
 * swapped convention.
 */
package com.valvaria.carbaby.activity;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * OkHttp answers on its own thread; the answer is handled on the main thread, as a submitted form.
 */
class AppealUploadCallback implements Callback, Runnable {
    final AppealActivity activity;
    private String reply;
    private String error;

    AppealUploadCallback(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        error = e.toString();
        activity.runOnUiThread(this);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        reply = response.body().string();
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        // Dismissing before the branch closes the dialog on a network error as well as on a reply.
        activity.loadingDialog.dismiss();
        // reply stays null only when onFailure ran, because onResponse either sets it or throws
        // before posting.
        if (reply == null) {
            new FormSubmitCallback(activity).onSuccess(error);
        } else {
            new FormSubmitCallback(activity).onFailure(reply);
        }
    }
}
