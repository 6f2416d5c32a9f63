package unnamed

// The compiled code names AndroidX Lifecycle's view-model factory under this name.
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
