/*
 * Shows installed apps in a list and loads them off the main thread. onCreate sets up the layout
 * and finds listView, then hands an AppListLoader for this activity to runInBackground. The list's
 * adapter appears only once that loader has finished, which is why the test polls for it.
 */
package com.oblavan.playintegrityalert;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import detector.AppListLoader;
import detector.BackgroundRunner;
import detector.HookFunctionRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps to choose which ones are watched.
 */
public final class AppPickerActivity extends Activity {
    /**
     * Reference to BackgroundRunner.runInBackground. Calling invoke on it passes the Supplier on
     * to be run on a new thread.
     */
    public static final HookFunctionRef runInBackground = new HookFunctionRef(1, new BackgroundRunner(),
            BackgroundRunner.class, "runInBackground", "runInBackground(Lfunctions/Supplier;)V");
    public ListView listView;
    public List packageNames = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_picker);
        listView = findViewById(R.id.app_list);
        // listView is assigned before the loader starts, because the loader gets this activity and
        // the adapter later shows up on listView.
        runInBackground.invoke(new AppListLoader(this, 0));
    }
}
