/*
 * Each case returns a fixed value: Unit, shared singletons, constant dimensions, formatter and
 * pattern objects built on the spot, Markwon-style holders, or the signed-in user. Cases 15 and 18
 * throw instead of returning. invoke() does its work on every call, so cases that use new give a
 * fresh object each time, while singleton cases hand out the same instance. The two-argument
 * constructor keeps only the type.
 */
package unnamed;

import kotlin.Lazy;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.ui.PipVideoView;
import one.mixin.android.ui.conversation.markdown.MarkdownActivity;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.vo.User;

// Produces the value selected by the type passed at construction.
public final class CoreNodeFactory implements Function0 {
    public final byte type;

    public CoreNodeFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        User user = null;
        switch (type) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ih9.b;
            case 3:
                return CryptoWorker.INSTANCE;
            case 4:
                return yf9.b;
            case 5:
                return CacheCleanupWorker.INSTANCE;
            case 6:
                return ConversationWorker.INSTANCE;
            case 7:
                // The comparison is exact and case-sensitive, so only a brand string of exactly
                // "google" yields true.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 8:
                return new ArchitectureComponentsLambda(3);
            case 9:
                return new PairLambda(0, 0);
            case 10:
                {
                    // A session already cached in AccountHolder is used directly, and the stored
                    // preferences are read only when it is null.
                    Session session = AccountHolder.session;
                    if (session == null) {
                        Context context = AppState.context;
                        // Reads the session JSON stored under "pref_session" in the
                        // "pref_name_account" preferences, with an empty default, so an absent
                        // entry counts as blank.
                        String json = PrefsUtils.getString("pref_session", 0, "pref_name_account", "");
                        if (json != null && !StringsKt.isBlank(json)) {
                            session = (Session) PrefsUtils.fromJson(new JsonConverter(), json);
                            // The parsed session is cached, so later calls skip parsing the
                            // preferences.
                            AccountHolder.session = session;
                        } else {
                            session = null;
                        }
                    }
                    if (session != null) {
                        user = SessionMapper.toUser(session);
                    } else {
                        // Without a session, this reports "Required value was null." instead of
                        // mapping a user.
                        Checks.fail("Required value was null.");
                    }
                    return user;
                }
            case 11:
                return EmptyResult.EMPTY;
            case 12:
                return SuspendWorker.INSTANCE;
            case 13:
                {
                    // Builds the formatter in a fixed order: start part, '-', end part, '-', then
                    // finish. The built result is wrapped in a PrimitiveAdapter with flag 1.
                    CueListWrapper builder = new CueListWrapper(new CueList((byte) 0));
                    FormatSteps.appendStart(builder);
                    KeyUtils.appendChar(builder, '-');
                    FormatSteps.appendEnd(builder);
                    KeyUtils.appendChar(builder, '-');
                    FormatFinisher.finish(builder);
                    Unit unit = Unit.INSTANCE;
                    return new PrimitiveAdapter(builder.build(), (byte) 1);
                }
            case 14:
                {
                    // Same sequence as case 13 but without the two '-' separators, so the start
                    // and end parts are adjacent.
                    CueListWrapper builder = new CueListWrapper(new CueList((byte) 0));
                    FormatSteps.appendStart(builder);
                    FormatSteps.appendEnd(builder);
                    FormatFinisher.finish(builder);
                    Unit unit = Unit.INSTANCE;
                    return new PrimitiveAdapter(builder.build(), (byte) 1);
                }
            case 15:
                // Invoking this type always throws, so anything that reads this value without a
                // provided owner fails with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
            case 16:
                return null;
            case 17:
                {
                    DefaultsValue value = ComposeDefaults.value;
                    return emn.Y;
                }
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present".toString());
            case 19:
                {
                    // Builds the leading part, a ':' separator and the trailing part. It then adds
                    // a batch made from ActionLambda types 12 and 13 before building the Pattern.
                    PatternBuilder builder1 = new PatternBuilder(new CueList((byte) 0));
                    FormatPairSteps.appendLeading(builder1);
                    KeyUtils.appendChar(builder1, ':');
                    FormatPairSteps.appendTrailing(builder1);
                    KeyUtils.addBatch(builder1, new Function1[]{new ActionLambda((byte) 12)}, new ActionLambda((byte) 13));
                    Unit unit3 = Unit.INSTANCE;
                    return new Pattern(builder1.build());
                }
            case 20:
                return DimenUtils.dp(36);
            case 21:
                return DimenUtils.dp(36);
            case 22:
                {
                    Context context = AppState.context;
                    // Converts 4 dp to pixels with the application context and boxes it as a
                    // Float, so the value follows the device density.
                    return Float.valueOf((float) ActivityUtils.dpToPx(AppContextProvider.getContext(), 4.0f));
                }
            case 23:
                {
                    Context context = AppState.context;
                    return Float.valueOf((float) ActivityUtils.dpToPx(AppContextProvider.getContext(), 4.0f));
                }
            case 24:
                return new ArchitectureComponentsLambda(2);
            case 25:
                {
                    int marker = MarkdownActivity.initMarker;
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Context context = AppState.context;
                    // Builds a holder on the application context with a single Version plugin of
                    // type 0.
                    MultiTypeHolder holder1 = new MultiTypeHolder(AppContextProvider.getContext());
                    holder1.addPlugin(new Version((byte) 0));
                    return holder1.build();
                }
            case 27:
                {
                    Context context = AppState.context;
                    MultiTypeHolder holder2 = new MultiTypeHolder(AppContextProvider.getContext());
                    // The same NodeUtils plugin type is added twice before building.
                    holder2.addPlugin(new NodeUtils());
                    holder2.addPlugin(new NodeUtils());
                    return holder2.build();
                }
            case 28:
                {
                    WebActivity.Companion webHolder = WebActivity.Companion;
                    return DimenUtils.dp(1);
                }
            default:
                {
                    int marker = MediaPagerActivity.$stable;
                    Lazy videoView = PipVideoView.contentLazy;
                    return ImageLoaderProvider.getInstance();
                }
        }
    }

    public CoreNodeFactory(CoreNodeOwner owner, byte type) {
        this.type = type;
    }
}
