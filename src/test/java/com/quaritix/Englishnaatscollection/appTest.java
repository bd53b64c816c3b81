/*
 * Robolectric tests for the track lists, the ad gating and the player. database() writes JSON to a
 * temp file and sets the property that the stub Query reads on each single-value listen, and
 * fill() refills the static song lists the activities share. rows(), dialog() and opened() read
 * results back from the ListView adapter, the newest dialog and the queue of started intents.
 * player() builds media_player and lets its async prepare finish.
 */
package com.quaritix.Englishnaatscollection;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class appTest {

    static void database(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), json.getBytes());
        // The property is global and stays set after the test, so later tests read this file
        // unless they set another.
        System.setProperty("firebase.database.file", file.getPath());
    }

    static void fill(List<String> list, String... values) {
        // Refills in place because the lists are static fields the activities read, so their
        // contents persist across tests.
        list.clear();
        list.addAll(asList(values));
    }

    static ListView lv(Activity activity) {
        return (ListView) activity.findViewById(R.id.listview);
    }

    static List<Object> rows(Activity activity) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < lv(activity).getCount(); i++) {
            rows.add(lv(activity).getItemAtPosition(i));
        }
        return rows;
    }

    static ProgressDialog dialog() {
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    static void opened(Activity from, int index, String status) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts.
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(media_player.class.getName(), in.getComponent().getClassName());
        assertEquals(index, in.getIntExtra("index", -1));
        assertEquals(status, in.getStringExtra("status"));
    }

    static ActivityController<media_player> player(String status, int index, String title) {
        Intent in = new Intent().putExtra("index", index).putExtra("status", status);
        ActivityController<media_player> player = Robolectric.buildActivity(media_player.class, in).setup();
        // Idling runs the posted prepare, so onPrepared has started playback before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) player.get().findViewById(R.id.title)).getText().toString());
        return player;
    }

    @Test
    public void starts_on_launcher_listview_and_empty_node_keeps_previous_rows() throws Exception {
        fill(listview.song_title, "old");
        // The node exists with no children, and the rows already in the static list must remain.
        database("{'English_naat': {}}");
        Activity activity = Start.launch();
        assertEquals(listview.class, activity.getClass());
        assertEquals(asList("old"), rows(activity));
        assertFalse(dialog().isShowing());
        assertEquals("Please Wait", shadowOf(dialog()).getTitle());
    }

    @Test
    public void loads_tracks_in_id_order_and_failed_read_keeps_them() throws Exception {
        database("{'English_naat': {'k1': {'id': 3, 'song_title': 'C', 'song_url': 'u3'},"
                + "'k2': {'id': 1, 'song_title': 'A', 'song_url': 'u1'}}}");
        // k2 has id 1 and k1 has id 3, so ordering on id gives A, C, the reverse of key order.
        // Destroying first shows that the rows outlive the activity.
        assertEquals(asList("A", "C"), rows(Robolectric.buildActivity(listview.class).setup().destroy().get()));
        assertEquals(asList("u1", "u3"), listview.song_url);
        assertTrue(shadowOf(dialog()).hasBeenDismissed());
        // An unreadable file makes the stub call onCancelled, and the lists keep A and C.
        System.setProperty("firebase.database.file", "missing.json");
        assertEquals(asList("A", "C"), rows(Robolectric.setupActivity(listview.class)));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void online_tap_opens_player_after_loaded_ad_closes_else_at_once() {
        listview activity = Robolectric.setupActivity(listview.class);
        lv(activity).performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This task is the stub's delayed onAdClosed. After it the player has started and another
        // ad load is under way.
        shadowOf(Looper.getMainLooper()).runOneTask();
        opened(activity, 1, "online");
        assertTrue(activity.interstitial.isLoading());
        // That ad is still loading, so this tap opens the player straight away.
        lv(activity).performItemClick(null, 2, 2);
        opened(activity, 2, "online");
    }

    @Test
    public void offline_list_shows_its_titles_and_opens_offline1() {
        fill(offline1_tracks.song_title, "X", "Y");
        Activity activity = Robolectric.setupActivity(offline1_tracks.class);
        assertEquals(asList("X", "Y"), rows(activity));
        lv(activity).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        opened(activity, 1, "offline1");
    }

    @Test
    public void player_plays_from_its_list_pauses_releases_and_reports_failed_url() {
        fill(listview.song_title, "A");
        fill(listview.song_url, "a");
        fill(offline1_tracks.song_title, "C", "D");
        fill(offline1_tracks.song_url, "c", "d");
        for (String url : asList("a", "d")) {
            // MediaInfo(60000, 0) is a 60 s track with no preparation delay. "c" is left
            // unregistered so that playing it fails.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ActivityController<media_player> online = player("online", 0, "A");
        MediaPlayer mp = online.get().mp;
        // Playback began in onPrepared, so the first tap pauses and the second resumes.
        online.get().play_pause.performClick();
        assertFalse(mp.isPlaying());
        online.get().play_pause.performClick();
        assertTrue(mp.isPlaying());
        online.destroy();
        // END is the state a released ShadowMediaPlayer reports.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        assertTrue(player("offline1", 1, "D").get().mp.isPlaying());
        player("offline1", 0, "C");
        assertEquals("Can't play this track", ShadowToast.getTextOfLatestToast());
    }
}
