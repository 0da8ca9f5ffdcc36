// Stand-in for Play Services' ResultCallback.
package com.google.android.gms.common.api;

public interface i<R> {
    void a(R result);
}
