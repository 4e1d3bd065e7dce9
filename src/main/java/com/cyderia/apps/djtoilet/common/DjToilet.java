/*
 * Abstract activity that shows a title screen, then a dashboard of loop and effect buttons, and
 * drives all playback through SoundManager. onCreate builds the buttons by reflection over
 * RawResIds and StringResIds. onResume starts a SoundInitTask thread that loads the effects and
 * then calls the subclass hook onSoundsReady. uiHandler passes its messages to LoadingHandler, and
 * the loaded flag picks its path: the title animation before showDashboard, or replaying the
 * selected loop after it.
 */
package com.cyderia.apps.djtoilet.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyderia.apps.djtoilet.free.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public abstract class DjToilet extends Activity {

    /**
     * Loop button whose SoundEntry tag is played: the first loop button after onCreate, then
     * whichever button LoopButtonListener selects. It stays null only if no loop entries were
     * found.
     */
    Button currentLoopButton;
    protected DisplayMetrics displayMetrics;
    View flashEffect;
    Animation flashAnimation;
    ViewFlipper bannerFlipper;
    RelativeLayout dashboardScreen;
    /**
     * True from the end of onCreate until showDashboard; LoadingHandler reads it to choose between
     * the title animation and replaying the current loop.
     */
    boolean loaded;
    private View anbrainBanner;
    /**
     * Set by onResume and cleared by onPause; SoundInitTask and LoopPlayerTask poll it from their
     * worker threads so they can stop early.
     */
    boolean active;
    private Typeface typeface;
    protected TextView loadingText;
    /**
     * Bound to the thread that constructs the activity, and used to post and cancel the dashboard
     * timeout hideTitleRunnable.
     */
    Handler handler;
    Animation rotateAnimation;
    ArrayList<SoundEntry> sfxEntries;
    RelativeLayout titleScreen;
    private View developerBanner;
    ImageView lightRay;
    private View djToiletBanner;
    private ArrayList<SoundEntry> loopEntries;
    /**
     * Its messages are handled by LoadingHandler.
     */
    protected Handler uiHandler;
    private View.OnClickListener loopClickListener;
    private View.OnClickListener sfxClickListener;
    Runnable hideTitleRunnable;
    /**
     * Set once the dashboard is shown, so that onResume restarts the banner flipping after a
     * pause.
     */
    boolean bannerFlipperStarted;
    private View.OnClickListener developerListener;
    private View.OnClickListener anbrainListener;
    private View.OnClickListener fullVersionListener;
    /**
     * True when the display is wider than 480 px; it hides the rotating light ray.
     */
    private boolean wideScreen;

    // Leaves the title screen for the dashboard and starts the banner rotation
    static void showDashboard(DjToilet toilet)
    {
        // Cancels the 70 second timeout, so a tap before it fires does not run this switch a
        // second time.
        toilet.handler.removeCallbacks(toilet.hideTitleRunnable);
        toilet.lightRay.clearAnimation();
        toilet.flashEffect.clearAnimation();
        toilet.titleScreen.setVisibility(View.GONE);
        toilet.dashboardScreen.setVisibility(View.VISIBLE);
        ((RelativeLayout)toilet.dashboardScreen.getParent()).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // From here on, LoadingHandler replays the current loop instead of starting the title
        // animation.
        toilet.loaded = false;
        SoundManager.stopFart();
        toilet.bannerFlipper = (ViewFlipper)toilet.findViewById(R.id.bannerFlipper);
        toilet.bannerFlipper.startFlipping();
        toilet.bannerFlipperStarted = true;
    }

    // Marks the selected loop button and plays its loop
    static void playCurrentLoop(DjToilet toilet)
    {
        // Without loop entries nothing is highlighted or played.
        if(toilet.currentLoopButton != null)
        {
            toilet.currentLoopButton.setBackgroundResource(R.drawable.bt_current_loop);
            // The tag is the SoundEntry attached in onCreate.
            SoundManager.playMusic(((SoundEntry)toilet.currentLoopButton.getTag()).rawResId);
        }
    }

    /**
     * Called on the SoundInitTask worker thread after every effect has been queued.
     */
    protected abstract void onSoundsReady();

    public final void openUrl(String s)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        startActivity(intent);
    }

    /**
     * Listeners and handlers are built once per activity instance, and each keeps a reference to
     * it.
     */
    public DjToilet()
    {
        currentLoopButton = null;
        handler = new Handler();
        hideTitleRunnable = new DashboardTimeoutTask(this);
        loopClickListener = new LoopButtonListener(this);
        sfxClickListener = new SfxClickListener(this);
        uiHandler = new Handler(new LoadingHandler(this));
        developerListener = new DeveloperLinkListener(this);
        anbrainListener = new AnbrainLinkListener(this);
        fullVersionListener = new FullVersionListener(this);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        bannerFlipperStarted = false;
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 720 px wide display sets wideScreen and hides the light ray, while a 480 px
        // display keeps it.
        wideScreen = displayMetrics.widthPixels > 480;
        developerBanner = findViewById(R.id.banner_cyderia_button);
        developerBanner.setOnClickListener(developerListener);
        anbrainBanner = findViewById(R.id.banner_anbrain_button);
        anbrainBanner.setOnClickListener(anbrainListener);
        djToiletBanner = findViewById(R.id.banner_djtoilet_button);
        djToiletBanner.setOnClickListener(fullVersionListener);
        titleScreen = (RelativeLayout)findViewById(R.id.title_screen);
        dashboardScreen = (RelativeLayout)findViewById(R.id.dashboard_screen);
        lightRay = (ImageView)findViewById(R.id.lightray);
        if(wideScreen)
            lightRay.setVisibility(View.GONE);
        flashEffect = findViewById(R.id.flashFx);
        loadingText = (TextView)findViewById(R.id.cargando);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        flashAnimation = AnimationUtils.loadAnimation(this, R.anim.flash);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/edosz.ttf");
        ((TextView)findViewById(R.id.taglineMain)).setTypeface(typeface);
        ((TextView)findViewById(R.id.taglineDashboard)).setTypeface(typeface);
        loadingText.setTypeface(typeface);
        loopEntries = new ArrayList<>();
        sfxEntries = new ArrayList<>();
        // Each public RawResIds field is paired with the StringResIds field of the same name.
        // getFields gives no guaranteed order, so button order follows whatever order the runtime
        // returns.
        for(Field field : RawResIds.class.getFields())
        {
            String name;
            int rawResId;
            int stringResId;
            try
            {
                name = field.getName();
                rawResId = field.getInt(null);
                // A name missing from StringResIds, such as fart, throws NoSuchFieldException, and
                // that sound gets no button.
                stringResId = StringResIds.class.getField(name).getInt(null);
            }
            catch(SecurityException e)
            {
                continue;
            }
            catch(NoSuchFieldException e)
            {
                continue;
            }
            catch(IllegalArgumentException e)
            {
                continue;
            }
            catch(IllegalAccessException e)
            {
                continue;
            }
            SoundEntry soundentry = new SoundEntry(rawResId, name, stringResId);
            // Names are tested by prefix: loop00 goes to the loops, sfx_turkey to the effects, and
            // a name with neither prefix is dropped.
            if(name.startsWith("loop"))
                loopEntries.add(soundentry);
            if(name.startsWith("sfx"))
                sfxEntries.add(soundentry);
        }

        LinearLayout linearlayout = (LinearLayout)findViewById(R.id.loopButtonContainer);
        Context context = getApplicationContext();
        for(SoundEntry soundentry : loopEntries)
        {
            Button button = new Button(context);
            button.setBackgroundResource(R.drawable.bt_loop_set);
            button.setTextColor(Color.WHITE);
            button.setText(getString(soundentry.stringResId));
            button.setTag(soundentry);
            button.setOnClickListener(loopClickListener);
            // Square 60 dp buttons with a 2 dp gap on the right; at density 2 that is 120 px and 4
            // px.
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(dpToPx(60F), dpToPx(60F));
            layoutparams.setMargins(0, 0, dpToPx(2.0F), 0);
            button.setLayoutParams(layoutparams);
            linearlayout.addView(button);
            // The first loop added becomes the selection, so the dashboard opens with one loop
            // highlighted.
            if(currentLoopButton == null)
            {
                currentLoopButton = button;
                currentLoopButton.setBackgroundResource(R.drawable.bt_current_loop);
            }
        }
        FlowLayout flowlayout = (FlowLayout)findViewById(R.id.sfxButtonContainer);
        for(SoundEntry soundentry1 : sfxEntries)
        {
            Button button1 = new Button(context);
            button1.setBackgroundResource(R.drawable.bt_sound_set);
            button1.setTextColor(Color.WHITE);
            button1.setText(getString(soundentry1.stringResId));
            button1.setTag(soundentry1);
            // Effect buttons are 100 by 60 dp, and FlowLayout spaces them 5 dp apart.
            button1.setWidth(dpToPx(100F));
            button1.setHeight(dpToPx(60F));
            button1.setLayoutParams(new FlowLayoutParams(dpToPx(5F), dpToPx(5F)));
            button1.setOnClickListener(sfxClickListener);
            flowlayout.addView(button1);
        }
        ((RelativeLayout)findViewById(R.id.title_screen)).setOnClickListener(new DashboardOpenListener(this));
        // Attaching a listener makes the loading text clickable, so the loading text consumes taps
        // on it.
        loadingText.setOnClickListener(new NoOpClickListener(this));
        loaded = true;
    }

    public void onPause()
    {
        super.onPause();
        // Stops the background loaders; SoundManager is released, so the next onResume must run
        // SoundInitTask again.
        active = false;
        SoundManager.release();
        // Cancels a pending dashboard switch; it is scheduled again only when LoadingHandler runs
        // with loaded still set.
        handler.removeCallbacks(hideTitleRunnable);
    }

    /**
     * Example: 60 dp at density 1.5 gives 90 px, and any fraction is truncated.
     */
    protected final int dpToPx(float f)
    {
        Resources resources = getResources();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, resources.getDisplayMetrics());
    }

    protected void onResume()
    {
        super.onResume();
        active = true;
        loadingText.post(new LoadingTextUpdater(this));
        // Each resume shows the loading text again, and LoadingHandler hides it when it handles a
        // message.
        loadingText.setVisibility(View.VISIBLE);
        if(bannerFlipperStarted)
        {
            bannerFlipper = (ViewFlipper)findViewById(R.id.bannerFlipper);
            bannerFlipper.startFlipping();
        }
        (new Thread(new SoundInitTask(this))).start();
    }
}
