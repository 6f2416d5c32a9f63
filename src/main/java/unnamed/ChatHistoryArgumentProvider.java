/*
 * Supplies values on demand to a ChatHistoryActivity, one value per kind code fixed at
 * construction. Kinds 0 to 2, 8, 9 and the default branch read extras from the activity's Intent.
 * Kinds 3, 4 and 7 build adapter-side objects, and 5 and 6 produce transcript messages and a
 * paging source over pinned messages. Kinds 3, 5, 6 and 7 read other activity delegates, so
 * invoking them resolves those delegates first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity;
import one.mixin.android.vo.EncryptCategory;

public final class ChatHistoryArgumentProvider implements Function0 {
    /**
     * Picks the value to produce; any code above 9 falls through to the encryption category
     * branch.
     */
    public final byte kind;
    public final ChatHistoryActivity activity;

    public ChatHistoryArgumentProvider(final ChatHistoryActivity activity, final byte kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final int c1 = ChatHistoryActivity.stable;
                // A missing extra means not a group.
                return this.activity.getIntent().getBooleanExtra("is_group", false);
            }
            case 1: {
                final int c2 = ChatHistoryActivity.stable;
                return this.activity.getIntent().getIntExtra("count", 0);
            }
            case 2: {
                final int c3 = ChatHistoryActivity.stable;
                // True only when the category extra is 0 or absent, because an absent extra
                // defaults to 0.
                return this.activity.getIntent().getIntExtra("category", 0) == 0;
            }
            case 3: {
                // Builds the adapter around the callback from the activity's callback delegate, so
                // that delegate is resolved first.
                return new ChatHistoryAdapter((ChatAdapterCallback)this.activity.callbackDelegate.getValue(), this.activity);
            }
            case 4: {
                final int c4 = ChatHistoryActivity.stable;
                return new ChatAdapterCallback(this.activity);
            }
            case 5: {
                final int c5 = ChatHistoryActivity.stable;
                final ChatHistoryHolder holder = this.activity.getHolder();
                final String value = (String)this.activity.transcriptIdDelegate.getValue();
                // Reads transcript messages for the id held by the activity's transcript delegate.
                return ((TranscriptDao)holder.transcriptDao).getTranscriptMessages(value);
            }
            case 6: {
                final int c6 = ChatHistoryActivity.stable;
                final ChatHistoryHolder holder = this.activity.getHolder();
                final String conversationId = this.activity.getConversationId();
                // The count is read as a Number and narrowed to int before it goes to the paging
                // source.
                final int count = ((Number)this.activity.countDelegate.getValue()).intValue();
                final MixinDatabase database = holder.database;
                // Selects every pinned message of one conversation, oldest first, joined with
                // sender, participant, snapshot, asset, sticker, hyperlink, shared-user and
                // mention data. The left joins keep a message whose related rows are missing and
                // leave nulls in those columns. It has one placeholder, which is bound next.
                final SqlQuery query = new SqlQuery("\nSELECT m.id AS messageId, m.conversation_id AS conversationId, u.user_id AS userId,\nu.full_name AS userFullName, u.identity_number AS userIdentityNumber, u.app_id AS appId, m.category AS type,\nm.content AS content, m.created_at AS createdAt, m.status AS status, m.media_status AS mediaStatus, m.media_waveform AS mediaWaveform,\nm.name AS mediaName, m.media_mime_type AS mediaMimeType, m.media_size AS mediaSize, m.media_width AS mediaWidth, m.media_height AS mediaHeight,\nm.thumb_image AS thumbImage, m.thumb_url AS thumbUrl, m.media_url AS mediaUrl, m.media_duration AS mediaDuration, m.quote_message_id as quoteId,\nm.quote_content as quoteContent, m.caption as caption, u1.full_name AS participantFullName, m.action AS actionName, u1.user_id AS participantUserId,\ns.snapshot_id AS snapshotId, s.type AS snapshotType, s.amount AS snapshotAmount, a.symbol AS assetSymbol, s.asset_id AS assetId,\na.icon_url AS assetIcon, st.asset_url AS assetUrl, st.asset_width AS assetWidth, st.asset_height AS assetHeight, st.sticker_id AS stickerId,\nst.name AS assetName, st.asset_type AS assetType, h.site_name AS siteName, h.site_title AS siteTitle, h.site_description AS siteDescription,\nh.site_image AS siteImage, m.shared_user_id AS sharedUserId, su.full_name AS sharedUserFullName, su.identity_number AS sharedUserIdentityNumber,\nsu.avatar_url AS sharedUserAvatarUrl, su.is_verified AS sharedUserIsVerified, su.app_id AS sharedUserAppId, mm.mentions AS mentions,\nsu.membership AS sharedMembership, u.membership AS membership\nFROM pin_messages pm\nCROSS JOIN messages m ON m.id = pm.message_id AND m.conversation_id = pm.conversation_id\nLEFT JOIN users u ON m.user_id = u.user_id\nLEFT JOIN users u1 ON m.participant_id = u1.user_id\nLEFT JOIN snapshots s ON m.snapshot_id = s.snapshot_id\nLEFT JOIN assets a ON s.asset_id = a.asset_id\nLEFT JOIN stickers st ON st.sticker_id = m.sticker_id\nLEFT JOIN hyperlinks h ON m.hyperlink = h.hyperlink\nLEFT JOIN users su ON m.shared_user_id = su.user_id\nLEFT JOIN conversations c ON m.conversation_id = c.conversation_id\nLEFT JOIN message_mentions mm ON m.id = mm.message_id\nWHERE pm.conversation_id = ?\nORDER BY m.created_at ASC\n",
                        new Object[1], null);
                // Binds the conversation id to the single placeholder, which matches the one-slot
                // argument array above.
                query.bindString(1, conversationId);
                // Lists each table named in the query, with users listed once even though it is
                // joined three times; keep this list in step with the joins when the query
                // changes.
                final String[] tableNames = {"pin_messages", "messages", "users", "snapshots", "assets", "stickers", "hyperlinks",
                        "conversations", "message_mentions"};
                return new QueryPagingSource(query, count, (BaseDatabase)database, tableNames);
            }
            case 7: {
                final int c8 = ChatHistoryActivity.stable;
                // Wraps the adapter taken from the activity's adapter delegate.
                return new AdapterObserver((ChatHistoryAdapter)this.activity.adapterDelegate.getValue());
            }
            case 8: {
                final int c9 = ChatHistoryActivity.stable;
                final String stringExtra = this.activity.getIntent().getStringExtra("conversation_id");
                String result = null;
                if (stringExtra != null) {
                    result = stringExtra;
                } else {
                    // A missing conversation id is reported through Logger3.fail, and null is
                    // returned if that call returns.
                    Logger3.fail("Required value was null.");
                }
                return result;
            }
            case 9: {
                final int c10 = ChatHistoryActivity.stable;
                final String stringExtra2 = this.activity.getIntent().getStringExtra("transcript_id");
                String result = null;
                if (stringExtra2 != null) {
                    result = stringExtra2;
                } else {
                    // Follows the same rule as case 8, applied to the transcript id.
                    Logger3.fail("Required value was null.");
                }
                return result;
            }
            default: {
                final int c11 = ChatHistoryActivity.stable;
                // Maps the stored ordinal back to an EncryptCategory, defaulting to PLAIN's
                // ordinal when the extra is absent; an ordinal outside values() throws
                // ArrayIndexOutOfBoundsException.
                return EncryptCategory.values()[this.activity.getIntent().getIntExtra("encryptCategory", EncryptCategory.PLAIN.ordinal())];
            }
        }
    }
}
