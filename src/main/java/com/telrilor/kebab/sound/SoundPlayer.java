/*
 * Plays the game's sound effects through one SoundPool held in static fields. Calls must come in
 * order: initialize creates the pool and the map, loadSounds fills the map from small sound
 * numbers to pool sample ids, and play or loop then looks a number up and starts a stream. Both
 * play and loop return -1 without making a sound when preference 6 is false. stop ends a stream
 * using the id they returned.
 */
package com.telrilor.kebab.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.telrilor.kebab.FruitKebabActivity;
import com.telrilor.kebab.R;

import java.util.HashMap;

public class SoundPlayer {
	public static boolean initialized = false;
	
	private static SoundPool soundPool;
	private static HashMap sounds;
	private static Context context;
	private static AudioManager audioManager;
	
	protected static float volume = .99f;
	
	public static void initialize(Context context) {
		// Only the first call does anything; a later call with another Context keeps the first
		// one.
		if (!initialized) {
			initialized = true;
			
			SoundPlayer.context = context;
			
			// At most 20 streams sound at once, all on the music audio stream.
			soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			
			sounds = new HashMap();
			audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		}
	}
	
	/**
	 * SoundPool loads samples asynchronously, so a sound played before its sample has loaded may
	 * stay silent. Number 20 has no entry.
	 */
	public static void loadSounds() {
		sounds.put(1, 	soundPool.load(context, R.raw.drump_loop, 		1));
		sounds.put(2, 	soundPool.load(context, R.raw.game_achievement, 1));
		sounds.put(3, 	soundPool.load(context, R.raw.game_over_positive, 1));
		sounds.put(4, 	soundPool.load(context, R.raw.knive_swipe, 		1));
		sounds.put(5, 	soundPool.load(context, R.raw.new_life_gotten, 	1));
		sounds.put(6, 	soundPool.load(context, R.raw.points_gotten,	1));
		sounds.put(7, 	soundPool.load(context, R.raw.warning_evil, 	1));
		sounds.put(8, 	soundPool.load(context, R.raw.womit, 			1));
		sounds.put(9, 	soundPool.load(context, R.raw.strow_drink, 		1));
		sounds.put(10, 	soundPool.load(context, R.raw.agony, 			1));
		sounds.put(11, 	soundPool.load(context, R.raw.new_item_nice,	1));
		sounds.put(12, 	soundPool.load(context, R.raw.gong,				1));
		sounds.put(13,	soundPool.load(context, R.raw.click,			1));
		sounds.put(14,	soundPool.load(context, R.raw.click1,			1));
		sounds.put(15,	soundPool.load(context, R.raw.womit_small,		1));
		sounds.put(16,	soundPool.load(context, R.raw.time_warning,	1));
		sounds.put(17, 	soundPool.load(context, R.raw.clock_wind,		1));
		sounds.put(18, 	soundPool.load(context, R.raw.blender,			1));
		sounds.put(19,	soundPool.load(context, R.raw.submit_ok,		1));
		sounds.put(21,	soundPool.load(context, R.raw.new_achievement,		1));
		sounds.put(22,	soundPool.load(context, R.raw.glass_break,		1));
		sounds.put(23,	soundPool.load(context, R.raw.life_missed,		1));
	}
	
	public static int play(int sound, float speed) {
		if (!FruitKebabActivity.preferences.getBoolean(6)) return -1;
		// A number with no entry makes get return null, and unboxing that null throws
		// NullPointerException. Priority 1 with loop count 0 plays the sound once; speed is the
		// playback rate, where 1 is normal.
		return soundPool.play((Integer)sounds.get(sound), volume, volume, 1, 0, speed);
	}
	
	/**
	 * Like play, but repeats the sound until stop is called with the returned stream id.
	 */
	public static int loop(int sound) {
		if (!FruitKebabActivity.preferences.getBoolean(6)) return -1;
		// A loop count of -1 repeats the sound until stop is called; the rate is fixed at normal
		// speed.
		return soundPool.play((Integer)sounds.get(sound), volume, volume, 1, -1, 1f);
	}

	public static void stop(int streamId) {
		soundPool.stop(streamId);
	}
}
