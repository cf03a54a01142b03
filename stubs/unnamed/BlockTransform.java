// Stand-in for Play services' block transform interface that the two bitsliced ciphers implement.
package unnamed;

public interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
