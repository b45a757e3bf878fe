package com.zenvetia.calligraphy.ui.bbs.sound;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import com.zenvetia.calligraphy.base.AppContextHolder;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The community's one voice player: records a homework voice note to a file in the cache and
 * plays a note back. One thing at a time: stop() ends a recording (handing its file to the
 * callback) or a playback (without calling its completion).
 */
public final class AudioPlayer {

    /** Told how a recording ended: its file, or that it failed. */
    public interface RecordCallback {
        void onSuccess(String path);

        void onError();
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;
    private MediaRecorder recorder;
    private RecordCallback recordCallback;
    private File recordFile;
    private long recordStart;
    private int duration;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public static AudioPlayer instance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Milliseconds of the last recording. */
    public int duration() {
        return duration;
    }

    /** Starts recording a voice note; stop() ends it. */
    public void start(RecordCallback callback) {
        stop();
        recordCallback = callback;
        recordFile = new File(AppContextHolder.INSTANCE.getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            releaseRecorder();
            recordCallback = null;
            callback.onError();
        }
    }

    /** Plays the note at path; onComplete runs when it has played to its end. */
    public void play(String path, Function0<Unit> onComplete) {
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                releasePlayer();
                onComplete.invoke();
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            releasePlayer();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (recorder != null) {
            RecordCallback callback = recordCallback;
            recordCallback = null;
            duration = (int) (SystemClock.elapsedRealtime() - recordStart);
            boolean saved;
            try {
                recorder.stop();
                saved = true;
            } catch (RuntimeException e) {
                saved = false;
            }
            releaseRecorder();
            if (callback != null) {
                if (saved) {
                    callback.onSuccess(recordFile.getAbsolutePath());
                } else {
                    callback.onError();
                }
            }
        }
        if (player != null) {
            player.stop();
            releasePlayer();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
