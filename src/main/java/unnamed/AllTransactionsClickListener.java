/*
 * Routes clicks from the transactions screen's controls to one fragment, with the byte action
 * choosing the branch. The branches invoke the activity's action handler, open the sort dropdown
 * on the current order, open the token or recipient multi-select sheets, build and show a date
 * range picker, or clear the date range. The fragment's filter params are the shared state: the
 * sort, recipient and date branches read them, and the default branch writes them. The date
 * picker's cancel listener is a new instance of this class with action 5, so cancelling runs the
 * default branch.
 */
package unnamed;

import android.view.View;

import one.mixin.android.tip.wc.SortOrder;
import one.mixin.android.ui.wallet.AllTransactionsFragment;
import one.mixin.android.ui.wallet.MultiSelectRecipientsListBottomSheetDialogFragment;
import one.mixin.android.ui.wallet.SnapshotType;

public final class AllTransactionsClickListener implements View.OnClickListener {
    /**
     * Fragment whose filter params, lazy sheets and binding every branch reads or changes.
     */
    public final AllTransactionsFragment fragment;
    /**
     * Actions 0 to 4 each have their own branch, and every other value, including the 5 used for
     * the picker's cancel listener, runs the default branch.
     */
    public final byte action;

    public AllTransactionsClickListener(AllTransactionsFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AllTransactionsFragment.Companion companion = AllTransactionsFragment.Companion;
                AllTransactionsFragment ctx = fragment;
                FragmentActivityHolder activityHolder = ctx.getActivity();
                // Both null checks make the click do nothing when the activity or its handler is
                // absent.
                if (activityHolder != null) {
                    ActionHandler3 actionHandler = activityHolder.getActionHandler();
                    if (actionHandler != null) {
                        actionHandler.handle();
                    }
                }
                break;
            case 1:
                AllTransactionsFragment.Companion companion2 = AllTransactionsFragment.Companion;
                AllTransactionsFragment ctx2 = fragment;
                SortOrderState sortOrderState = (SortOrderState)ctx2.sortOrderState.getValue();
                int sortId;
                SortOrder currentSortOrder = ctx2.getFilterParams().sortOrder;
                // Maps the current order to a dropdown index: Recent gives 0, Oldest 1, Value 2
                // and any other order 3, so Value highlights the third entry.
                switch (currentSortOrder) {
                    case Recent:
                        sortId = 0;
                        break;
                    case Oldest:
                        sortId = 1;
                        break;
                    case Value:
                        sortId = 2;
                        break;
                    default:
                        sortId = 3;
                        break;
                }
                // The index is set before show() so that the menu opens with the current order
                // already marked.
                sortOrderState.selectedIndex = sortId;
                ((DropdownController)ctx2.sortMenu.getValue()).show();
                break;
            case 2:
                AllTransactionsFragment.Companion companion3 = AllTransactionsFragment.Companion;
                AllTransactionsFragment ctx3 = fragment;
                // The token filter chip is marked open before the sheet is shown, and the string
                // passed to showSheet is the sheet's fragment tag.
                ctx3.getBinding().tokenFilter.open();
                ((TokenListBottomSheet)ctx3.tokenListSheet.getValue()).showSheet(ctx3.getParentFragmentManager(), "MultiSelectTokenListBottomSheetDialogFragment");
                break;
            case 3:
                AllTransactionsFragment.Companion companion4 = AllTransactionsFragment.Companion;
                AllTransactionsFragment ctx4 = fragment;
                ctx4.getBinding().recipientFilter.open();
                MultiSelectRecipientsListBottomSheetDialogFragment recipientsSheet = (MultiSelectRecipientsListBottomSheetDialogFragment)ctx4.recipientsSheet.getValue();
                SnapshotType type = ctx4.getFilterParams().type;
                // The sheet takes the current snapshot type before it is shown, so its recipient
                // list follows the type filter.
                recipientsSheet.snapshotType = type;
                ((MultiSelectRecipientsListBottomSheetDialogFragment)ctx4.recipientsSheet.getValue()).showSheet(ctx4.getParentFragmentManager(), "MultiSelectRecipientsListBottomSheetDialogFragment");
                break;
            case 4:
                AllTransactionsFragment.Companion companion5 = AllTransactionsFragment.Companion;
                AllTransactionsFragment ctx5 = fragment;
                ctx5.getBinding().dateFilter.open();
                // Both the opening month and the validator come from readings of the current UTC
                // calendar taken in this click.
                DateRangeBuilder rangeBuilder = new DateRangeBuilder();
                rangeBuilder.openAt = UtcCalendarProvider.getCalendar().getTimeInMillis();
                long timeInMillis = UtcCalendarProvider.getCalendar().getTimeInMillis();
                rangeBuilder.validator = new DateValidator(timeInMillis);
                DateRangeConstraints constraints = rangeBuilder.build();
                DatePickerBuilder pickerBuilder = new DatePickerBuilder(new DateRangeSelection());
                pickerBuilder.theme = 2132082709;
                pickerBuilder.titleText = ctx5.getString(2132018076);
                pickerBuilder.inputMode = 0;
                pickerBuilder.buttonText = ctx5.getString(2132018022);
                Long start = ctx5.getFilterParams().startTime;
                // A range is preselected only when both start and end are set; with either one
                // null, the picker opens with no selection.
                if (start != null) {
                    Long end = ctx5.getFilterParams().endTime;
                    if (end != null) {
                        pickerBuilder.selection = new DateRangeSelection2(start, end);
                    }
                }
                pickerBuilder.constraints = constraints;
                DateRangePicker datePicker = pickerBuilder.build();
                // Confirming goes to the positive listener with code 1, cancelling runs the
                // default branch below, and dismissing calls the wrapped function with code 9 on
                // this fragment.
                datePicker.positiveListeners.add(new DatePickerPositiveListener((byte) 1, ctx5));
                datePicker.negativeListeners.add(new AllTransactionsClickListener(ctx5, (byte) 5));
                datePicker.dismissListeners.add(new DatePickerDismissListener(new DispatchingFunction1((byte) 9, ctx5), (byte) 1));
                datePicker.show(ctx5.getParentFragmentManager(), DateRangePicker.class.getName());
                break;
            default:
                AllTransactionsFragment.Companion companion6 = AllTransactionsFragment.Companion;
                AllTransactionsFragment ctx6 = fragment;
                // Both bounds are cleared before applyFilters() so the rerun sees no date range.
                ctx6.getFilterParams().startTime = null;
                ctx6.getFilterParams().endTime = null;
                ctx6.applyFilters();
                break;
        }
    }
}
