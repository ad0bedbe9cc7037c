// Stand-in for an androidx internal (emoji font loading) that only UiTask kind 1 uses; nothing in
// the app starts it. No font provider is found here.
package R0;

import android.content.Context;

public class a_2 {
    public static androidx.emoji2.text.f_2 q(Context context) {
        return null;
    }

    public void J(Throwable throwable) {
    }
}
