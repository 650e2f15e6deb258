package codec;

/**
 * Describes how a field goes on the wire; the records take BufferCodec's one descriptor.
 */
public final class FieldDescriptor {
}
