/*
 * Holds an icon as loose public fields that other code fills in and reads. IconHelper turns a
 * type-1 instance into a platform Icon, using the bitmap in mObj1.
 */
package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Parcelable;

/**
 * An icon as its parts: mType 1 is a bitmap held in mObj1.
 */
public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public int mType;
    public Object mObj1;
    public byte[] mData;
    public Parcelable mParcelable;
    public int mInt1;
    public int mInt2;
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode;
    public String mTintModeStr;

    /**
     * Only the type is set here. Callers fill in whichever other fields they need.
     */
    public IconCompat(int type) {
        this.mType = type;
    }
}
