/*
 * Main activity and the hub of static shared state (state, screen, gameLoop, preferences) that
 * other classes read directly. onCreate installs the crash handler, sets up the fullscreen window
 * and preferences, and starts StateLoadTask, whose listener publishes the loaded state. onStart
 * blocks the main thread until that state appears, then sets up sound, the screen and the game
 * loop. Lifecycle and focus callbacks pause and resume the loop, and onDestroy ends the process.
 * Saved state goes into the bundle under "MSTATE", the key StateLoadTask reads back.
 */
package com.telrilor.kebab;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.telrilor.kebab.behavior.TaskScheduler;
import com.telrilor.kebab.loop.GameLoop;
import com.telrilor.kebab.sound.SoundPlayer;

public class FruitKebabActivity extends Activity {

    public static State state;
    public BackupManager backupManager;
    public Typeface typeface;
    public static final Object stateLock = new Object();
    public static ScreenManager screen;
    public static GameLoop gameLoop;
    public static GamePreferences preferences;
    public static boolean loaded = false;
    private static boolean hasWindowFocus = false;
    public static String buildVersion = "?";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Installed first so that a crash anywhere in the rest of startup is reported.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));

        try {
            // If the lookup fails, buildVersion keeps "?", and crash reports show that.
            FruitKebabActivity.buildVersion = getPackageManager().getPackageInfo("com.telrilor.kebab", 0).versionName;
        } catch (final Exception ignored) {
        }

        // Applies to the calling thread, here the main thread; -20 is the highest priority Linux
        // niceness allows.
        Process.setThreadPriority(-20);

        this.typeface = Typeface.createFromAsset(this.getAssets(), "font/komika.ttf");

        // Window features must be requested before any content is added, which is why this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Must run before anything reads preferences; the crash report, for one, reads
        // preferences.deviceId.
        preferences = new GamePreferences();
        preferences.init(this);

        StateListener stateListener = new GameStartListener(this);

        final StateLoadTask task = new StateLoadTask(this);
        task.setListener(stateListener);

        // A null bundle makes StateLoadTask build a fresh State with mode 1; otherwise it restores
        // the parceled one.
        if (savedInstanceState == null) {
            task.execute(new Bundle[] { null });
        } else {
            task.execute(new Bundle[] { savedInstanceState });
        }
        this.backupManager = new BackupManager(this.getApplicationContext());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        int counter = 0;
        TaskScheduler.getInstance();
        super.onStart();
        // Waits for the state loading task; gives up after about 5000 attempts.
        while (FruitKebabActivity.state == null) {
            try {
                // The check runs before each 15 ms sleep, so the process exits once counter
                // reaches 5001, after roughly 5001 × 15 ms ≈ 75 seconds.
                if (counter > 5000) {
                    System.exit(0);
                }

                Thread.sleep(15);
                counter++;
            } catch (final Exception ignored) {
            }
        }

        // initSound skips work once SoundPlayer is initialized, so a restart does not reload
        // sounds.
        initSound();
        initGame();
    }

    private void initSound() {
        if (!SoundPlayer.initialized) {
            SoundPlayer.initialize(getBaseContext());
            SoundPlayer.loadSounds();
        }
    }


    /**
     * Sounds play only while the window has focus; otherwise -1 is returned and nothing is played.
     */
    public static int playSound(final int sound) {
        if (hasWindowFocus ) {
            return SoundPlayer.play(sound, 1.0f);
        }
        return -1;
    }

    public static void stopSound(final int streamId) {
        SoundPlayer.stop(streamId);
    }


    @Override
    public void onBackPressed() {
        if (FruitKebabActivity.screen != null) {
            FruitKebabActivity.screen.onBackPressed();
        }
    }

    /**
     * The screen manager is created once per process and reused across restarts, but setupViews
     * runs on every onStart.
     */
    private void initGame() {
        if (FruitKebabActivity.screen == null) {
            FruitKebabActivity.screen = new ScreenManager();
            FruitKebabActivity.screen.init(this);
        }
        FruitKebabActivity.screen.setupViews();

        if (FruitKebabActivity.gameLoop == null) {
            FruitKebabActivity.gameLoop = new GameLoop();
            FruitKebabActivity.gameLoop.startLoop();
        } else {
            // An existing loop is resumed here, and setHost below attaches the current screen
            // either way.
            FruitKebabActivity.gameLoop.resumeLoop();
        }
        FruitKebabActivity.gameLoop.setHost(FruitKebabActivity.screen);
    }

    /**
     * Reaches the system service through state.activity, so it requires the state to be loaded.
     */
    public static boolean isOnline() {
        final ConnectivityManager cm = ((ConnectivityManager) FruitKebabActivity.state.activity
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (FruitKebabActivity.gameLoop != null) {
            FruitKebabActivity.gameLoop.pauseLoop();
        }
        // Dereferences state directly; onStart waits for the state before the activity can reach
        // this point.
        if (FruitKebabActivity.state.game != null) {
            FruitKebabActivity.state.game.paused = true;
        }

        FruitKebabActivity.screen.pauseCurrent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        FruitKebabActivity.screen.onResume();
    }

    /**
     * hasWindowFocus also gates playSound, so losing focus both mutes new sounds and pauses the
     * loop.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        if (hasFocus) {
            hasWindowFocus = true;
            if (FruitKebabActivity.gameLoop != null) {
                // Focus changes also drive the loop: losing focus pauses it, regaining focus calls
                // resumeLoop.
                FruitKebabActivity.gameLoop.resumeLoop();
            }
        } else {
            hasWindowFocus = false;
            if (FruitKebabActivity.gameLoop != null) {
                FruitKebabActivity.gameLoop.pauseLoop();
            }
        }
    }


    /**
     * onStop and onDestroy both hold stateLock, so code that synchronizes on it never overlaps
     * these callbacks.
     */
    @Override
    protected void onStop() {
        synchronized (FruitKebabActivity.stateLock) {
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (FruitKebabActivity.stateLock) {
            if (FruitKebabActivity.screen != null) {
                FruitKebabActivity.screen.onDestroy();
            }
            super.onDestroy();
            // Ends the process after teardown, so every static field starts fresh on the next
            // launch.
            System.exit(1);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        if (FruitKebabActivity.state != null) {
            saveState(outState, FruitKebabActivity.state);
        }
    }

    private void saveState(final Bundle outState, final State state) {
        try {
            // The key must match the one StateLoadTask reads; if writing fails, the exception is
            // swallowed and no state is saved.
            outState.putParcelable("MSTATE", state);
        } catch (final Exception ignored) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false means no options menu is ever shown.
        return false;
    }
}
