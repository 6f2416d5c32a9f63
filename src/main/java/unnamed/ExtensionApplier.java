/*
 * Function over the data files of one DataFileGroupInternal, with its behaviour picked by mode. A
 * nonzero mode resolves a DataFile against the group's info. Mode 0 takes a DataFileRef and finds
 * the first file in the group with the same file id. When the ref carries the DataFileOverride
 * extension, it returns a copy of that file with the override's start and end values; without the
 * extension the file is returned as is. A missing file or a mismatched extension type is reported
 * and yields null.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.Function;

public final class ExtensionApplier implements Function {
    public final byte mode;
    public final DataFileGroupInternal group;

    public ExtensionApplier(DataFileGroupInternal group, byte mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.mode != 0) {
            return DataFiles.resolve((DataFile) obj, this.group.groupInfo());
        }
        DataFileRef fileRef = (DataFileRef) obj;
        DataFileGroupInternal fileGroup = this.group;
        // Linear scan; only the first file with a matching id is used, and later duplicates are
        // never reached.
        Iterator it = fileGroup.getFileList().iterator();
        while (it.hasNext()) {
            DataFile dataFile = (DataFile) it.next();
            if (dataFile.getFileId().equals(fileRef.getFileId())) {
                ExtensionInfo extension = DataFileOverride.EXTENSION;
                ProtoBase defaultInstance = (ProtoBase) fileRef.dispatch(6, null);
                ExtendableMessage containing = extension.containingDefault;
                ExtensionDescriptor descriptor = extension.descriptor;
                // The extension applies only when its containing default is the very instance that
                // the ref's dispatch(6, null) returns; the comparison is by identity.
                if (containing == defaultInstance) {
                    if (fileRef.extensions.fields.get(descriptor) != null) {
                        ProtoBase defaultInstance2 = (ProtoBase) fileRef.dispatch(6, null);
                        if (extension.containingDefault != defaultInstance2) {
                            ErrorUtils.report("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                        } else {
                            Object objValue = fileRef.extensions.fields.get(descriptor);
                            if (objValue == null) {
                                objValue = extension.defaultValue;
                            } else if (descriptor.fieldType.javaType == JavaType.ENUM) {
                                Integer enumValue = (Integer) objValue;
                                throw null;
                            }
                            DataFileOverride override = (DataFileOverride) objValue;
                            MessageBuilder builder = (DataFileBuilder) dataFile.toBuilder();
                            // Only start and end are overwritten; every other field comes from
                            // dataFile.toBuilder().
                            long start = override.startValue();
                            builder.copyOnWrite();
                            DataFile.setStartValue((DataFile) builder.instance, start);
                            long end = override.endValue();
                            builder.copyOnWrite();
                            DataFile.setEndValue((DataFile) builder.instance, end);
                            return (DataFile) builder.build();
                        }
                    } else {
                        return dataFile;
                    }
                } else {
                    ErrorUtils.report("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                }
                return null;
            }
        }
        // Reached only when no file in the group shares the ref's id.
        ErrorUtils.report("DataFileGroupInternal does not contain DataFile with fileId: ".concat(String.valueOf(fileRef.getFileId())));
        return null;
    }
}
