/*
 * Owns the Android view tree and the current GL scene, and drives the game's scene changes. init
 * stores display metrics and the activity, and must run before setupViews, which inflates the main
 * layout and creates the handler. addOverlay, removeOverlay and showError later post view changes
 * through that handler. switchMode picks or lazily builds a cached scene for a numeric mode, then
 * hands it to a background SwitchViewTask through the previousView and nextView fields.
 * onBackPressed maps the back key to scene exits or parent modes, and createOverlay builds or
 * reuses in-game panels.
 */
package com.telrilor.kebab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrilor.kebab.ads.AdManager;
import com.telrilor.kebab.gl.Layout;
import com.telrilor.kebab.gl.OpenGLView;
import com.telrilor.kebab.gl.TextureLoader;
import com.telrilor.kebab.gl.game.events.HelpPanel;
import com.telrilor.kebab.gl.game.events.GameOverPanel;
import com.telrilor.kebab.gl.game.events.RatePrompt;
import com.telrilor.kebab.gl.game.events.ResultScene;
import com.telrilor.kebab.gl.game.events.PauseMenu;
import com.telrilor.kebab.gl.game.events.SubmitScoreScreen;
import com.telrilor.kebab.gl.help.ViewWidget;
import com.telrilor.kebab.gl.menu.ModeSelectScreen;
import com.telrilor.kebab.gl.menu.MainMenuScreen;
import com.telrilor.kebab.gl.menu.ModeMenuScene;
import com.telrilor.kebab.gl.menu.LevelPickerScene;
import com.telrilor.kebab.gl.menu.TimeScreen;
import com.telrilor.kebab.gl.menu.CollectionScene;
import com.telrilor.kebab.gl.menu.ClassicScreen;
import com.telrilor.kebab.gl.scene.ItemGroup;
import com.telrilor.kebab.gl.scene.Scene;
import com.telrilor.kebab.sound.MusicPlayer;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class ScreenManager {

	/**
	 * Display size in pixels and density, stored statically by init so they can be read without a
	 * reference to this manager.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static float screenDensity;

	/**
	 * Cache of scenes keyed by boxed mode number, filled lazily by switchMode so that each mode's
	 * scene is built once and then reused.
	 */
	public HashMap glViews;
	public Handler handler;
	public Scene currentView;
	/**
	 * switchMode sets previousView and nextView, and SwitchViewTask reads them on another thread
	 * after switchMode has returned.
	 */
	Scene previousView = null;
	Scene nextView = null;
	Activity activity;
	public Layout layout;
	public AdManager adManager;
	public MusicPlayer music = new MusicPlayer();

	private OpenGLView glView;
	/**
	 * Root layout that overlays are added to and removed from; it is package-private so the posted
	 * tasks can reach it.
	 */
	RelativeLayout mainLayout;
	RelativeLayout loadingLayout = null;
	private TextView loadingText = null;

	/**
	 * Help and rate panels are kept across createOverlay calls and rebound to each new parent
	 * instead of being rebuilt.
	 */
	private HelpPanel helpPanel;
	private RatePrompt ratePrompt;

	/**
	 * Must run before setupViews, because it stores the activity that setupViews uses and creates
	 * the layout and the scene cache.
	 */
	public void init(FruitKebabActivity activity) {
		this.activity = activity;
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		ScreenManager.screenHeight = metrics.heightPixels;
		ScreenManager.screenWidth = metrics.widthPixels;
		ScreenManager.screenDensity = metrics.density;
		layout = new Layout();
		glViews = new HashMap();
	}

	public void setupViews() {
		// The Handler binds to the calling thread's looper, so overlay and error tasks posted
		// later run on that thread.
		handler = new Handler();
		activity.setContentView(R.layout.main);
		mainLayout = (RelativeLayout) activity.findViewById(R.id.mainRela);
		glView = (OpenGLView) activity.findViewById(R.id.openglarea);
		loadingLayout = (RelativeLayout) activity.findViewById(R.id.mainLoading);
		loadingText = (TextView) activity.findViewById(R.id.textViewLoading);
		loadingText.setTypeface(FruitKebabActivity.state.activity.typeface);
		FruitKebabActivity.screen.layout.initScreen();
		FruitKebabActivity.screen.layout.initLayout();
	}

	// = direct change between two
	public void setView(Scene view) {
		// Unlike switchMode, this starts the scene at once on the calling thread with no hand-off
		// from the old scene, and it takes the mode from the scene's soundState.
		FruitKebabActivity.state.mode = view.soundState;
		view.onStart();
		currentView = view;
	}

	/**
	 * Each case fetches the mode's scene from glViews or builds and caches it; for example, mode 4
	 * yields the same LevelPickerScene on every call after the first. Any mode other than 1 and 3
	 * to 8 throws.
	 */
	public void switchMode(int mode) {
		// The mode is recorded before the scene is chosen, so it is set even when the mode is
		// invalid and the call throws.
		FruitKebabActivity.state.mode = mode;
		previousView = currentView;
		nextView = null;
		Scene newOne;
		switch (mode) {
		case 1:

			// find in hashmap
			newOne = (Scene) glViews.get(1);
			if (newOne == null) {
				newOne = new MainMenuScreen();
				glViews.put(1, newOne);
			}
			nextView = newOne;
			break;
		case 3:

			// find in hashmap
			newOne = (Scene) glViews.get(3);
			if (newOne == null) {
				newOne = new ModeSelectScreen();
				glViews.put(3, newOne);
			}
			nextView = newOne;
			break;
		case 4:
			// find in hashmap
			newOne = (Scene) glViews.get(4);
			if (newOne == null) {
				newOne = new LevelPickerScene();
				glViews.put(4, newOne);
			}
			nextView = newOne;
			break;
		case 5:
			// find in hashmap
			newOne = (Scene) glViews.get(5);
			if (newOne == null) {
				newOne = new ClassicScreen();
				glViews.put(5, newOne);
			}
			nextView = newOne;
			break;
		case 6:
			// find in hashmap
			newOne = (Scene) glViews.get(6);
			if (newOne == null) {
				newOne = new CollectionScene();
				glViews.put(6, newOne);
			}
			nextView = newOne;
			break;
		case 7:
			// find in hashmap
			newOne = (Scene) glViews.get(7);
			if (newOne == null) {
				newOne = new TimeScreen();
				glViews.put(7, newOne);
			}
			nextView = newOne;
			break;
		case 8:
			// find in hashmap
			newOne = (Scene) glViews.get(8);
			if (newOne == null) {
				newOne = new ModeMenuScene();
				glViews.put(8, newOne);
			}
			nextView = newOne;
			break;
		default:
			throw new RuntimeException("NO VALID GLVIEW");
		}
		// The swap runs on a new thread, so currentView may still be the old scene when this
		// method returns.
		new Thread(new SwitchViewTask(this)).start();
	}

	public Scene getCurrentView() {
		return currentView;
	}

	public void requestRender() {
		// glView is null until setupViews runs, so calls made before that are ignored.
		if (this.glView != null) {
			this.glView.requestRender();
		}
	}

	/**
	 * ShowGameTask calls this once textures have loaded.
	 */
	public void initAds() {
		adManager = new AdManager(this.activity);
		adManager.loadAds();
		adManager.noOp();
	}

	public void onBackPressed() {
		// Presses are acted on only when the current scene is idle, or in mode 1 when no scene is
		// shown. With no transition set, back goes to a parent mode; otherwise the open sceneId
		// decides.
		if (this.currentView == null ? FruitKebabActivity.state.mode == 1 : this.currentView.isIdle()) {
			// Sound 14 plays for every accepted press, before any mode handling.
			FruitKebabActivity.playSound(14);
			// In modes 5 and 7, sceneIds 2, 6 and 7 exit directly; 4 and 5 first queue sceneId 3;
			// and 3 leaves for mode 4. With no transition set, the scene switches to sceneId 2.
			if (FruitKebabActivity.state.mode == 5) {
				if (this.currentView.transition == null) {
					this.currentView.switchScene(2);
				} else {
					if (this.currentView.sceneId == 2) {
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 6) {
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 5) {
						this.currentView.setPendingSceneId(3);
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 4) {
						this.currentView.setPendingSceneId(3);
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 3) {
						// sceneId and transition are cleared before switching, because this scene
						// object stays cached in glViews and is reused the next time this mode is
						// entered.
						this.currentView.sceneId = -1;
						this.currentView.transition = null;
						FruitKebabActivity.screen.switchMode(4);
					} else if (this.currentView.sceneId == 7) {
						this.currentView.startExit();
					}
				}
			} else if (FruitKebabActivity.state.mode == 7) {
				if (this.currentView.transition == null) {
					this.currentView.switchScene(2);
				} else {
					if (this.currentView.sceneId == 2) {
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 6) {
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 5) {
						this.currentView.setPendingSceneId(3);
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 4) {
						this.currentView.setPendingSceneId(3);
						this.currentView.startExit();
					} else if (this.currentView.sceneId == 3) {
						this.currentView.sceneId = -1;
						this.currentView.transition = null;
						FruitKebabActivity.screen.switchMode(4);
					} else if (this.currentView.sceneId == 7) {
						this.currentView.startExit();
					}
				}
			} else if (FruitKebabActivity.state.mode == 8) {
				if (this.currentView.transition == null) {
					FruitKebabActivity.screen.switchMode(1);
				} else {
					this.currentView.startExit();
				}
			} else if (FruitKebabActivity.state.mode == 6) {
				if (this.currentView.transition == null) {
					// Mode 6 also resets the tracker before returning to mode 1.
					FruitKebabActivity.state.tracker.reset();
					FruitKebabActivity.screen.switchMode(1);
				} else {
					this.currentView.startExit();
				}
			} else if (FruitKebabActivity.state.mode == 4) {
				if (this.currentView.transition == null) {
					FruitKebabActivity.screen.switchMode(3);
				} else {
					this.currentView.startExit();
				}
			} else if (FruitKebabActivity.state.mode == 3) {
				if (this.currentView.transition == null) {
					FruitKebabActivity.screen.switchMode(1);
				} else {
					this.currentView.startExit();
				}
			} else if (FruitKebabActivity.state.mode == 1) {
				// must kill finish
				if (this.currentView == null) {
					FruitKebabActivity.state.activity.finish();
				} else if (this.currentView.transition == null) {
					FruitKebabActivity.state.activity.finish();
				} else {
					this.currentView.startExit();
				}
			}
		}
	}

	/**
	 * Ids 2 to 5 build a new panel on each call, 6 and 7 reuse a single instance, and any other id
	 * returns null.
	 */
	public ItemGroup createOverlay(int id, Scene parent) {
		ItemGroup overlay = null;
		switch (id) {
		case 2:
			overlay = new PauseMenu(parent);
			break;
		case 3:
			overlay = new GameOverPanel(parent);
			break;
		case 4:
			overlay = new ResultScene(parent);
			break;
		case 5:
			overlay = new SubmitScoreScreen(parent);
			break;
		case 6:
			// do not re-create
			if (helpPanel == null) {
				helpPanel = new HelpPanel(parent);
			}
			// change context when needed
			helpPanel.setParent(parent);
			overlay = helpPanel;
			break;
		case 7:
			// do not re-create
			if (ratePrompt == null) {
				ratePrompt = new RatePrompt(parent);
			}
			// change context when needed
			ratePrompt.setListener(parent);
			overlay = ratePrompt;
			break;
		}
		return overlay;
	}

	public void addOverlay(ViewWidget overlay) {
		// The view change is posted so that it runs on the handler's thread instead of the
		// caller's.
		handler.post(new AddViewTask(this, overlay));
	}

	public void removeOverlay(ViewWidget overlay) {
		handler.post(new RemoveViewTask(this, overlay));
	}

	/**
	 * The waiting thread starts first and polls TextureLoader.loadingDone while this thread loads
	 * textures; once the flag turns true, the waiter switches to the saved mode.
	 */
	public void onSurfaceCreated(GL10 gl) {
		new Thread(new WaitForLoadTask(this)).start();
		TextureLoader.loadTextures(gl, activity);
	}

	public void pauseCurrent() {
		if (currentView != null) {
			currentView.resetTransition();
		}
		stopMusic();
	}

	public void onResume() {
		glView.onResume();
		playMusic();
	}

	public void stopMusic() {
		if (music.isPlaying()) {
			music.stop();
		}
	}

	/**
	 * Starts the music loop unless it plays or the current scene plays none (modes 6 and 8, as
	 * Scene.draw decides).
	 */
	public void playMusic() {
		if (music.isStopped() && currentView != null && currentView.soundState != 8 && currentView.soundState != 6) {
			music.play();
		}
	}

	/**
	 * Clearing loadingDone makes the next onSurfaceCreated wait for a fresh texture load.
	 * currentView and previousView are dropped, but glViews keeps its cached scenes.
	 */
	public void onDestroy() {
		if (glView != null) {
			glView.onPause();
		}
		if (currentView != null) {
			currentView.resetTransition();
		}
		TextureLoader.loadingDone = false;
		currentView = null;
		previousView = null;
	}

	public void rateApp() {
		// open
		// android market://details?id=<my.package.name>
		String appName = "com.telrilor.kebab";
		// Opens the store page for this package through a market: URI; startActivity throws if no
		// installed app can handle it.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		FruitKebabActivity.state.activity.startActivity(intent);
	}

	public void showError(Throwable t, boolean memory) {
		// The throwable is not used; only the memory flag changes the message, and the screen swap
		// is posted to the handler's thread.
		handler.post(new ShowErrorTask(this, memory));
	}
}
