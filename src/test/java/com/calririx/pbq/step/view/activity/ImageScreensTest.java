/*
 * Robolectric test of the join screen: it checks the bar title, waits for the large image to load
 * into its ImageView, then clicks the call button and inspects the dial intent it starts.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    @Test
    public void joinShowsItsImageAndCallOpensTheDialer() {
        JoinActivity activity = Robolectric.setupActivity(JoinActivity.class);
        assertEquals("合作加盟", ((TextView) activity.findViewById(R.id.bar_title)).getText().toString());
        ImageView image = activity.findViewById(R.id.join_big);
        // The image arrives asynchronously, so the drawable is polled rather than read once.
        TestSupport.waitFor(() -> image.getDrawable() != null);

        activity.findViewById(R.id.call).performClick();
        // Robolectric records started intents instead of launching them; ACTION_DIAL only opens
        // the dialer with the number filled in.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-1234567", dial.getData().toString());
    }
}
