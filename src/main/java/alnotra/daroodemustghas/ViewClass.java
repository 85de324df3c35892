/*
 * Shows a numbered series of drawable images one page at a time, from 1 to 30, alongside a banner
 * ad and interstitial ads. onCreate restores the last page from the "imageNumber" preferences,
 * picks the image prefix from the launching intent's "key" extra, and wires the next and previous
 * buttons. Those buttons change the shared counter and redraw through showPage. Moving forward
 * onto a multiple of five shows a loaded interstitial first, and its close listener requests a new
 * ad and draws the page. onPause writes counter back, so the next launch resumes on the same page.
 */
package alnotra.daroodemustghas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ViewClass extends AppCompatActivity {

    private TextView pageNo;
    private ImageView detail;
    private Button next;
    private Button previous;
    /**
     * The current page, kept between 1 and 30 by the button checks. The default of 1 applies only
     * when no value has been saved.
     */
    private int counter = 1;
    /**
     * This is set to "p_" in onCreate when key is 1 and is read by every showPage call, so it has
     * to be set before any redraw.
     */
    String prefix = "";

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_class);
        SharedPreferences settings = getSharedPreferences(
                "imageNumber", MODE_PRIVATE);
        // getInt falls back to the current counter, 1, when "lastImage" has never been stored.
        if (settings != null)
            counter = settings.getInt("lastImage", counter);

        // Load ads into Banner Ads

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        //Set the ad unit ID

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        //request new ad

        requestNewInterstitial();

        //initialization
        next = (Button) findViewById(R.id.nButton);
        previous = (Button) findViewById(R.id.bButton);
        pageNo = (TextView) findViewById(R.id.pageNumber);
        detail = (ImageView) findViewById(R.id.detail);

        Intent intent = getIntent();

        // Bundle.getInt returns 0 when "key" is absent, which leaves the empty prefix in place.
        int key = intent.getExtras().getInt("key");


        // With an empty prefix this names "drawable/" plus the number, e.g. "drawable/3"; only
        // key 1 switches to "p_3".
        String uri = "drawable/" + prefix + counter;

        if (key==1) {
            prefix = "p_";
            uri = "drawable/" + prefix + counter;

            pageNo.setText("Page No. " + counter);

        }

        // getIdentifier resolves the "drawable/name" string to a resource ID in this package, for
        // example "drawable/p_3" to the p_3 image.
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable res = ContextCompat.getDrawable(getBaseContext(), imageResource);
        detail.setImageDrawable(res);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 30 the next button does nothing, so counter never passes 30.
                if (counter < 30) {
                    counter++;
                    // every fifth page shows an interstitial; the page follows once it is closed
                    if (counter % 5 == 0) {

                        // Going from 4 to 5 reaches this check. If no ad has loaded yet, the page
                        // is drawn at once instead of waiting.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            showPage(counter);
                        }

                    } else
                        showPage(counter);
                }
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 1 the previous button does nothing.
                if (counter > 1) {
                    counter--;
                    showPage(counter);
                }
            }
        });

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A new ad is requested for the next multiple of five. The page that counter
                // already points to is then drawn, because the click handler skipped drawing it
                // while the ad was shown.
                requestNewInterstitial();
                showPage(counter);
            }
        });
    }

    /**
     * Updates both the label and the image for the given page using the current prefix. With
     * prefix "p_" and page 7, it loads "drawable/p_7".
     */
    private void showPage(int page) {
        pageNo.setText("Page No. " + page);
        String uri = "drawable/" + prefix + page;

        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable res = ContextCompat.getDrawable(getBaseContext(), imageResource);
        detail.setImageDrawable(res);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences setting = getSharedPreferences(
                "imageNumber", MODE_PRIVATE);

        SharedPreferences.Editor editor = setting.edit();
        editor.putInt("lastImage", counter);
        // commit writes synchronously, so the page is stored before onPause returns.
        editor.commit();
    }


}
