/*
 * Typed key-value store over SharedPreferences. Each setting is a PreferenceEntry with a numeric
 * id, a storage key and a type code (1 int, 2 boolean, 3 string, 4 float). init reads every value
 * into memory once; the getters then serve from memory, and putValue updates both memory and disk.
 * It also keeps a random device ID per install. Unknown ids or type codes end the process.
 */
package com.telrilor.kebab;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class GamePreferences {
    private SharedPreferences prefs;
    /**
     * Raw map from Integer id to PreferenceEntry; it stays null until registerEntries runs.
     */
    private HashMap entries;
    public String deviceId;
    public boolean initialized = false;

    /**
     * Order matters: loadDeviceId writes first-run defaults before loadValues reads them, and
     * registerEntries must fill the map that loadValues iterates. Calls after the first do
     * nothing.
     */
    public void init(final Context context) {
        if (!this.initialized) {
            this.prefs = context.getSharedPreferences("com_telrilor_kebab_preferences", Context.MODE_PRIVATE);

            this.loadDeviceId();
            this.registerEntries();
            this.loadValues();

            this.initialized = true;
        }
    }

    /**
     * Runs its write only on first launch: it stores a new random UUID together with SOUND_STATE
     * and SHOW_HELP_DIALOG set to true, which is why those two read true on a fresh install while
     * the other booleans read false.
     */
    private void loadDeviceId() {
        this.deviceId = this.prefs.getString("DEVICE_ID", null);

        if (this.deviceId == null) {
            this.deviceId = UUID.randomUUID().toString();

            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("DEVICE_ID", this.deviceId);
            editor.putBoolean("SOUND_STATE", true);
            editor.putBoolean("SHOW_HELP_DIALOG", true);
            editor.commit();
        }
    }

    /**
     * Absent keys fall back to 0, false, "" or 0.0f; on a fresh install, for example, LAST_ALIAS
     * loads as "".
     */
    private void loadValues() {
        PreferenceEntry entry;
        final Iterator iterator = this.entries.entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry pairs = (Map.Entry) iterator.next();
            entry = (PreferenceEntry) pairs.getValue();
            switch (entry.type) {
                case 1:
                    entry.value = Integer.valueOf(this.prefs.getInt(entry.key, 0));
                    break;
                case 2:
                    entry.value = Boolean.valueOf(this.prefs.getBoolean(entry.key, false));
                    break;
                case 3:
                    entry.value = this.prefs.getString(entry.key, "");
                    break;
                case 4:
                    entry.value = Float.valueOf(this.prefs.getFloat(entry.key, 0.0f));
                    break;
                // Reached by a type code outside 1 to 4, such as an entry still at its initial -1.
                default:
                    System.exit(1);
                    break;
            }
        }
    }

    /**
     * The int key is autoboxed for the lookup. An unregistered id gives a null entry, and the
     * resulting exception is swallowed, so nothing is written.
     */
    public void putValue(final int key, final Object val) {
        try {
            final SharedPreferences.Editor editor = this.prefs.edit();
            final PreferenceEntry entry = (PreferenceEntry) this.entries.get(key);
            // The in-memory value changes before the cast. If val has the wrong type, for example
            // an Integer for a boolean entry, the ClassCastException is swallowed: memory keeps
            // the new value and disk keeps the old one.
            entry.value = val;
            switch (entry.type) {
                case 1:
                    editor.putInt(entry.key, ((Integer) val).intValue());
                    break;
                case 2:
                    editor.putBoolean(entry.key, ((Boolean) val).booleanValue());
                    break;
                case 3:
                    editor.putString(entry.key, (String) val);
                    break;
                case 4:
                    editor.putFloat(entry.key, ((Float) val).floatValue());
                    break;
                default:
                    System.exit(1);
                    break;
            }

            // commit writes synchronously on the calling thread.
            editor.commit();

        } catch (final Exception ignored) {
        }
    }

    /**
     * Registers 12 entries with ids 1 to 12, keyed by id, so a repeated id would replace the
     * earlier entry; none of them uses type 4.
     */
    private void registerEntries() {
        this.entries = new HashMap();

        PreferenceEntry entry = new PreferenceEntry(this);
        entry.id = 1;
        entry.type = 1;
        entry.key = "MAX_CLASSIC_LEVEL";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 2;
        entry.type = 1;
        entry.key = "LAST_CLASSIC_LEVEL";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 3;
        entry.type = 1;
        entry.key = "LAST_TIME_LEVEL";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 4;
        entry.type = 1;
        entry.key = "MAX_TIME_LEVEL";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 5;
        entry.type = 3;
        entry.key = "LAST_ALIAS";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 6;
        entry.type = 2;
        entry.key = "SOUND_STATE";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 7;
        entry.type = 2;
        entry.key = "FILE_CREATED";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 8;
        entry.type = 2;
        entry.key = "NEW_ITEMS";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 9;
        entry.type = 2;
        entry.key = "SHOW_HELP_DIALOG";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 10;
        entry.type = 1;
        entry.key = "LAST_CLASSIC_RECORD";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 11;
        entry.type = 1;
        entry.key = "LAST_TIME_RECORD";
        this.entries.put(Integer.valueOf(entry.id), entry);

        entry = new PreferenceEntry(this);
        entry.id = 12;
        entry.type = 2;
        entry.key = "HAS_RATED";
        this.entries.put(Integer.valueOf(entry.id), entry);

    }

    /**
     * Each getter casts the stored value, so calling one on an entry of another type throws; for
     * example, getBoolean(1) meets the Integer of MAX_CLASSIC_LEVEL. An unregistered id exits with
     * status 1.
     */
    public boolean getBoolean(final int key) {
        boolean result = false;
        if (this.entries.containsKey(Integer.valueOf(key))) {
            result = ((Boolean) ((PreferenceEntry) this.entries.get(Integer
                    .valueOf(key))).value).booleanValue();
        } else {
            System.exit(1);
        }
        return result;
    }

    public int getInt(final int key) {
        int result = -1;
        if (this.entries.containsKey(Integer.valueOf(key))) {
            result = ((Integer) ((PreferenceEntry) this.entries.get(Integer
                    .valueOf(key))).value).intValue();
        } else {
            System.exit(1);
        }
        return result;
    }

    public String getString(final int key) {
        String result = "";
        if (this.entries.containsKey(Integer.valueOf(key))) {
            result = (String) ((PreferenceEntry) this.entries.get(Integer
                    .valueOf(key))).value;
        } else {
            System.exit(1);
        }
        return result;
    }

    /**
     * Static, so dataChanged is sent at most once per process; the flag is set before the call, so
     * a failed call is not retried.
     */
    public static boolean dataChangedSent = false;

    public void notifyDataChanged() {

        if (!dataChangedSent) {
            dataChangedSent = true;
            try {

                FruitKebabActivity.state.activity.backupManager.dataChanged();


            } catch (final Exception ignored) {

            }
        }

    }
}
