package com.my.photo.arabickeyboard;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.my.photo.arabickeyboard.IM.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestingfTest {

    @Test
    public void opensWithItsAdViewHiddenWhenNoAdComes() {
        Testingf activity = Robolectric.buildActivity(Testingf.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.nativeAdview).getVisibility());
    }
}
