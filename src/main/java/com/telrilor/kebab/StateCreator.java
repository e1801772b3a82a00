/*
 * Parcelable factory for State: createFromParcel rebuilds one through the Parcel constructor, and
 * newArray returns an empty array of the given size; both delegate to typed helpers.
 */
package com.telrilor.kebab;

import android.os.Parcel;
import android.os.Parcelable;

class StateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel source) {
        return this.createState(source);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.newStateArray(size);
    }

    public State createState(final Parcel in) {
        return new State(in);
    }

    public State[] newStateArray(final int size) {
        return new State[size];
    }
}
