/*
 * Converts an IconCompat to a platform Icon. Only type 1, a bitmap held in mObj1, is supported.
 */
package notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public abstract class IconHelper {
    /** The platform Icon of a bitmap IconCompat. */
    public static Icon toIcon(IconCompat iconCompat, Context context) {
        // Any other type throws IllegalArgumentException; type 2, for example, gives the message
        // "Unknown type 2".
        if (iconCompat.mType != 1) {
            throw new IllegalArgumentException("Unknown type " + iconCompat.mType);
        }
        return Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
    }
}
