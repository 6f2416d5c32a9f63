/*
 * Declares a flat table of static native entry points whose bodies are supplied by a native
 * library; until the JVM has bound that code, the first call to any of them throws
 * UnsatisfiedLinkError. The class has no fields, so the Java side keeps no state between calls and
 * everything a method needs arrives as an argument. Many methods take a long parameter named
 * handle first, and the caller must supply it on every such call because nothing here stores it.
 * Parameters and results typed Object are unchecked at compile time, so callers must cast results
 * and pass the runtime types the native side expects. Primitive arguments are passed by value, so
 * native code cannot change a caller's int, long, boolean or double variable.
 */
package J;

/**
 * Abstract, with only static members, so callers reach every method through the class name and
 * never need an instance; being abstract also blocks direct construction with new.
 */
public abstract class N {
    /**
     * The result is an untyped Object, so the call site must cast it, and a wrong cast fails only
     * at run time with ClassCastException.
     */
    public static native Object M$EEDULN(long handle, Object a0);

    /**
     * Takes one Object and yields a long; the long comes straight from native code and Java
     * applies no range check to it.
     */
    public static native long M$H6DbEe(Object a0);

    /**
     * Takes no arguments, so its long result cannot depend on anything passed from Java in this
     * call.
     */
    public static native long M$_jYDRX();

    /**
     * Returns nothing, so its only observable effect is what the native side does with the given
     * handle; a failure can reach Java only as a thrown exception, since there is no return code.
     */
    public static native void M0ETufK1(long handle);

    /**
     * Four untyped arguments in, one boolean out; the compiler accepts any four references here,
     * so argument order is the caller's responsibility.
     */
    public static native boolean M0QLvzVF(Object a0, Object a1, Object a2, Object a3);

    public static native Object M0wsxYTj(long handle);

    public static native Object M17ZiJL0(Object a0, Object a1, Object a2);

    public static native void M1MiuEoS(long handle, long a0);

    public static native void M1g7bVP2(long handle, Object a0);

    public static native void M1iEnUrt(long handle);

    public static native void M21XnFAY(Object a0, Object a1, Object a2);

    public static native long M2GJJGyQ(long handle, Object a0, long a1);

    public static native Object M2dEpLUH(long handle);

    /**
     * Nine parameters of mixed kinds; two ints and then two booleans sit side by side, and
     * swapping either pair still compiles, so argument position must be matched exactly.
     */
    public static native long M3mJB0tB(Object a0, Object a1, Object a2, Object a3, long a4, int a5, int a6, boolean a7, boolean a8);

    public static native Object M3nNk6Te(long handle);

    public static native long M4R0A5nM(Object a0);

    public static native boolean M4qex4PR(long handle);

    public static native boolean M5GgGmFV(Object a0, long a1);

    public static native Object M5LU7owI(long handle);

    public static native long M5azuT$1(Object a0);

    public static native boolean M5dzAYj$(Object a0, int a1, int a2);

    public static native void M5zzsw8F(Object a0);

    public static native void M6NArIul(Object a0);

    public static native void M6dlTsHc(Object a0, Object a1, Object a2);

    public static native long M6nFR7r9(Object a0, Object a1);

    public static native Object M7739WsR(long handle);

    public static native void M7UrRAQp(long handle, long a0);

    /**
     * Returns an int rather than a long, so the value is limited to the 32-bit range when it
     * reaches Java.
     */
    public static native int M7dLuSbu(long handle);

    public static native Object M7dhHrIy(Object a0);

    public static native Object M825LMwj(Object a0);

    public static native void M8YqsX$q(Object a0, long a1, Object a2);

    public static native void M8reqV0J(long handle, long a0);

    public static native void M9RCsjkA(Object a0, Object a1, int a2, Object a3, Object a4);

    public static native long M9aJXsjN(Object a0, int a1, int a2, int a3);

    public static native boolean MAzolpuI(long handle, int a0, int a1);

    public static native long MB4_4HUy();

    public static native Object MBXINmz5(Object a0);

    public static native long MD1N4YzC(long handle, long a0, Object a1);

    public static native void MD2jGJIR(long handle);

    public static native Object MDFrlnzT(long handle);

    public static native long MDRjNN1y(long handle, long a0);

    public static native void MDTAP0Nk(int a0, Object a1, Object a2);

    public static native boolean MDq_Ff$4(Object a0, Object a1, boolean a2);

    public static native void MDqm$Xmp(Object a0, int a1, Object a2, int a3, int a4, int a5);

    public static native void ME2Hhs12(long handle, long a0);

    /**
     * Ints and Objects are interleaved after the handle; as with the other long signatures, a
     * misplaced argument of the same type compiles without any warning.
     */
    public static native void MEGD1qSn(long handle, int a0, int a1, Object a2, int a3, int a4, Object a5, Object a6);

    /**
     * No arguments and no result; a call is useful only for whatever the native side does when it
     * runs.
     */
    public static native void MEPvOOAb();

    public static native long MEa3UO_m(Object a0);

    public static native void MEdgGxJq();

    public static native void MFDaAOGV(Object a0, Object a1);

    /**
     * Produces an Object from a single int passed by value; the caller receives whatever reference
     * the native code returns and casts it as needed.
     */
    public static native Object MFhnxg30(int a0);

    public static native long MFusWD01(long handle, Object a0);

    public static native void MFveWP7n(Object a0, long a1);

    public static native Object MG7fomcY(long handle, Object a0);

    public static native Object MGKvsD0e(Object a0, long a1, Object a2);

    public static native Object MH8qzAIt(Object a0);

    public static native boolean MHLoaG9b(long handle, Object a0);

    public static native long MHOlfDq2(Object a0);

    public static native void MHrA5o8n(int a0);

    public static native Object MI6SMxkt();

    public static native void MIXdWn9A(long handle, Object a0, int a1, long a2);

    public static native Object MIt25MoG(long handle);

    public static native void MJBnuTz2(long handle);

    /**
     * Twelve parameters: four Object and int pairs in strict alternation, then three trailing
     * ints; the alternation must be kept exactly, since any int can stand in any int slot.
     */
    public static native void MJVlqU$N(Object a0, int a1, Object a2, int a3, Object a4, int a5, Object a6, int a7, Object a8, int a9, int a10, int a11);

    public static native long MJejs4$A(long handle, Object a0, Object a1);

    /**
     * The only method here that takes a double; it is passed by value alongside the handle.
     */
    public static native void MK$dl2vF(long handle, double a0);

    public static native void MK1nTE14();

    public static native void MKLLGO8R(long handle);

    public static native Object MKSPR50A(long handle);

    public static native boolean MKS_EGOY(Object a0, Object a1, int a2, Object a3);

    public static native Object MLE4GhnH(Object a0);

    public static native void MLMat$fR(Object a0, boolean a1);

    public static native void MLSmrM23(Object a0);

    public static native Object MLm$ahSM(long handle);

    public static native Object MM0lQJDB(Object a0);

    public static native long MM6G5xGU();

    /**
     * Takes nothing and answers true or false, so it reports something on the native side rather
     * than checking any argument.
     */
    public static native boolean MMVXUBYm();

    public static native void MMr6rmzb(Object a0);

    public static native void MMv8RAm7(Object a0);

    public static native boolean MO2sJorf(Object a0, long a1);

    public static native long MO7ykNu9(Object a0, int a1, int a2);

    public static native void MOJjxuWl();

    public static native boolean MOSJ1xki(long handle, Object a0);

    public static native long MPDDgqXz(Object a0);

    public static native void MPIcGg4d(Object a0);

    public static native long MPsKvOoh(Object a0, int a1);

    public static native void MQGmWrWX(Object a0, int a1, Object a2, int a3, Object a4, int a5, Object a6, int a7, int a8, int a9);

    public static native void MQcpjeBr(Object a0, boolean a1);

    /**
     * Three ints and then a long follow the handle; an int passed in the last slot is widened to
     * long by the compiler, while a long in an int slot is a compile error.
     */
    public static native Object MQmgQYSz(long handle, int a0, int a1, int a2, long a3);

    public static native long MR$NWhRL(long handle);

    public static native long MR3m7x4D(long handle, Object a0, long a1);

    public static native Object MR7dbZmC(long handle);

    public static native void MRCqqvhw(long handle);

    public static native Object MRL$99Qs(long handle, Object a0);

    public static native boolean MRckRMcO(long handle);

    public static native long MS_C30sr(long handle);

    public static native void MT4FWjFn(Object a0, long a1, Object a2);

    public static native boolean MTPFkKMi(long handle, Object a0);

    public static native long MTVArf2L();

    public static native boolean MTqVlSa2(long handle, Object a0);

    public static native Object MTyhDi1c(Object a0);

    public static native long MU5v6DrR(long handle, Object a0, Object a1);

    public static native void MUS8_Wc2(long handle, long a0);

    public static native void MUmM1fXr(int a0);

    public static native long MUu9uu0C(Object a0);

    public static native long MVC3KkDy(long handle, Object a0, Object a1, long a2, Object a3);

    public static native void MVoHeMKY(long handle, Object a0);

    public static native boolean MX3uy8Fu(Object a0, Object a1);

    public static native Object MX3yRoMU(long handle);

    public static native void MXdkNAdC(long handle);

    public static native boolean MYJvq54P(long handle, long a0);

    public static native boolean MYSN7kq0(long handle);

    public static native void MYXGXbHi(long handle, Object a0);

    /**
     * Fourteen parameters: two Objects, four longs, two more Objects, then six longs in a row;
     * mistakes in position among those longs cannot be caught by the compiler.
     */
    public static native Object MYxXRfyc(Object a0, Object a1, long a2, long a3, long a4, long a5, Object a6, Object a7, long a8, long a9, long a10, long a11, long a12, long a13);

    public static native void MZ4AJf3T(long handle, int a0, long a1, Object a2);

    public static native boolean MZYO8ZZo(long handle, long a0);

    public static native long MZrMdBSx(long handle);

    public static native void M_ELvkTy(long handle, Object a0);

    public static native long M_YMMZf6(long handle);

    public static native boolean MbMuHszR(Object a0, Object a1);

    public static native void MbRKt8Fb(long handle);

    public static native void Mbc3y9UJ(Object a0, int a1, Object a2, int a3, Object a4, int a5, Object a6, int a7, Object a8, int a9, Object a10, int a11, int a12, int a13);

    public static native long Mc1yUPoU(long handle, Object a0);

    public static native Object Mc6cay01(long handle);

    public static native boolean McLWs2Qx(Object a0, Object a1);

    public static native void Mcckrc1$(long handle, boolean a0);

    public static native Object McnM5t8_(long handle);

    public static native Object Mdm0bbn8(long handle);

    public static native long MeVdoSQi(long handle, boolean a0, boolean a1);

    public static native void MfA3r5$J(long handle);

    public static native long MfEhaSV_();

    public static native Object MgMBWGNz(Object a0);

    public static native void MgpJuQUh(long handle, Object a0);

    public static native void MhKwhzbc(long handle);

    public static native long MhSJXkua(long handle);

    public static native void MhWN2LtL();

    public static native void MiI2tv0E(long handle, int a0);

    /**
     * Seventeen parameters opening with six ints before the first Object; counting positions is
     * the only guard, since every int slot accepts any int.
     */
    public static native void MiPTdUcC(int a0, int a1, int a2, int a3, int a4, int a5, Object a6, int a7, int a8, int a9, int a10, Object a11, int a12, Object a13, int a14, Object a15, int a16);

    public static native int Mi_cnTZf(Object a0);

    /**
     * Eighteen parameters, the most of any method in the class: three Object and int pairs, four
     * more ints, three more Object and int pairs, then two final ints.
     */
    public static native void MigXbzvS(Object a0, int a1, Object a2, int a3, Object a4, int a5, int a6, int a7, int a8, int a9, Object a10, int a11, Object a12, int a13, Object a14, int a15, int a16, int a17);

    public static native void MijJoMRJ();

    public static native void MioeoqOK(long handle, Object a0, Object a1);

    public static native boolean MioyxvA1(Object a0, Object a1, long a2);

    public static native void Miw631gj(Object a0, Object a1, Object a2);

    public static native boolean Mj4AeEel();

    public static native Object MjGyq5pJ(Object a0, long a1);

    public static native Object MjYjCi3W(Object a0, Object a1);

    public static native Object MjeRCcwb(Object a0, long a1, Object a2);

    /**
     * Fifteen parameters, also opening with six ints, so at a call site it is easy to confuse with
     * the seventeen-parameter method of the same opening shape.
     */
    public static native void MkDKtT0R(int a0, int a1, int a2, int a3, int a4, int a5, Object a6, int a7, int a8, Object a9, int a10, Object a11, int a12, Object a13, int a14);

    public static native Object MkzpXdC7(long handle);

    public static native Object MlD$3wnP(long handle);

    public static native void MlqxOSjz(long handle);

    public static native long Mm6UFSY1();

    public static native long Mmh_dytD(long handle);

    public static native void MmrhYXo$(long handle);

    public static native Object MnNLCTmj(Object a0);

    public static native Object MnrQ76Jk(long handle);

    public static native void MoUWJXH7(long handle, Object a0, int a1);

    public static native boolean MolrzZC3(long handle, long a0);

    public static native void Moq86LBp(Object a0, long a1);

    public static native void MosNfZUY();

    public static native Object MqFTf6md(Object a0);

    public static native long MqPFZLwc();

    public static native void MqTuDlRg(Object a0);

    public static native boolean MqYTGc3U(long handle, boolean a0);

    public static native void MqiF1Zu$(long handle);

    public static native void MrBQuWV5(long handle, boolean a0);

    public static native void MsGvGVCS(long handle, int a0);

    public static native boolean MsQvk_H7(Object a0);

    public static native Object Mt1VGf4n(Object a0, Object a1, Object a2);

    public static native void Mt9nCH5z(long handle);

    public static native long MtWqEviI(long handle);

    public static native Object Mt_8l5fS(long handle);

    public static native boolean MtuWJk48(long handle, long a0);

    public static native void Mu3cPkva(Object a0, int a1, Object a2, int a3, Object a4, int a5, Object a6, int a7, Object a8, int a9, Object a10, int a11, int a12, int a13, int a14);

    public static native void MuEPVTxj(long handle, Object a0, Object a1, Object a2);

    public static native void MuPtkKf1(Object a0, Object a1, Object a2);

    public static native Object MuVs1m1N(long handle);

    public static native boolean MudP3V4Q(long handle, Object a0, int a1, int a2);

    public static native void Mv2l6tww(long handle, long a0);

    public static native Object MvDdRWoh(Object a0, Object a1, Object a2);

    public static native long MvKLRSA0(long handle);

    public static native Object MvOxhbp5(Object a0);

    public static native Object MwUApG62(Object a0);

    public static native boolean Mwp$naK3(long handle, long a0);

    public static native void MxIz_mMv(Object a0, int a1);

    public static native long MxVaPANP(long handle, Object a0);

    public static native long Mxdnh6fy(long handle);

    public static native long Mxm61Mha(long handle, long a0, Object a1);

    public static native Object MygshFox(Object a0);

    public static native Object Mz3YJOS_(long handle);

    public static native void Mz4URH_T();

    public static native void MzP6gAiB(Object a0, Object a1);

    public static native int MzwErI5a(long handle);

    /**
     * Takes a handle and a second long; both have the same type, so swapping them compiles and
     * nothing on the Java side would notice.
     */
    public static native void MzznQVi_(long handle, long a0);
}
