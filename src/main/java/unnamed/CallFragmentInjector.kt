package unnamed

/** The application component's injection of the call screen's CallFragment (its generated injector interface). */
interface CallFragmentInjector {
    fun injectCallFragment(callFragment: CallFragment)
}
