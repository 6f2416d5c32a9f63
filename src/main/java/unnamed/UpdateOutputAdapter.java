package unnamed;

/**
 * Plain UPDATE keyed by output_id, taken from binding 12. Used as the update half of the upsert
 * adapter.
 */
public final class UpdateOutputAdapter extends c46 {
    @Override
    public final String b() {
        return "UPDATE `outputs` SET `output_id` = ?,`asset_id` = ?,`transaction_hash` = ?,`output_index` = ?,`amount` = ?,`address` = ?,`pubkey_hex` = ?,`pubkey_type` = ?,`status` = ?,`created_at` = ?,`updated_at` = ? WHERE `output_id` = ?";
    }

    public UpdateOutputAdapter() {
    }

    public UpdateOutputAdapter(int i) {
    }

    @Override
    public final void a(ibg sqLiteStatement, Object item) {
        WalletOutput entity = (WalletOutput) item;
        sqLiteStatement.z(1, entity.getOutputId());
        sqLiteStatement.z(2, entity.getAssetId());
        sqLiteStatement.z(3, entity.getTransactionHash());
        sqLiteStatement.i(4, entity.getOutputIndex());
        sqLiteStatement.z(5, entity.getAmount());
        sqLiteStatement.z(6, entity.getAddress());
        sqLiteStatement.z(7, entity.getPubkeyHex());
        sqLiteStatement.z(8, entity.getPubkeyType());
        sqLiteStatement.z(9, entity.getStatus());
        sqLiteStatement.z(10, entity.getCreatedAt());
        sqLiteStatement.z(11, entity.getUpdatedAt());
        sqLiteStatement.z(12, entity.getOutputId());
    }
}
