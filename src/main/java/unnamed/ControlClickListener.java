/*
 * Click handler with two paths. Variant 0 runs the primary action and then refreshes the primary
 * dropdown controller. Every other variant runs the secondary action and then refreshes the
 * secondary controller. The refresh always comes after the action.
 */
package unnamed;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener
{
	public final byte variant;
	public final SheetFragment fragment;
	public final SheetActions actions;

	public ControlClickListener(SheetActions actions, SheetFragment style2Fragment, byte variant) {
		this.variant = variant;
		this.actions = actions;
		fragment = style2Fragment;
    }

	@Override
	public final void onClick(View view) {
		byte variant = this.variant;
		SheetFragment fragment = this.fragment;
		SheetActions actions = this.actions;

		switch (variant) {
			case 0:
			{
				SheetFragment.Companion companion = SheetFragment.Companion;
				actions.primaryAction.run();
				((DropdownController) fragment.primaryDropdown.getValue()).refresh();
				return;
			}
			default:
			{
				SheetFragment.Companion companion = SheetFragment.Companion;
				actions.secondaryAction.run();
				((DropdownController) fragment.secondaryDropdown.getValue()).refresh();
				return;
			}
		}
    }
}
