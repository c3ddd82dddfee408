package unnamed;

/** A builder of a message, as dispatch hands it out. */
public final class ProtoBuilder {
}
