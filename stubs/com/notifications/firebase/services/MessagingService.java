// Stand-in for the push-notification service, which no registry here serves: the app registers with it
// at start (MessagingService.l.b(context)) and it does nothing.
package com.notifications.firebase.services;

import android.content.Context;

public class MessagingService {
    public static final Companion l = new Companion();

    public static final class Companion {
        public void b(Context context) {
        }
    }
}
