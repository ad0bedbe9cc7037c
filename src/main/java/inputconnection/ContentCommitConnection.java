/*
 * Wraps an InputConnection so that content committed by an input method is turned into a
 * ContentInfoCompat payload and offered to the callback's receiver. If the read permission cannot
 * be granted, or the receiver hands some content back, the call goes to the wrapped connection
 * instead. The InputContentInfo is carried inside two nested Wrapper objects, and the steps below
 * unwrap it from there.
 */
package inputconnection;

import util.Wrapper;

import callbacks.Function;

import view.ContentCompat;
import view.ContentInfoBuilder;
import view.ContentInfoBuilderCompat;
import view.ContentInfoCompat;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import widget.Receiver;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final Function callback;

    public ContentCommitConnection(InputConnection ic, Function callback) {
        // The false argument makes the wrapped target fixed for the life of this connection.
        super(ic, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        Wrapper wrap;
        if (inputContentInfo == null) {
            wrap = null;
        } else {
            wrap = new Wrapper(10, new Wrapper(9, inputContentInfo));
        }
        Function function = this.callback;
        Bundle extras;
        // Flag 1 asks for a read grant on the content URI before it is handed on.
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((Wrapper) wrap.value).value).requestPermission();
            } catch (Exception e) {
                // On failure the commit goes unchanged to the wrapped connection, not to the
                // receiver.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo info = (InputContentInfo) ((Wrapper) wrap.value).value;
            // The incoming opts are copied before the info is added under the androidx key, so the
            // caller's bundle is not altered.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        } else {
            // Without the grant flag, the caller's opts bundle is passed on as it is.
            extras = opts;
        }
        Wrapper inner = (Wrapper) wrap.value;
        // The clip holds the content's description and a single item for its content URI.
        ClipData clipData = new ClipData(((InputContentInfo) inner.value).getDescription(), new ClipData.Item(((InputContentInfo) inner.value).getContentUri()));
        ContentInfoBuilder builder;
        // On API level 31 and later the builder is a Wrapper made from the clip and source. Older
        // levels use ContentInfoBuilderCompat with the clip and source set as fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new Wrapper(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        // Both kinds of builder get the link URI and extras the same way before build.
        builder.setLinkUri(((InputContentInfo) inner.value).getLinkUri());
        builder.setExtras(extras);
        ContentInfoCompat payload = builder.build();
        // A null remainder means the receiver consumed all of the content.
        if (ContentCompat.performCommitContent((Receiver) function.receiver, payload) == null) {
            return true;
        }
        // Content left over by the receiver falls through to the wrapped connection with the
        // original arguments.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
