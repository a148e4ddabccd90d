/*
 * Builds the full-screen home screen from string settings held in static fields of
 * Splash_Activity. Those settings decide which ads appear and whether six link buttons are shown.
 * The adstatus value picks one of two ad paths: a banner image that opens bannerurl in a browser,
 * or banner and native ads loaded through LoadAds, where the first non-empty source of each kind
 * wins. Each link button opens btn1url or btn2url in a Custom Tab, preferring one link and falling
 * back to the other. Visibility is decided once in onCreate, but the click handlers read the
 * static fields again on every tap. Enter opens Second_Activity, and back closes this activity
 * together with those below it that share its affinity.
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

/**
 * Holds only view references. All decisions read Splash_Activity's static strings. A value changed
 * after onCreate changes where a button goes on click, but not whether the buttons were shown.
 */
public class First_Activity extends AppCompatActivity {
    /**
     * Filled by findViewById in onCreate after setContentView and null before that, so no listener
     * or visibility change can run earlier.
     */
    RelativeLayout btn1, btn2, btn3, btn4, btn5, btn6, enter, share;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFlags changes only the bits in the mask (the second argument). Passing the fullscreen
        // flag as both value and mask turns fullscreen on and leaves every other window flag as it
        // was.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be inflated here, before any findViewById call below, or those lookups
        // return null.
        setContentView(R.layout.activity_first);
        // The values "2", "null" and "" all enter this branch, but only "2" passes the inner test.
        // So "null" or an empty value shows no ad at all. Any other value, such as "1", goes to
        // the LoadAds path in the else branch.
        if (Splash_Activity.adstatus.equals("2") || Splash_Activity.adstatus.equals("null")||Splash_Activity.adstatus.equals("")||Splash_Activity.adstatus.equals(null)){
            if (Splash_Activity.adstatus.equals("2")&&Splash_Activity.adstatus!=null&&!Splash_Activity.adstatus.equals("")&&!Splash_Activity.adstatus.equals("null")) {
                ImageView imgs = findViewById(R.id.img_ads);
                // The image is made visible and loaded only when bannerimg holds a real value. The
                // literal text "null" counts as empty, just like "". Glide crops the image to fill
                // the view.
                if (Splash_Activity.bannerimg!=null&&!Splash_Activity.bannerimg.equals("")&&!Splash_Activity.bannerimg.equals("null")) {
                    imgs.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(Splash_Activity.bannerimg)
                            .centerCrop()
                            .into(imgs);
                }
                // The listener is attached even when no image was loaded, so the view keeps
                // whatever visibility the layout gives it.
                imgs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tries a plain view intent for bannerurl first. If no activity
                            // handles it, the catch builds the same intent again and starts it
                            // through a chooser with no title.
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl));
                            startActivity(browse);
                        }catch (ActivityNotFoundException exception){
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.bannerurl));
                            startActivity(Intent.createChooser(browse, null));
                        }
                    }
                });
            }
        }else{
            // The banner source is checked in this order, and only the first usable value is
            // loaded into rel_banr. Example: fbbanner "" and admobbanner set means facebookbanner
            // is skipped and googlebanner is called.
            if (Splash_Activity.fbbanner!=null&&!Splash_Activity.fbbanner.equals("")&&!Splash_Activity.fbbanner.equals("null")){
                RelativeLayout relayout=findViewById(R.id.rel_banr);
                LoadAds.facebookbanner(First_Activity.this,relayout);
            }else if (Splash_Activity.admobbanner!=null&&!Splash_Activity.admobbanner.equals("")&&!Splash_Activity.admobbanner.equals("null")){
                RelativeLayout relayout=findViewById(R.id.rel_banr);
                LoadAds.googlebanner(First_Activity.this,relayout);
            }
            // Native ads follow the same first-wins order as the banner. In both cases
            // showAdsDialog runs before the matching load call, loadNativeAd or refreshAd.
            if (Splash_Activity.fbnative!=null&&!Splash_Activity.fbnative.equals("")&&!Splash_Activity.fbnative.equals("null")){
                LoadAds.showAdsDialog(First_Activity.this);
                LoadAds.loadNativeAd(First_Activity.this);
            }else if (Splash_Activity.admobnative!=null&&!Splash_Activity.admobnative.equals("")&&!Splash_Activity.admobnative.equals("null")){
                LoadAds.showAdsDialog(First_Activity.this);
                LoadAds.refreshAd(First_Activity.this);
            }
        }
        // These ids come from activity_first. The lookups depend on setContentView having run
        // above.
        btn1=findViewById(R.id.btn1);
        btn2=findViewById(R.id.btn2);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);
        btn5=findViewById(R.id.btn5);
        btn6=findViewById(R.id.btn6);
        enter=findViewById(R.id.enter);
        share=findViewById(R.id.share);
        // All six buttons are shown together when either link is usable. A link is usable when its
        // url is not empty or "null" and its stat is not "2", empty or "null". btn1 is tested
        // first and btn2 only if btn1 fails. If both fail, no visibility is set here and the
        // buttons stay as the layout defines them.
        if (Splash_Activity.btn1url != ""&& !Splash_Activity.btn1url.equals(null)&& !Splash_Activity.btn1url.equals("null")&&!Splash_Activity.btn1url.equals("")&&!Splash_Activity.btn1stat.equals("2")&&!Splash_Activity.btn1stat.equals(null)&&!Splash_Activity.btn1stat.equals("null")&&!Splash_Activity.btn1stat.equals("")){
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);
        }else if (Splash_Activity.btn2url != ""&& !Splash_Activity.btn2url.equals(null)&& !Splash_Activity.btn2url.equals("null")&&!Splash_Activity.btn2url.equals("")&&!Splash_Activity.btn2stat.equals("2")&&!Splash_Activity.btn2stat.equals(null)&&!Splash_Activity.btn2stat.equals("null")&&!Splash_Activity.btn2stat.equals("")){
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn3.setVisibility(View.VISIBLE);
            btn4.setVisibility(View.VISIBLE);
            btn5.setVisibility(View.VISIBLE);
            btn6.setVisibility(View.VISIBLE);
        }
        // Starts Second_Activity without finishing this one, so this screen stays beneath it in
        // the back stack.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(First_Activity.this, Second_Activity.class);
                startActivity(i);
            }
        });
        // The text is sent through ACTION_SEND started directly, not wrapped in a chooser, with
        // type text/plain set before the start.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // The share text is the app name plus a Play Store link built from the package
                // name. For package com.symezo.circ.drama the link ends in
                // details?id=com.symezo.circ.drama.
                String shareBodyText = getResources().getString(R.string.app_name)+"-  I am also using this app download it :- https://play.google.com/store/apps/details?id="+getPackageName();
                share.putExtra(Intent.EXTRA_TEXT,shareBodyText);
                share.setType("text/plain");
                startActivity(share);
            }
        });
        // btn1, btn3 and btn5 prefer btn1url and fall back to btn2url; btn2, btn4 and btn6 use the
        // reverse order. The outer test is the negation of the usability test above, so it is true
        // when link 1 cannot be used. Example: btn1stat "2", btn2url set and btn2stat "1" send
        // btn1 to btn2url. If both links fail, the empty inner block makes the tap do nothing.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn1url == ""|| Splash_Activity.btn1url.equals(null)|| Splash_Activity.btn1url.equals("null")||Splash_Activity.btn1url.equals("")||Splash_Activity.btn1stat.equals("2")||Splash_Activity.btn1stat.equals(null)||Splash_Activity.btn1stat.equals("null")||Splash_Activity.btn1stat.equals("")){
                    if (Splash_Activity.btn2url == ""|| Splash_Activity.btn2url.equals(null)|| Splash_Activity.btn2url.equals("null")||Splash_Activity.btn2url.equals("")||Splash_Activity.btn2stat.equals("2")||Splash_Activity.btn2stat.equals(null)||Splash_Activity.btn2stat.equals("null")||Splash_Activity.btn2stat.equals("")){

                    }else{
                        // A new Custom Tab is built on every tap, with the toolbar tinted
                        // colorPrimaryDark. It is pinned to the package set on its intent, so
                        // launchUrl targets that one browser app instead of any handler.
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn2url));
                    }
                }else{
                    // Link 1 is usable, so it is opened directly and btn2url is never consulted.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
        // Mirror of btn1 with the order swapped: btn2url is tried first and btn1url is the
        // fallback.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn2url == ""|| Splash_Activity.btn2url.equals(null)|| Splash_Activity.btn2url.equals("null")||Splash_Activity.btn2url.equals("")||Splash_Activity.btn2stat.equals("2")||Splash_Activity.btn2stat.equals(null)||Splash_Activity.btn2stat.equals("null")||Splash_Activity.btn2stat.equals("")){
                    if (Splash_Activity.btn1url == ""|| Splash_Activity.btn1url.equals(null)|| Splash_Activity.btn1url.equals("null")||Splash_Activity.btn1url.equals("")||Splash_Activity.btn1stat.equals("2")||Splash_Activity.btn1stat.equals(null)||Splash_Activity.btn1stat.equals("null")||Splash_Activity.btn1stat.equals("")){

                    }else{
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        // Reached only when link 2 is unusable and link 1 passed the same checks.
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn1url));
                    }
                }else{
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // Link 2 is usable, so this tap opens it regardless of link 1.
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // Same order as btn1: btn1url first, then btn2url when link 1 fails its checks.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn1url == ""|| Splash_Activity.btn1url.equals(null)|| Splash_Activity.btn1url.equals("null")||Splash_Activity.btn1url.equals("")||Splash_Activity.btn1stat.equals("2")||Splash_Activity.btn1stat.equals(null)||Splash_Activity.btn1stat.equals("null")||Splash_Activity.btn1stat.equals("")){
                    if (Splash_Activity.btn2url == ""|| Splash_Activity.btn2url.equals(null)|| Splash_Activity.btn2url.equals("null")||Splash_Activity.btn2url.equals("")||Splash_Activity.btn2stat.equals("2")||Splash_Activity.btn2stat.equals(null)||Splash_Activity.btn2stat.equals("null")||Splash_Activity.btn2stat.equals("")){

                    }else{
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn2url));
                    }
                }else{
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
        // Same order as btn2: btn2url first, with btn1url as the fallback.
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn2url == ""|| Splash_Activity.btn2url.equals(null)|| Splash_Activity.btn2url.equals("null")||Splash_Activity.btn2url.equals("")||Splash_Activity.btn2stat.equals("2")||Splash_Activity.btn2stat.equals(null)||Splash_Activity.btn2stat.equals("null")||Splash_Activity.btn2stat.equals("")){
                    if (Splash_Activity.btn1url == ""|| Splash_Activity.btn1url.equals(null)|| Splash_Activity.btn1url.equals("null")||Splash_Activity.btn1url.equals("")||Splash_Activity.btn1stat.equals("2")||Splash_Activity.btn1stat.equals(null)||Splash_Activity.btn1stat.equals("null")||Splash_Activity.btn1stat.equals("")){

                    }else{
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn1url));
                    }
                }else{
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
        // Same order as btn1 and btn3, so a tap lands on the same url as those buttons.
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn1url == ""|| Splash_Activity.btn1url.equals(null)|| Splash_Activity.btn1url.equals("null")||Splash_Activity.btn1url.equals("")||Splash_Activity.btn1stat.equals("2")||Splash_Activity.btn1stat.equals(null)||Splash_Activity.btn1stat.equals("null")||Splash_Activity.btn1stat.equals("")){
                    if (Splash_Activity.btn2url == ""|| Splash_Activity.btn2url.equals(null)|| Splash_Activity.btn2url.equals("null")||Splash_Activity.btn2url.equals("")||Splash_Activity.btn2stat.equals("2")||Splash_Activity.btn2stat.equals(null)||Splash_Activity.btn2stat.equals("null")||Splash_Activity.btn2stat.equals("")){

                    }else{
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn2url));
                    }
                }else{
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn1url));
                }
            }
        });
        // Same order as btn2 and btn4. Each pair of buttons therefore opens one url when both
        // links are usable.
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.btn2url == ""|| Splash_Activity.btn2url.equals(null)|| Splash_Activity.btn2url.equals("null")||Splash_Activity.btn2url.equals("")||Splash_Activity.btn2stat.equals("2")||Splash_Activity.btn2stat.equals(null)||Splash_Activity.btn2stat.equals("null")||Splash_Activity.btn2stat.equals("")){
                    if (Splash_Activity.btn1url == ""|| Splash_Activity.btn1url.equals(null)|| Splash_Activity.btn1url.equals("null")||Splash_Activity.btn1url.equals("")||Splash_Activity.btn1stat.equals("2")||Splash_Activity.btn1stat.equals(null)||Splash_Activity.btn1stat.equals("null")||Splash_Activity.btn1stat.equals("")){

                    }else{
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn1url));
                    }
                }else{
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(First_Activity.this,R.color.colorPrimaryDark));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(First_Activity.this, Uri.parse(Splash_Activity.btn2url));
                }
            }
        });
    }

    /**
     * Back does not return to any earlier screen. finishAffinity closes this activity and every
     * activity below it in the task that shares its affinity.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
