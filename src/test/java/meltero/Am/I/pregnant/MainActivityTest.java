/*
 * Robolectric tests drive MainActivity by touching its scanning pad, then check the pad drawable,
 * the scan line, the vibrator shadow, the started activity and the ad stubs. The main looper is
 * idled only where queued work must run, so the other tests see the state right after the touch.
 */
package meltero.Am.I.pregnant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ImageView pad;
    private View line;
    private ShadowVibrator vibrator;

    @Before
    public void start() {
        // setupActivity runs the activity through create, start and resume, so its views are laid
        // out and its ads requested before they are fetched.
        activity = Robolectric.setupActivity(MainActivity.class);
        pad = activity.findViewById(R.id.scanningImage);
        line = activity.findViewById(R.id.scanline);
        vibrator = shadowOf(activity.getSystemService(Vibrator.class));
    }

    private void touch(int action) {
        // Each event hits the pad at (10, 10) with down time 0 and no meta state.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    private int padDrawable() {
        // The background is identified by the resource id the drawable was created from, so it
        // compares directly with R.drawable ids.
        return shadowOf(pad.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsIdlePadAndLoadsAds() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(R.drawable.thumbred, padDrawable());
        assertEquals(View.INVISIBLE, line.getVisibility());
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getLoadedRequest());
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void holdingThePadScansAndVibrates() {
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.thumbgreen, padDrawable());
        assertEquals(View.VISIBLE, line.getVisibility());
        // The scan target is nine tenths of the pad height in integer maths: a 250 pixel pad gives
        // 2250 / 10 = 225.
        assertEquals(pad.getHeight() * 9 / 10, activity.finalHeight);
        // This rules out a pass where an unmeasured pad makes both sides zero.
        assertTrue(pad.getHeight() > 0);
        assertTrue(vibrator.isVibrating());
        // The pattern is no wait, 3000 ms on and no pause; repeat index 0 loops it from the start
        // until it is cancelled.
        assertArrayEquals(new long[] {0, 3000, 0}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
    }

    @Test
    public void liftingEarlyResetsTheScan() {
        touch(MotionEvent.ACTION_DOWN);
        // This fakes a scan partway along, so the reset back to 0 shows.
        activity.count = 2;
        touch(MotionEvent.ACTION_UP);
        // Running the queued work proves that no pending step still opens the result or finishes
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.thumbred, padDrawable());
        assertEquals(View.GONE, line.getVisibility());
        assertFalse(vibrator.isVibrating());
        assertEquals(0, activity.count);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // A cancel must stop the vibration and hide the line just as an up does.
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_CANCEL);
        assertFalse(vibrator.isVibrating());
        assertEquals(View.GONE, line.getVisibility());
    }

    @Test
    public void fullScanOpensResultAndShowsInterstitial() {
        AdRequest first = activity.mInterstitialAd.getLoadedRequest();
        touch(MotionEvent.ACTION_DOWN);
        // With the finger still down, idling lets the whole scan run out.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vibrator.isVibrating());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(calculateresult.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(activity.mInterstitialAd.isLoaded());
        // The stub's show clears its request, so a loaded ad with a different request proves a new
        // load after showing.
        assertNotSame(first, activity.mInterstitialAd.getLoadedRequest());
    }

    @Test
    public void resultScreenShowsEitherResult() {
        Set<CharSequence> seen = new HashSet<>();
        // With a fair coin, the chance of 40 launches missing either result is 2 × 2^-40, about
        // 1.8 in a trillion.
        for (int i = 0; i < 40; i++) {
            calculateresult result = Robolectric.setupActivity(calculateresult.class);
            seen.add(((TextView) result.findViewById(R.id.result)).getText().toString());
        }
        assertEquals(Set.of(activity.getString(R.string.pregnant), activity.getString(R.string.not_pregnant)), seen);
    }

    @Test
    public void backClosesTheScanScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
