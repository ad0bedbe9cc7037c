/*
 * Plain-field ContentInfoBuilder. Callers set clip and source directly, the setters fill in link
 * and extras, and build copies all four into a ContentInfoCompat.
 */
package view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * The ContentInfoBuilder before API 31: it keeps the parts itself.
 */
public final class ContentInfoBuilderCompat implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public final void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public final void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final ContentInfoCompat build() {
        // Unset fields pass through as null or 0. Each call builds a new object.
        return new ContentInfoCompat(clip, source, linkUri, extras);
    }
}
