/*
 * One registered setting; its type stays -1 until registered, and loadValues exits on that value.
 */
package com.telrilor.kebab;

class PreferenceEntry {
    final GamePreferences owner;
    public int id;
    public int type;
    public String key;
    public Object value;

    PreferenceEntry(final GamePreferences owner) {
        this.owner = owner;
        this.type = -1;
    }
}
