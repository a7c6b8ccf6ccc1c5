package com.my.photo.arabickeyboard;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.notifications.firebase.services.MessagingService;

import kotlin.jvm.internal.Intrinsics;

public final class Applicationf extends MultiDexApplication {
    /**
     * The base context is attached first, then MultiDex.install is called with this instance, all before
     * onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessagingService.l.b(this);
    }
}
