/*
 * Drives SplashActivity through Robolectric to check the first-run terms screen and the delayed
 * hand-off to EnableKeyboard. Each test builds the activity with setup(), which runs it up to
 * resumed. It then reads view visibility and the shadow's queue of started activities. Timing is
 * checked by moving the main looper's clock with idleFor. Nothing may start before the five-second
 * mark, and EnableKeyboard must start at it. The third test needs acceptance to outlive a
 * destroyed instance, because a fresh one must show the loader at once.
 */
package com.my.photo.arabickeyboard.viewf.activities_f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.my.photo.arabickeyboard.EnableKeyboard;
import com.my.photo.arabickeyboard.IM.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchShowsTermsWhoseLinkOpensInACustomTab() {
        // Robolectric gives each test fresh app storage, so nothing has been accepted yet. The
        // terms text and accept button show, and the loader (avi) is hidden.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView terms = activity.findViewById(R.id.tvTermsAndConditions);
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
        // The terms text must carry exactly one ClickableSpan. Calling its onClick runs the link's
        // handler without a touch event.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);

        links[0].onClick(terms);
        // The link opens through a started ACTION_VIEW intent. Its EXTRA_SESSION extra marks it as
        // a Custom Tabs intent rather than a plain view intent.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.com/privacy-policy", tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void acceptShowsLoaderAndOpensEnableKeyboardAfterFiveSeconds() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.findViewById(R.id.btnAccept).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.avi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvTermsAndConditions).getVisibility());
        // At 4900 ms after the click nothing has started, and the next 100 ms reaches 5000 ms,
        // where EnableKeyboard must start. This pins the delay to the range above 4900 ms and up
        // to 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(EnableKeyboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptIsStoredSoALaterLaunchWaitsWithTheLoaderAndWaitsAgainAfterLeaving() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().findViewById(R.id.btnAccept).performClick();
        // Destroying the instance that accepted checks that acceptance is stored outside the
        // activity.
        controller.pause().stop().destroy();
        // The later launch skips the terms and waits with the loader showing.
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnAccept).getVisibility());

        // Trace: 3 s pass, then the activity is stopped for 3 s and brought back. A further 4 s
        // gives no start, and the fifth second does. So leaving cancels the pending hand-off, and
        // nothing fires while stopped. Coming back starts a full 5 s wait, rather than finishing
        // the 2 s that were left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(EnableKeyboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
