/*
 * Supplies one of four values for an AssetViewModel, chosen by kind: 0 reads the TokenItem passed
 * under "asset", 1 resolves a display name, 2 wraps the current name in an AssetViewModel.Asset,
 * and any other kind runs the pending callback and dismisses. Cases 1 and 2 read the model's asset
 * and name values, so they depend on what cases 0 and 1 produce.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.safe.TokenItem;

public final class AssetSupplier implements Function0 {
    public final AssetViewModel owner;
    public final byte kind;

    public AssetSupplier(AssetViewModel assetViewModel, byte b) {
        this.kind = b;
        this.owner = assetViewModel;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        AssetViewModel assetViewModel = this.owner;
        switch (b) {
            case 0:
                Bundle arguments = assetViewModel.requireArguments();
                return (TokenItem) CompatUtils.getParcelableSafe(arguments, "asset", TokenItem.class);
            case 1:
                Bundle arguments2 = assetViewModel.requireArguments();
                String string = arguments2.getString("name");
                // The "name" argument takes priority; without it the asset's name is used, and if
                // there is no asset either the result is null.
                return string == null ? ((TokenItem) assetViewModel.asset.getValue()) != null ? ((TokenItem) assetViewModel.asset.getValue()).getName() : null : string;
            case 2:
                return new AssetViewModel.Asset((String) assetViewModel.name.getValue());
            default:
                // The callback is optional and runs before dismiss(); the result is Unit.
                PendingTransactor pendingTransactor = assetViewModel.callback;
                if (pendingTransactor != null) {
                    pendingTransactor.invoke();
                }
                assetViewModel.dismiss();
                return Unit.INSTANCE;
        }
    }
}
