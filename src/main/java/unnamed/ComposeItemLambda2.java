/*
 * Item content lambda for a composed list that takes a receiver, an item index, the composer and a
 * changed-flags int. The kind byte picks what is drawn: kind 0 shows an Authorization with a
 * remembered delete action and a string argument, and any other kind shows a ListEntry row with a
 * Context argument. Both paths first fill in the changed bits for the receiver and the index. They
 * then either emit a replace group or skip to the group's end.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.App;

public final class ComposeItemLambda2 implements Function4 {
	public final List items;
	public final Object argument;
	public final byte kind;

	public ComposeItemLambda2(List items, Object obj, byte b) {
		this.kind = b;

		this.items = items;
		this.argument = obj;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		byte b = this.kind;

		Object argument = this.argument;
		List items = this.items;
		boolean invalid = true;
		boolean z = false;

		switch(b) {
			case 0:
				ReceiverHolder receiverHolder = (ReceiverHolder) obj;
				int intValue = ((Number) obj2).intValue();
				ItemComposer composer = (ItemComposer) obj3;
				int i = ((Number) obj4).intValue();

				// When the receiver's bits are unset, composer.changed fills them: 4 if it
				// changed, 2 if not. The index bits below use 32 for changed and 16 for unchanged.
				if ((i & 0x00000006) == 0) {
					if(!composer.changed(receiverHolder)) {
						invalid = false;
					}

					i |= (invalid ? 4 : 2);
				}

				if ((i & 0x30) == 0) {
					if (!composer.changed(intValue)) {
						z = true;
					}

					i |= (z ? 16 : 32);
				}

				// Example: flags 0 with the receiver and index both unchanged become 2 | 16 = 18,
				// and 18 & 0x93 is 0x12, not 0x92, so the content is composed.
				if (ComposerHelper.shouldExecute(composer, i & 0x1, ((i & 0x93) != 0x92))) {
					Authorization authorization = (Authorization) items.get(intValue);
					composer.startReplaceGroup(-2042351136);
					SettingsActions settingsActions = (SettingsActions) composer.consume(SettingsLocals.ACTIONS);

					App app = authorization.getApp();
					String str = (String) argument;
					// The delete action is rebuilt only when either instance changed or nothing is
					// remembered yet; otherwise the stored one is reused, so the same object
					// carries across recompositions.
					boolean i2 = composer.changedInstance(settingsActions) | composer.changedInstance(authorization);
					Object onDelete = composer.rememberedValue();

					if(i2 || onDelete == ComposerConstants.EMPTY){
						onDelete = new TaggedSupplier(settingsActions, authorization, (byte) 13);
						composer.updateRememberedValue(onDelete);
					}

					Function0 onDeleteAction = (Function0) onDelete;
					App.Companion companion = App.Companion;

					ComposeUtils2.AssetSummary(app, str, onDeleteAction, composer, 0);

					composer.endReplaceGroup();
				} else {
					composer.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			default :
				ReceiverHolder receiver = (ReceiverHolder) obj;
				int index = ((Number) obj2).intValue();
				ItemComposer composer2 = (ItemComposer) obj3;
				int flags = ((Number) obj4).intValue();
				if ((flags & 6) == 0) {
					if (!composer2.changed(receiver)) {
						invalid = false;
					}

					flags |= (invalid ? 4 : 2);
				}

				if ((flags & 48) == 0) {
					if (!composer2.changed(index)) {
						z = true;
					}

					flags |= (z ? 16 : 32);
				}

				// Same flag checks as kind 0; here the argument must be a Context.
				if (ComposerHelper.shouldExecute(composer2, flags & 1, (flags & 147) != 146)) {
					ListEntry entry = (ListEntry) items.get(index);
					composer2.startReplaceGroup(-984380283);
					ContextSwitcher.ItemRow(entry, ((Context) argument), composer2, 0);
					composer2.endReplaceGroup();
				} else {
					composer2.skipToGroupEnd();
				}

				return Unit.INSTANCE;
		}
	}
}
