// Stand-in for an androidx emoji2 internal (a font config) that only UiTask kind 1 reads.
package androidx.emoji2.text;

public final class FontConfig {
    public MetadataLoader metadataLoader;
}
