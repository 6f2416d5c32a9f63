/*
 * Exposes Contact.compareTo as a two-argument Kotlin function that can serve as a comparator;
 * INSTANCE is the shared object, and invoke casts both arguments to Contact, so other types throw
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import one.mixin.android.util.rxcontact.Contact;

public final class ContactComparator extends FunctionReference2 implements Function2 {
	public static final ContactComparator INSTANCE = new ContactComparator(2, Contact.class, "compareTo", "compareTo(Lone/mixin/android/util/rxcontact/Contact;)I", 0);

	public ContactComparator(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Contact first = (Contact) p1;
		Contact second = (Contact) p2;
		return first.compareTo(second);
	}
}
