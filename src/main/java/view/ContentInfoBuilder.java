/*
 * Two implementations exist: Wrapper on API 31 and later, and ContentInfoBuilderCompat below that.
 */
package view;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentInfoCompat from a clip and source given first.
 */
public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle bundle);

    ContentInfoCompat build();
}
