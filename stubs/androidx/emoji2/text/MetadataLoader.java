// Stand-in for an androidx emoji2 internal (a metadata loader) that only UiTask kind 1 uses.
package androidx.emoji2.text;

public class MetadataLoader {
    public void load(ExecutorLoaderCallback callback) {
    }
}
