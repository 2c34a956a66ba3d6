package packets;

/**
 * A message assembled from the packets the meter sends back.
 */
public class DecodedMessage extends Message2 {
}
