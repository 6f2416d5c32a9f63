/*
 * Produces one of many unrelated default or one-off values through a single Function0; the kind
 * byte given at construction picks the branch each time invoke runs. Some branches build formats,
 * dimensions, image loaders, a theme, an enum serializer, a cache or a shared flow. Some throw
 * because a required composition local is absent, and one shows a toast as a side effect. Any kind
 * outside 0 to 28, negative values included, returns a new main-thread Handler.
 */
package unnamed;

import kotlin.Lazy;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.PipVideoView;
import one.mixin.android.ui.conversation.markdown.MarkdownActivity;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.vo.Plan;
import one.mixin.android.vo.PlanSerialization;

public final class DefaultValueFactory implements Function0 {
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final byte kind;

    public DefaultValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Thrown when this default is reached, meaning no LocalLifecycleOwner was provided
                // above the caller.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                return null;
            case 2:
                LocalProvider localProvider = LocalDefaults.instance;
                return EmptyMarker.VALUE;
            case 3:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 4:
                // Builds an hour, ':' and minute pattern followed by a choice between the two
                // FormatStep branches, then wraps the built structure in a SourceHolder.
                TimeFormatBuilder qb = new TimeFormatBuilder(new FormatStructureBuilder((byte) 0));
                TimeFieldFormats.appendHour(qb);
                FormatBuilderOps.appendChar(qb, ':');
                TimeFieldFormats.appendMinute(qb);
                FormatBuilderOps.appendAlternatives(qb, new Function1[]{new FormatStep((byte) 13)}, new FormatStep((byte) 14));
                Unit unit = Unit.INSTANCE;
                return new SourceHolder(qb.build());
            case 5:
                return DimenUtils.dp(36);
            case 6:
                return DimenUtils.dp(36);
            case 7: {
                Context appContext = AppContext.appContext;
                // Converts 4 dp to pixels for the current context and boxes it as a Float; kinds 7
                // and 8 give the same value.
                return (float) Generated_androidKt.dpToPx(ContextProvider2.getContext(), 4.0F);
            }
            case 8: {
                Context appContext = AppContext.appContext;
                return (float) Generated_androidKt.dpToPx(ContextProvider2.getContext(), 4.0F);
            }
            case 9:
                return new ComposeNodes(2);
            case 10:
                int markdownFlags = MarkdownActivity.stableFlags;
                return Unit.INSTANCE;
            case 11: {
                Context appContext = AppContext.appContext;
                ResourceHolder rb = new ResourceHolder(ContextProvider2.getContext());
                rb.add(new ImageComponent((byte) 0));
                return rb.build();
            }
            case 12: {
                Context appContext = AppContext.appContext;
                // Uses the same builder as kind 11, but registers two ImageDecoderComponent
                // instances instead of one ImageComponent.
                ResourceHolder rb2 = new ResourceHolder(ContextProvider2.getContext());
                rb2.add(new ImageDecoderComponent());
                rb2.add(new ImageDecoderComponent());
                return rb2.build();
            }
            case 13:
                return Boolean.FALSE;
            case 14:
                return new ThemeConfig(ColorPalette.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1), new ThemeShapes(), new ThemeTypography());
            case 15:
                SpacingCompanion spacingCompanion = SpacingDefaults.companion;
                return DimenUtils.dp(1);
            case 16: {
                int pagerFlags = MediaPagerActivity.$stable;
                PipVideoViewCompanion pipCompanion = PipVideoView.Companion;
                return PipVideoInstance.current();
            }
            case 17: {
                ToastDuration toastDuration = ToastDuration.Long;
                Context appContext = AppContext.appContext;
                // Looks up a string resource and shows it as a long toast, then returns Unit.
                String r = CornerRadiusKt.getString(ContextProvider2.getContext(), 2132018038);
                // From API 30 on, the toast goes through ComposeHelper.showToast. Below that, the
                // toast's message TextView gets gravity 17 (Gravity.CENTER) before show.
                if (Build.VERSION.SDK_INT >= 30) {
                    ComposeHelper.showToast(toastDuration, ContextProvider2.getContext(), r);
                } else {
                    Toast toast = Toast.makeText(ContextProvider2.getContext(), r, toastDuration.getValue());
                    ((TextView) ComposeHelper.findToastView(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                PipVideoViewCompanion pipCompanion = PipVideoView.Companion;
                return PipVideoInstance.current();
            }
            case 19:
                return Unit.INSTANCE;
            case 20:
                PlanSerialization.Companion companion = PlanSerialization.Companion;
                Plan[] values = Plan.values();
                String[] enumNames = {"none", "advance", "elite", "prosperity"};
                Annotation[][] annotationArr = {null, null, null, null};
                values.getClass();
                // The descriptor is sized to the number of Plan constants, and elements are added
                // in declaration order, so element indexes match ordinals.
                PluginDescriptor descriptor = new EnumDescriptorImpl("one.mixin.android.vo.Plan", values.length);
                int i = 0;
                for (Plan plan : values) {
                    int next = i + 1;
                    // Serial names come from enumNames by position, falling back to the constant's
                    // own name when the array has no entry at that index.
                    String from = (String) ArrayUtils.getOrNull(i, enumNames);
                    if (from == null) {
                        from = plan.name();
                    }
                    descriptor.addElement(from, false);
                    Annotation[] array = (Annotation[]) ArrayUtils.getOrNull(i, annotationArr);
                    // Every slot of annotationArr is null here, so no element annotations are
                    // recorded.
                    if (array != null) {
                        for (Annotation annotation : array) {
                            annotation.getClass();
                            int index = descriptor.elementIndex;
                            List[] listArr = descriptor.elementAnnotations;
                            List list = listArr[index];
                            if (list == null) {
                                list = new ArrayList(1);
                                listArr[descriptor.elementIndex] = list;
                            }
                            list.add(annotation);
                        }
                    }
                    i = next;
                }
                // The serializer gets the filled descriptor, so it encodes constants by the names
                // chosen above.
                EnumSerializerImpl serializer = new EnumSerializerImpl("one.mixin.android.vo.Plan", values);
                serializer.descriptor = descriptor;
                return serializer;
            case 21:
                // Sizes the cache at one thirty-second of the maximum heap in bytes, so a 256 MiB
                // heap gives 8,388,608.
                return new MemoryCache((int) (Runtime.getRuntime().maxMemory() / 32));
            case 22:
                return Pattern.compile("");
            case 23:
                return Pattern.compile("");
            case 24: {
                Lazy tokens = ColorTokens.tokens;
                return 1717544932;
            }
            case 25: {
                Lazy tokens = ColorTokens.tokens;
                return -10508316;
            }
            case 26:
                Lazy events = SharedEvents.events;
                // Uses replay 0 and one extra buffer slot with SUSPEND. New collectors see no past
                // values, and an emitter suspends only when a slow collector leaves that single
                // slot full.
                return SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
            case 27: {
                ConversationCompanion conversationCompanion = ConversationDefaults.companion;
                return Unit.INSTANCE;
            }
            case 28: {
                ConversationCompanion conversationCompanion = ConversationDefaults.companion;
                return Unit.INSTANCE;
            }
            default:
                // Reached for kinds 29 and above and for negative kinds.
                return new Handler(Looper.getMainLooper());
        }
    }
}
