/*
 * Backs a generated message type that adds only two bit-field ints. The static initializer builds
 * one shared default instance and registers it under this class. The dispatch method then answers
 * numbered operation requests with that instance, a new message, a builder, schema info or a
 * marker byte.
 */
package unnamed;

public final class DefaultProtoMessage extends GeneratedMessageBase
        implements SchemaProvider {
    private static final DefaultProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;

    public static DefaultProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Method 1 returns byte 1, method 3 the schema info, method
        // 4 a new message, method 5 a new builder and method 6 the default instance; method 2 or
        // any other code returns null.
        int op = method - 1;
        if (op == 0) {
            // falls through to the initialization result below
        } else if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    return op != 5 ? null : DEFAULT_INSTANCE;
                }
                return new ProtoBuilder();
            }
            return new DefaultProtoMessage();
        } else {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldDescriptors.FIELDS});
        }
        return (byte) 1;
    }

    static {
        // The instance is assigned before registration so that getDefaultInstance and dispatch can
        // hand it out.
        DefaultProtoMessage defaultInstance = new DefaultProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(DefaultProtoMessage.class, defaultInstance);
    }
}
