/*
 * A single Function1 whose behavior is fixed by caseId, so one class serves many unrelated
 * callbacks. Depending on the case, it chooses split or standard divider parameters from window
 * features, or logs or ignores throwables. Other cases deduplicate or filter entry lists, format
 * map entries and arrays, or build raw conversation-list SQL. The rest build enter and exit
 * transitions, restore a slider state or show a centered long toast. Most cases cast the argument
 * to the type they expect, so the wrong argument type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatix.sign.engine.model.tvf.CosmosSignDirect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.conversation.ConversationFragment;

public final class MultiCaseFunction implements Function1
{
    /**
     * Set at construction, so each instance always runs the same case.
     */
    public final byte caseId;

    public MultiCaseFunction(final byte caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.caseId) {
            // Any caseId without a case, including negative bytes, returns Boolean.TRUE without
            // looking at the argument.
            default: {
                return Boolean.TRUE;
            }
            case 0: {
                // Returns split parameters only when splitting is enabled, a usable fold exists
                // and both sides are wide enough; otherwise it returns the current or the standard
                // parameters.
                final DividerContext dividerContext = (DividerContext)o;
                dividerContext.getClass();
                final boolean e = dividerContext.splitEnabled;
                final DividerParams d = dividerContext.currentParams;
                final MetricsHolder a = dividerContext.windowMetrics;
                final Rect c = a.bounds.toRect();
                final float b = a.density;
                // Only OverlayInfo features are collected, and only the first of them is used.
                final Iterator iterator = dividerContext.windowLayoutInfo.features.iterator();
                final ArrayList<Object> list = new ArrayList<Object>();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    if (next instanceof OverlayInfo) {
                        list.add(next);
                    }
                }
                final OverlayInfo overlayInfo = (OverlayInfo)CollectionsKt.firstOrNull(list);
                // Layout direction 1 is right-to-left, which decides which side must meet which
                // minimum width.
                final boolean rtl = dividerContext.configuration.getLayoutDirection() == 1;
                // Standard fallback, returned when splitting is disabled, when the fold is not
                // vertical, or when a side is too narrow.
                final DividerParams dividerParams = new DividerParams(SplitTypeHolder.STANDARD, DividerAttributes.DEFAULT, new AnimParams(LayoutSpecs.DEFAULT, CutMode.DEFAULT, CutMode.DEFAULT, CutMode.DEFAULT), DimenSpecs.DEFAULT);
                if (e) {
                    // With splitting enabled but no fold, or a fold that neither separates nor has
                    // FULL type, the current parameters are kept unchanged.
                    if (overlayInfo == null) {
                        return d;
                    }
                    final Bounds a2 = overlayInfo.bounds;
                    if (!overlayInfo.isSeparating() && overlayInfo.getType() != TransitionType.FULL) {
                        return d;
                    }
                    if (overlayInfo.getOrientation() == KeyHandle.VERTICAL) {
                        // Widths of the areas left and right of the fold, converted from pixels by
                        // dividing by density.
                        float n = a2.toRect().left / b;
                        float n2 = (c.width() - a2.toRect().right) / b;
                        // In left-to-right layouts the swap leaves n2 as the left width and n as
                        // the right one. Right-to-left keeps them as computed, so the start side
                        // must reach 320 and the end side 480.
                        if (!rtl) {
                            final float n3 = n;
                            n = n2;
                            n2 = n3;
                        }
                        // Example: bounds 2000px wide, density 2 and a fold at 800..820 in
                        // left-to-right layout give a left width of 400 and a right width of 590.
                        // Both meet their minimums, so a split is returned.
                        if (!(n2 < 320.0f) && !(n < 480.0f)) {
                            return new DividerParams(SplitTypeHolder.SPLIT, DividerAttributes.DEFAULT, new AnimParams(LayoutSpecs.DEFAULT, CutMode.DEFAULT, CutMode.DEFAULT, CutMode.DEFAULT), DimenSpecs.DEFAULT);
                        }
                    }
                }
                return dividerParams;
            }
            case 1: {
                // Cases 1 and 3 log the throwable through BinaryFieldMath, while cases 2, 4, 6, 8
                // and 10 ignore it and just return Unit.
                final Throwable t2 = (Throwable)o;
                final ConversationFragmentCompanion companion = ConversationFragment.Companion;
                t2.getClass();
                BinaryFieldMath.logException(t2);
                return Unit.INSTANCE;
            }
            case 2: {
                final Throwable t3 = (Throwable)o;
                final ConversationFragmentCompanion companion = ConversationFragment.Companion;
                return Unit.INSTANCE;
            }
            case 3: {
                final Throwable t4 = (Throwable)o;
                final ConversationFragmentCompanion companion = ConversationFragment.Companion;
                t4.getClass();
                BinaryFieldMath.logException(t4);
                return Unit.INSTANCE;
            }
            case 4: {
                final Throwable t5 = (Throwable)o;
                final ConversationFragmentCompanion companion = ConversationFragment.Companion;
                return Unit.INSTANCE;
            }
            case 5: {
                if (o == null) {
                    final ConversationFragmentCompanion companion = ConversationFragment.Companion;
                    throw null;
                }
                throw new ClassCastException();
            }
            case 6: {
                final Throwable t6 = (Throwable)o;
                return Unit.INSTANCE;
            }
            case 7: {
                final Throwable t7 = (Throwable)o;
                // Cases 7 and 9 report the throwable as an error through Logger4.treeRoot.
                Logger4.treeRoot.logError(t7);
                return Unit.INSTANCE;
            }
            case 8: {
                final Throwable t8 = (Throwable)o;
                return Unit.INSTANCE;
            }
            case 9: {
                final Throwable t9 = (Throwable)o;
                Logger4.treeRoot.logError(t9);
                return Unit.INSTANCE;
            }
            case 10: {
                final Throwable t10 = (Throwable)o;
                return Unit.INSTANCE;
            }
            case 11: {
                // Removes entries with repeated ids while keeping order: only the first entry with
                // each id survives. For example, ids a, b, a keep the first a and b.
                final Iterable<Object> list2 = (List<Object>)o;
                list2.getClass();
                final HashSet set = new HashSet();
                final ArrayList c2 = new ArrayList();
                final Iterator<Object> iterator2 = list2.iterator();
                while (iterator2.hasNext()) {
                    final Object next2 = iterator2.next();
                    // HashSet.add returns false for an id already seen, which skips that entry.
                    if (set.add(((EntryModel)next2).getId())) {
                        c2.add(next2);
                    }
                }
                return c2;
            }
            case 12: {
                // Keeps entries whose categories contain GROUP; an entry with null categories is
                // dropped rather than failing.
                final List list3 = (List)o;
                final ArrayList groups = Helpers.newSizedArrayList(list3);
                final Iterator iterator3 = list3.iterator();
                while (iterator3.hasNext()) {
                    final Object next3 = iterator3.next();
                    final ArrayList categories = ((EntryModel)next3).getCategories();
                    if (categories != null && categories.contains("GROUP")) {
                        groups.add(next3);
                    }
                }
                return groups;
            }
            case 13: {
                // Cases 13 and 28 ignore their argument and return Unit.
                final LayoutScope layoutScope = (LayoutScope)o;
                return Unit.INSTANCE;
            }
            case 14: {
                return ((CoroutineDispatcher.Key)null).a((CoroutineContext.Element)o);
            }
            case 15: {
                return CosmosSignDirect.a((Byte)o);
            }
            case 16: {
                // Renders one entry as key : value, with object arrays expanded by
                // Arrays.toString. For example, key ids with array {1, 2} gives ids : [1, 2].
                // Other values, including null, go through String.valueOf.
                final Map.Entry entry = (Map.Entry)o;
                entry.getClass();
                final String key = (String)entry.getKey();
                final Object value = entry.getValue();
                String string;
                if (value instanceof Object[]) {
                    final String arrays = Arrays.toString((Object[])value);
                    arrays.getClass();
                    string = arrays;
                }
                else {
                    string = String.valueOf(value);
                }
                return key + " : " + string;
            }
            case 17: {
                final Object c3 = ((ValueHolder)o).getValue();
                return c3;
            }
            case 18: {
                // Cases 18 and 19 build the same conversation-list query, with the argument string
                // placed verbatim inside IN (...) as the rowid list. No bind arguments are passed,
                // so the string must already be a valid IN list. Rows are ordered by pin time,
                // then by last message creation time, both descending.
                return new RawSqlQuery(kotlin.text.StringsKt.trimIndent("\n                \n                            SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category,\n                            c.name AS groupName, c.status AS status, c.last_read_message_id AS lastReadMessageId,\n                            c.unseen_message_count AS unseenMessageCount, c.owner_id AS ownerId, c.pin_time AS pinTime, c.mute_until AS muteUntil,\n                            ou.avatar_url AS avatarUrl, ou.full_name AS name, ou.is_verified AS ownerVerified,\n                            ou.identity_number AS ownerIdentityNumber, ou.mute_until AS ownerMuteUntil, ou.app_id AS appId,\n                            m.content AS content, m.category AS contentType, m.created_at AS createdAt, \n                            m.user_id AS senderId, m.action AS actionName, m.status AS messageStatus,\n                            mu.full_name AS senderFullName,\n                            pu.full_name AS participantFullName, pu.user_id AS participantUserId,\n                            (SELECT count(1) FROM message_mentions me WHERE me.conversation_id = c.conversation_id AND me.has_read = 0) as mentionCount,  \n                            mm.mentions AS mentions, ou.membership AS membership, c.expire_in AS expireIn\n                            FROM conversations c\n                            INNER JOIN users ou ON ou.user_id = c.owner_id\n                            LEFT JOIN messages m ON c.last_message_id = m.id\n                            LEFT JOIN message_mentions mm ON mm.message_id = m.id\n                            LEFT JOIN users mu ON mu.user_id = m.user_id\n                            LEFT JOIN users pu ON pu.user_id = m.participant_id \n                             WHERE c.category IS NOT NULL AND c.rowid IN (" + (String)o + ") ORDER BY c.pin_time DESC, c.last_message_created_at DESC\n                "), new Object[0], null);
            }
            case 19: {
                return new RawSqlQuery(kotlin.text.StringsKt.trimIndent("\n                \n                            SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category,\n                            c.name AS groupName, c.status AS status, c.last_read_message_id AS lastReadMessageId,\n                            c.unseen_message_count AS unseenMessageCount, c.owner_id AS ownerId, c.pin_time AS pinTime, c.mute_until AS muteUntil,\n                            ou.avatar_url AS avatarUrl, ou.full_name AS name, ou.is_verified AS ownerVerified,\n                            ou.identity_number AS ownerIdentityNumber, ou.mute_until AS ownerMuteUntil, ou.app_id AS appId,\n                            m.content AS content, m.category AS contentType, m.created_at AS createdAt, \n                            m.user_id AS senderId, m.action AS actionName, m.status AS messageStatus,\n                            mu.full_name AS senderFullName,\n                            pu.full_name AS participantFullName, pu.user_id AS participantUserId,\n                            (SELECT count(1) FROM message_mentions me WHERE me.conversation_id = c.conversation_id AND me.has_read = 0) as mentionCount,  \n                            mm.mentions AS mentions, ou.membership AS membership, c.expire_in AS expireIn\n                            FROM conversations c\n                            INNER JOIN users ou ON ou.user_id = c.owner_id\n                            LEFT JOIN messages m ON c.last_message_id = m.id\n                            LEFT JOIN message_mentions mm ON mm.message_id = m.id\n                            LEFT JOIN users mu ON mu.user_id = m.user_id\n                            LEFT JOIN users pu ON pu.user_id = m.participant_id \n                             WHERE c.category IS NOT NULL AND c.rowid IN (" + (String)o + ") ORDER BY c.pin_time DESC, c.last_message_created_at DESC\n                "), new Object[0], null);
            }
            case 20: {
                // Circle variant: rows come from circle_conversations joined to their
                // conversations and circles and are filtered by circle_conversations row ids. They
                // are ordered by the circle pin time, then by last message time, falling back to
                // the conversation creation time when there is no message.
                return new RawSqlQuery(kotlin.text.StringsKt.trimIndent("\n                \n                    SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category,\n                    c.name AS groupName, c.status AS status, c.last_read_message_id AS lastReadMessageId,\n                    c.unseen_message_count AS unseenMessageCount, c.owner_id AS ownerId, cc.pin_time AS pinTime, c.mute_until AS muteUntil,\n                    ou.avatar_url AS avatarUrl, ou.full_name AS name, ou.is_verified AS ownerVerified, ou.identity_number AS ownerIdentityNumber,\n                    ou.mute_until AS ownerMuteUntil, ou.app_id AS appId,\n                    m.content AS content, m.category AS contentType, m.created_at AS createdAt,\n                    m.user_id AS senderId, m.`action` AS actionName, m.status AS messageStatus,\n                    mu.full_name AS senderFullName,\n                    pu.full_name AS participantFullName, pu.user_id AS participantUserId,\n                    (SELECT count(1) FROM message_mentions me WHERE me.conversation_id = c.conversation_id AND me.has_read = 0) AS mentionCount,\n                    mm.mentions AS mentions, ou.membership AS membership, c.expire_in AS expireIn\n                    FROM circle_conversations cc\n                    INNER JOIN conversations c ON cc.conversation_id = c.conversation_id\n                    INNER JOIN circles ci ON ci.circle_id = cc.circle_id\n                    INNER JOIN users ou ON ou.user_id = c.owner_id\n                    LEFT JOIN messages m ON c.last_message_id = m.id\n                    LEFT JOIN message_mentions mm ON mm.message_id = m.id\n                    LEFT JOIN users mu ON mu.user_id = m.user_id\n                    LEFT JOIN users pu ON pu.user_id = m.participant_id\n                    \n                        WHERE cc.rowid IN (" + (String)o + ")\n                        ORDER BY cc.pin_time DESC,\n                        CASE\n                            WHEN m.created_at is NULL THEN c.created_at\n                            ELSE m.created_at\n                        END\n                        DESC\n                        \n                "), new Object[0], null);
            }
            case 21: {
                // Arrays are joined between brackets with a new case-21 function as the element
                // formatter, so nested arrays are formatted the same way inside the outer
                // brackets; other values use String.valueOf.
                return (o instanceof Object[]) ? ByteArrayFormatter.joinToString((Object[])o, null, "[", "]", new MultiCaseFunction((byte)21), 25) : String.valueOf(o);
            }
            case 22: {
                return DebugProbesImpl.a((DebugProbesImpl.CoroutineOwner)o);
            }
            case 23: {
                // Cases 23 and 24 build an enter and an exit transition from specs created with
                // identical arguments, so the two run alike.
                return NumberUtils.enterTransition(UiHelpers3.createWithDefaults(700, 0, null, 6), 2);
            }
            case 24: {
                return NumberUtils.exitTransition(2, UiHelpers3.createWithDefaults(700, 0, null, 6));
            }
            case 25: {
                // Restores a SliderState from a saved list: index 0 must hold an Integer, index 1
                // a Float, and the list itself is handed on inside a ListQueryFunction.
                final List list4 = (List)o;
                final Object companion = SliderState.Companion;
                final Object value2 = list4.get(0);
                // The getClass calls throw NullPointerException on a null element before unboxing.
                value2.getClass();
                final int intValue = (Integer)value2;
                final Object value3 = list4.get(1);
                value3.getClass();
                final float floatValue = (Float)value3;
                final ListQueryFunction listQueryFunction = new ListQueryFunction(list4, (byte)1);
                return new SliderState(intValue, floatValue, listQueryFunction);
            }
            case 26: {
                // Ignores the throwable and shows a long toast with a fixed string resource. On
                // API 30 and above BuilderFinisher shows it. Below that, the toast's message view
                // is centered with gravity 17 before it is shown.
                final Throwable t11 = (Throwable)o;
                final ToastDuration toastDuration = ToastDuration.Long;
                final Context context = ApplicationContextHolder.appContext;
                final String f = StringResolver2.getString(AppContextProvider.getAppContext(), 2132018054);
                if (Build.VERSION.SDK_INT >= 30) {
                    BuilderFinisher.showToast(toastDuration, AppContextProvider.getAppContext(), f);
                }
                else {
                    final Toast makeText = Toast.makeText(AppContextProvider.getAppContext(), f, toastDuration.getValue());
                    ((TextView)BuilderFinisher.findToastView(makeText, android.R.id.message)).setGravity(17);
                    makeText.show();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                return Preconditions3.isBundleSafe(o);
            }
            case 28: {
                final PointerEvent pointerEvent = (PointerEvent)o;
                return Unit.INSTANCE;
            }
        }
    }
}
