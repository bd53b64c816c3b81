/*
 * Shows a list of track titles read once from the Firebase Realtime Database node English_naat,
 * ordered by each child's id, while a banner ad and an interstitial ad load. Titles and URLs go
 * into two public static parallel lists, so one index selects both the title and the URL of the
 * same record, and the lists outlive the activity. The adapter wraps song_title directly, so
 * refilling that list and calling notifyDataSetChanged refreshes the view. Tapping a row opens
 * media_player with the row's position and status online, after an interstitial when one is ready.
 */
package com.quaritix.Englishnaatscollection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class listview extends AppCompatActivity {


    ListView lv;
    /**
     * Parallel to song_url: entry i of each comes from the same database child, so both must be
     * cleared and filled together or the indexes drift apart.
     */
    public static ArrayList<String> song_title = new ArrayList<>();
    public static ArrayList<String> song_url = new ArrayList<>();
    ProgressDialog pg;
    ArrayAdapter<String> itemsAdapter;
    InterstitialAd interstitial;
    /**
     * Points at the English_naat child of the database root; the single read in onCreate queries
     * it.
     */
    private DatabaseReference roots = FirebaseDatabase.getInstance().getReference().getRoot().child("English_naat");
    /**
     * Reassigned by request_new_ad, so after onCreate it holds the latest interstitial request
     * rather than the banner's.
     */
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);
        lv = (ListView) findViewById(R.id.listview);

        AdView adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().
                addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        // The interstitial must exist and have its unit id set before request_new_ad calls loadAd
        // on it.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(config.inter_id);
        request_new_ad();
        pg = new ProgressDialog(this);
        // Backed by the static song_title list itself, so titles loaded by an earlier instance
        // show at once, before the query returns.
        itemsAdapter = new ArrayAdapter<String>(this, R.layout.list_row, R.id.tv, song_title);
        lv.setAdapter(itemsAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // A new load starts only when none is in flight or ready, which avoids duplicate
                // requests; loadAd is asynchronous, so a load started here is not ready in this
                // click and the tap falls through to opening the player directly.
                if (!interstitial.isLoading() && !interstitial.isLoaded()) {
                    request_new_ad();
                }
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // The listener requests the next interstitial first and opens the player only
                    // after the ad closes, so a following tap may find an ad ready.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            request_new_ad();
                            Intent in = new Intent(listview.this, media_player.class);
                            in.putExtra("index", position);
                            in.putExtra("status", "online");
                            startActivity(in);
                        }
                    });
                } else {
                    Intent in = new Intent(listview.this, media_player.class);
                    in.putExtra("index", position);
                    in.putExtra("status", "online");
                    startActivity(in);
                }
            }
        });

        pg.setTitle("Please Wait");
        pg.setMessage("Loading Track List....!");
        pg.show();
        // A single-value listener reads the list once; later changes in the database do not update
        // it.
        Query query = roots.orderByChild("id");
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // An empty node leaves the existing lists untouched, so titles loaded earlier stay
                // visible.
                if (dataSnapshot.getChildrenCount() > 0) {

                    song_title.clear();
                    song_url.clear();
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        // A child missing song_title or song_url adds null, which keeps both lists
                        // the same length.
                        String stitle = (String) postSnapshot.child("song_title").getValue();
                        String surl = (String) postSnapshot.child("song_url").getValue();
                        Log.w("stitle", "" + stitle);
                        Log.w("song_url", "" + surl);
                        Log.w("id", "" + postSnapshot.child("id").getValue());
                        song_title.add(stitle);
                        song_url.add(surl);
                    }
                    itemsAdapter.notifyDataSetChanged();
                }
                // The dialog is hidden on both success and cancellation so the list is not left
                // covered.
                if (pg.isShowing()) {
                    pg.hide();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (pg.isShowing()) {
                    pg.hide();
                }
            }
        });
    }
    /**
     * Builds a fresh request that treats the emulator as a test device and starts loading the
     * interstitial; the result arrives asynchronously.
     */
    public void request_new_ad()
    {
        adRequest = new AdRequest.Builder().
                addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Dismissing releases the dialog's window, which hide alone does not, before the activity
        // goes away.
        pg.dismiss();
        super.onDestroy();
    }
}
