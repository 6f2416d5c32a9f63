package unnamed;

/**
 * Deletes by output_id only. All other fields of the entity are not used.
 */
public final class DeleteOutputAdapter extends c46 {
    @Override
    public final String b() {
        return "DELETE FROM `outputs` WHERE `output_id` = ?";
    }

    public DeleteOutputAdapter() {
    }

    public DeleteOutputAdapter(int i) {
    }

    @Override
    public final void a(ibg sqLiteStatement, Object item) {
        WalletOutput entity = (WalletOutput) item;
        sqLiteStatement.z(1, entity.getOutputId());
    }
}
