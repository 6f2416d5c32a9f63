package unnamed

import one.mixin.android.R

/**
 * Shows the public keys derived for every stored spend salt.
 */
class RevealPublicKeysJob(
    private val fragment: BaseFragment,
    private val address: String,
) {
    suspend fun run() {
        val dialog = DialogUtils.progress(fragment, R.string.Processing)
        // The user cannot dismiss this dialog while the keys are being derived.
        dialog.setCancelable(false)
        dialog.show()

        val importSource = fragment.importSource()
        val context = fragment.requireContext()

        // Read the raw data for the address
        val rawData = importSource.read(context, address).getOrThrow()

        // Load the stored salts
        val sp = PreferenceStore.get(fragment.requireContext())
        val saltsHex = sp.getString("spend_salt", null)

        // Salts are stored as comma-separated hex. A missing preference gives no salts, blank
        // entries are skipped and each entry is trimmed before decoding.
        val salts = saltsHex?.split(",")
            ?.mapNotNull { hex ->
                if (hex.isNotBlank()) Codec.decode(HexCodec.decode(hex.trim())) else null
            } ?: emptyList()

        // Derive a key pair for each salt
        val keyPairs = salts.map { salt ->
            fragment.importSource().sign(
                fragment.requireContext().appContext,
                salt,
                address,
                rawData,
            ).toKeyPair()
        }

        // One hex public key per line, in salt order; the text is empty when no salts are stored.
        val allKeysText = keyPairs.joinToString("\n") { keyPair ->
            HexCodec.encode(keyPair.publicKey)
        }

        // Reveal PublicKey
        dialog.dismiss()
        DialogUtils.message(fragment.requireContext(), allKeysText, "Reveal All Public Key")
            .setPositiveButton(android.R.string.copy, CopyClickListener(fragment, allKeysText))
            .show()
    }
}
