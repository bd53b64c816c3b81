/*
 * Shows track titles from this class's own static song_title list and opens media_player with the
 * tapped position and status offline1, after an interstitial ad when one is loaded. Nothing in
 * this class adds titles, so the screen shows whatever the static lists hold when the adapter is
 * created. These lists are separate from the listview lists of the same names.
 */
package com.quaritix.Englishnaatscollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class offline1_tracks extends AppCompatActivity {

int total_lec;
    ListView lv;
    /**
     * Static, so the contents persist across instances and can be filled before this activity
     * starts; kept parallel to song_url by index.
     */
    public static ArrayList<String> song_title = new ArrayList<>();
    public static ArrayList<String> song_url = new ArrayList<>();
    public ArrayList<HashMap<String, String>> songsList = new ArrayList<>();
    ArrayAdapter<String> itemsAdapter;
    AdRequest adRequest;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);

        lv = (ListView) findViewById(R.id.listview);

        // The interstitial is created and given its unit id before request_new_ad, which needs
        // both.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(config.inter_id);
        request_new_ad();

        AdView adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().
                addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        // The adapter wraps the list itself, so later changes to song_title show only once the
        // adapter is told of them.
        itemsAdapter = new ArrayAdapter<String>(this, R.layout.list_row, R.id.tv, song_title);
        lv.setAdapter(itemsAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A load starts only if none is pending or ready; the load is asynchronous, so a
                // tap that triggers it opens the player without an ad.
                if (!interstitial.isLoading() && !interstitial.isLoaded()) {
                    request_new_ad();
                }
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // On close, the next interstitial is requested before the player starts, so a
                    // later tap may find one loaded.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            request_new_ad();
                            Intent in = new Intent(offline1_tracks.this, media_player.class);
                            in.putExtra("index", position);
                            // Status offline1 sets this launch apart from the online one that
                            // listview sends.
                            in.putExtra("status", "offline1");
                            startActivity(in);
                        }
                    });
                } else {
                    Intent in = new Intent(offline1_tracks.this, media_player.class);
                    in.putExtra("index", position);
                    in.putExtra("status", "offline1");
                    startActivity(in);
                }
            }
        });
    }
    /**
     * Replaces adRequest, which the banner also used, with a new request that marks the emulator
     * as a test device, then loads the interstitial.
     */
    public void request_new_ad()
    {
        adRequest = new AdRequest.Builder().
                addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        interstitial.loadAd(adRequest);
    }
}
