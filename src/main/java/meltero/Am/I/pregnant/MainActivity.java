/*
 * Turns a thumb image into a hold-to-scan control. Pressing it starts a continuous vibration and a
 * scan line sliding down and back. If the finger stays down until the animation has repeated three
 * times, the calculateresult activity opens, this activity finishes, and an interstitial ad is
 * shown if one has loaded. Lifting the finger or a cancelled touch stops everything and resets the
 * shared repeat counter. A banner ad loads on creation, and a new interstitial is requested again
 * each time one is closed.
 */
package meltero.Am.I.pregnant;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity
{

    /**
     * Built in the layout callback and shared with the touch listener, so it stays null until the
     * first layout pass has run.
     */
    TranslateAnimation animation;
    int finalHeight;
    /**
     * Counts animation repeats during one press; it returns to zero when a scan completes or the
     * finger is lifted.
     */
    int count;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Scanline();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        requestNewInterstitial();
        // Reloading after each close means a later displayInterstitial call can find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdClosed()
            {
                requestNewInterstitial();
            }
        });
        //banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    //full screen ads
    private void displayInterstitial()
    {
        // When no ad has finished loading, nothing is shown and the call does nothing.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();

        }
    }
    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void Vibration_On() {
        Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // With repeat index 0 the device waits 0 ms, vibrates 3000 ms, pauses 0 ms and loops,
        // giving steady vibration until cancel() is called.
        long[] pattern = { 0, 3000, 0 };
        // start vibration repeating the pattern from index 0 until cancelled
        mVibrator.vibrate(pattern, 0);
    }

    //when you put your finger on thumb Scan line complete layers
    public void Scanline() {
        final ImageView scanningImage = findViewById(R.id.scanningImage);
        final ImageView scanline = findViewById(R.id.scanline);
        scanline.setVisibility(View.INVISIBLE);

        final Vibrator mVibrator =(Vibrator)getSystemService(VIBRATOR_SERVICE);


        // The height is read in a layout callback because getHeight returns 0 before layout. This
        // listener is never removed, so every layout pass builds a new animation and touch
        // listener.
        ViewTreeObserver vto = scanningImage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Travel stops at nine tenths of the image height using integer division, e.g. a
                // height of 500 gives 500 - 50 = 450 px, and 95 gives 95 - 9 = 86.
                finalHeight = scanningImage.getHeight()-(scanningImage.getHeight()/10);

                Log.d("TAG", "height" + finalHeight);
                animation = new TranslateAnimation(0, 0, 0, finalHeight);
                animation.setDuration(1500);
                // In REVERSE mode the line goes down and back up. onAnimationRepeat fires at each
                // turn, at 1500, 3000 and 4500 ms, so a full scan needs about 4.5 s of holding.
                animation.setRepeatCount(3);
                animation.setRepeatMode(Animation.REVERSE);
                scanningImage.setOnTouchListener(new View.OnTouchListener() {

                    @SuppressWarnings("ResourceType")
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true for ACTION_DOWN makes the view keep receiving the
                        // ACTION_UP or ACTION_CANCEL of the same gesture.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            scanningImage.setBackgroundResource(R.drawable.thumbgreen);
                            scanline.setVisibility(View.VISIBLE);
                            Vibration_On();
                            scanline.startAnimation(animation);

                            animation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                    // counting animation repeats
                                    count++;
                                    // once the scan line has made all its repeats, show the result

                                    if (count == animation.getRepeatCount()) {
                                        mVibrator.cancel();//after finish calculating result   Vibrate will off
                                        Intent i = new Intent(MainActivity.this, calculateresult.class);
                                        startActivity(i);
                                        closeActivity();
                                        displayInterstitial();
                                        Log.d("TAG", "count" + count);
                                        // The counter is reset so that a later scan, after coming
                                        // back to this screen, starts from zero.
                                        count = 0;
                                    }
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                }
                            });
                            return true;
                        }
                        //if on up key is up, or the touch is cancelled, Scanline stop vibrate
                        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                            scanningImage.setBackgroundResource(R.drawable.thumbred);
                            // Clearing the animation before cancelling it prevents further repeat
                            // callbacks, so a released finger cannot go on to open the result
                            // screen.
                            scanline.clearAnimation();//clearing Animation
                            scanline.setVisibility(View.GONE); // hide the scan line

                            mVibrator.cancel();//if you left your finger before the end of calculation vibrate stop and make all zero

                            animation.cancel();
                            //reset the counter so the next scan always starts from zero

                            count = 0;


                        }
                        return true;
                    }
                });
            }

        });


        //at beginning disable or cancel vibrate
        mVibrator.cancel();
    }
    private void closeActivity()
    {
        this.finish();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        this.finish();
    }
}
