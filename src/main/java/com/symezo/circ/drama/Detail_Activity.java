/*
 * Shows a detail screen for one list entry: it picks a description string by the index
 * List_Activity.position, then decides which ads and link buttons to show from static string
 * settings on Splash_Activity. Ad setup runs first and branches on adstatus: values other than
 * "2", "null" or empty lead to LoadAds banner and native calls, while "2" shows an image banner
 * that opens bannerurl when tapped. The six buttons share two link settings, btn1url/btn1stat and
 * btn2url/btn2stat, and each click handler re-checks them when tapped before opening a URL in a
 * Custom Tab. This class only reads those static fields, so they must hold values before the
 * activity starts.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * Everything happens in onCreate; the class keeps no state between calls beyond the view
 * references below.
 */
public class Detail_Activity extends AppCompatActivity {

    /**
     * Holds the description text view, looked up once in onCreate and filled from a string
     * resource.
     */
    TextView textView;
    /**
     * Six link buttons; they are made visible together or left as the layout declares them, and
     * each gets its own click handler.
     */
    RelativeLayout btn1,btn2,btn3,btn4,btn5,btn6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen window flag, which hides the status bar while this activity is in
        // front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be inflated before any findViewById call below, or those lookups would
        // return null.
        setContentView(R.layout.activity_detail);

        // adstatus is dereferenced directly here, so it must be non-null by the time this activity
        // is created; any value other than "2", "null" or the empty string selects the network ad
        // path.
        if (!Splash_Activity.adstatus.equals("2") && !Splash_Activity.adstatus.equals("null") && !Splash_Activity.adstatus.equals("") && !Splash_Activity.adstatus.equals(null))
        {
            // For the banner, the fbbanner setting wins over admobbanner; if both are blank or
            // "null", no banner call is made and rel_banr is left untouched.
            if (Splash_Activity.fbbanner!=null && !Splash_Activity.fbbanner.equals("") && !Splash_Activity.fbbanner.equals("null")) {
                RelativeLayout rel_ban = findViewById(R.id.rel_banr);
                LoadAds.facebookbanner(Detail_Activity.this, rel_ban);
            } else if (Splash_Activity.admobbanner!=null && !Splash_Activity.admobbanner.equals("") && !Splash_Activity.admobbanner.equals("null")) {
                RelativeLayout rel_ban = findViewById(R.id.rel_banr);
                LoadAds.googlebanner(Detail_Activity.this, rel_ban);
            }

            // The native ad choice follows the same priority: fbnative first, then admobnative,
            // and each branch first calls showAdsDialog with this activity before starting its
            // load.
            if (Splash_Activity.fbnative!=null && !Splash_Activity.fbnative.equals("") && !Splash_Activity.fbnative.equals("null")) {
                LoadAds.showAdsDialog(this);
                LoadAds.loadNativeAd(Detail_Activity.this);

            }else if (Splash_Activity.admobnative!=null && !Splash_Activity.admobnative.equals("") && !Splash_Activity.admobnative.equals("null")) {
                LoadAds.showAdsDialog(this);
                LoadAds.refreshAd(Detail_Activity.this);
            }

        }
        else if (Splash_Activity.adstatus.equals("2"))
        {
            // With adstatus equal to "2" the activity shows its own image banner instead of
            // calling LoadAds.
            ImageView img_ads = findViewById(R.id.img_ads);
            // The image is made visible and loaded with Glide, center-cropped, only when bannerimg
            // holds a real value; otherwise its visibility stays as the layout sets it.
            if (Splash_Activity.bannerimg!=null && !Splash_Activity.bannerimg.equals("") && !Splash_Activity.bannerimg.equals("null"))
            {
                img_ads.setVisibility(View.VISIBLE);
                Glide.with(this).load(Splash_Activity.bannerimg).centerCrop().into(img_ads);

            } img_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens bannerurl with a generic view intent, so the system picks
                        // whichever installed app handles that URI.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl)));
                    }catch (ActivityNotFoundException exception)
                    {
                        // If no activity matches the direct intent, the same intent is retried
                        // through a system chooser with no title.
                        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl)), null));
                    }
                }
            });
        }

        textView = findViewById(R.id.textView2);
        // Maps the tapped list index to one of seven descriptions: position 0 shows description1,
        // position 3 shows description4, and position 6 shows description7.
        if (List_Activity.position == 0)
        {
            textView.setText(R.string.description1);
        }
        else if (List_Activity.position==1)
        {
            textView.setText(R.string.description2);
        }
        else if (List_Activity.position == 2)
        {
            textView.setText(R.string.description3);
        }
        else if (List_Activity.position == 3)
        {
            textView.setText(R.string.description4);
        }

        else if (List_Activity.position == 4)
        {
            textView.setText(R.string.description5);
        }
        else if (List_Activity.position == 5)
        {
            textView.setText(R.string.description6);
        }
        else if (List_Activity.position == 6)
        {
            textView.setText(R.string.description7);
        }
        else {
            // Any index outside 0 to 6, such as -1 or 9, falls back to description1, the same text
            // as position 0.
            textView.setText(R.string.description1);
        }

        // All six buttons are looked up unconditionally, so the layout must contain every one of
        // these ids.
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);
        btn6 = findViewById(R.id.btn6);

        // A link setting counts as valid when its URL is not empty or "null" and its stat is not
        // "2", empty or "null"; the btn1 pair is checked first.
        if ((Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") &&
                !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2")) &&
                (!Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") && !Splash_Activity.btn1stat.equals("")))
        {
            // One valid setting is enough to show all six buttons; they do not each depend on a
            // setting of their own.
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);

        }
        else if ((Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") &&
                !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2")) &&
                (!Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") && !Splash_Activity.btn2stat.equals("")))
        {
            // Reached only when the btn1 pair fails, so btn2 alone can still reveal all six
            // buttons; for example, btn1stat "2" with a valid btn2 pair shows them all.
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);

        }

        // Each handler runs the checks again when tapped rather than relying on the visibility set
        // above. Buttons 1, 3 and 5 prefer btn1url and fall back to btn2url, while buttons 2, 4
        // and 6 do the reverse.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn1url is tried first for this button; if neither pair passes, the tap does
                // nothing.
                if ((Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") &&
                        !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2")) &&
                        (!Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") &&
                                !Splash_Activity.btn1stat.equals("")))
                {
                    // Builds a Custom Tab whose toolbar takes the colorPrimaryDark resource color.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Setting the package makes the tab intent resolve only to the app with that
                    // package name, not to whatever browser is the default.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Opens the URL as it stands in btn1url, parsed with Uri.parse without any
                    // further checks.
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn1url));

                }
                else if ((Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") &&
                        !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2")) &&
                        (!Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") &&
                                !Splash_Activity.btn2stat.equals("")))
                {
                    // Fallback for this button: the same Custom Tab setup, pointed at btn2url
                    // because the btn1 pair failed.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // Second button: checks the btn2 pair first, so with both pairs valid it opens btn2url
        // while the first button opens btn1url.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") &&
                        !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2")) &&
                        (!Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") &&
                                !Splash_Activity.btn2stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
                else if ((Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") &&
                        !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2")) &&
                        (!Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") &&
                                !Splash_Activity.btn1stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
        // Third button: same order as the first, btn1url before btn2url.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") &&
                        !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2")) &&
                        (!Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") &&
                                !Splash_Activity.btn1stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
                else if ((Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") &&
                        !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2")) &&
                        (!Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") &&
                                !Splash_Activity.btn2stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // Fourth button: same order as the second, btn2url before btn1url.
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") &&
                        !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2")) &&
                        (!Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") &&
                                !Splash_Activity.btn2stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
                else if ((Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") &&
                        !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2")) &&
                        (!Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") &&
                                !Splash_Activity.btn1stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
        // Fifth button: btn1url first; for example, with btn1url empty and a valid btn2 pair, it
        // opens btn2url.
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") &&
                        !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2")) &&
                        (!Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") &&
                                !Splash_Activity.btn1stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
                else if ((Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") &&
                        !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2")) &&
                        (!Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") &&
                                !Splash_Activity.btn2stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // Sixth button: btn2url first, falling back to btn1url; when neither pair passes, the tap
        // has no effect.
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Splash_Activity.btn2url != "" && !Splash_Activity.btn2url.equals(null) && !Splash_Activity.btn2url.equals("null") &&
                        !Splash_Activity.btn2url.equals("") && !Splash_Activity.btn2stat.equals("2")) &&
                        (!Splash_Activity.btn2stat.equals(null) && !Splash_Activity.btn2stat.equals("null") &&
                                !Splash_Activity.btn2stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
                else if ((Splash_Activity.btn1url != "" && !Splash_Activity.btn1url.equals(null) && !Splash_Activity.btn1url.equals("null") &&
                        !Splash_Activity.btn1url.equals("") && !Splash_Activity.btn1stat.equals("2")) &&
                        (!Splash_Activity.btn1stat.equals(null) && !Splash_Activity.btn1stat.equals("null") &&
                                !Splash_Activity.btn1stat.equals("")))
                {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(Detail_Activity.this, R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Detail_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });


    }
}
