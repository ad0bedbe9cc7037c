package E;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public abstract class IconHelper {
    /** The platform Icon of a bitmap IconCompat, tinted as it says. */
    public static Icon toIcon(IconCompat iconCompat, Context context) {
        if (iconCompat.mType != 1) {
            throw new IllegalArgumentException("Unknown type " + iconCompat.mType);
        }
        Icon icon = Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
        if (iconCompat.mTintList != null) {
            icon.setTintList(iconCompat.mTintList);
        }
        if (iconCompat.mTintMode != IconCompat.DEFAULT_TINT_MODE) {
            icon.setTintMode(iconCompat.mTintMode);
        }
        return icon;
    }
}
