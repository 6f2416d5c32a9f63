package unnamed;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.web3.details.Web3BtcOutputsFragment;
import one.mixin.android.web3.details.Web3TransactionFragment;
import one.mixin.android.web3.details.Web3TransactionsFragment;

// Supplies dependencies to the Web3 detail fragments.
public final class Web3FragmentInjector implements l55, qj7, qt8, tg, nh, zi, fi6, z0k, oz0, og2, lu7, uh0, x63, ph5, rh5, ds7, vu7, jc9,
        poa, kzc, ple, bff, fff, xlk, ynk, irk, xxk, kyk, jal, bw8, lnc, f5f, l5f, xrf, lih, qe, ix3, xvc, y74, ce7,
        lm7, qm7, x8i, bai, wd3, fca, r2e, es3, ge5, p37, xs7, vt7, p49, w49, bwc, x94, xc6, o73, a24, ld3, ee3, cpf,
        gwf, nyk, u62, zi7, y1b, va5, s4b, t1i, k2i, ihk, psk, ngd, szh, aoi, hrj, nrj, eu, t5a, o3e, e8e, k8e, q8e,
        b9e, o9e, jae, sbe, dee, the, aie, iie, rue, lh4, sv9, hw9, cia, sja, vna, l7c, bac, u9d, r2g, tfh, xfh, e5j,
        bik, rxk, pgf, ena, ov0, ql6, nca, xeb, gve, cjh, gjc, cyc, h9d, s9d, pid, dxe, usj, vjc, ls2, pu5, kjg, vpg,
        vqg, frg, prg, csg, y0, m8, ue, cf, gf, mf, pd0, qi0, j01, pc1, vs1, yy1, hk4, vs4, dx5, je7, pma, roa, p0c,
        h6c, d9c, h1d, a3e, pje, lle, ime, sne, q2f, wof, seg, exg, lbh, rch, gdh, ldh, vdh, heh, efh, wvk, fwk, x3l,
        wml, w75, z75, f85, df5, ct, m3c, u3c, a4c, k4c, j7i, w7i, c9i, qai, zai, wbi, i33, daj, icl, hdl, myg, oyg,
        jlh, ge, xf, sh, wt, sv, ew, up0, bq0, mv2, rx2, l95, fa5, oa5, zj6, gk6, k08, xo8, ap8, pv8, m9a, b1b, e7b,
        gob, mgc, ahc, khc, uhc, stc, vtc, nke, yke, ukf, wkf, epi, nfj, ctj, avj, szj, zrk, oyk, m7l, bbl, bfl, vfl,
        lil, vjl, tkl, bll, kll, mll, jnl, snl, csl, tam, sp, fr, hf2, puc, jvc, xxj, xyj, a2k, e3k, k5m, qog, frl, zyl,
        zzl, zql, axl, noi, FragmentEntryPoint, FragmentInjector {

    public final BaseJobInjector component;
    public final JobInjectorComponent fragmentFactory;
    public final FeatureFlagHub moduleHelper;

    public Web3FragmentInjector(BaseJobInjector component, JobInjectorComponent fragmentFactory, FeatureFlagHub moduleHelper) {
        this.component = component;
        this.fragmentFactory = fragmentFactory;
        this.moduleHelper = moduleHelper;
    }

    @Override
    public final void injectWeb3TransactionFragment(Web3TransactionFragment fragment) {
        fragment.jobManager = (MixinJobManager) this.component.jobManagerProvider.get();
    }

    @Override
    public final void injectWeb3BtcOutputsFragment(Web3BtcOutputsFragment fragment) {
        fragment.jobManager = (MixinJobManager) this.component.jobManagerProvider.get();
    }

    @Override
    public final void injectWeb3TransactionsFragment(Web3TransactionsFragment fragment) {
        BaseJobInjector component = this.component;
        fragment.jobManager = (MixinJobManager) component.jobManagerProvider.get();
        fragment.tip = (SafeImportSource) component.tipProvider.get();
    }
}
