/*
 * Plays one track chosen by the intent: the int extra "index" picks the title and the URL from the
 * static lists of offline1_tracks when the "status" extra is "offline1", and from those of
 * listview for any other or missing status. The MediaPlayer prepares asynchronously and starts
 * itself in onPrepared. A button then toggles pause and resume, and onDestroy releases the player.
 */
package com.quaritix.Englishnaatscollection;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class media_player extends AppCompatActivity {

    MediaPlayer mp;
    Button play_pause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        int index = getIntent().getIntExtra("index", 0);
        boolean offline = "offline1".equals(getIntent().getStringExtra("status"));
        ((TextView) findViewById(R.id.title))
                .setText((offline ? offline1_tracks.song_title : listview.song_title).get(index));
        play_pause = (Button) findViewById(R.id.play_pause);

        mp = new MediaPlayer();
        MediaPlayer.OnErrorListener failed = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                Toast.makeText(media_player.this, "Can't play this track", Toast.LENGTH_SHORT).show();
                // Returning true tells MediaPlayer the error is handled, so it does not go on to
                // call an OnCompletionListener.
                return true;
            }
        };
        mp.setOnErrorListener(failed);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        try {
            mp.setDataSource((offline ? offline1_tracks.song_url : listview.song_url).get(index));
            mp.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw before playback begins, and the player reports nothing
            // itself in that case, so the listener is called directly to show the same toast.
            failed.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }

        play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mp.isPlaying()) {
                    mp.pause();
                    play_pause.setText("Play");
                } else {
                    mp.start();
                    play_pause.setText("Pause");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        mp.release();
        super.onDestroy();
    }
}
