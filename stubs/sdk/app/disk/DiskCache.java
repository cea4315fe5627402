// Stand-in for the analytics SDK's disk cache: the parts FileCacheListener reads.
package app.disk;

public class DiskCache {
    public interface Decoder {
        byte[] decode(byte[] data);
    }

    public interface Store {
        boolean needsCompaction();

        void compact();

        void reset();
    }

    Decoder decoder;
    Store store;
    boolean keepInvalid;

    /**
     * 0 valid, 1 invalid (empty).
     */
    static int validate(DiskCache cache, byte[] data) {
        return data.length == 0 ? 1 : 0;
    }
}
