/*
 * Mutable box tagged by kind. Three constructors only store the kind and value. The ClipData
 * constructor sets kind 0 and holds a platform ContentInfo.Builder. The ContentInfoBuilder methods
 * cast value to that builder, so they work only on instances made that way.
 */
package util;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import view.ContentInfoBuilder;
import view.ContentInfoCompat;

/**
 * A holder of one mutable value, told apart by kind. Made from a clip and a source, it is the API
 * 31+ ContentInfoBuilder, and value holds the platform ContentInfo.Builder.
 */
public final class Wrapper implements ContentInfoBuilder {
    public final int kind;
    public Object value;

    public Wrapper(int i) {
        this.kind = i;
    }

    /**
     * The boolean is not stored; only the kind is kept.
     */
    public Wrapper(int i, boolean z) {
        this.kind = i;
    }

    public Wrapper(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    public Wrapper(ClipData clipData, int source) {
        this.kind = 0;
        // ContentInfo.Builder exists only from API 31, so this constructor must not run below that
        // level.
        this.value = new ContentInfo.Builder(clipData, source);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) value).setLinkUri(uri);
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) value).setExtras(bundle);
    }

    @Override
    public final ContentInfoCompat build() {
        ContentInfo info = ((ContentInfo.Builder) value).build();
        // Copies the parts of the built platform object into a ContentInfoCompat, the same type
        // that ContentInfoBuilderCompat produces.
        return new ContentInfoCompat(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }
}
