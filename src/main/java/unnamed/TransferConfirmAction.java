/*
 * A Function2 that, when called with a Composer, calls TransferContent.render again with the
 * captured tokens, texts, confirmed state and three callbacks, then returns Unit. The Composer is
 * the only input taken from the call. All the other arguments are fixed when the object is built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public final class TransferConfirmAction implements Function2 {
	public final TokenItem tokenItem;

	public final Web3TokenItem web3Token;

	public final String title;

	public final String subtitle;

	public final String amountText;

	public final String destination;

	public final String memo;

	public final boolean confirmed;

	public final Function1 onSuccess;

	public final Function0 onCancel;

	public final Function0 onDismiss;

	public final byte flags;

	@Override
	public final Object invoke(Object composerValue, Object changed) {
		Composer composer = (Composer) composerValue;
		((Integer) changed).intValue();
		// mixBits always receives the constant 73, so every call passes the same composition
		// flags.
		int compositionFlags = TypeCaptureUtils.mixBits(73);
		TransferContent.render(tokenItem, web3Token, title, subtitle, amountText, destination, memo, confirmed, onSuccess, onCancel, onDismiss, composer, compositionFlags, flags);
		return Unit.INSTANCE;
	}

	public TransferConfirmAction(TokenItem token, Web3TokenItem web3Token, String title, String subtitle, String amountText, String destination, String memo, boolean confirmed, Function1 onSuccess, Function0 onCancel, Function0 onDismiss, int changedFlags, int flags) {
		super();
		this.tokenItem = token;
		this.web3Token = web3Token;
		this.title = title;
		this.subtitle = subtitle;
		this.amountText = amountText;
		this.destination = destination;
		this.memo = memo;
		this.confirmed = confirmed;
		this.onSuccess = onSuccess;
		this.onCancel = onCancel;
		this.onDismiss = onDismiss;
		// Narrowing keeps only the low 8 bits, so 0x1FF is stored as -1.
		this.flags = (byte) flags;
	}
}
