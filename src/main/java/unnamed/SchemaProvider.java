package unnamed;

/** A message that describes its own schema through dispatch. */
public interface SchemaProvider {
}
