// Stand-in for the Xposed framework's XSharedPreferences (a host program, not served): read-only
// preferences of another package, as they were at the last reload. As on a device, only a package
// whose preferences the host shares (here: the running app's own) gives values; any other gives none.
package de.robv.android.xposed;

import android.app.AndroidAppHelper;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class XSharedPreferences {
    private final String packageName;
    private final String prefFileName;
    private Map<String, ?> values = new HashMap<>();

    public XSharedPreferences(String packageName, String prefFileName) {
        this.packageName = packageName;
        this.prefFileName = prefFileName;
        reload();
    }

    public synchronized void reload() {
        Application app = AndroidAppHelper.currentApplication();
        if (app != null && app.getPackageName().equals(packageName)) {
            values = new HashMap<>(app.getSharedPreferences(prefFileName, 0).getAll());
        } else {
            values = new HashMap<>();
        }
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object value = values.get(key);
        // A value of another type gives the default here and in getStringSet; Xposed's casts and
        // throws.
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object value = values.get(key);
        return value instanceof Set ? (Set<String>) value : defValues;
    }
}
