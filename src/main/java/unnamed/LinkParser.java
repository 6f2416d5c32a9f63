package unnamed;

import android.net.Uri;

import one.mixin.android.ui.conversation.link.parser.ParserError;

public final class LinkParser {
    public final Uri uri;
    public final String lastSegment;
    public final AnalyticsTracker authority = LazyFactory2.create(new LinkPartProvider(this, (byte) 0));
    public final AnalyticsTracker text = LazyFactory2.create(new LinkPartProvider(this, (byte) 4));
    public final AnalyticsTracker address = LazyFactory2.create(new LinkPartProvider(this, (byte) 5));
    public final AnalyticsTracker parsed = LazyFactory2.create(new LinkPartProvider(this, (byte) 6));
    public final AnalyticsTracker memo = LazyFactory2.create(new LinkPartProvider(this, (byte) 7));
    public final AnalyticsTracker extra = LazyFactory2.create(new LinkPartProvider(this, (byte) 8));
    public final AnalyticsTracker host;
    public final AnalyticsTracker payload;
    public final AnalyticsTracker id;
    public final AnalyticsTracker amount;
    public final AnalyticsTracker title;
    public final AnalyticsTracker payloadAlt;

    public LinkParser(Uri uri, int index) throws ParserError {
        this.uri = uri;
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            throw new ParserError(0, null, 6, null);
        }
        this.lastSegment = lastPathSegment;
        this.host = LazyFactory2.create(new LinkPartProvider(this, (byte) 9));
        this.payload = LazyFactory2.create(new LinkPartProvider(this, (byte) 10));
        this.id = LazyFactory2.create(new LinkPartProvider(this, (byte) 1));
        this.amount = LazyFactory2.create(new IndexedValueProvider(this, index, (byte) 3));
        this.title = LazyFactory2.create(new LinkPartProvider(this, (byte) 2));
        this.payloadAlt = LazyFactory2.create(new LinkPartProvider(this, (byte) 3));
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
