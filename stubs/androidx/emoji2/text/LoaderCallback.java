// Stand-in for an androidx internal (emoji font loading) that only UiTask kind 1 uses; nothing in
// the app starts it. No font provider is found here.
package androidx.emoji2.text;

import android.content.Context;

public class LoaderCallback {
    public static FontConfig defaultConfig(Context context) {
        return null;
    }

    public void J(Throwable throwable) {
    }
}
