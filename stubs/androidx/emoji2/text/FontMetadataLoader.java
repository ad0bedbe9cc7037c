// Stand-in for an androidx emoji2 internal (a font loader) that only UiTask kind 1 uses.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class FontMetadataLoader extends MetadataLoader {
    public final Object d = new Object();
    public Executor f;
}
