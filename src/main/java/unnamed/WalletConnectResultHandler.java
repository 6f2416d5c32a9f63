/*
 * Function1 whose byte field picks one of many small callbacks for wallet sessions. The callbacks
 * delegate to query helpers, map a parsed element array into objects, log session results, publish
 * some errors on EventBus.subject, forward parameter objects to static methods of the wallet
 * client, and quote strings. Each case casts its argument to the type it expects, so an argument
 * of the wrong type fails with ClassCastException.
 */
package unnamed;

import com.valtatix.android.Core;
import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic;
import com.valtatix.android.internal.common.exception.GenericException;
import com.valtatix.android.sdk.storage.data.dao.VerifyContextQueries;
import com.valtatix.android.sdk.storage.data.dao.VerifyPublicKeyQueries;
import com.valtatix.walletkit.client.Wallet;
import com.valtatix.walletkit.client.WalletKit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.tip.wc.WalletConnectHolder;

public final class WalletConnectResultHandler implements Function1 {
    public final byte $_instanceIdProvider;

    public WalletConnectResultHandler(byte b) {
        this.$_instanceIdProvider = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.$_instanceIdProvider;
        switch (b) {
            // Kinds 0 to 2 pass the argument, a mapper function, straight to the query classes and
            // return what those classes return.
            case 0:
                return VerifyContextQueries.f((Function1) obj);
            case 1:
                return VerifyContextQueries.g((Function1) obj);
            case 2:
                return VerifyPublicKeyQueries.c((Function1) obj);
            case 3:
                // The context supplies the parsed source, read once per call, and the configured
                // mapper.
                ConverterContext context = (ConverterContext) obj;
                ArrayList arrayList = new ArrayList();
                // Only ObjectElement entries are mapped; any other element is skipped, so the
                // result can be shorter than the input.
                for (DataElement parent : (ArrayList<DataElement>) context.source.read().elements) {
                    if (parent instanceof ObjectElement) {
                        ElementMapper mapper = (ElementMapper) context.config.mapper;
                        // The target type is read from ElementTypeToken for each element. A type
                        // that is not a wildcard parameterized type goes through
                        // removeTypeWildcards before mapping.
                        Type type = new ElementTypeToken().getType();
                        ParameterizedType parameterizedType;
                        Type rawType;
                        // wildcard parameterized types map to their raw type
                        if (type instanceof ParameterizedType && TypeTokens.isWildcard(parameterizedType = (ParameterizedType) type)) {
                            rawType = parameterizedType.getRawType();
                        } else {
                            rawType = TypeTokens.removeTypeWildcards(type);
                        }
                        // mapper.map turns one object element into an instance of that type, and
                        // results are appended in source order.
                        Object deserializeStartFromName = mapper.map(parent, rawType);
                        arrayList.add(deserializeStartFromName);
                    }
                }
                // An empty source array gives an empty, mutable ArrayList.
                return arrayList;
            case 4:
                Wallet.Model.Error disconnectError = (Wallet.Model.Error) obj;
                WalletConnectHolder walletConnectHolder = WalletConnectHolder.INSTANCE;
                // The error is logged at debug level through its toString before the code decides
                // whether to publish it.
                Logger.tree.d("WalletConnectV2 disconnect error " + disconnectError);
                // A CannotFindSequenceForTopic failure is only logged; every other disconnect
                // error is also published on the event bus as an ErrorWrapper2.
                if (!(disconnectError.getThrowable() instanceof CannotFindSequenceForTopic)) {
                    EventBus.subject.onNext(new ErrorWrapper2(new ErrorModel(disconnectError.getThrowable())));
                }
                return Unit.INSTANCE;
            case 5:
                Wallet.Model.Error rejectError = (Wallet.Model.Error) obj;
                WalletConnectHolder walletConnectHolder2 = WalletConnectHolder.INSTANCE;
                Logger.tree.d("WalletConnectV2 rejectSession error: " + rejectError);
                // Reject-session errors are published whatever their cause.
                EventBus.subject.onNext(new ErrorWrapper2(new ErrorModel(rejectError.getThrowable())));
                return Unit.INSTANCE;
            case 6:
                Core.Model.Error coreInitError = (Core.Model.Error) obj;
                WalletConnectHolder walletConnectHolder3 = WalletConnectHolder.INSTANCE;
                Logger.tree.d("WalletConnectV2 CoreClient init error: " + coreInitError);
                // Both branches give Unit, so a core init error is only logged and never
                // published.
                return coreInitError.getThrowable() instanceof GenericException ? Unit.INSTANCE : Unit.INSTANCE;
            case 7:
                Wallet.Model.Error initError = (Wallet.Model.Error) obj;
                WalletConnectHolder walletConnectHolder4 = WalletConnectHolder.INSTANCE;
                Logger.tree.d("WalletConnectV2 Web3Wallet init error: " + initError);
                // Wallet init errors are always published after logging.
                EventBus.subject.onNext(new ErrorWrapper2(new ErrorModel(initError.getThrowable())));
                return Unit.INSTANCE;
            case 8:
                Wallet.Model.Error rejectRequestError = (Wallet.Model.Error) obj;
                WalletConnectHolder walletConnectHolder5 = WalletConnectHolder.INSTANCE;
                Logger.tree.d("WalletConnectV2 rejectSessionRequest error: " + rejectRequestError);
                // As with disconnect errors, rejected-request errors caused by
                // CannotFindSequenceForTopic are logged but not published.
                if (!(rejectRequestError.getThrowable() instanceof CannotFindSequenceForTopic)) {
                    EventBus.subject.onNext(new ErrorWrapper2(new ErrorModel(rejectRequestError.getThrowable())));
                }
                return Unit.INSTANCE;
            case 9:
                Wallet.Params.Pair pairResult = (Wallet.Params.Pair) obj;
                WalletConnectHolder walletConnectHolder6 = WalletConnectHolder.INSTANCE;
                // Pair and disconnect successes are logged without reading the parameters.
                Logger.tree.d("WalletConnectV2 pair success");
                return Unit.INSTANCE;
            case 10:
                Wallet.Params.SessionDisconnect disconnectResult = (Wallet.Params.SessionDisconnect) obj;
                WalletConnectHolder walletConnectHolder7 = WalletConnectHolder.INSTANCE;
                Logger.tree.d("WalletConnectV2 disconnect success");
                return Unit.INSTANCE;
            case 11:
                String text = (String) obj;
                // Any text maps to the shared empty list.
                return EmptyList2.EMPTY_LIST;
            case 12:
                List results = (List) obj;
                // The result list is ignored.
                return Unit.INSTANCE;
            case 13:
                String message = (String) obj;
                // The string is logged at error level as given.
                Logger.tree.e(message);
                return Unit.INSTANCE;
            case 14:
                Wallet.Params.SessionApprove sessionApprove = (Wallet.Params.SessionApprove) obj;
                // Kinds 14 to 24 each hand the typed parameters to one static method and return
                // its result unchanged.
                return WalletKit.D(sessionApprove);
            case 15:
                Wallet.Params.SessionExtend sessionExtend = (Wallet.Params.SessionExtend) obj;
                return WalletKit.f(sessionExtend);
            case 16:
                Wallet.Params.SessionRequestResponse sessionRequestResponse = (Wallet.Params.SessionRequestResponse) obj;
                return WalletKit.A(sessionRequestResponse);
            case 17:
                Wallet.Params.Pair pairingParams = (Wallet.Params.Pair) obj;
                return WalletKit.C(pairingParams);
            case 18:
                Wallet.Params.RejectSessionAuthenticate rejectSessionAuthenticate = (Wallet.Params.RejectSessionAuthenticate) obj;
                return WalletKit.d(rejectSessionAuthenticate);
            case 19:
                Wallet.Params.ApproveSessionAuthenticate approveSessionAuthenticate = (Wallet.Params.ApproveSessionAuthenticate) obj;
                return WalletKit.s(approveSessionAuthenticate);
            case 20:
                Wallet.Params.SessionDisconnect sessionDisconnect = (Wallet.Params.SessionDisconnect) obj;
                return WalletKit.x(sessionDisconnect);
            case 21:
                Wallet.Model.Error error = (Wallet.Model.Error) obj;
                // This kind passes an error model rather than a parameter object.
                return WalletKit.H(error);
            case 22:
                Wallet.Params.SessionReject sessionReject = (Wallet.Params.SessionReject) obj;
                return WalletKit.m(sessionReject);
            case 23:
                Wallet.Params.SessionEmit sessionEmit = (Wallet.Params.SessionEmit) obj;
                return WalletKit.z(sessionEmit);
            case 24:
                Wallet.Params.SessionUpdate sessionUpdate = (Wallet.Params.SessionUpdate) obj;
                return WalletKit.p(sessionUpdate);
            case 25:
                Throwable cause = (Throwable) obj;
                // Kinds 25 and 26, and the default case, accept a Throwable and drop it.
                return Unit.INSTANCE;
            case 26:
                Throwable throwable = (Throwable) obj;
                return Unit.INSTANCE;
            case 27:
                Web3TokenItem tokenItem = (Web3TokenItem) obj;
                // The token id is passed to StringConcat.concat between two single-quote strings.
                return StringConcat.concat("'", tokenItem.getTokenId(), "'");
            case 28:
                String value = (String) obj;
                // The string is wrapped in single quotes, so x becomes 'x'.
                return "'" + value + "'";
            default:
                Throwable failure = (Throwable) obj;
                return Unit.INSTANCE;
        }
    }
}
