package encoding;

/** The encoding of stored event payloads. */
public final class PayloadEncoding {
}
