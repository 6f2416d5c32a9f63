package unnamed;

/**
 * One instance serves all of the listed interfaces. The host, the settings and both providers are
 * fixed at construction.
 */
public final class FeatureFlagHub implements
    k55, z08, d67, qj7, ld0, qf2, anf, qui, o72, k14, u13, vka, aya, f27, ir7, b49, gua, od3, ex8, zx8, ymi, k7e, gs8,
    nv9, RestoreComponent, xih, jhb, rvj, kjc, j1j, bs2, gbh, xe5, w6i, qbi, q7j, qbl, sxj, bjk, ra5, tal, tnl, s2m, cql,
    FragmentEntryPoint {
    /**
     * Reference to this same instance, kept beside the host for callers that read fields.
     */
    public final FeatureFlagHub self = this;

    public final BaseJobInjector host;

    public final JobInjectorComponent settings;

    public final yo4 firstProvider;

    public final yo4 secondProvider;

    public FeatureFlagHub(BaseJobInjector host, JobInjectorComponent settings) {
        this.host = host;
        this.settings = settings;
        // Both providers share the host and differ only in the int passed, 0 or 1.
        firstProvider = new yo4(host, 0);
        secondProvider = new yo4(host, 1);
    }

    /**
     * Maps every listed key to {@code true}.
     */
    public final bz9 buildDefaultFlags() {
        // The capacity of 53 equals the number of keys put below. Keep the two in step when adding
        // or removing a key.
        Holder builder = co8.b(53);
        // Every key maps to true, so a key's presence is all this map records. Keys are used
        // exactly as written.
        builder.putEntry("oj", true);
        builder.putEntry("xr", true);
        builder.putEntry("ip0", true);
        builder.putEntry("q01", true);
        builder.putEntry("jy1", true);
        builder.putEntry("l32", true);
        builder.putEntry("k32", true);
        builder.putEntry("h72", true);
        builder.putEntry("kh2", true);
        builder.putEntry("oe3", true);
        builder.putEntry("gt3", true);
        builder.putEntry("ox3", true);
        builder.putEntry("ca4", true);
        builder.putEntry("pc4", true);
        builder.putEntry("zx5", true);
        builder.putEntry("yh6", true);
        builder.putEntry("lj6", true);
        builder.putEntry("one.mixin.android.ui.wallet.fiatmoney.o", true);
        builder.putEntry("ou7", true);
        builder.putEntry("ya8", true);
        builder.putEntry("y49", true);
        builder.putEntry("mw9", true);
        builder.putEntry("lia", true);
        builder.putEntry("rma", true);
        builder.putEntry("j4b", true);
        builder.putEntry("h6b", true);
        builder.putEntry("mnb", true);
        builder.putEntry("dac", true);
        builder.putEntry("okc", true);
        builder.putEntry("rnc", true);
        builder.putEntry("fuc", true);
        builder.putEntry("nhd", true);
        builder.putEntry("x6e", true);
        builder.putEntry("zke", true);
        builder.putEntry("etg", true);
        builder.putEntry("n8h", true);
        builder.putEntry("f9h", true);
        builder.putEntry("nbh", true);
        builder.putEntry("vch", true);
        builder.putEntry("seh", true);
        builder.putEntry("xeh", true);
        builder.putEntry("ggh", true);
        builder.putEntry("mjh", true);
        builder.putEntry("g2i", true);
        builder.putEntry("upi", true);
        builder.putEntry("k1j", true);
        builder.putEntry("wbj", true);
        builder.putEntry("w2k", true);
        builder.putEntry("rcl", true);
        builder.putEntry("mdl", true);
        builder.putEntry("uol", true);
        builder.putEntry("tol", true);
        builder.putEntry("v1m", true);
        // Each call builds a fresh map and wraps it in a new bz9, so callers never share an
        // instance.
        return new bz9(builder.build(true));
    }
}
