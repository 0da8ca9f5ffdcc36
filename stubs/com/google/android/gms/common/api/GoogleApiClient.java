// Stand-in for the Play Games sign-in client (Play Services is not available here): connect()
// signs in at once; a test's own call to failWith(...) makes connecting fail with that result.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class GoogleApiClient {
    private static com.google.android.gms.common.a_2 failure;

    private final b connectionCallbacks;
    private final c failedListener;
    private boolean connected;

    GoogleApiClient(b connectionCallbacks, c failedListener) {
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    public static void failWith(com.google.android.gms.common.a_2 result) {
        failure = result;
    }

    public void connect() {
        if (failure != null) {
            failedListener.a(failure);
            return;
        }
        connected = true;
        connectionCallbacks.a((Bundle) null);
    }

    public void disconnect() {
        connected = false;
    }

    // is connected
    public boolean b() {
        return connected;
    }

    // connection callbacks
    public interface b {
        void a(Bundle connectionHint);

        void c(int cause);
    }

    // connection failed listener
    public interface c {
        void a(com.google.android.gms.common.a_2 result);
    }

    // builder
    public static class a_2 {
        private b connectionCallbacks;
        private c failedListener;
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(b callbacks) {
            connectionCallbacks = callbacks;
            return this;
        }

        public a_2 a(c listener) {
            failedListener = listener;
            return this;
        }

        // api or scope: the stand-in serves Play Games only
        public a_2 a(String apiOrScope) {
            return this;
        }

        // build
        public GoogleApiClient b() {
            return new GoogleApiClient(connectionCallbacks, failedListener);
        }
    }
}
