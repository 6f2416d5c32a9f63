package unnamed

/** The API answer a PIN sheet hands to its subclass once the backend accepted the PIN (see BiometricBottomSheetFragment.onPinComplete). */
typealias ActionScope = ApiResponse<*>
