/*
 * Builds and caches one MessageSchema per message class. On a cache miss it asks the message-info
 * factory for the class's RawMessageInfo and either wraps its default instance in a
 * ProtoMessageSchema, when flag bit 2 is set, or decodes the info's compact string into an
 * UnsafeSchema. That string holds a header of counts and field-number bounds, then one record per
 * field, which becomes a packed triple of ints carrying the field number, type, flag bits and
 * Unsafe field offsets. putIfAbsent makes concurrent first calls agree on one schema.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * Keys are message classes, values their MessageSchema; entries are added only by schemaFor
     * and never removed.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    /**
     * Its delegate, cast to FlowPipeline, supplies the RawMessageInfo for each class not yet
     * cached.
     */
    public final PermissionRequestBuilder messageInfoFactory = new PermissionRequestBuilder((byte) 2);

    public final MessageSchema schemaFor(Class clazz) {
        ConcurrentHashMap cache = this.schemaCache;
        Object cached = cache.get(clazz);
        // The schema is built without a lock, so two threads may both build one for the same
        // class; putIfAbsent at the end decides which is kept.
        if (cached == null) {
            PlatformHelper currentHelper = SchemaConstants.platformHelper;
            if (!GeneratedMessageBase.class.isAssignableFrom(clazz)) {
                int flags = SchemaFlags.flags;
            }
            RawMessageInfo messageInfo = ((FlowPipeline) this.messageInfoFactory.delegate).messageInfoFor(clazz);
            int oneofCount = 0;
            MessageSchema schema;
            // Flag bit 2 selects the short path: no string decoding, only a ProtoMessageSchema
            // around the default instance.
            if ((messageInfo.flags & 2) == 2) {
                int flags = SchemaFlags.flags;
                PlatformHelper platformHelper = SchemaConstants.platformHelper;
                TaggedValueHolder extensionHolder = TaggedValueHolders.DEFAULT;
                MessageInstance defaultInstance = messageInfo.info;
                schema = new ProtoMessageSchema(platformHelper, defaultInstance);
            } else {
                int flags = SchemaFlags.flags;
                int version = SchemaVersion.version;
                int tag = SchemaTag.tag;
                PlatformHelper platformHelper = SchemaConstants.platformHelper;
                // The extension holder is null only when getSyntax() returns 2; any other value
                // gets TaggedValueHolders.DEFAULT.
                TaggedValueHolder extensionHolder = messageInfo.getSyntax() - 1 != 1 ? TaggedValueHolders.DEFAULT : null;
                int mode = SchemaMode.mode;
                int[] emptyInts = UnsafeSchema.EMPTY_INTS;
                if (!(messageInfo instanceof RawMessageInfo)) {
                    TypeErrors.unexpected();
                    return null;
                }
                // The string is read as variable-length integers of one or more chars. A char
                // below 0xD800 is a whole value. A char at or above it gives its low 13 bits and
                // more chars follow, each 13 bits higher, until a char below 0xD800 ends the value
                // and is shifted in whole. Example: 0xE005 then 0x0003 gives 5 | 3 << 13 = 24581.
                String info = messageInfo.encodedInfo;
                int length = info.length();
                // Skip the leading varint-encoded value
                int start;
                // The first value is only skipped, past its continuation chars and its final char,
                // so start lands on the field count; for chars 0xE001, 0x0002 start becomes 2.
                if (info.charAt(0) >= '\ud800') {
                    int scan = 1;
                    while (true) {
                        start = scan + 1;
                        if (info.charAt(scan) < '\ud800') {
                            break;
                        }
                        scan = start;
                    }
                } else {
                    start = 1;
                }
                int index = start + 1;
                int fieldCount = info.charAt(start);
                if (fieldCount >= 55296) {
                    int value = fieldCount & 0x1fff;
                    int shift = 13;
                    int after;
                    char ch;
                    while (true) {
                        after = index + 1;
                        ch = info.charAt(index);
                        if (ch < '\ud800') {
                            break;
                        }
                        value |= (ch & 0x1fff) << shift;
                        shift += 13;
                        index = after;
                    }
                    fieldCount = value | ch << shift;
                    index = after;
                }
                int mapFieldCount;
                int checkInitializedCount;
                int objectsPosition;
                int[] intArray;
                int numEntries;
                int minFieldNumber;
                int maxFieldNumber;
                // A zero field count means no header follows: all counts and bounds are zero and
                // the shared empty array is used, so buffer and fieldObjects below are empty too.
                if (fieldCount == 0) {
                    intArray = UnsafeSchema.EMPTY_INTS;
                    minFieldNumber = 0;
                    maxFieldNumber = 0;
                    mapFieldCount = 0;
                    checkInitializedCount = 0;
                    objectsPosition = 0;
                    numEntries = 0;
                } else {
                    // Header after a non-zero field count, in order: oneof count, has-bits count,
                    // minimum and maximum field number, entry count, map field count, one skipped
                    // value, then check-initialized count. Each is decoded the same way, and each
                    // position variable points one char past the value being read.
                    int hasBitsPos = index + 1;
                    oneofCount = info.charAt(index);
                    if (oneofCount >= 55296) {
                        int value = oneofCount & 0x1fff;
                        int shift = 13;
                        int after;
                        char ch;
                        while (true) {
                            after = hasBitsPos + 1;
                            ch = info.charAt(hasBitsPos);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            hasBitsPos = after;
                        }
                        oneofCount = value | ch << shift;
                        hasBitsPos = after;
                    }
                    int minPos = hasBitsPos + 1;
                    int hasBitsCount = info.charAt(hasBitsPos);
                    if (hasBitsCount >= 55296) {
                        int value = hasBitsCount & 0x1fff;
                        int shift = 13;
                        int after;
                        char ch;
                        while (true) {
                            after = minPos + 1;
                            ch = info.charAt(minPos);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            minPos = after;
                        }
                        hasBitsCount = value | ch << shift;
                        minPos = after;
                    }
                    int maxPos = minPos + 1;
                    minFieldNumber = info.charAt(minPos);
                    if (minFieldNumber >= 55296) {
                        int value = minFieldNumber & 0x1fff;
                        int shift = 13;
                        int after;
                        char ch;
                        while (true) {
                            after = maxPos + 1;
                            ch = info.charAt(maxPos);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            maxPos = after;
                        }
                        minFieldNumber = value | ch << shift;
                        maxPos = after;
                    }
                    int entriesPos = maxPos + 1;
                    maxFieldNumber = info.charAt(maxPos);
                    if (maxFieldNumber >= 55296) {
                        int value = maxFieldNumber & 0x1fff;
                        int shift = 13;
                        int after;
                        char ch;
                        while (true) {
                            after = entriesPos + 1;
                            ch = info.charAt(entriesPos);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            entriesPos = after;
                        }
                        maxFieldNumber = value | ch << shift;
                        entriesPos = after;
                    }
                    int mapPos = entriesPos + 1;
                    numEntries = info.charAt(entriesPos);
                    if (numEntries >= 55296) {
                        int value = numEntries & 0x1fff;
                        int shift = 13;
                        int after;
                        char ch;
                        while (true) {
                            after = mapPos + 1;
                            ch = info.charAt(mapPos);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            mapPos = after;
                        }
                        numEntries = value | ch << shift;
                        mapPos = after;
                    }
                    int repeatedPos = mapPos + 1;
                    mapFieldCount = info.charAt(mapPos);
                    if (mapFieldCount >= 55296) {
                        int value = mapFieldCount & 0x1fff;
                        int shift = 13;
                        int after;
                        char ch;
                        while (true) {
                            after = repeatedPos + 1;
                            ch = info.charAt(repeatedPos);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            repeatedPos = after;
                        }
                        mapFieldCount = value | ch << shift;
                        repeatedPos = after;
                    }
                    // The value at repeatedPos is skipped
                    int checkInitPos = repeatedPos + 1;
                    // This loop advances past the skipped value's continuation chars without
                    // keeping them, leaving checkInitPos on the char after its final char.
                    if (info.charAt(repeatedPos) >= '\ud800') {
                        int scan;
                        do {
                            scan = checkInitPos;
                            checkInitPos = scan + 1;
                        } while (info.charAt(scan) >= '\ud800');
                    }
                    index = checkInitPos + 1;
                    checkInitializedCount = info.charAt(checkInitPos);
                    if (checkInitializedCount >= 55296) {
                        int value = checkInitializedCount & 0x1fff;
                        int shift = 13;
                        int after;
                        char ch;
                        while (true) {
                            after = index + 1;
                            ch = info.charAt(index);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            index = after;
                        }
                        checkInitializedCount = value | ch << shift;
                        index = after;
                    }
                    // The objects array starts with two slots per oneof, its value field then its
                    // case field, followed by one slot per has-bits field, so per-field objects
                    // begin after them; 2 oneofs and 1 has-bits field give position 5.
                    objectsPosition = (oneofCount << 1) + hasBitsCount;
                    // intArray has three sections filled by separate cursors: check-initialized
                    // entries from 0, map entries from checkInitializedCount, and oneof entries
                    // from tailOffset; the header counts must cover the records that follow or
                    // these writes run past its end.
                    intArray = new int[checkInitializedCount + mapFieldCount + oneofCount];
                }
                Unsafe unsafe = UnsafeSchema.UNSAFE;
                Object[] objects = messageInfo.objects;
                Class messageClass = messageInfo.info.getClass();
                int tailOffset = mapFieldCount + checkInitializedCount;
                // Each record becomes three ints in buffer and two slots in fieldObjects, both
                // derived from bufferIndex, so entry n uses buffer[3n..3n+2] and
                // fieldObjects[2n..2n+1].
                int[] buffer = new int[numEntries * 3];
                Object[] fieldObjects = new Object[numEntries << 1];
                int tailIndex = tailOffset;
                int mapIndex = checkInitializedCount;
                int checkInitializedIndex = 0;
                int bufferIndex = 0;
                // One record per pass until the string ends: field number, then type with flag
                // bits above the low byte, then data that depends on the type.
                while (index < length) {
                    int fieldScan = index + 1;
                    int fieldNumber = info.charAt(index);
                    int typePos;
                    if (fieldNumber >= 55296) {
                        int value = fieldNumber & 0x1fff;
                        int shift = 13;
                        char ch;
                        while (true) {
                            typePos = fieldScan + 1;
                            ch = info.charAt(fieldScan);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            fieldScan = typePos;
                        }
                        fieldNumber = value | ch << shift;
                    } else {
                        typePos = fieldScan;
                    }
                    int typeScan = typePos + 1;
                    int fieldTypeWithExtraBits = info.charAt(typePos);
                    int dataPos;
                    if (fieldTypeWithExtraBits >= 55296) {
                        int value = fieldTypeWithExtraBits & 0x1fff;
                        int shift = 13;
                        char ch;
                        while (true) {
                            dataPos = typeScan + 1;
                            ch = info.charAt(typeScan);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            typeScan = dataPos;
                        }
                        fieldTypeWithExtraBits = value | ch << shift;
                    } else {
                        dataPos = typeScan;
                    }
                    // Bit 0x400 lists this record, by its buffer index, in the check-initialized
                    // section.
                    if ((fieldTypeWithExtraBits & 0x400) != 0) {
                        intArray[checkInitializedIndex] = bufferIndex;
                        checkInitializedIndex++;
                    }
                    // The low 8 bits are the field type; bit 0x800 goes to the top bit of the
                    // packed word and also decides whether some types consume an extra object
                    // below.
                    int fieldType = fieldTypeWithExtraBits & 0xff;
                    int enforceFlag = fieldTypeWithExtraBits & 0x800;
                    int fieldOffset;
                    int presenceOffset;
                    int presenceShift;
                    // Types 51 and up are oneof members: the record carries a oneof index, and the
                    // member's base type is the type minus 51.
                    if (fieldType >= 51) {
                        int oneofIndex = info.charAt(dataPos);
                        int oneofScan = dataPos + 1;
                        if (oneofIndex >= 55296) {
                            int value = oneofIndex & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                index = oneofScan + 1;
                                ch = info.charAt(oneofScan);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                oneofScan = index;
                            }
                            oneofIndex = value | ch << shift;
                        } else {
                            index = oneofScan;
                        }
                        int oneofFieldType = fieldType - 51;
                        int nextObject;
                        // Base types 9 and 17, and 12 when getSyntax() is 1 or bit 0x800 is set,
                        // consume the next object into the entry's second fieldObjects slot.
                        if (oneofFieldType != 9 && oneofFieldType != 17) {
                            if (oneofFieldType == 12) {
                                if (messageInfo.getSyntax() != 1 && enforceFlag == 0) {
                                    enforceFlag = 0;
                                } else {
                                    nextObject = objectsPosition + 1;
                                    fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[objectsPosition];
                                    objectsPosition = nextObject;
                                }
                            }
                        } else {
                            nextObject = objectsPosition + 1;
                            fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[objectsPosition];
                            objectsPosition = nextObject;
                        }
                        // A oneof's value and case fields sit at objects[2k] and objects[2k+1]. A
                        // name found there is resolved and written back as a Field, so only the
                        // first member of each oneof to be decoded adds its buffer index to the
                        // tail section; its siblings already find a Field. Presence is the case
                        // field's offset with shift 0.
                        int fieldSlot = oneofIndex << 1;
                        Object fieldEntry = objects[fieldSlot];
                        Field field;
                        if (fieldEntry instanceof Field) {
                            field = (Field) fieldEntry;
                        } else {
                            field = UnsafeSchema.findField(messageClass, (String) fieldEntry);
                            objects[fieldSlot] = field;
                            intArray[tailIndex] = bufferIndex;
                            tailIndex++;
                        }
                        fieldOffset = (int) unsafe.objectFieldOffset(field);
                        int caseSlot = fieldSlot + 1;
                        Object caseEntry = objects[caseSlot];
                        Field caseField;
                        if (caseEntry instanceof Field) {
                            caseField = (Field) caseEntry;
                        } else {
                            caseField = UnsafeSchema.findField(messageClass, (String) caseEntry);
                            objects[caseSlot] = caseField;
                        }
                        presenceOffset = (int) unsafe.objectFieldOffset(caseField);
                        presenceShift = 0;
                    } else {
                        // Ordinary fields: the name at objectsPosition is resolved on every
                        // decode, never written back, and nextObject tracks where the next
                        // record's objects begin.
                        int nextObject = objectsPosition + 1;
                        Field field = UnsafeSchema.findField(messageClass, (String) objects[objectsPosition]);
                        // Extra objects by type: 9 and 17 store the field's declared Java type
                        // instead of consuming one; 27 and 49 always consume one; 12, 30 and 44
                        // consume one only when getSyntax() is 1 or bit 0x800 is set; other types
                        // besides 50 consume none.
                        if (fieldType != 9 && fieldType != 17) {
                            if (fieldType != 27) {
                                if (fieldType != 49) {
                                    if (fieldType != 12 && fieldType != 30 && fieldType != 44) {
                                        // Type 50 joins the map section and always puts the next
                                        // object in the entry's first slot; with bit 0x800 a
                                        // second object fills the second slot, so it takes three
                                        // objects in all instead of two.
                                        if (fieldType == 50) {
                                            int mapObject = objectsPosition + 2;
                                            int nextMapIndex = mapIndex + 1;
                                            intArray[mapIndex] = bufferIndex;
                                            int entry = bufferIndex / 3;
                                            Object mapDefault = objects[nextObject];
                                            int objectSlot = entry << 1;
                                            fieldObjects[objectSlot] = mapDefault;
                                            if (enforceFlag == 0) {
                                                mapIndex = nextMapIndex;
                                                enforceFlag = 0;
                                                nextObject = mapObject;
                                            } else {
                                                objectSlot++;
                                                nextObject = objectsPosition + 3;
                                                fieldObjects[objectSlot] = objects[mapObject];
                                                mapIndex = nextMapIndex;
                                            }
                                        }
                                    } else if (messageInfo.getSyntax() != 1 && enforceFlag == 0) {
                                        enforceFlag = 0;
                                    } else {
                                        objectsPosition += 2;
                                        fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                                        nextObject = objectsPosition;
                                    }
                                } else {
                                    objectsPosition += 2;
                                    fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                                    nextObject = objectsPosition;
                                }
                            } else {
                                objectsPosition += 2;
                                fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[nextObject];
                                nextObject = objectsPosition;
                            }
                        } else {
                            fieldObjects[(bufferIndex / 3 << 1) + 1] = field.getType();
                        }
                        fieldOffset = (int) unsafe.objectFieldOffset(field);
                        // Bit 0x1000 on types up to 17 adds a has-bits index: index / 32 picks a
                        // has-bits field after the oneof slots and index % 32 the bit. Index 37
                        // with one oneof reads objects[2 + 1] and bit 5.
                        if ((fieldTypeWithExtraBits & 0x1000) != 0 && fieldType <= 17) {
                            index = dataPos + 1;
                            int hasBitsIndex = info.charAt(dataPos);
                            if (hasBitsIndex >= 55296) {
                                int value = hasBitsIndex & 0x1fff;
                                int shift = 13;
                                int after;
                                char ch;
                                while (true) {
                                    after = index + 1;
                                    ch = info.charAt(index);
                                    if (ch < '\ud800') {
                                        break;
                                    }
                                    value |= (ch & 0x1fff) << shift;
                                    shift += 13;
                                    index = after;
                                }
                                hasBitsIndex = value | ch << shift;
                                index = after;
                            }
                            int hasBitsBase = oneofCount << 1;
                            int hasBitsSlot = hasBitsIndex / 32 + hasBitsBase;
                            Object hasBitsEntry = objects[hasBitsSlot];
                            Field hasBitsField;
                            if (hasBitsEntry instanceof Field) {
                                hasBitsField = (Field) hasBitsEntry;
                            } else {
                                hasBitsField = UnsafeSchema.findField(messageClass, (String) hasBitsEntry);
                                objects[hasBitsSlot] = hasBitsField;
                            }
                            presenceOffset = (int) unsafe.objectFieldOffset(hasBitsField);
                            presenceShift = hasBitsIndex % 32;
                            objectsPosition = nextObject;
                        } else {
                            // With no presence data the index resumes at dataPos and the presence
                            // word gets the fixed offset constant with shift 0.
                            index = dataPos;
                            presenceOffset = 1048575;
                            objectsPosition = nextObject;
                            presenceShift = 0;
                        }
                    }
                    // Word one is the field number. Word two maps bit 0x200 to 0x20000000, 0x100
                    // to 0x10000000 and 0x800 to 0x80000000, and ORs in the type at bit 20 and the
                    // field offset, so offsets must stay below 1 << 20 to leave the type intact.
                    // Word three is the presence shift at bit 20 over the presence offset. Type 9,
                    // offset 16, bit 0x100: 0x10000000 | 0x900000 | 16 = 0x10900010.
                    int flagsSlot = bufferIndex + 1;
                    buffer[bufferIndex] = fieldNumber;
                    int presenceSlot = bufferIndex + 2;
                    buffer[flagsSlot] = ((fieldTypeWithExtraBits & 0x200) != 0 ? 0x20000000 : 0)
                            | ((fieldTypeWithExtraBits & 0x100) != 0 ? 0x10000000 : 0)
                            | (enforceFlag != 0 ? 0x80000000 : 0) | fieldType << 20 | fieldOffset;
                    bufferIndex += 3;
                    buffer[presenceSlot] = presenceShift << 20 | presenceOffset;
                }
                // checkInitializedCount and tailOffset give the schema the section boundaries
                // within intArray.
                schema = new UnsafeSchema(buffer, fieldObjects, minFieldNumber, maxFieldNumber, messageInfo.info,
                        intArray, checkInitializedCount, tailOffset, platformHelper, extensionHolder);
            }
            // If another thread cached a schema for this class first, that one is returned and
            // this one dropped, so all callers share one instance.
            MessageSchema existing = (MessageSchema) cache.putIfAbsent(clazz, schema);
            if (existing != null) {
                return existing;
            }
            return schema;
        }
        return (MessageSchema) cached;
    }
}
