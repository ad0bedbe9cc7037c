/*
 * Tests ContentCommitConnection, which wraps an InputConnection and takes a Function holding a
 * Receiver. Committed content becomes a ContentInfoCompat and goes to the receiver first; only
 * content the receiver declines goes on to the wrapped connection. The wrapped connection records
 * what reaches it and returns false, so the result shows who handled the content.
 */
package com.oblavan.playintegrityalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import callbacks.Function;

import inputconnection.ContentCommitConnection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import view.ContentInfoCompat;

@RunWith(RobolectricTestRunner.class)
public class ContentCommitConnectionTest {
    private static final Uri CONTENT = Uri.parse("content://com.example.keyboard/sticker.png");
    private static final Uri LINK = Uri.parse("https://example.com/sticker");
    /**
     * Content URI, one MIME type and a link URI. The tests check that each one reaches the
     * payload.
     */
    private final InputContentInfo info = new InputContentInfo(CONTENT, new ClipDescription("sticker", new String[]{"image/png"}), LINK);
    private final List<ContentInfoCompat> received = new ArrayList<>();
    private final List<Object[]> passedOn = new ArrayList<>();
    /**
     * Records every commit that gets through and returns false, so a true result can only come
     * from the receiver.
     */
    private final BaseInputConnection wrapped = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), false) {
        @Override
        public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
            passedOn.add(new Object[]{inputContentInfo, flags, opts});
            return false;
        }
    };

    private ContentCommitConnection connection(boolean consume) {
        // consume picks the receiver's answer: null consumes everything, while returning the
        // payload declines it.
        return new ContentCommitConnection(wrapped, new Function((widget.Receiver) payload -> {
            received.add(payload);
            return consume ? null : payload;
        }));
    }

    @Test
    public void consumedContentReachesTheReceiver() {
        Bundle opts = new Bundle();
        opts.putString("from", "keyboard");
        // With flag 0 and the content consumed, the result is true and the wrapped connection is
        // never called.
        assertTrue(connection(true).commitContent(info, 0, opts));
        ContentInfoCompat payload = received.get(0);
        assertEquals(CONTENT, payload.clip.getItemAt(0).getUri());
        assertEquals("image/png", payload.clip.getDescription().getMimeType(0));
        assertEquals(2, payload.source);
        assertEquals(LINK, payload.linkUri);
        assertEquals("keyboard", payload.extras.getString("from"));
        assertTrue(passedOn.isEmpty());
    }

    @Test
    public void contentNotConsumedGoesOnToTheWrappedConnection() {
        Bundle opts = new Bundle();
        // When the content is declined, the result is the wrapped connection's false, and it
        // receives the very same info, flags and bundle objects.
        assertFalse(connection(false).commitContent(info, 0, opts));
        assertEquals(1, received.size());
        assertSame(info, passedOn.get(0)[0]);
        assertEquals(0, passedOn.get(0)[1]);
        assertSame(opts, passedOn.get(0)[2]);
    }

    @Test
    public void withFlagOneTheExtrasHoldTheContentInfoAndTheCallersBundleStays() {
        Bundle opts = new Bundle();
        opts.putString("from", "keyboard");
        // Flag 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION.
        assertTrue(connection(true).commitContent(info, 1, opts));
        Bundle extras = received.get(0).extras;
        // The extras carry the original InputContentInfo under this key, next to the caller's own
        // entries.
        assertSame(info, extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertEquals("keyboard", extras.getString("from"));
        // The caller's bundle still holds only its one entry, so the extras are a separate bundle.
        assertEquals(1, opts.size());
    }
}
