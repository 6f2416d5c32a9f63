/*
 * Acts only on page selection: every variant calls the pager's f with the selected holder's
 * position and true. The start and end callbacks do nothing.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerStateListener implements PageEventListener
{
	public final byte variant;
	public final ViewPager2 pager;

	public PagerStateListener(ViewPager2 pager, byte variant) {
		this.variant = variant;
		this.pager = pager;
	}

	private final void skipPageEnd(ViewHolder4 holder) {}
	private final void skipPageStart(ViewHolder4 holder) {}
	private final void skipAltPageStart(ViewHolder4 holder) {}
	private final void skipAltPageEnd(ViewHolder4 holder) {}

	@Override
	public final void onPageEnd(ViewHolder4 holder) {
    }

	@Override
	public final void onPageSelected(ViewHolder4 holder) {
		byte variant = this.variant;
		ViewPager2 pager = this.pager;

		switch (variant) {
			case 0:
				// Variant 0 reads pager.A1.e first and then makes the same call as the other
				// variants.
				Object pending = pager.A1.e;
				pager.f(holder.position, true);
				return;
			default:
				pager.f(holder.position, true);
				return;
		}
    }

	@Override
	public final void onPageStart(ViewHolder4 holder) {
    }
}
