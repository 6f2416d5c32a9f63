package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.SnapshotItem;

import unnamed.snapshot.Web3ItemListener;

public final class SnapshotItemCallbacks implements Web3ItemListener {
    public final State onIndexSelected;
    public final State itemsProvider;
    public final State onTextSelected;

    public SnapshotItemCallbacks(State animatedFloat, State animatedFloat2, State animatedFloat3) {
        this.onIndexSelected = animatedFloat;
        this.itemsProvider = animatedFloat2;
        this.onTextSelected = animatedFloat3;
    }

    @Override
    public final void onItemSelected(Object item) {
        Function1 function1 = (Function1) this.onIndexSelected.getValue();
        List list = (List) this.itemsProvider.getValue();
        item.getClass();
        function1.invoke(Integer.valueOf(list.indexOf((SnapshotItem) item)));
    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onTextChanged(String query) {
        query.getClass();
        ((Function1) this.onTextSelected.getValue()).invoke(query);
    }
}
