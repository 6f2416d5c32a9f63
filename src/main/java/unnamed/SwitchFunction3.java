/*
 * A single Function1 whose behaviour is fixed by the byte id given at construction, so one class
 * can stand in for many small lambdas. invoke switches on id, casts the argument to the type that
 * branch expects and returns that branch's result. Branches call static helpers, format a number
 * or a byte as text, read values from an Android Context or Resources, set a boolean on a
 * Subscriber, or collect ids from a database query. Several branches ignore their argument and
 * return a constant such as Unit, true, false or 1.0f.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.valtatix.sign.client.Sign;
import com.valtatix.sign.client.SignInterface;
import com.valtatix.sign.engine.model.tvf.StellarSignXDR;
import com.valtatix.sign.storage.data.dao.temp.TempNamespaceDaoQueries;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction3 implements Function1 {
    /**
     * Chosen once in the constructor. Ids 0 to 28 pick a branch; any other value takes the default
     * branch.
     */
    public final byte id;

    public SwitchFunction3(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke(Object p) {
        Object result;
        // The casts are unchecked, so an argument of the wrong type throws ClassCastException in
        // its branch.
        switch (id) {
            case 0:
                result = SignInterface.e((Sign.Params.Reject) p);
                break;
            case 1:
                result = SignInterface.c((Sign.Params.Disconnect) p);
                break;
            case 2:
                result = SignInterface.f((Sign.Params.Extend) p);
                break;
            case 3:
                XRPMarkerData xRPMarkerData = (XRPMarkerData) p;

                result = true;
                break;
            case 4:
                TransactionListAdapter.TransactionDateHeaderViewHolder headerViewHolder = (TransactionListAdapter.TransactionDateHeaderViewHolder) p;
                result = Unit.INSTANCE;
                break;
            case 5:
                KnownAccountsAdapter.KnownAccountsViewHolder knownAccountsViewHolder = (KnownAccountsAdapter.KnownAccountsViewHolder) p;
                result = Unit.INSTANCE;
                break;
            case 6:
                String string;
                BigDecimal bigDecimal = (BigDecimal) p;
                // Rounds toward positive infinity at 9 decimal places, so 1.0000000001 becomes
                // 1.000000001 and -1.0000000001 becomes -1.000000000.
                BigDecimal scaledAmount = bigDecimal.setScale(9, RoundingMode.CEILING);
                // A zero result becomes a zero with scale 0, so it prints as 0. Other values lose
                // trailing zeros, so 2.500000000 becomes 2.5.
                BigDecimal strippedAmount = scaledAmount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : scaledAmount.stripTrailingZeros();
                // toPlainString never uses exponent notation, so a stripped 1E+3 prints as 1000.
                string = strippedAmount.toPlainString();
                result = string;
                break;
            case 7:
                StellarAccount stellarAccount = (StellarAccount) p;
                string = stellarAccount.getLabel();
                result = string;
                break;
            case 8:
                StellarAccount stellarAccount2 = (StellarAccount) p;
                string = "stake_account";
                result = string;
                break;
            case 9:
                Byte b = (Byte) p;
                result = StellarSignXDR.a(b);
                break;
            case 10:
                Byte b2 = (Byte) p;
                // %02x gives two lowercase hex digits. For a negative Byte the formatter adds 256,
                // so -1 prints ff and 10 prints 0a.
                string = String.format("%02x", Arrays.copyOf(new Object[]{(byte) (b2.byteValue() & 255)}, 1));
                result = string;
                break;
            case 11:
                Subscriber subscriber = (Subscriber) p;
                lq9[] kPropertyArr = KeyTable.properties;
                Key APIPreferencesLogEnabled = KeyHolder.logEnabled;
                lq9 property = kPropertyArr[7];
                // Throws NullPointerException if the key field is null, before set is reached.
                APIPreferencesLogEnabled.getClass();
                subscriber.set(APIPreferencesLogEnabled, Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 12:
                Handler2 handler = (Handler2) p;
                result = Unit.INSTANCE;
                break;
            case 13:
                Context context = (Context) p;
                result = Float.valueOf(1.0f);
                break;
            case 14:
                Context context2 = (Context) p;
                // Returns the screen's display density scale factor from the context's resources.
                result = Float.valueOf(context2.getResources().getDisplayMetrics().density);
                break;
            case 15:
                Throwable throwable = (Throwable) p;
                result = Unit.INSTANCE;
                break;
            case 16:
                Float f = (Float) p;
                // Scales the input by 0.7, so 10.0 becomes 7.0.
                result = Float.valueOf(f.floatValue() * 0.7f);
                break;
            case 17:
                Resources resources = (Resources) p;
                result = false;
                break;
            case 18:
                Resources resources2 = (Resources) p;
                result = true;
                break;
            case 19:
                // true when the configuration is in night mode
                result = Boolean.valueOf((((Resources) p).getConfiguration().uiMode & 48) == 32);
                break;
            case 20:
                String p0;
                RoomConnection roomConnection = (RoomConnection) p;
                // Each step advances one row; column 0 of each row is added in query order.
                androidx.sqlite.SQLiteStatement cursor2 = roomConnection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                List<String> list;
                try {
                    list = new ArrayList<>();
                    while (cursor2.step()) {
                        p0 = cursor2.getText(0);
                        list.add(p0);
                    }
                } finally {
                    // Runs even if step or getText throws, so the statement is always released.
                    cursor2.close();
                }
                result = list;
                break;
            case 21:
                ((Float) p).floatValue();
                result = Unit.INSTANCE;
                break;
            case 22:
                result = TempNamespaceDaoQueries.b((Function1) p);
                break;
            case 23:
                result = TempNamespaceDaoQueries.c((Function1) p);
                break;
            case 24:
                result = TempNamespaceDaoQueries.f((Function1) p);
                break;
            case 25:
                result = TempNamespaceDaoQueries.d((Function1) p);
                break;
            case 26:
                result = TempNamespaceDaoQueries.j((Transaction) p);
                break;
            case 27:
                int intValue = ((Integer) p).intValue();

                // The integer is read but not used; every input maps to ResultCodes.DEFAULT.
                result = ResultCodes.DEFAULT;
                break;

            case 28:
                // True only for a null argument.
                result = Boolean.valueOf(((Result2) p) == null);
                break;
            default:
                // Unknown ids land here: the argument must be a List, and the branch returns Unit.
                List list2 = (List) p;
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
