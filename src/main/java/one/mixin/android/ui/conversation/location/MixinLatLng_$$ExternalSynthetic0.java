/*
 * Declares an empty public class with no fields or methods.
 */
package one.mixin.android.ui.conversation.location;

public class MixinLatLng_$$ExternalSynthetic0 {}
