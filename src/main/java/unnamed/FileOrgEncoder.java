/*
 * Stateless singleton encoder that casts its arguments to a file/org message and a field writer,
 * then writes the file list under "files" followed by the org id under "orgId".
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class FileOrgEncoder implements Encoder2
{
    public static final FileOrgEncoder INSTANCE;
    public static final FieldDescriptor FILES_KEY;
    public static final FieldDescriptor ORG_ID_KEY;

    static {
        INSTANCE = new FileOrgEncoder();
        FILES_KEY = FieldDescriptor.of("files");
        ORG_ID_KEY = FieldDescriptor.of("orgId");
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // A message or writer of another type fails these casts with ClassCastException before
        // anything is written.
        final FileOrgMessage fileOrgMessage = (FileOrgMessage)o;
        final FieldWriter fieldWriter = (FieldWriter)o2;
        final List files = ((FileOrgContent)fileOrgMessage).files;
        fieldWriter.writeValue(FileOrgEncoder.FILES_KEY, files);
        final String orgId = ((FileOrgContent)fileOrgMessage).orgId;
        fieldWriter.writeValue(ORG_ID_KEY, orgId);
    }
}
