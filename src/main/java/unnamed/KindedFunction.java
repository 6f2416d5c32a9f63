/*
 * Packs many small conversions and callbacks into one Function1, choosing the behavior by the kind
 * byte fixed at construction. Each branch casts its argument to the type that kind expects, so a
 * kind paired with the wrong argument fails with a ClassCastException. Kinds 0 to 5 convert
 * between packed 64-bit values, vectors and bounds; others unwrap values, decode JSON arrays, log
 * wallet errors and post them as ConnectionErrorEvent on RxBus, or forward wallet parameters to
 * WalletKit.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KindedFunction implements Function1
  {
    public final byte kind;

    public KindedFunction(final byte kind) {
      this.kind = kind;
    }

    @Override
    public final Object invoke(final Object v) {
      switch (this.kind) {
        case 0:
          // The high 32 bits become the first int and the low 32 bits the second; a packed value
          // of 0x0000000300000005 gives (3, 5).
          return new Vector2(
            (int) ((((PackedOffset) (Object) v)).packedValue >> 32),
            (int) ((((PackedOffset) (Object) v)).packedValue & 4294967295L)
          );
        case 1:
          // Both components are rounded and the second is masked to 32 bits so a negative value
          // cannot overwrite the high half; (3.4, -1.6) rounds to 3 and -2 and packs as
          // 0x00000003FFFFFFFE.
          return new PackedOffset(
            ((((long) Math.round(((Vector2) (Object) v).v1)) << 32) &
              (-4294967296L)) | (Math.round(((Vector2) (Object) v).v2) &
            4294967295L)
          );
        case 2:
          return new Vector2(
            (int) ((((PackedSize) (Object) v)).packedValue >> 32),
            (int) ((((PackedSize) (Object) v)).packedValue & 4294967295L)
          );
        case 3:
          // Like kind 1 but each rounded component is clamped to at least 0, so (-2.7, 5.2) packs
          // with 0 in the high half and 5 in the low half.
          return new PackedSize(
            ((((long) Math.max(
              0,
              Math.round(((Vector2) (Object) v).v1)
            )) << 32) & (-4294967296L)) | (Math.max(
              0,
              Math.round(((Vector2) (Object) v).v2)
            ) & 4294967295L)
          );
        case 4:
          // Kinds 4 and 5 are inverses, mapping left, top, right and bottom to v1 through v4 in
          // that order.
          return new Vector4(
            ((Bounds) (Object) v).left,
            ((Bounds) (Object) v).top,
            ((Bounds) (Object) v).right,
            ((Bounds) (Object) v).bottom
          );
        case 5:
          return new Bounds(
            ((Vector4) (Object) v).v1,
            ((Vector4) (Object) v).v2,
            ((Vector4) (Object) v).v3,
            ((Vector4) (Object) v).v4
          );
        case 6:
          return ((Vector1) (Object) v).value;
        case 7:
          return VerifyContextQueries.f(
            (Function1) (Object) v
          );
        case 8:
          return VerifyContextQueries.g(
            (Function1) (Object) v
          );
        case 9:
          final int state = (Integer) (Object) v;
          // Only states 9 and 11 have their own labels; every other value, including negatives,
          // maps to digit.
          return state == 9 ? "empty" : (state == 11 ? "delete" : "digit");
        case 10:
          return VerifyPublicKeyQueries.c(
            (Function1) (Object) v
          );
        case 11:
          // The argument must be a boxed Long; it is unboxed and boxed again, so other numeric
          // types throw.
          return (long) (Object) v;
        case 12:
          final JsonListSource otlp_event = (JsonListSource) (Object) v;
          final ArrayList<Object> values = new ArrayList<>();

          // Only object nodes are decoded; any other array element is skipped, so the result can
          // be shorter than the JSON array.
          for (final JsonNode field : (ArrayList<JsonNode>) otlp_event.json.asArray().elements) {
            if (field instanceof JsonObjectNode) {
              final JsonMapper mapper = (JsonMapper) otlp_event.context.mapper;
              final Type type = new PayloadTypes.ItemToken().getType();
              final Type rawType;
              // Wildcard parameterized types are resolved through their raw type.
              if (type instanceof ParameterizedType && TypeUtils.isWildcard((ParameterizedType) type)) {
                rawType = ((ParameterizedType) type).getRawType();
              } else {
                rawType = TypeUtils.removeTypeWildcards(type);
              }
              values.add(mapper.fromJson(field, rawType));
            }
          }

          return values;
        case 13:
          AppLogger.tree.d(
            "WalletConnectV2 disconnect error " + ((Wallet.Model.Error) (Object) v)
          );

          // Errors caused by CannotFindSequenceForTopic are logged but not posted, unlike kinds 14
          // and 16, which post every error.
          if (!(((Wallet.Model.Error) (Object) v).getThrowable() instanceof CannotFindSequenceForTopic)) {
            RxBus.subject.onNext(
              new ConnectionErrorEvent(
                new ConnectionError(
                  ((Wallet.Model.Error) (Object) v).getThrowable()
                )
              )
            );
          }

          return Unit.INSTANCE;
        case 14:
          AppLogger.tree.d(
            "WalletConnectV2 rejectSession error: " + ((Wallet.Model.Error) (Object) v)
          );

          RxBus.subject.onNext(
            new ConnectionErrorEvent(
              new ConnectionError(
                ((Wallet.Model.Error) (Object) v).getThrowable()
              )
            )
          );
          return Unit.INSTANCE;
        case 15:
          AppLogger.tree.d(
            "WalletConnectV2 CoreClient init error: " + ((Core.Model.Error) (Object) v)
          );

          // Both branches give Unit, so this kind only logs.
          return ((Core.Model.Error) (Object) v).getThrowable() instanceof GenericException ? Unit.INSTANCE : Unit.INSTANCE;
        case 16:
          AppLogger.tree.d(
            "WalletConnectV2 Web3Wallet init error: " + ((Wallet.Model.Error) (Object) v)
          );

          RxBus.subject.onNext(
            new ConnectionErrorEvent(
              new ConnectionError(
                ((Wallet.Model.Error) (Object) v).getThrowable()
              )
            )
          );
          return Unit.INSTANCE;
        case 17:
          AppLogger.tree.d(
            "WalletConnectV2 rejectSessionRequest error: " + ((Wallet.Model.Error) (Object) v)
          );

          if (!(((Wallet.Model.Error) (Object) v).getThrowable() instanceof CannotFindSequenceForTopic)) {
            RxBus.subject.onNext(
              new ConnectionErrorEvent(
                new ConnectionError(
                  ((Wallet.Model.Error) (Object) v).getThrowable()
                )
              )
            );
          }

          return Unit.INSTANCE;
        case 18:
          AppLogger.tree.d(
            "WalletConnectV2 pair success"
          );

          return Unit.INSTANCE;
        case 19:
          AppLogger.tree.d(
            "WalletConnectV2 disconnect success"
          );

          return Unit.INSTANCE;
        case 20:
          // Returns the shared Fallbacks.DEFAULT regardless of the argument.
          return Fallbacks.DEFAULT;
        case 21:
          // Accepts any argument, even null, and does nothing.
          return Unit.INSTANCE;
        case 22:
          AppLogger.tree.e(
            (String) (Object) v
          );

          return Unit.INSTANCE;
        case 23:
          // Kinds 23 to 28 pass their parameter object straight to the matching WalletKit call and
          // return its result.
          return WalletKit.D(
            (Wallet.Params.SessionApprove) (Object) v
          );
        case 24:
          return WalletKit.f(
            (Wallet.Params.SessionExtend) (Object) v
          );
        case 25:
          return WalletKit.A(
            (Wallet.Params.SessionRequestResponse) (Object) v
          );
        case 26:
          return WalletKit.C(
            (Wallet.Params.Pair) (Object) v
          );
        case 27:
          return WalletKit.d(
            (Wallet.Params.RejectSessionAuthenticate) (Object) v
          );
        case 28:
          return WalletKit.s(
            (Wallet.Params.ApproveSessionAuthenticate) (Object) v
          );
        // Every kind not listed, including 29 and above and negative bytes, forwards a
        // SessionDisconnect to WalletKit.
        default:
          return WalletKit.x(
            (Wallet.Params.SessionDisconnect) (Object) v
          );
      }
    }
  }
