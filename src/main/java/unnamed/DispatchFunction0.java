/*
 * A single Function0 whose invoke result is chosen by the byte kind fixed at construction, so one
 * class serves as many distinct zero-argument factories. Kinds build or return objects such as a
 * serial descriptor, a registry built through bu8, the stored account read from preferences, named
 * thread objects and pxd instances. Kinds 1, 25, 26, 27 and any unknown kind return Unit. Case 10
 * caches the parsed account in rip.b_3 and reuses it on later calls.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.valtatix.sign.engine.use_case.requests.OnSessionProposalUseCase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DispatchFunction0 implements Function0 {
    public final byte kind;

    public DispatchFunction0(byte b) {
        this.kind = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Any exception from sj3.f goes to bbj.a.e, and the case then returns null instead
                // of failing.
                Object result = null;
                try {
                    result = sj3.f(new b56());
                } catch (Exception e) {
                    bbj.a.e(e);
                }
                return result;
            }
            case 1:
                return Unit.INSTANCE;
            case 2: {
                Object descriptor = null;
                s9h[] typeParams = new s9h[0];
                // Builds a descriptor named kotlinx.datetime.MonthBased with the single element
                // months; its element count comes from the builder, and the type parameter array
                // is empty.
                if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                    va3 builder = new va3("kotlinx.datetime.MonthBased");
                    builder.a("months", z19.b, f06.d);
                    descriptor = new u9h("kotlinx.datetime.MonthBased", rmi.d, builder.c.size(), gn0.h0(typeParams), builder);
                } else {
                    k02.q("Blank serial names are prohibited");
                }
                return descriptor;
            }
            // Kinds 3 and 9 both wrap an empty string with amp.i; kind 28 wraps TRUE the same way.
            case 3:
                return amp.i("");
            case 4:
                return new qog();
            case 5: {
                // Registers the voc kind 5 initializer for the pog class, then returns what
                // registry.c builds.
                bu8 registry = new bu8((byte) 0);
                voc initializer = new voc((byte) 5);
                registry.a(nzf.a.b(pog.class), initializer);
                return registry.c();
            }
            case 6:
                return oyc.b;
            case 7:
                return we2.a_4;
            case 8:
                return llk.a;
            case 9:
                return amp.i("");
            case 10: {
                // The cached account is checked first; only on a miss is the pref_name_account
                // JSON read and parsed, and a parsed result is stored back so later calls skip the
                // preference read.
                f8 account = rip.b_3;
                if (account == null) {
                    String json = sc1.j("pref_session", 0, "pref_name_account", "");
                    if (json != null && !StringsKt.isBlank(json)) {
                        account = (f8) sc1.e(new aw7(), json);
                        rip.b_3 = account;
                    }
                }
                // fails when no account is stored
                account.getClass();
                return p8.a(account);
            }
            case 11:
                return y14.v(r18.o());
            case 12:
                return y14.v(r18.o());
            case 13:
                return new uh2(new fed());
            case 14:
                return new em0(vli.a);
            case 15:
                return OnSessionProposalUseCase.a();
            case 16: {
                // Creates a thread without starting it, named recordQueue, at Java priority 10,
                // the maximum.
                Thread thread = new dj5("recordQueue");
                thread.setPriority(10);
                return thread;
            }
            case 17: {
                // Same as kind 16 except for the name fileEncodingQueue.
                Thread thread = new dj5("fileEncodingQueue");
                thread.setPriority(10);
                return thread;
            }
            case 18:
                return new lqd();
            case 19: {
                // A REFRESH gsd holding a one-item list, with zero for both numeric arguments.
                List list = xg3.c(new bak(0, f06.d));
                sia siaVar = sia.d;
                return new gsd(tia.REFRESH, list, 0, 0, siaVar, null);
            }
            case 20:
                return new s20(new PathMeasure());
            // Kind 21 passes 5 to pxd; kinds 22 to 24 each pass 10.
            case 21:
                return new pxd(5);
            case 22:
                return new pxd(10);
            case 23:
                return new pxd(10);
            case 24:
                return new pxd(10);
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return amp.i(Boolean.TRUE);
            default:
                return Unit.INSTANCE;
        }
    }
}
