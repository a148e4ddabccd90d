/*
 * Builds a full-screen menu whose ads and link buttons are all driven by static string settings on
 * Splash_Activity. onCreate first picks an ad path. When adstatus is "2" it shows a tappable
 * banner image loaded with Glide; for any other non-empty value besides "null" it hands banner and
 * native slots to LoadAds, depending on which identifiers are filled in. It then reveals six link
 * buttons if either of two URL/status pairs qualifies. Odd buttons open the first pair's URL and
 * even buttons the second, each falling back to the other pair, while enter always opens
 * List_Activity. Every setting is read here and never written, so Splash_Activity must fill them
 * before this screen is created.
 */
package com.symezo.circ.drama;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

public class Second_Activity extends AppCompatActivity {
    /**
     * Looked up once in onCreate. btn1 to btn6 keep the layout's visibility unless a link pair
     * qualifies, and enter is the only view here that navigates inside the app.
     */
    RelativeLayout btn1, btn2, btn3, btn4, btn5, btn6, enter;

    /**
     * All setup happens in this one lifecycle call: window flags, layout, ad choice, button
     * visibility, then one click listener per view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set on the window rather than the layout, so it hides the status bar
        // whatever activity_second contains.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second);

        // Picks the ad path. "2", the text "null" and the empty string all enter this branch, but
        // only "2" acts inside it, so "null" or empty means no ads at all. Any other value, for
        // example "1", goes to the else branch and defers to LoadAds.
        if (Splash_Activity.adstatus.equals("2")||Splash_Activity.adstatus.equals("null")||Splash_Activity.adstatus.equals("")||Splash_Activity.adstatus.equals(null)){
            if (Splash_Activity.adstatus.equals("2")){
                // img_ads is looked up only on the "2" path; on the other paths it keeps whatever
                // visibility the layout gives it.
                ImageView img = findViewById(R.id.img_ads);
                // The literal text "null" counts as missing, the same as null or empty, matching
                // the checks used for every setting in this file.
                if (Splash_Activity.bannerimg != null && !Splash_Activity.bannerimg.equals("") && !Splash_Activity.bannerimg.equals("null")) {
                    img.setVisibility(View.VISIBLE);
                    // centerCrop scales the image to fill the view and trims any overflow instead
                    // of leaving bars around it.
                    Glide.with(this).load(Splash_Activity.bannerimg).centerCrop().into(img);

                }
                // The listener is attached whether or not the image was shown above, and each tap
                // reads bannerurl at that moment.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // ACTION_VIEW with the parsed URI lets the system pick a handler, so
                            // the URL's scheme decides which apps can open it.
                            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl));
                            startActivity(appStoreIntent);
                        } catch (ActivityNotFoundException e) {
                            // Reached only when no activity accepted the plain intent; it retries
                            // the same view intent through a chooser with no title.
                            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl)), null));
                        }
                    }
                });
            }

        }else {
            // Banner slot rel_banr. fbbanner wins, and admobbanner is checked only when fbbanner
            // is null, empty or "null", so at most one banner call is made. If both are unusable,
            // the slot is left alone.
            if (Splash_Activity.fbbanner != null && !Splash_Activity.fbbanner.equals("") && !Splash_Activity.fbbanner.equals("null")) {
                RelativeLayout adContainer = findViewById(R.id.rel_banr);
                LoadAds.facebookbanner(this, adContainer);
            } else {
                if (Splash_Activity.admobbanner != null && !Splash_Activity.admobbanner.equals("") && !Splash_Activity.admobbanner.equals("null")) {
                    RelativeLayout adContainer = findViewById(R.id.rel_banr);
                    LoadAds.googlebanner(this, adContainer);
                }
            }
            // Native content follows the same priority as the banner. In both branches
            // LoadAds.showAdsDialog runs before the loader call, and that order is kept the same
            // across both paths.
            if (Splash_Activity.fbnative != null && !Splash_Activity.fbnative.equals("") && !Splash_Activity.fbnative.equals("null")) {
                LoadAds.showAdsDialog(this);
                LoadAds.loadNativeAd(this);
            } else {
                if (Splash_Activity.admobnative != null && !Splash_Activity.admobnative.equals("") && !Splash_Activity.admobnative.equals("null")) {
                    LoadAds.showAdsDialog(this);
                    LoadAds.refreshAd(this);
                }
            }
        }

        // These lookups must come after setContentView, because findViewById searches the layout
        // that call inflated.
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);
        btn6 = findViewById(R.id.btn6);
        enter = findViewById(R.id.enter);

        // A pair qualifies when its URL is non-empty and not "null", and its status is non-empty,
        // not "null" and not "2". If pair 1 qualifies, all six buttons are shown together. For
        // example, with btn1stat "2", btn2url set and btn2stat "1", this test fails but the next
        // one still shows all six.
        if (Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);
        } else if (Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);
        }

        // Works regardless of ad or link settings. It stacks List_Activity on top and leaves this
        // activity running beneath it.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Second_Activity.this,List_Activity.class);
                startActivity(intent);
            }
        });
        // btn1 prefers pair 1 and falls back to pair 2, using the same test as the visibility
        // check. The test runs again on each click, so the statics' current values are what count.
        // When neither pair qualifies, the tap does nothing.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    // A fresh custom tab is built on every click, with its toolbar tinted from
                    // colorPrimaryDark and resolved against this activity's resources.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    // setPackage restricts which app can resolve the tab intent to that single
                    // package name.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Opens btn1url in the tab. The URL is parsed as given, so whatever
                    // Splash_Activity holds is launched unchanged.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn1url));

                } else if (Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // btn2 mirrors btn1 with the order swapped: pair 2 first, then pair 1 as the fallback.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Same tab setup as in btn1's handler, aimed at btn2url.
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn2url));

                } else if (Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
        // btn3 repeats btn1's order, trying pair 1 before pair 2.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn1url));

                } else if (Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // btn4 repeats btn2's order, trying pair 2 before pair 1.
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn2url));

                } else if (Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
        // btn5 follows btn1 and btn3: pair 1 first, then pair 2.
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn1url));

                } else if (Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // btn6 follows btn2 and btn4, so all three even buttons prefer pair 2 and all three odd
        // buttons prefer pair 1. When only one pair qualifies, all six buttons open that one URL.
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") && !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2") && !Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn2url));

                } else if (Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") && !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2") && !Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Second_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Second_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
    }
}
