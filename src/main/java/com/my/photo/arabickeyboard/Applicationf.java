package com.my.photo.arabickeyboard;

import android.content.Context;

import c.p.a;

import com.notifications.firebase.services.MessagingService;

import g.y.d.i_2;

public final class Applicationf extends c.p.b_2 {
    /**
     * The base context is attached first, then a.l is called with this instance, all before
     * onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        i_2.e(base, "base");
        super.attachBaseContext(base);
        a.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessagingService.l.b(this);
    }
}
