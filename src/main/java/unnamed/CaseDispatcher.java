/*
 * A Function1 whose kind byte, set in the constructor, picks one of many small behaviours in
 * invoke. These are query delegations, character tests used while scanning text, byte-to-hex
 * formatting, showing an error toast and registering JSON node type names. The argument is cast to
 * the type each case expects, so a mismatched argument throws ClassCastException, and getClass
 * calls act as null checks.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatix.android.sdk.storage.data.dao.IdentitiesQueries;
import com.valtatix.android.sdk.storage.data.dao.JsonRpcHistoryQueries;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;

public final class CaseDispatcher implements Function1 {
    /**
     * Selects the case run by invoke. Values that have no case of their own fall to the default.
     */
    public final byte kind;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        byte b = this.kind;
        switch (b) {
            case 0:
                // Cases 0 to 2 and 18 to 23 only cast the argument and pass it to the query
                // classes' static methods.
                return IdentitiesQueries.g((Function1) obj);
            case 1:
                return IdentitiesQueries.c((SqlCallback) obj);
            case 2:
                return IdentitiesQueries.d((Function1) obj);
            case 3:
                LayoutScope topAppBarElevation = (LayoutScope) obj;
                return Unit.INSTANCE;
            case 4:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 5:
                ProgressIndicator changeable = (ProgressIndicator) obj;
                changeable.getClass();
                changeable.setProgress(0.3f);
                return Unit.INSTANCE;
            case 6:
                ProgressIndicator changeable2 = (ProgressIndicator) obj;
                changeable2.getClass();
                changeable2.setProgress(0.3f);
                return Unit.INSTANCE;
            case 7:
                char cCharValue = ((Character) obj).charValue();
                // Cases 7 to 12 are single-character predicates: a dash, 'T' in either case, a
                // colon, or an ASCII digit.
                return cCharValue == '-';
            case 8:
                char cCharValue2 = ((Character) obj).charValue();
                return cCharValue2 == '-';
            case 9:
                char cCharValue3 = ((Character) obj).charValue();
                return cCharValue3 == 'T' || cCharValue3 == 't';
            case 10:
                char cCharValue4 = ((Character) obj).charValue();
                return cCharValue4 == ':';
            case 11:
                char cCharValue5 = ((Character) obj).charValue();
                return cCharValue5 == ':';
            case 12:
                char secondIsValid2 = ((Character) obj).charValue();
                // ':' comes right after '9' in ASCII, so this range accepts exactly '0' to '9'.
                return '0' <= secondIsValid2 && secondIsValid2 < ':';
            case 13:
                Throwable it = (Throwable) obj;
                ToastDuration toastDuration = ToastDuration.Long;
                Context context = AppContext.applicationContext;
                // Shows a long-duration toast with a fixed string resource, whatever the Throwable
                // is.
                String strString = StringResolver2.getString(AppContextProvider.getContext(), 2132018054);
                // From API 30 on, the toast goes through BuilderFinisher.showToast. On older
                // versions, the toast's message TextView is looked up and its gravity set before
                // showing.
                if (Build.VERSION.SDK_INT >= 30) {
                    BuilderFinisher.showToast(toastDuration, AppContextProvider.getContext(), strString);
                } else {
                    Toast toastMakeText = Toast.makeText(AppContextProvider.getContext(), strString, toastDuration.a());
                    TextView resource = (TextView) BuilderFinisher.findToastMessageView(toastMakeText, android.R.id.message);
                    resource.setGravity(17);
                    toastMakeText.show();
                }
                return Unit.INSTANCE;
            case 14:
                byte b2 = ((Byte) obj).byteValue();
                Object[] objArr = new Object[1];
                objArr[0] = (Byte) obj;
                byte bByteValue = b2;
                objArr[0] = bByteValue;
                // Formats the byte as two lowercase hex digits. A negative byte is formatted
                // unsigned, so 10 gives "0a" and -1 gives "ff".
                String str = String.format("%02x", java.util.Arrays.copyOf(objArr, 1));
                return str;
            case 15:
                byte[] it2 = (byte[]) obj;
                it2.getClass();
                // Joins the bytes into one hex string with no separator by using a kind-16
                // dispatcher for each byte, so {1, -1} becomes "01ff".
                return ByteArrayFormatter.joinToString(it2, "", new CaseDispatcher((byte) 16), 30);
            case 16:
                byte b3 = ((Byte) obj).byteValue();
                Object[] objArr2 = new Object[1];
                objArr2[0] = (Byte) obj;
                byte bByteValue2 = b3;
                objArr2[0] = bByteValue2;
                String str2 = String.format("%02x", java.util.Arrays.copyOf(objArr2, 1));
                return str2;
            case 17:
                NamedRegistry jsonSerializersModuleBuilder = (NamedRegistry) obj;
                jsonSerializersModuleBuilder.getClass();
                LayoutNodeFactory jsonPrimitiveCreator = new LayoutNodeFactory((byte) 2);
                NodeBuilderAdapter pzGenericNodeBuilder = new NodeBuilderAdapter(jsonPrimitiveCreator);
                EmptyList2 emptyList = EmptyList2.EMPTY_LIST;
                // Registers five JSON node names. Each uses a NodeBuilderAdapter around a
                // LayoutNodeFactory of kind 2 to 6 and the shared empty list.
                jsonSerializersModuleBuilder.register("JsonPrimitive", pzGenericNodeBuilder, emptyList);
                LayoutNodeFactory jsonNullCreator = new LayoutNodeFactory((byte) 3);
                NodeBuilderAdapter pzGenericNodeBuilder2 = new NodeBuilderAdapter(jsonNullCreator);
                jsonSerializersModuleBuilder.register("JsonNull", pzGenericNodeBuilder2, emptyList);
                LayoutNodeFactory jsonLiteralCreator = new LayoutNodeFactory((byte) 4);
                NodeBuilderAdapter pzGenericNodeBuilder3 = new NodeBuilderAdapter(jsonLiteralCreator);
                jsonSerializersModuleBuilder.register("JsonLiteral", pzGenericNodeBuilder3, emptyList);
                LayoutNodeFactory jsonObjectCreator = new LayoutNodeFactory((byte) 5);
                NodeBuilderAdapter pzGenericNodeBuilder4 = new NodeBuilderAdapter(jsonObjectCreator);
                jsonSerializersModuleBuilder.register("JsonObject", pzGenericNodeBuilder4, emptyList);
                LayoutNodeFactory jsonArrayCreator = new LayoutNodeFactory((byte) 6);
                NodeBuilderAdapter pzGenericNodeBuilder5 = new NodeBuilderAdapter(jsonArrayCreator);
                jsonSerializersModuleBuilder.register("JsonArray", pzGenericNodeBuilder5, emptyList);
                return Unit.INSTANCE;
            case 18:
                return JsonRpcHistoryQueries.j((Function1) obj);
            case 19:
                return JsonRpcHistoryQueries.m((SqlCallback) obj);
            case 20:
                return JsonRpcHistoryQueries.c((SqlCallback) obj);
            case 21:
                return JsonRpcHistoryQueries.e((Function1) obj);
            case 22:
                return JsonRpcHistoryQueries.d((Function1) obj);
            case 23:
                return JsonRpcHistoryQueries.o((Function1) obj);
            case 24:
                ((Alignment) obj).visible = true;
                return Unit.INSTANCE;
            case 25:
                ((Integer) obj).getClass();
                // Returns the same key for any non-null Integer.
                return "add_to_watchlist";
            case 26:
                LayoutScope preferredWidth = (LayoutScope) obj;
                return Unit.INSTANCE;
            case 27:
                List modifyList = (List) obj;
                // The list needs at least two Number elements. Fewer throws
                // IndexOutOfBoundsException.
                return new ViewModelHolder(((Number) modifyList.get(0)).intValue(), ((Number) modifyList.get(1)).intValue());
            case 28:
                ((Integer) obj).getClass();
                return EmptyList2.EMPTY_LIST;
            
            default:
                ((Integer) obj).getClass();
                // The default case null-checks the Integer and returns -1 boxed as an Integer.
                return -1;
        }
    }

    public CaseDispatcher(byte b) {
        this.kind = b;
    }
}
