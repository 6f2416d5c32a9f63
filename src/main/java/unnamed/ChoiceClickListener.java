/*
 * Click handler that passes its asset to the callback together with a flag. Variant 0 sends FALSE
 * and every other variant sends TRUE.
 */
package unnamed;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener
{
	public final byte variant;
	public final AssetInfo2 asset;
	public final TaggedLambda callback;

	public ChoiceClickListener(TaggedLambda taggedLambda, AssetInfo2 assetInfo2, byte variant) {
		this.variant = variant;
		callback = taggedLambda;
		asset = assetInfo2;
    }

	@Override
	public final void onClick(View view) {
		byte variant = this.variant;
		AssetInfo2 asset = this.asset;
		TaggedLambda callback = this.callback;

		switch (variant) {
			case 0:
			{
				int ignored = ChoiceSheet.state;
				callback.invoke(asset, Boolean.FALSE);
				return;
			}
			default:
			{
				int ignored = ChoiceSheet.state;
				callback.invoke(asset, Boolean.TRUE);
				return;
			}
		}
    }
}
