/*
 * Decides at launch whether the app may run and which interstitial ads it uses, then moves on to
 * First_Activity. onCreate starts OneSignal and checks the connection. With a connection, ads_url
 * posts the package name and copies the JSON reply into public static fields. Depending on which
 * interstitial ids came back, it loads a Facebook interstitial, an AdMob one, or none. The first
 * load result calls opnactivity, which leaves for First_Activity at once or after a short delay. A
 * failed request or an empty or malformed reply goes straight to First_Activity, and appstatus "2"
 * ends the process.
 */
package com.symezo.circ.drama;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Activity extends AppCompatActivity {

    /**
     * Set true by either network's onAdLoaded and false by its load failure; opnactivity only
     * waits on an ad when it is true.
     */
    public static boolean intrads;
    /**
     * Set true just before this activity starts First_Activity itself; the path through the
     * app-open manager leaves it untouched.
     */
    public static Boolean splash = false;
    /**
     * Points at the most recently created instance, assigned in onCreate.
     */
    public static Splash_Activity activitySplash;
    /**
     * Ad ids, adstatus and the link settings start as "" rather than null so the equals() checks
     * further down and on every screen do not throw when the reply skips them.
     */
    public static String apstatus, adstatus = "", adtypeint = "", admobreward = "", fbreward = "",
            privacy, btn2stat = "", btn2url = "", btn1stat = "", admobnative = "", fbnative = "", admobbanner = "", fbbanner = "",
            bannerurl, bannerimg, admobinter = "", fbinter = "", counter, btn1url = "", fbnativebaner = "";
    /**
     * Static, so the instance outlives this activity; its dismissed callback loads a fresh ad into
     * the same object.
     */
    public static com.facebook.ads.InterstitialAd fb_interstitialAd;
    public static InterstitialAd ad_interstitialAd;
    /**
     * adbolint is true only when both interstitial ids are present, which lets a Facebook load
     * error fall back to AdMob; fstact lets only the first load callback call opnactivity.
     */
    public static boolean adbolint, fstact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace);

        activitySplash = this;
        // Statics outlive a relaunch in the same process: this start's ad callbacks open the next screen.
        fstact = false;

        // Initialize OneSignal
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        Internet_live();
    }

    /**
     * Each Retry tap calls this method again, so the check repeats until a connection is found;
     * the dialog is not cancelable, so back does not dismiss it.
     */
    public void Internet_live() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile radio (or without Wi-Fi) has no NetworkInfo for that type.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A CONNECTING or DISCONNECTED state counts as offline, the same as a missing NetworkInfo.
        boolean is3g = mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED;
        boolean iswifi = wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;

        if (is3g || iswifi) {
            ads_url();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(Splash_Activity.this).create();
            alertDialog.setTitle("Alert !!!");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please Check Your Internet Connection");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Internet_live();
                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * Sends a POST with one form field, package, and handles the JSON reply in Volley's listener
     * on the main thread.
     */
    void ads_url() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The endpoint can be replaced through the config.url system property; otherwise the
        // built-in default is used.
        String URL = System.getProperty("config.url", "https://apps.example/newapps/api.php");
        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body skips all settings and ad loading, so every static field
                        // keeps its earlier value.
                        if (response == null || response.equals("")) {
                            splash = true;
                            startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                            finish();

                        } else {
                            try {
                                JSONObject object = new JSONObject(response);
                                apstatus = object.getString("appstatus");
                                // appstatus "2" ends the process instead of opening any screen.
                                if (apstatus.equals("2")) {
                                    finish();
                                    System.exit(0);
                                    return;
                                } else {
                                    adstatus = object.getString("adstatus");
                                    // With ads off, the nine ad ids are not read, so they keep
                                    // whatever they held before, "" in a fresh process.
                                    if (adstatus.equals("2") || adstatus.equals("null") || adstatus.equals("") || adstatus.equals(null)) {
                                    } else {
                                        fbbanner = object.getString("fbbanner");
                                        fbnativebaner = object.getString("fbnativebanner");
                                        fbnative = object.getString("fbnative");
                                        fbinter = object.getString("fbinter");
                                        fbreward = object.getString("fbreward");
                                        admobbanner = object.getString("admobbanner");
                                        admobnative = object.getString("admobnative");
                                        admobinter = object.getString("admobinter");
                                        admobreward = object.getString("admobreward");
                                    }
                                }
                                // Each of these keys is required: a missing one makes getString
                                // throw, and the catch below moves on with only the fields read up
                                // to that point set.
                                counter = object.getString("counter");
                                bannerimg = object.getString("bannerimg");
                                bannerurl = object.getString("bannerurl");
                                privacy = object.getString("privacy");
                                btn1stat = object.getString("btn1status");
                                btn1url = object.getString("btn1url");
                                btn2stat = object.getString("btn2status");
                                btn2url = object.getString("btn2url");

                                // getString returns a JSON null as the text "null"; each of these
                                // blocks turns that into "", so later checks only need to test for
                                // empty.
                                if (btn2stat == null || btn2stat.equals("null")) {
                                    btn2stat = "";
                                }
                                if (btn2url == null || btn2url.equals("null")) {
                                    btn2url = "";
                                }

                                if (counter == null || counter.equals("null")) {
                                    counter = "";
                                }
                                if (privacy == null || privacy.equals("null")) {
                                    privacy = "";
                                }
                                if (btn1stat == null || btn1stat.equals("null")) {
                                    btn1stat = "";
                                }
                                if (btn1url == null || btn1url.equals("null")) {
                                    btn1url = "";
                                }
                                if (fbbanner == null || fbbanner.equals("null")) {
                                    fbbanner = "";
                                }
                                if (fbnativebaner == null || fbnativebaner.equals("null")) {
                                    fbnativebaner = "";
                                }
                                if (fbnative == null || fbnative.equals("null")) {
                                    fbnative = "";
                                }
                                if (fbinter == null || fbinter.equals("null")) {
                                    fbinter = "";
                                }
                                if (fbreward == null || fbreward.equals("null")) {
                                    fbreward = "";
                                }
                                if (admobbanner == null || admobbanner.equals("null")) {
                                    admobbanner = "";
                                }
                                if (admobnative == null || admobnative.equals("null")) {
                                    admobnative = "";
                                }
                                if (admobinter == null || admobinter.equals("null")) {
                                    admobinter = "";
                                }
                                if (admobreward == null || admobreward.equals("null")) {
                                    admobreward = "";
                                }
                                if (bannerimg == null || bannerimg.equals("null")) {
                                    bannerimg = "";
                                }
                                if (bannerurl == null || bannerurl.equals("null")) {
                                    bannerurl = "";
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                splash = true;
                                startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                                finish();
                                return;
                            }
                            // adstatus "2" means no interstitial, and opnactivity then leaves at
                            // once.
                            if (adstatus.equals("2")) {
                                opnactivity();
                            } else {

                                // When exactly one id is set, only that network is tried, with no
                                // fallback. With neither set, the loading dialog is shown and
                                // opnactivity runs with intrads as it stands. Example: fbinter ""
                                // and admobinter "x" loads AdMob with adbolint false.
                                if (fbinter.equals(null) || fbinter.equals("") || fbinter.equals("null") ||
                                        admobinter.equals(null) || admobinter.equals("") || admobinter.equals("null")) {
                                    if (!fbinter.equals(null) && !fbinter.equals("") && !fbinter.equals("null")) {
                                        adbolint = false;
                                        fb_intrload();
                                    } else if (!admobinter.equals(null) && !admobinter.equals("") && !admobinter.equals("null")) {
                                        adbolint = false;
                                        admob_intrload();
                                    } else {
                                        LoadAds.interAdsDialog(Splash_Activity.this);
                                        opnactivity();
                                    }
                                } else {
                                    // Both ids are set, so Facebook goes first and its onError
                                    // switches to AdMob.
                                    adbolint = true;
                                    fb_intrload();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Marks apstatus as "2" yet still continues to First_Activity rather than exiting.
                apstatus = "2";
                splash = true;
                startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map form-encoded as the POST body.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("package", getApplicationContext().getPackageName());
                return map;
            }
        };
        requestQueue.add(request);

    }

    /**
     * Loads a Facebook interstitial for fbinter. Whichever of onAdLoaded or onError fires first
     * moves the splash on, and fstact keeps that to one time.
     */
    void fb_intrload() {
        fb_interstitialAd = new com.facebook.ads.InterstitialAd(Splash_Activity.this, fbinter);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the user closes the ad, a new one is loaded into the same static instance.
                fb_interstitialAd.loadAd();
                adtypeint = "fb";
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to AdMob only when adbolint says both ids were present; otherwise the
                // app opens without an interstitial.
                if (!admobinter.equals(null) && !admobinter.equals("") && !admobinter.equals("null")) {
                    if (adbolint) {
                        admob_intrload();
                    } else {
                        intrads = false;
                        if (!fstact) {
                            fstact = true;
                            LoadAds.interAdsDialog(Splash_Activity.this);
                            opnactivity();
                        }
                    }
                } else {
                    intrads = false;
                    if (!fstact) {
                        fstact = true;
                        LoadAds.interAdsDialog(Splash_Activity.this);
                        opnactivity();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // intrads must be true before opnactivity runs, so that opnactivity waits for the
                // ad instead of leaving at once.
                intrads = true;
                if (!fstact) {
                    fstact = true;
                    LoadAds.interAdsDialog(Splash_Activity.this);
                    opnactivity();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        fb_interstitialAd.loadAd(fb_interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        // Set after loadAd is called; opnactivity reads it to know which instance to check.
        adtypeint = "fb";
    }

    /**
     * Works like fb_intrload for AdMob: the first of onAdLoaded or onAdFailedToLoad moves the
     * splash on, guarded by fstact.
     */
    void admob_intrload() {
        ad_interstitialAd = new InterstitialAd(Splash_Activity.this);
        ad_interstitialAd.setAdUnitId(admobinter);
        ad_interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad starts a new load, so the static instance holds a fresh ad.
                ad_interstitialAd.loadAd(new AdRequest.Builder().build());
                adtypeint = "admob";
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                intrads = false;
                if (!fstact) {
                    fstact = true;
                    LoadAds.interAdsDialog(Splash_Activity.this);
                    opnactivity();
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                intrads = true;
                if (!fstact) {
                    fstact = true;
                    LoadAds.interAdsDialog(Splash_Activity.this);
                    opnactivity();
                }
            }

            @Override
            public void onAdClicked() {
            }
        });
        // Set before the load, so any load callback already sees "admob".
        adtypeint = "admob";
        ad_interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Picks how to leave the splash: straight away when ads are off or no interstitial loaded,
     * otherwise after a delay that depends on adtypeint.
     */
    public void opnactivity() {
        if (adstatus.equals("2")) {
            splash = true;
            startActivity(new Intent(Splash_Activity.this, First_Activity.class));
            finish();
            // Runs after finish and pairs with the LoadAds.interAdsDialog call made before most
            // calls to opnactivity.
            LoadAds.hideinterAdsDialog();
        } else {
            if (!intrads) {
                splash = true;
                startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                finish();
                LoadAds.hideinterAdsDialog();
            } else {
                // For Facebook, it waits 1000 ms once the ad reports loaded. If the ad is not
                // loaded yet, it checks again every 500 ms while intrads stays true.
                if (Splash_Activity.adtypeint.equals("fb")) {
                    if (fb_interstitialAd.isAdLoaded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                splash = true;
                                startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                                finish();
                                LoadAds.hideinterAdsDialog();
                            }
                        }, 1000);
                    } else {
                        if (intrads)
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    opnactivity();
                                }
                            }, 500);
                        else {
                            splash = true;
                            startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                            finish();
                            LoadAds.hideinterAdsDialog();
                        }
                    }
                } else {
                    // For AdMob, after 1000 ms it either opens First_Activity directly or, when an
                    // admobreward id is set, passes the intent to
                    // AppController.appOpenManager.showAdIfAvailable without calling finish here.
                    if (Splash_Activity.adtypeint.equals("admob")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(Splash_Activity.this, First_Activity.class);
                                if (admobreward != null) {
                                    if (admobreward.equals(null) || admobreward.equals("") || admobreward.equals("null")) {
                                        Splash_Activity.splash = true;
                                        startActivity(intent);
                                        finish();
                                        LoadAds.hideinterAdsDialog();
                                    } else {
                                        AppController.appOpenManager.showAdIfAvailable(intent);
                                    }
                                } else {
                                    Splash_Activity.splash = true;
                                    startActivity(intent);
                                    finish();
                                    LoadAds.hideinterAdsDialog();
                                }

                            }
                        }, 1000);
                    }
                }
            }
        }
    }
}
