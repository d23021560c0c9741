/*
 * Fetches a remote configuration page and stores it, then either shows a cross-promotion panel or
 * preloads the interstitials of the first configured order before MainActivity opens. ConfigTask
 * downloads the page off the UI thread, parses the JSON after the "#JSON#" marker into the static
 * blogEntity, saves it to preferences and branches in onPostExecute. onBlogReady builds the
 * interstitials list and asks a network adapter to load each entry. The adapters report back
 * through the InterstitialCallback methods, which record each entry's state. The first successful
 * load starts a one-time DelayTask countdown. A bad page, a missing order or every entry failing
 * ends in openMainScreen.
 */
package com.quavilio.xray.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.quavilio.xray.scanner.ads.AdAdapter;
import com.quavilio.xray.scanner.ads.AdMobAdapter;
import com.quavilio.xray.scanner.ads.AdNetwork;
import com.quavilio.xray.scanner.ads.AppnextAdapter;
import com.quavilio.xray.scanner.ads.FacebookAdapter;
import com.quavilio.xray.scanner.ads.InterstitialCallback;
import com.quavilio.xray.scanner.ads.StartAppAdapter;
import com.quavilio.xray.scanner.entity.BlogDownloadCallback;
import com.quavilio.xray.scanner.entity.BlogEntity;
import com.quavilio.xray.scanner.entity.Interstitial;
import com.quavilio.xray.scanner.entity.InterstitialState;
import com.quavilio.xray.scanner.storage.PreferenceStore;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class loads the remote configuration, shows the cross promotion and preloads the interstitials.
 */
public class SplashActivity extends Activity implements InterstitialCallback, BlogDownloadCallback {
    /**
     * Maps each configured id to its interstitial and is rebuilt on every buildInterstitialOrder
     * call; when an id repeats, the last entry wins.
     */
    private Map<Integer, Interstitial> interstitialsById;
    /**
     * Entries of the chosen order in load order. The callbacks write each entry's state back here,
     * and showInterstitial and onInterstitialFailed scan the list in this order.
     */
    private List<Interstitial> interstitials;

    /**
     * Each field holds the adapter made by the latest loadInterstitial call for that network, and
     * showInterstitial uses it to show the ad.
     */
    private AdAdapter admobAd;
    private AdAdapter facebookAd;
    private AdAdapter startAppAd;
    private AdAdapter appNextAd;

    /**
     * Written by ConfigTask on its background thread and read on the UI thread afterwards. A
     * failed download does not assign it, so it stays null or keeps a value from earlier in the
     * process.
     */
    static BlogEntity blogEntity;
    /**
     * Index into the configured interstitial orders; 0 selects the first one.
     */
    private static final Integer INTERSTITIAL_ORDER = 0;
    /**
     * Countdown handed to DelayTask when the first interstitial loads, which DelayTask logs as
     * milliseconds.
     */
    private static final Integer DELAY_MS = 2000;

    public BlogDownloadCallback callback = null;
    public InterstitialCallback adListener = null;
    /**
     * True until the first load starts the countdown. After that, further loads and a total
     * failure no longer act on it.
     */
    private boolean delayPending = true;
    RelativeLayout loadingLayout;

    /**
     * The callbacks receive the same objects the list holds, so writing each one back at its
     * equals-based index keeps the list in step. For an id listed twice, indexOf finds the first
     * copy.
     */
    private void replaceInterstitial(Interstitial interstitial) {
        int idx = interstitials.indexOf(interstitial);
        interstitials.set(idx, interstitial);
    }

    /**
     * Checks entries in list order and shows only the first LOADED one, through the adapter field
     * for its network. If none is loaded, MainActivity opens instead.
     */
    protected void showInterstitial() {
        Log.d("SPLASH_ACTIVITY", "Showing Interstitial! :)");
        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                switch (AdNetwork.valueOf(interstitial.getNetwork())) {
                    case ADMOB:
                        admobAd.showInterstitial(interstitial);
                        break;
                    case STARTAPP:
                        startAppAd.showInterstitial(interstitial);
                        break;
                    case FACEBOOK:
                        facebookAd.showInterstitial(interstitial);
                        break;
                    case APPNEXT:
                        appNextAd.showInterstitial(interstitial);
                        break;
                }

                // At most one entry is shown per call; later loaded entries are left untouched.
                return;
            }
        }
        Log.d("SPLASH_ACTIVITY", "There are not insterstitial loaded to show. Starting MainActivity... ");
        openMainScreen();
    }

    @Override
    public void onInterstitialDisplayed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.SHOWED);
        replaceInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY",
                "On Interstitial Showed - INTERSTITIAL SHOWED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {
        // The adapters drive each state: LOADED here, then SHOWED, OPENED and CLOSED as the ad is
        // displayed, clicked and closed, with FAILED or INIT on failure or a late load.
        interstitial.setState(InterstitialState.LOADED);
        replaceInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY",
                "On Interstitial Loaded - INTERSTITIAL LOADED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());

        // Only the first loaded entry starts the countdown. For example, with three entries
        // loading, the second and third loads only record their state.
        if (delayPending) {
            this.delayPending = false;
            new DelayTask().execute(DELAY_MS);
        }
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.CLOSED);
        replaceInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY",
                "On Interstitial Closed - INTERSTITIAL CLOSED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
        // With a cross promotion configured, MainActivity is not opened here; with none, closing
        // the ad moves on to it.
        if (blogEntity.getCrossPromotion().length() == 0) {
            openMainScreen();
        }
    }

    protected void loadInterstitial(Interstitial interstitial) {
        AdNetwork adNetwork;
        try {
            adNetwork = AdNetwork.valueOf(interstitial.getNetwork());
        } catch (IllegalArgumentException ex) {
            // An unknown network name becomes DUMMY, which is never loaded, so that interstitial
            // counts as failed.
            adNetwork = AdNetwork.DUMMY;
        }
        Log.d("SPLASH_ACTIVITY", "Loading " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());

        // Each case makes a fresh adapter, replacing any earlier one for that network, and sets
        // this activity as its listener before the load begins.
        switch (adNetwork) {
            case ADMOB:
                admobAd = new AdMobAdapter();
                admobAd.listener = this;
                admobAd.loadInterstitial(this, interstitial);
                break;
            case STARTAPP:
                startAppAd = new StartAppAdapter();
                startAppAd.listener = this;
                startAppAd.loadInterstitial(this, interstitial);
                break;
            case FACEBOOK:
                facebookAd = new FacebookAdapter();
                facebookAd.listener = this;
                facebookAd.loadInterstitial(this, interstitial);
                break;

            case APPNEXT:
                appNextAd = new AppnextAdapter();
                appNextAd.listener = this;
                appNextAd.loadInterstitial(this, interstitial);
                break;
            default:
                // DUMMY goes straight through the failure bookkeeping, so it can complete the
                // all-failed check.
                onInterstitialFailed(interstitial);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so these calls come ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The ad SDK is initialised and its own splash turned off before any adapter loads.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_splash);

        // Both callbacks point at this activity, while ConfigTask gets its own callback field set
        // below.
        this.adListener = this;
        this.callback = this;
        loadingLayout = findViewById(R.id.relativeLayoutLoading);

        try {
            ConfigTask configTask = new ConfigTask();
            configTask.callback = this;
            // The page address comes from a string resource.
            configTask.execute(getString(R.string.pageControl));
        } catch(Exception ex) {
            ex.printStackTrace();
            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A pos past the end falls back to the first order, e.g. pos 3 with two orders uses order 0.
     * Ids with no entry are skipped. No orders at all, no entries to load, or no configuration,
     * ends in MainActivity.
     */
    private void buildInterstitialOrder(int pos) {
        // Fresh collections are made on each call, so after a failure below onBlogReady loops over
        // an empty list rather than over stale entries or null.
        this.interstitialsById = new HashMap<>();
        this.interstitials = new ArrayList<>();

        try {
            for (Interstitial inter : blogEntity.getInterstitials()) {
                this.interstitialsById.put(inter.getId(), inter);
            }

            if (pos >= blogEntity.getInterstitialOrders().length) pos = 0;
            int ids[] = blogEntity.getInterstitialOrders()[pos];
            for (Integer id : ids) {
                // Unknown ids are dropped and a repeated id adds the same object twice. For
                // example, order [2, 2, 7] with only id 2 configured gives two references to one
                // entry.
                if (this.interstitialsById.containsKey(id)) this.interstitials.add(this.interstitialsById.get(id));
            }
            // With nothing to load, no load ever starts the countdown.
            if (this.interstitials.isEmpty()) openMainScreen();
        } catch (IndexOutOfBoundsException ex) {
            Log.e("SPLASH_ACTIVITY", "Add at least one interstitialOrder");
            openMainScreen();
        } catch (Exception ex) {
            ex.printStackTrace();
            openMainScreen();
        }
    }

    @Override
    public void onBlogReady() {
        // When buildInterstitialOrder has opened MainActivity, the list is empty and no load
        // starts.
        buildInterstitialOrder(INTERSTITIAL_ORDER);
        for (Interstitial interstitial : this.interstitials) {
            loadInterstitial(interstitial);
        }
    }

    @Override
    public void onBannerFailed() {
    }

    /**
     * Returns at once after starting SplashDelayRunnable on a new thread, so the waiting happens
     * on that thread and not in the AsyncTask.
     */
    class DelayTask extends AsyncTask<Integer, String, String> {
        final SplashActivity activity = SplashActivity.this;

        @Override
        protected String doInBackground(Integer... params) {
            int delay = params[0];
            Log.d("SPLASH_ACTIVITY", "Waiting for " + delay + " miliseconds");
            new Thread(new SplashDelayRunnable(this, delay)).start();
            return null;
        }
    }

    /**
     * Downloads and parses on a background thread and delivers the result to onPostExecute on the
     * UI thread; any failure returns null.
     */
    class ConfigTask extends AsyncTask<String, String, BlogEntity> {
        final SplashActivity activity = SplashActivity.this;
        private BlogDownloadCallback callback;

        @Override
        protected BlogEntity doInBackground(String... args) {
            try {
                String url = args[0];
                Connection request = Jsoup.connect(url);
                // The query parameter is sent with the GET, non-HTML content types are accepted,
                // and the request gives up after 10000 ms.
                request.data("query", "JavaScript");
                request.userAgent("Chrome");
                request.ignoreContentType(true);
                request.timeout(10000);
                // The configuration JSON follows the "#JSON#" marker in the page
                String blogJSON = request.get().text().split("#JSON#")[1];
                // The split above keeps only the text between the first marker and the next one.
                // For example, "intro #JSON# {...} #JSON# end" yields " {...} ". A page without
                // the marker throws there and the method returns null.
                Type type = new SplashBlogEntityTypeToken(this).getType();
                Gson gson = new Gson();
                // Sets the shared static field as well as returning the value to onPostExecute.
                blogEntity = gson.fromJson(blogJSON, type);
                return blogEntity;
            } catch (Exception ex) {
                Log.e("Configuration", String.valueOf(ex.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(BlogEntity blogEntity) {
            super.onPostExecute(blogEntity);
            /**
             *
             * Save config data in the preferences
             * */
            try {
                Gson gson = new Gson();
                // A failed download stores nothing, so the last good configuration stays.
                if (blogEntity != null) PreferenceStore.save(SplashActivity.this, "app_preferences", gson.toJson(blogEntity));
            } catch(Exception ex) {
                ex.printStackTrace();
            }
            // The loading view is shown first and is hidden again at once when a cross promotion
            // takes the screen.
            loadingLayout.setVisibility(View.VISIBLE);

            // A null result takes the else branch, where buildInterstitialOrder reads the static
            // blogEntity. After a first failed download that field is null, which leads to
            // MainActivity.
            if (blogEntity != null && blogEntity.getCrossPromotion().length() > 0) {
                loadingLayout.setVisibility(View.GONE);
                LinearLayout closeCrossPromotionFrameLayout = findViewById(R.id.frameClose);
                RelativeLayout crossPromotionFrameLayout = findViewById(R.id.frameCrossPromotion);
                ImageView closeCrossPromotion = findViewById(R.id.closeCrossPromotion);
                Button downloadCrossPromotion = findViewById(R.id.buttonCross);
                ImageView crossImage = findViewById(R.id.imageCross);

                Picasso.get()
                        .load(blogEntity.getCrossPromotionImage())
                        .into(crossImage);

                downloadCrossPromotion.setOnClickListener(new SplashOpenMarketListener(this, blogEntity));
                closeCrossPromotion.setOnClickListener(new SplashCloseCrossPromotionListener(this, closeCrossPromotionFrameLayout, crossPromotionFrameLayout, crossImage));

                // In this branch the task starts no interstitial loading.
                closeCrossPromotionFrameLayout.setVisibility(View.VISIBLE);
                crossPromotionFrameLayout.setVisibility(View.VISIBLE);

            } else {
                // Interstitial loading begins only here, when there is no cross promotion to show.
                callback.onBlogReady();
            }
        }
    }


    /**
     * finish() removes the splash, so going back from MainActivity does not return here.
     */
    final void openMainScreen() {
        startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onInterstitialClicked(Interstitial interstitial) {
        interstitial.setState(InterstitialState.OPENED);
        replaceInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY",
                "On Interstitial Clicked - INTERSTITIAL CLICKED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialNotReady(Interstitial interstitial) {
        // A late load sends the entry back to INIT, so showInterstitial skips it and
        // onInterstitialFailed still counts it as not failed.
        interstitial.setState(InterstitialState.INIT);
        replaceInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY",
                "On Interstitial OutTime - INTERSTITIAL NOT LOADED IN TIME " + interstitial.getNetwork() +
                " - " + interstitial.getState().getLabel());
    }

    @Override
    public void onInterstitialFailed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.FAILED);
        replaceInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY",
                "On Interstitial Failed - INTERSTITIAL FAILED " + interstitial.getNetwork() + " - " + interstitial.getState().getLabel());
        // Once every entry has failed, no load will start the countdown, so MainActivity opens now,
        // once: an id listed twice reports its failure twice.
        for (Interstitial entry : interstitials) {
            if (!entry.getState().equals(InterstitialState.FAILED)) return;
        }
        if (delayPending && !isFinishing()) openMainScreen();
    }


}
