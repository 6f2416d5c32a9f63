/*
 * Acts as one Function1 whose behaviour is chosen by the byte kind fixed at construction. invoke
 * switches on that kind, casts its argument to the type that branch expects and mostly returns
 * Unit. Kinds 0 to 5 log or test simple values. Kinds 6 to 14 drive an AppendTarget through start,
 * append and finish steps, often by handing a new DispatchLambda2 of another kind to
 * KeyUtils.addNamed. Kinds 15 to 28 and the default build a date-time layout on an EncoderWrapper.
 * Branches create each other by number, so renumbering one case breaks every chain that names it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.url.UrlInterpreterActivity;

public final class DispatchLambda2 implements Function1 {
    /**
     * Selects the invoke branch; any value outside 0 to 28, such as 29, falls to the default
     * branch.
     */
    public final byte kind;

    public DispatchLambda2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each getClass() call below only forces a NullPointerException on a null argument, before
        // any side effect happens.
        switch (this.kind) {
            case 0:
                String message = (String) obj;
                message.getClass();
                // The text is wrapped in an IllegalStateException so the logger receives a
                // throwable carrying it.
                Logger4.treeRoot.e(new IllegalStateException(message));
                return Unit.INSTANCE;

            case 1:
                String str = (String) obj;
                int i = UrlInterpreterActivity.$stable;
                str.getClass();
                Logger4.treeRoot.e(new IllegalStateException(str));
                return Unit.INSTANCE;

            case 2:
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                return valueHolder.value;

            case 3:
                // Kind 3 accepts a throwable and drops it, while kind 4 logs it.
                Throwable ignored = (Throwable) obj;
                return Unit.INSTANCE;

            case 4:
                Throwable e = (Throwable) obj;
                Logger4.treeRoot.e(e);
                return Unit.INSTANCE;

            case 5:
                Integer num = (Integer) obj;

                // True only for a non-null positive count: null gives false, 0 gives false, 3
                // gives true.
                return Boolean.valueOf(num != null && num.intValue() > 0);

            case 6:
                AppendTarget receiver = (AppendTarget) obj;
                receiver.getClass();
                // Kinds 14, 8, 6 and 10 form one chain: 14 adds kind 8, which starts a segment and
                // adds kind 6, which starts a build and adds kind 10 to finish it.
                AppendTarget.startBuild(receiver);
                KeyUtils.addNamed(receiver, "", new DispatchLambda2((byte) 10));
                return Unit.INSTANCE;

            case 7:
                AppendTarget receiver2 = (AppendTarget) obj;
                receiver2.getClass();
                AppendTarget.startSegment(receiver2);
                KeyUtils.appendChar(receiver2, ':');
                AppendTarget.startBuild(receiver2);
                // Kinds 12, 7 and 9 form the other chain: the build opened here is closed by kind
                // 9 after one more ':'.
                KeyUtils.addNamed(receiver2, "", new DispatchLambda2((byte) 9));
                return Unit.INSTANCE;

            case 8:
                AppendTarget receiver3 = (AppendTarget) obj;
                receiver3.getClass();
                AppendTarget.startSegment(receiver3);
                KeyUtils.addNamed(receiver3, "", new DispatchLambda2((byte) 6));
                return Unit.INSTANCE;

            case 9:
                AppendTarget receiver4 = (AppendTarget) obj;
                receiver4.getClass();
                KeyUtils.appendChar(receiver4, ':');
                AppendTarget.finishBuild(receiver4);
                return Unit.INSTANCE;

            case 10:
                AppendTarget receiver5 = (AppendTarget) obj;
                receiver5.getClass();
                AppendTarget.finishBuild(receiver5);
                return Unit.INSTANCE;

            case 11:
                StringCallback appendCallback = (AppendTarget) obj;
                appendCallback.getClass();
                // Kinds 11 and 13 behave identically, passing one constant text to the target's
                // accept callback.
                appendCallback.accept("");
                return Unit.INSTANCE;

            case 12:
                AppendTarget receiver6 = (AppendTarget) obj;
                receiver6.getClass();
                KeyUtils.addNamed(receiver6, "", new DispatchLambda2((byte) 7));
                return Unit.INSTANCE;

            case 13:
                StringCallback appendCallback2 = (AppendTarget) obj;
                appendCallback2.getClass();
                appendCallback2.accept("");
                return Unit.INSTANCE;

            case 14:
                AppendTarget receiver7 = (AppendTarget) obj;
                receiver7.getClass();
                KeyUtils.addNamed(receiver7, "", new DispatchLambda2((byte) 8));
                return Unit.INSTANCE;

            case 15:
                final EncoderWrapper receiver8 = (EncoderWrapper) obj;
                // Date part: each addBatch call takes an array of lambdas plus one more lambda;
                // here kind 24, which only casts and adds nothing, is paired with kind 29, which
                // runs the default branch. A sign mode using SignStyle.NONE is then fed in before
                // the field batches.
                KeyUtils.addBatch(receiver8, new Function1[]{new DispatchLambda2((byte) 24)}, new DispatchLambda2((byte) 29));
                receiver8.handleInput(new CueInput(new SignMode(SignStyle.NONE)));
                KeyUtils.addBatch(receiver8, new Function1[]{new FieldTransform((byte) 0)}, new FieldTransform((byte) 1));
                KeyUtils.addBatch(receiver8, new Function1[]{new FieldTransform((byte) 2)}, new DispatchLambda2((byte) 16));
                KeyUtils.addBatch(receiver8, new Function1[]{new DispatchLambda2((byte) 17)}, new DispatchLambda2((byte) 18));
                KeyUtils.addBatch(receiver8, new Function1[]{new DispatchLambda2((byte) 19)}, new DispatchLambda2((byte) 20));
                // Time part follows the date: ' ', hour, ':', minute, then the label ':0' with
                // kind 25, which appends ':' and the second.
                KeyUtils.appendChar(receiver8, ' ');
                ZeroSourceHelpers.appendHour(receiver8);
                KeyUtils.appendChar(receiver8, ':');
                ZeroSourceHelpers.appendMinute(receiver8);
                KeyUtils.addNamed(receiver8, ":0", new DispatchLambda2((byte) 25));
                receiver8.appendText(" ");
                // Zone part: kinds 26 and 27 go in the array, and kind 28 is the last argument;
                // kind 28 adds the label GMT with kind 21's offset pattern.
                KeyUtils.addBatch(receiver8, new Function1[]{new DispatchLambda2((byte) 26), new DispatchLambda2((byte) 27)}, new DispatchLambda2((byte) 28));
                return Unit.INSTANCE;

            case 16:
                EncoderWrapper receiver9 = (EncoderWrapper) obj;
                TimeZoneName zoneName = TimeZoneName.INSTANCE;
                receiver9.getClass();
                zoneName.getClass();
                receiver9.handleInput(new CueInput(new TimeZoneNameFormat(zoneName)));
                return Unit.INSTANCE;

            case 17:
                KeyUtils.appendChar((EncoderWrapper) obj, '-');
                return Unit.INSTANCE;

            case 18:
                KeyUtils.appendChar((EncoderWrapper) obj, ' ');
                return Unit.INSTANCE;

            case 19:
                EncoderWrapper receiver10 = (EncoderWrapper) obj;
                receiver10.getClass();
                receiver10.handleInput(new CueInput(new NoOpFormat()));
                return Unit.INSTANCE;

            case 20:
                SeparatorHelper.appendSeparator((EncoderWrapper) obj);
                return Unit.INSTANCE;

            case 21:
                EncoderWrapper receiver11 = (EncoderWrapper) obj;
                // The adapter is resolved through Holders.lazyInstance, and its delegate Pattern
                // is appended to the receiver's encoder directly rather than through KeyUtils.
                ContinuationAdapter instance = (ContinuationAdapter) Holders.lazyInstance.getValue();
                receiver11.getClass();
                instance.getClass();
                Pattern pattern = instance.delegate;

                receiver11.encoder.append(pattern);
                return Unit.INSTANCE;

            case 22:
                KeyUtils.appendChar((EncoderWrapper) obj, ',');
                return Unit.INSTANCE;

            case 23:
                ((EncoderWrapper) obj).appendText(", ");
                return Unit.INSTANCE;

            case 24:
                EncoderWrapper receiver12 = (EncoderWrapper) obj;
                return Unit.INSTANCE;

            case 25:
                EncoderWrapper receiver13 = (EncoderWrapper) obj;
                KeyUtils.appendChar(receiver13, ':');
                ZeroSourceHelpers.appendSecond(receiver13);
                return Unit.INSTANCE;

            case 26:
                ((EncoderWrapper) obj).appendText("");
                return Unit.INSTANCE;

            case 27:
                ((EncoderWrapper) obj).appendText("");
                return Unit.INSTANCE;

            case 28:
                KeyUtils.addNamed((EncoderWrapper) obj, "GMT", new DispatchLambda2((byte) 21));
                return Unit.INSTANCE;

            default:
                EncoderWrapper receiver14 = (EncoderWrapper) obj;
                TimeZoneValue zoneValue = TimeZoneValue.INSTANCE;
                receiver14.getClass();
                zoneValue.getClass();
                receiver14.handleInput(new CueInput(new TimeZoneValueFormat(zoneValue)));
                // Default branch: appends the time zone value format, then a batch pairing ','
                // from kind 22 with ', ' from kind 23.
                KeyUtils.addBatch(receiver14, new Function1[]{new DispatchLambda2((byte) 22)}, new DispatchLambda2((byte) 23));
                return Unit.INSTANCE;
        }
    }
}
