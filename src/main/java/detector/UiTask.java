/*
 * Runnable that does one of two jobs chosen by kind, using its three untyped slots differently for
 * each. Kind 0 fills the app picker's ListView with the row texts, checks the rows whose package
 * is in the saved watched set, and installs the click listener that saves changes. The matching
 * works by index, so it relies on packageNames being in the same order as the rows. Any other kind
 * loads the emoji font metadata with the given executor and reports a failure to the loader
 * callback.
 */
package detector;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblavan.playintegrityalert.AppPickerActivity;
import com.oblavan.playintegrityalert.R;

import androidx.emoji2.text.ExecutorLoaderCallback;
import androidx.emoji2.text.FontConfig;
import androidx.emoji2.text.FontMetadataLoader;
import androidx.emoji2.text.LoaderCallback;
import androidx.emoji2.text.MetadataLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object items;
    public final Object extra;

    public UiTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.items = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                AppPickerActivity appPickerActivity = (AppPickerActivity) obj;
                ListView listView = appPickerActivity.listView;
                if (listView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }
                // The activity doubles as the adapter's Context, and items holds the
                // "label\npackage" row texts in display order.
                listView.setAdapter(new ArrayAdapter((Context) obj, R.layout.app_row, (ArrayList) this.items));
                int index = 0;
                for (Object obj2 : (Iterable) appPickerActivity.packageNames) {
                    int nextIndex = index + 1;
                    // index can only be negative after counting past Integer.MAX_VALUE, so this
                    // guards against wrapped positions.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    // Row index and package index are the same, so a package found in the saved
                    // set marks its own row as checked.
                    boolean checked = ((Set) this.extra).contains((String) obj2);
                    ListView listView2 = appPickerActivity.listView;
                    if (listView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }
                    listView2.setItemChecked(index, checked);
                    index = nextIndex;
                }
                ListView listView3 = appPickerActivity.listView;
                if (listView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }
                // The click listener is installed only after the saved check states are restored.
                listView3.setOnItemClickListener(new WatchListClickListener(appPickerActivity));
                break;
            default:
                util.Holder initializer = (util.Holder) this.target;
                LoaderCallback loaderCallback = (LoaderCallback) this.items;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                initializer.getClass();
                try {
                    // target holds the Context, items the callback to notify, and extra the
                    // executor that does the loading.
                    FontConfig config = LoaderCallback.defaultConfig((Context) initializer.value);
                    if (config == null) {
                        // Throwing here sends the missing-provider case into the catch below,
                        // where it is reported like any other load failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    MetadataLoader loader = config.metadataLoader;
                    FontMetadataLoader fontLoader = (FontMetadataLoader) loader;
                    // The executor is set on the loader while holding the lock on its d object.
                    synchronized (fontLoader.d) {
                        fontLoader.f = threadPoolExecutor;
                    }
                    config.metadataLoader.load(new ExecutorLoaderCallback(loaderCallback, threadPoolExecutor));
                    break;
                } catch (Throwable th) {
                    loaderCallback.J(th);
                    // On failure the executor is shut down after the callback has been told, so no
                    // idle pool is left behind.
                    threadPoolExecutor.shutdown();
                    break;
                }
        }
    }
}
