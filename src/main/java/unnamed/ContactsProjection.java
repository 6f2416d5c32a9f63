package unnamed;

/** The ContactsContract.Data columns that ContactsLoader reads of each row. */
public final class ContactsProjection {
    public static final String[] COLUMNS = {"contact_id", "display_name", "starred", "photo_uri",
            "photo_thumb_uri", "data1", "mimetype", "in_visible_group"};

    private ContactsProjection() {
    }
}
