package com.telrilor.kebab;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrilor.kebab.adapter.AchievementManager;
import com.telrilor.kebab.level.Level;

/**
 * Parcelable game state; only started, finished, failed, lifeMode, bonusMode and mode are parceled.
 */
public class State implements Parcelable {
    public Level game;
    public boolean lifeMode;
    public boolean bonusMode;
    public boolean started = false;
    public boolean finished;
    public boolean failed;
    public int mode;
    public FruitKebabActivity activity;
    public AchievementManager tracker;

    /**
     * Only the parceled fields come back; game, activity and tracker stay null here, and
     * StateLoadTask fills in activity and tracker before handing the state on.
     */
    State(final Parcel in) {

        // Read order must mirror writeToParcel: five booleans, then the mode int.
        final boolean[] booleans = new boolean[5];
        in.readBooleanArray(booleans);
        this.started = booleans[0];
        this.finished = booleans[1];
        this.failed = booleans[2];
        this.lifeMode = booleans[3];
        this.bonusMode = booleans[4];

        this.mode = in.readInt();

    }

    public State() {

    }

    public void onStarted() {

    }

    /**
     * Clears the progress flags and the level, but leaves mode, activity and tracker as they are.
     */
    public void reset() {
        this.started = false;
        this.finished = false;
        this.failed = false;
        this.game = null;
        this.lifeMode = false;
        this.bonusMode = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        dest.writeBooleanArray(new boolean[] { started, finished, failed, lifeMode, bonusMode });

        dest.writeInt(mode);

    }
    /**
     * Parcelable requires this public static CREATOR field; Bundle.getParcelable uses it when
     * StateLoadTask restores the "MSTATE" entry.
     */
    public static final Creator CREATOR = new StateCreator();
}
