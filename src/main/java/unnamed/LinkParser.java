/*
 * Splits a link URI into parts, each computed on first access and then cached through Kotlin's
 * Lazy. Construction only extracts the last path segment and fails with ParserError when the URI
 * has none. Every other part is deferred to a LinkPartProvider keyed by a selector byte. The
 * amount instead uses an IndexedValueProvider that also receives the constructor's index. The
 * typed getters unwrap these Lazy values with a cast, so the first call to each runs its provider
 * once.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.net.Uri;

import one.mixin.android.ui.conversation.link.parser.ParserError;

public final class LinkParser {
    public final Uri uri;
    public final String lastSegment;
    /**
     * These initializers run before the constructor body, but a lazy provider only runs on first
     * getValue, and nothing here reads one during construction, so lastSegment is set before any
     * part is computed.
     */
    public final Lazy authority = LazyKt.lazy(new LinkPartProvider(this, (byte) 0));
    public final Lazy text = LazyKt.lazy(new LinkPartProvider(this, (byte) 4));
    public final Lazy address = LazyKt.lazy(new LinkPartProvider(this, (byte) 5));
    public final Lazy parsed = LazyKt.lazy(new LinkPartProvider(this, (byte) 6));
    public final Lazy memo = LazyKt.lazy(new LinkPartProvider(this, (byte) 7));
    public final Lazy extra = LazyKt.lazy(new LinkPartProvider(this, (byte) 8));
    public final Lazy host;
    public final Lazy payload;
    public final Lazy id;
    public final Lazy amount;
    public final Lazy title;
    public final Lazy payloadAlt;

    public LinkParser(Uri uri, int index) throws ParserError {
        this.uri = uri;
        String lastPathSegment = uri.getLastPathSegment();
        // Throwing here stops construction before host, payload, id, amount, title or payloadAlt
        // is assigned.
        if (lastPathSegment == null) {
            throw new ParserError(0, null, 6, null);
        }
        this.lastSegment = lastPathSegment;
        this.host = LazyKt.lazy(new LinkPartProvider(this, (byte) 9));
        this.payload = LazyKt.lazy(new LinkPartProvider(this, (byte) 10));
        this.id = LazyKt.lazy(new LinkPartProvider(this, (byte) 1));
        // amount is the only part whose provider also receives the index argument.
        this.amount = LazyKt.lazy(new IndexedValueProvider(this, index, (byte) 3));
        this.title = LazyKt.lazy(new LinkPartProvider(this, (byte) 2));
        this.payloadAlt = LazyKt.lazy(new LinkPartProvider(this, (byte) 3));
    }

    public final String getTitle() {
        return (String) this.title.getValue();
    }

    public final String getPayloadAlt() {
        return (String) this.payloadAlt.getValue();
    }

    public final String getHost() {
        return (String) this.host.getValue();
    }

    public final ParsedValue getParsed() {
        return (ParsedValue) this.parsed.getValue();
    }

    public final String getId() {
        return (String) this.id.getValue();
    }

    public final String getAmount() {
        return (String) this.amount.getValue();
    }

    public final String getPayload() {
        return (String) this.payload.getValue();
    }

    public final String getText() {
        return (String) this.text.getValue();
    }
}
