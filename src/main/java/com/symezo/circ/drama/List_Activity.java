/*
 * Shows a list screen with seven entries and six link buttons, and places ads according to static
 * settings held on Splash_Activity. onCreate chooses the ad layout from Splash_Activity.adstatus:
 * a custom image banner, network banners plus a native ad, or no ads. It then wires each entry to
 * record its index in the static position and open Detail_Activity through opnactivity.
 * opnactivity decides whether an interstitial is shown first, and while one is still loading it
 * reposts itself every 500 ms, counting tries in polls. Each entry click opens the ad dialog
 * through LoadAds.interAdsDialog, and every opnactivity path that starts the activity closes it
 * with LoadAds.hideinterAdsDialog.
 */
package com.symezo.circ.drama;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * Reads Splash_Activity's static fields directly. adstatus, btn1url, btn1stat, btn2url, btn2stat
 * and adtypeint have equals called on them before any null test, so they must be non-null by the
 * time onCreate or opnactivity runs.
 */
public class List_Activity extends AppCompatActivity {
    /**
     * Static, so the value outlives this instance and is shared app-wide. The seven entries write
     * 0–6 here, one for each description of Detail_Activity.
     */
    public static int position = 0;
    /**
     * View handles filled once in onCreate and used only there and in the listeners it attaches.
     */
    RelativeLayout enter1, enter2, enter3, enter4, enter5, enter9, enter10, btn1, btn2, btn3, btn4, btn5, btn6;
    /** Polls made for an interstitial still loading; after MAX_POLLS the entry opens without it. */
    int polls;
    /**
     * With 500 ms between polls, 10 polls give an interstitial about 5 seconds to finish loading
     * before the entry opens without it.
     */
    static final int MAX_POLLS = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set on the window before the layout is inflated, which hides the status
        // bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list);

        // The first branch takes adstatus "2", "null" and "". Only "2" shows the image banner,
        // while "null" and "" leave the screen with no ads. Any other value falls to the else
        // branch, where the network banners and native ad are chosen by which IDs are set.
        if (Splash_Activity.adstatus.equals("2") || Splash_Activity.adstatus.equals("null") || Splash_Activity.adstatus.equals("") || Splash_Activity.adstatus.equals(null)) {
            if (Splash_Activity.adstatus.equals("2")) {
                final ImageView img_ads = findViewById(R.id.img_ads);
                // The image is made visible only when bannerimg holds a real value; otherwise
                // img_ads keeps the visibility the layout gives it.
                if (Splash_Activity.bannerimg != null && !Splash_Activity.bannerimg.equals("") && !Splash_Activity.bannerimg.equals("null")) {
                    img_ads.setVisibility(View.VISIBLE);
                    // Glide fetches bannerimg and center-crops it to fill img_ads, and with(this)
                    // ties the request to this activity's lifecycle.
                    Glide.with(this).load(Splash_Activity.bannerimg).centerCrop().into(img_ads);
                }
                // The listener is attached even when the image stays hidden. It opens bannerurl,
                // parsed as stored, with a view intent.
                img_ads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl)));
                        } catch (ActivityNotFoundException e) {
                            // If no app accepts the view intent directly, the same intent is
                            // wrapped in a chooser with no title and started again.
                            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl)), null));
                        }
                    }
                });
            }
        } else {
            // fbbanner takes priority, and admobbanner is used only when fbbanner is null, empty
            // or "null". For example, when both are set, both slots get fb banners. When neither
            // is set, no banner is requested.
            if (Splash_Activity.fbbanner != null && !Splash_Activity.fbbanner.equals("") && !Splash_Activity.fbbanner.equals("null")) {
                final RelativeLayout rel_banr = findViewById(R.id.rel_banr);
                LoadAds.facebookbanner(this, rel_banr);

                // rel_banr1 is a second slot, filled by its own call to the same provider as
                // rel_banr.
                final RelativeLayout rel_banr1 = findViewById(R.id.rel_banr1);
                LoadAds.facebookbanner(this, rel_banr1);

            } else if (Splash_Activity.admobbanner != null && !Splash_Activity.admobbanner.equals("") && !Splash_Activity.admobbanner.equals("null")) {
                final RelativeLayout rel_banr = findViewById(R.id.rel_banr);
                LoadAds.googlebanner(this, rel_banr);

                final RelativeLayout rel_banr1 = findViewById(R.id.rel_banr1);
                LoadAds.googlebanner(this, rel_banr1);
            }

            // The native ad is chosen by the same fb-first order, separately from the banner. For
            // example, with only fbbanner and admobnative set, fb banners appear together with an
            // AdMob native ad.
            if (Splash_Activity.fbnative != null && !Splash_Activity.fbnative.equals("") && !Splash_Activity.fbnative.equals("null")) {
                // In both branches, showAdsDialog is called before the native ad request.
                LoadAds.showAdsDialog(this);
                LoadAds.loadNativeAd(this);
            } else if (Splash_Activity.admobnative != null && !Splash_Activity.admobnative.equals("") && !Splash_Activity.admobnative.equals("null")) {
                LoadAds.showAdsDialog(this);
                LoadAds.refreshAd(this);
            }

        }

        // There are no enter6–enter8 views: enter9 and enter10 are the sixth and seventh entries
        // (positions 5 and 6).
        enter1 = findViewById(R.id.enter1);
        enter2 = findViewById(R.id.enter2);
        enter3 = findViewById(R.id.enter3);
        enter4 = findViewById(R.id.enter4);
        enter5 = findViewById(R.id.enter5);
        enter9 = findViewById(R.id.enter9);
        enter10 = findViewById(R.id.enter10);

        // Every entry listener follows the same order: write position, open the interstitial
        // dialog, then pass the Detail_Activity intent to opnactivity. position must be written
        // first because opnactivity can start the activity at once, as it does when adstatus is
        // "2".
        enter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 0;

                LoadAds.interAdsDialog(List_Activity.this);

                // The intent carries no extras, so the chosen entry reaches Detail_Activity only
                // through the static position.
                Intent intent = new Intent(List_Activity.this, Detail_Activity.class);
                opnactivity(intent);

            }
        });

        enter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 1;
                LoadAds.interAdsDialog(List_Activity.this);

                Intent intent = new Intent(List_Activity.this, Detail_Activity.class);
                opnactivity(intent);


            }
        });

        enter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 2;
                LoadAds.interAdsDialog(List_Activity.this);

                Intent intent = new Intent(List_Activity.this, Detail_Activity.class);
                opnactivity(intent);


            }
        });

        enter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 3;
                LoadAds.interAdsDialog(List_Activity.this);

                Intent intent = new Intent(List_Activity.this, Detail_Activity.class);
                opnactivity(intent);


            }
        });
        enter5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 4;
                LoadAds.interAdsDialog(List_Activity.this);

                Intent intent = new Intent(List_Activity.this, Detail_Activity.class);
                opnactivity(intent);


            }
        });

        enter9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 5;
                LoadAds.interAdsDialog(List_Activity.this);

                Intent intent = new Intent(List_Activity.this, Detail_Activity.class);
                opnactivity(intent);


            }
        });
        enter10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 6;
                LoadAds.interAdsDialog(List_Activity.this);

                Intent intent = new Intent(List_Activity.this, Detail_Activity.class);
                opnactivity(intent);


            }
        });

        // The buttons are looked up before the visibility test and the listeners below, both of
        // which need the handles.
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);
        btn6 = findViewById(R.id.btn6);

        // A link counts as usable when its url is not empty or "null" and its stat is not "2",
        // empty or "null". All six buttons become visible together when either link is usable. For
        // example, btn1stat "2" with btn2url set and btn2stat "1" fails the first test and shows
        // all six through the second. When neither test passes, the buttons keep the visibility
        // the layout gives them.
        if (!Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") &&
                !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);
        } else if (!Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") &&
                !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);
        }

        // Odd buttons (btn1, btn3, btn5) try btn1url first and fall back to btn2url. Even buttons
        // try btn2url first. With only btn1 usable, all six open btn1url. With neither usable, a
        // click does nothing.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") &&
                        !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    // Each launch builds a fresh custom tab intent whose toolbar takes
                    // colorPrimaryDark from resources.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    // setPackage pins the intent to one fixed browser package, so the system does
                    // not offer other browsers for this URL.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // The URL is parsed exactly as stored; the string tests above are the only
                    // checks made on it.
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn1url));
                } else if (!Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") &&
                        !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }

            }
        });

        // Same tests as btn1's listener with the two links swapped, so btn2url is preferred and
        // btn1url is the fallback.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") &&
                        !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn2url));
                } else if (!Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") &&
                        !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });

        // Same order as btn1: btn1url first, then btn2url.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") &&
                        !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn1url));
                } else if (!Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") &&
                        !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });

        // Same order as btn2: btn2url first, then btn1url.
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") &&
                        !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn2url));
                } else if (!Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") &&
                        !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });

        // Same order as btn1: btn1url first, then btn2url.
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") &&
                        !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn1url));
                } else if (!Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") &&
                        !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });

        // Same order as btn2: btn2url first, then btn1url.
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") &&
                        !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn2url));
                } else if (!Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") &&
                        !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(List_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(List_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });


    }

    // Starts the activity, showing the interstitial first when one is loaded,
    // or polling again until it is (at most MAX_POLLS times) while interstitials are enabled.
    public void opnactivity(final Intent intent) {

        // adstatus "2" skips interstitials: the activity starts at once, and the dialog opened by
        // the entry click is closed right after.
        if (Splash_Activity.adstatus.equals("2")) {

            startActivity(intent);
            LoadAds.hideinterAdsDialog();

        } else {
            // When intrads is false, no interstitial is wanted. The counter is cleared and the
            // activity starts without delay.
            if (!Splash_Activity.intrads) {
                polls = 0;
                startActivity(intent);
                LoadAds.hideinterAdsDialog();

            } else if (Splash_Activity.adtypeint.equals("fb")) {

                // When the fb interstitial is loaded, polls is reset. After a fixed 2000 ms delay,
                // the activity starts, the dialog closes and the ad is shown, in that order, so
                // the ad is shown only after Detail_Activity has been started.
                if (Splash_Activity.fb_interstitialAd.isAdLoaded()) {
                    polls = 0;

                    // new Handler() binds to the calling thread's looper. Here that is the main
                    // thread, because opnactivity is called only from click listeners and from its
                    // own posted runnables.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            startActivity(intent);
                            LoadAds.hideinterAdsDialog();

                            Splash_Activity.fb_interstitialAd.show();

                        }
                    }, 2000);

                } else if (Splash_Activity.intrads && polls++ < MAX_POLLS) {

                    // The ad is not loaded yet, so the whole check reruns every 500 ms, up to
                    // MAX_POLLS times, as long as intrads stays true. The dialog stays visible while
                    // this repeats. A second click during polling starts a second chain, and each
                    // chain starts the activity once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The rerun passes the same intent, so a poll that finds the ad loaded
                            // goes down the 2000 ms path above. polls++ compares before it
                            // increments, so the values 0 through 9 pass and each posts a retry.
                            // The eleventh call sees 10 < 10 fail, which leaves polls at 11 until
                            // the else branch sets it back to 0.
                            opnactivity(intent);


                        }
                    }, 500);

                } else {

                    // Reached once the poll limit is spent. Resetting polls here stops a later
                    // click from starting with the limit already used up, which would open its
                    // entry with no polling at all.
                    polls = 0;
                    startActivity(intent);
                    LoadAds.hideinterAdsDialog();

                }

            } else if (Splash_Activity.adtypeint.equals("admob")) {

                // The AdMob path mirrors the fb path: isLoaded replaces isAdLoaded, with the same
                // 2000 ms delay before showing and the same 500 ms retry.
                if (Splash_Activity.ad_interstitialAd.isLoaded()) {
                    // polls is one field shared by every pending chain. Chains started by repeated
                    // clicks advance it together and reach MAX_POLLS sooner, and a reset by any
                    // chain restarts the count for the others.
                    polls = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            startActivity(intent);
                            LoadAds.hideinterAdsDialog();

                            // show() is called after startActivity and the dialog close, the same
                            // order as on the fb path.
                            Splash_Activity.ad_interstitialAd.show();

                        }
                    }, 2000);

                } else if (Splash_Activity.intrads && polls++ < MAX_POLLS) {

                    // Polls every 500 ms until the AdMob ad reports loaded, up to MAX_POLLS times
                    // while intrads stays true.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            // Each retry rereads intrads and adtypeint, so a change made while
                            // polling takes effect on the next call.
                            opnactivity(intent);

                        }
                    }, 500);

                } else {


                    // Same reset as on the fb path, so the next click gets a full MAX_POLLS before
                    // its entry opens without an ad.
                    polls = 0;
                    startActivity(intent);
                    LoadAds.hideinterAdsDialog();

                }


            }
        }
    }
}
