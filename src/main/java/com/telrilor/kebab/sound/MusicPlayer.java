package com.telrilor.kebab.sound;

/**
 * Loops the background music (sound 1, drump_loop) through SoundPlayer's pool.
 */
public class MusicPlayer {
	/**
	 * -1 means no stream; isPlaying and isStopped both read only this.
	 */
	private int streamId = -1;

	public boolean isPlaying() {
		return streamId != -1;
	}

	public boolean isStopped() {
		return streamId == -1;
	}

	public void play() {
		streamId = SoundPlayer.loop(1);
	}

	public void stop() {
		SoundPlayer.stop(streamId);
		streamId = -1;
	}
}
