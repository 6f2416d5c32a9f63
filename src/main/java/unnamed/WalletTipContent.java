/*
 * Compose function that gathers wallet, token, fee and transaction arguments and renders them
 * through WalletTipBody. It computes change bits for its thirty parameters. When something
 * changed, it resolves a WalletViewModel from the current ViewModelStoreOwner, remembers four
 * pieces of state and passes four remembered effect blocks to dv5 along with parsedTx, Unit,
 * address with tokenId, and walletId. The result is drawn inside the app theme, and a restart
 * lambda is registered so the function can be rerun with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment;
import one.mixin.android.vo.User;
import one.mixin.android.web3.js.SolanaTxSource;

public abstract class WalletTipContent {

    public static final void ShowWalletTip(
            final String walletId,
            final SignMessageType signMessageType,
            final String walletName,
            final Web3TokenItem token,
            final String amount,
            final Web3TokenItem feeToken,
            final String address,
            final User user,
            final int walletCount,
            final WalletConnectBottomSheetDialogFragment.Step step,
            final boolean isWeb3,
            final boolean noTransfer,
            final TipGas tipGas,
            final BigDecimal amountValue,
            final BigDecimal feeValue,
            final ParsedTx parsedTx,
            final SolanaTxSource solanaTxSource,
            final TokenEntity tokenEntity,
            final GasPlan currentGasPlan,
            final String priceUsd,
            final String network,
            final String appName,
            final String chainId,
            final boolean isSolana,
            final boolean verified,
            final Function0<Unit> onNavigateToMainTip,
            final Function0<Unit> onDismiss,
            final Function1<? super TipGas, Unit> onNavigateToTipGasScreen,
            final Function0<Unit> onNavigateToTipGasForSolana,
            final Function0<Unit> onNavigateToSetAmount,
            final Composer composer,
            final int changed
    ) {
        composer.startRestartGroup(-1848938616);
        // Each parameter owns a three-bit slot, ten slots per word across three words: 4, 32, 256
        // and so on mark a changed value, and half of each marks an equal one. Unlike $dirty1 and
        // $dirty2, $dirty starts from the caller's changed bits.
        int $dirty = changed;
        $dirty |= (composer.changed(walletId) ? 4 : 2);
        $dirty |= (composer.changed(signMessageType) ? 32 : 16);
        $dirty |= (composer.changed(walletName) ? 256 : 128);
        $dirty |= (composer.changedInstance(token) ? 2048 : 1024);
        $dirty |= (composer.changed(amount) ? 16384 : 8192);
        $dirty |= (composer.changedInstance(feeToken) ? 131072 : 65536);
        $dirty |= (composer.changed(address) ? 1048576 : 524288);
        $dirty |= (composer.changedInstance(user) ? 8388608 : 4194304);
        $dirty |= (composer.changed(walletCount) ? 67108864 : 33554432);
        // Enums are compared by ordinal, here for step and, further down, for solanaTxSource.
        $dirty |= (composer.changed(step.ordinal()) ? 536870912 : 268435456);

        int $dirty1 = 0x9000000;
        $dirty1 |= (composer.changed(isWeb3) ? 4 : 2);
        $dirty1 |= (composer.changed(noTransfer) ? 32 : 16);
        $dirty1 |= (composer.changed(tipGas) ? 256 : 128);
        $dirty1 |= (composer.changed(amountValue) ? 2048 : 1024);
        $dirty1 |= (composer.changed(feeValue) ? 16384 : 8192);
        $dirty1 |= (composer.changed(parsedTx) ? 131072 : 65536);
        $dirty1 |= (composer.changed(solanaTxSource.ordinal()) ? 1048576 : 524288);
        $dirty1 |= (composer.changedInstance(tokenEntity) ? 8388608 : 4194304);
        $dirty1 |= (composer.changedInstance(currentGasPlan) ? 67108864 : 33554432);
        $dirty1 |= (composer.changed(priceUsd) ? 536870912 : 268435456);

        int $dirty2 = (composer.changed(network) ? 4 : 2);
        $dirty2 |= (composer.changed(appName) ? 32 : 16);
        $dirty2 |= (composer.changed(chainId) ? 256 : 128);
        $dirty2 |= (composer.changed(isSolana) ? 2048 : 1024);
        $dirty2 |= (composer.changed(verified) ? 16384 : 8192);
        $dirty2 |= (composer.changedInstance(onNavigateToMainTip) ? 131072 : 65536);
        $dirty2 |= (composer.changedInstance(onDismiss) ? 1048576 : 524288);
        $dirty2 |= (composer.changedInstance(onNavigateToTipGasScreen) ? 8388608 : 4194304);
        $dirty2 |= (composer.changedInstance(onNavigateToTipGasForSolana) ? 67108864 : 33554432);
        $dirty2 |= (composer.changedInstance(onNavigateToSetAmount) ? 536870912 : 268435456);

        // 306783378 is the unchanged bit of all ten slots (2 + 16 + 128 and so on); the third
        // argument is false only when all three words have every unchanged bit set and bit 0 of
        // $dirty is clear.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty1 & 306783379) != 306783378 || ($dirty2 & 306783379) != 306783378)) {
            f5l current = dka.a(composer);
            // Without a ViewModelStoreOwner the error is logged and the method returns before any
            // state, effect or content is created.
            if (current == null) {
                Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The view model is resolved for the WalletViewModel class through the owner, using
            // the owner's default factory and creation extras.
            b5l defaultFactory = o6o.e(sgo.e(current), composer);
            wh4 extras = sgo.d(current);
            WalletViewModel viewModel = (WalletViewModel) ogo.t(xtf.a.b(WalletViewModel.class), current, defaultFactory, extras, composer);
            Context context = (Context) composer.consume(g00.b);
            // verifyTitle is read from a string resource by id and is one of the inputs that
            // rebuild the title effect below.
            String verifyTitle = sfp.b(2132017371, composer);
            // Each of the four MutableState values is created only while its slot holds the on3.a
            // marker: existingPin starts false, the other three start null, and all of them
            // survive recomposition.
            Object existingPin$delegate = composer.rememberedValue();
            rhp companion = on3.a;
            if (existingPin$delegate == companion) {
                existingPin$delegate = ddp.f(Boolean.FALSE);
                composer.updateRememberedValue(existingPin$delegate);
            }
            MutableState existingPin = (MutableState) existingPin$delegate;
            Object hasPin$delegate = composer.rememberedValue();
            if (hasPin$delegate == companion) {
                hasPin$delegate = ddp.f(null);
                composer.updateRememberedValue(hasPin$delegate);
            }
            MutableState hasPin = (MutableState) hasPin$delegate;
            Object lastFetchedWalletId$delegate = composer.rememberedValue();
            if (lastFetchedWalletId$delegate == companion) {
                lastFetchedWalletId$delegate = ddp.f(null);
                composer.updateRememberedValue(lastFetchedWalletId$delegate);
            }
            MutableState lastFetchedWalletId = (MutableState) lastFetchedWalletId$delegate;
            Object shouldFetchGasOptions$delegate = composer.rememberedValue();
            if (shouldFetchGasOptions$delegate == companion) {
                shouldFetchGasOptions$delegate = ddp.f(null);
                composer.updateRememberedValue(shouldFetchGasOptions$delegate);
            }
            MutableState shouldFetchGasOptions = (MutableState) shouldFetchGasOptions$delegate;
            // parsedTxChanged is 1 only when the three-bit parsedTx slot of $dirty1 (mask 458752)
            // equals 131072, its changed bit; in that case the CheckCodeCoroutine is rebuilt
            // around the new parsedTx.
            int parsedTxChanged = ($dirty1 & 458752) != 131072 ? 0 : 1;
            Object parsedTxEffect = composer.rememberedValue();
            if (parsedTxChanged != 0 || parsedTxEffect == companion) {
                parsedTxEffect = new CheckCodeCoroutine(parsedTx, existingPin, null);
                composer.updateRememberedValue(parsedTxEffect);
            }
            dv5.d(composer, parsedTx, (Function2) parsedTxEffect);
            Unit unit = Unit.INSTANCE;
            // The title effect is rebuilt when the view model instance or verifyTitle changes, and
            // it is passed along with Unit, which is the same on every call.
            boolean titleChanged = composer.changedInstance(viewModel) | composer.changed(verifyTitle);
            Object titleEffect = composer.rememberedValue();
            if (titleChanged || titleEffect == companion) {
                titleEffect = new UnitEffect(viewModel, verifyTitle, hasPin, null);
                composer.updateRememberedValue(titleEffect);
            }
            dv5.d(composer, unit, (Function2) titleEffect);
            String tokenId = token != null ? token.getTokenId() : null;
            // The effect is rebuilt when address changed (1048576 in its slot), when the view
            // model instance changed, or when token changed (2048 in its slot, or a fresh
            // changedInstance check). For example, a new address alone makes $dirty & 3670016
            // equal 1048576.
            boolean tokenChanged = ($dirty & 3670016) == 1048576 | composer.changedInstance(viewModel) | (($dirty & 7168) == 2048 || composer.changedInstance(token));
            Object addressEffect = composer.rememberedValue();
            if (tokenChanged || addressEffect == companion) {
                addressEffect = new AddressEffect(address, viewModel, token, lastFetchedWalletId, null);
                composer.updateRememberedValue(addressEffect);
            }
            // tokenId is null when token is null; both address and tokenId are passed to dv5.f
            // with the effect.
            dv5.f(address, tokenId, (Function2) addressEffect, composer);
            // ($dirty & 14) == 4 tests whether the walletId slot has its changed bit set.
            boolean walletChanged = composer.changedInstance(viewModel) | ($dirty & 14) == 4;
            Object walletEffect = composer.rememberedValue();
            if (walletChanged || walletEffect == companion) {
                walletEffect = new WalletIdEffect(viewModel, walletId, shouldFetchGasOptions, null);
                composer.updateRememberedValue(walletEffect);
            }
            // The WalletIdEffect receives shouldFetchGasOptions, which is one of the states also
            // given to WalletTipBody.
            dv5.d(composer, walletId, (Function2) walletEffect);
            // All arguments and the four remembered states go to WalletTipBody, which fuo.e wraps
            // under a fixed key, inside appTheme.
            ThemeDefaults.appTheme(false, fuo.e(827144939, new WalletTipBody(hasPin, step, isWeb3, noTransfer, token, walletCount, isSolana, tipGas, chainId, priceUsd, onNavigateToTipGasScreen, walletName, signMessageType, tokenEntity, parsedTx, solanaTxSource, currentGasPlan, amount, feeToken, amountValue, feeValue, verified, onNavigateToMainTip, network, appName, address, user, lastFetchedWalletId, shouldFetchGasOptions, walletId, onNavigateToSetAmount, onDismiss, onNavigateToTipGasForSolana, existingPin), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda stored in scopeUpdate.d keeps every argument and the original changed
        // value for rerunning this function.
        snf scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ShowWalletTipRestart(walletId, signMessageType, walletName, token, amount, feeToken, address, user, walletCount, step, isWeb3, noTransfer, tipGas, amountValue, feeValue, parsedTx, solanaTxSource, tokenEntity, currentGasPlan, priceUsd, network, appName, chainId, isSolana, verified, onNavigateToMainTip, onDismiss, onNavigateToTipGasScreen, onNavigateToTipGasForSolana, onNavigateToSetAmount, changed);
        }
    }

}
