/*
 * Runs a runtime permission request through a builder and turns its results into the caller's
 * callbacks. Granted permissions go one by one to onSuccess, denied ones call onDenied and show a
 * toast, and a third handler opens the app's system settings page. The handlers are plain
 * Function1 classes that unpack a List of permission names. Each is handed to the builder before
 * builder.a() is called last.
 */
package com.my.photo.arabickeyboard.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.my.photo.arabickeyboard.IM.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PermissionRequestKt {

   /**
    * Opens the system details screen for this app's own package and starts it for a result with
    * request code 101, so any result comes back to that activity with that code.
    */
   public static final void openAppSettings(Activity activity) {
       Intrinsics.checkNotNullParameter(activity, "activity");
       Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
       intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
       activity.startActivityForResult(intent, 101);

   }

    public static final void requestAllPermissions(Activity activity,
                                                   Context context,
                                                   Function1<? super String, Unit> onSuccess,
                                                   Function0<Unit> onDenied, String...allPerms) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        Intrinsics.checkNotNullParameter(allPerms, "allPerms");
        // The context is cast to FragmentActivity, so a context of any other kind throws
        // ClassCastException here.
        d.d.a.a_2 builder=d.d.a.b((FragmentActivity)context);
        builder.h(allPerms);
         class SuccessHandler extends Lambda implements Function1{
            SuccessHandler() {
                super(1);
            }

            /**
             * Calls onSuccess once for each name in the list, in list order; an empty list calls
             * nothing.
             */
            public final void handle(List<String> permissions) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                for (String permission:permissions){
                    onSuccess.invoke(permission);
                }
            }

            public Object invoke(Object p1) {
                handle((List)p1);
                return Unit.INSTANCE;
            }
        };
        builder.b(new SuccessHandler());

        class DeniedHandler extends Lambda implements Function1{
            DeniedHandler() {
                super(1);
            }

            /**
             * onDenied takes no argument and runs once per entry, so a list of two denied
             * permissions calls it twice. The toast is shown once, even for an empty list.
             */
            public final void handle(List<String> permissions) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                for (String permission:permissions){
                    onDenied.invoke();
                }
                Toast.makeText(activity
                        .getApplicationContext(), activity
                        .getString(R.string.permisson_denied), Toast.LENGTH_LONG).show();

            }

            public Object invoke(Object p1) {
                handle((List)p1);
                return Unit.INSTANCE;
            }
        };
        builder.d(new DeniedHandler());
        class OpenSettingsHandler extends Lambda implements Function1{
            OpenSettingsHandler() {
                super(1);
            }

            /**
             * Opens app settings whatever the list holds, including an empty list.
             */
            public final void handle(List<String> permissions) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                for (String permission:permissions){

                }
                openAppSettings(activity);

            }

            public Object invoke(Object p1) {
                handle((List)p1);
                return Unit.INSTANCE;
            }
        };
        builder.e(new OpenSettingsHandler());
        builder.a();
    }

}
