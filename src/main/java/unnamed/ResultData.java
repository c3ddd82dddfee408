package unnamed;

/** A result sent back to the remote service. */
public final class ResultData {
}
