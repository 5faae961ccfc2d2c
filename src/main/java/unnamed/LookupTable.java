package unnamed;

public abstract class LookupTable {
    public static final int[] VALUES;

    static {
        // The array length is computed at runtime from constant operands
        int[] iArr = new int[IntMixer.mix(~1900553541 & 0x4db8228 | 0x402868d0, 0x71482545 & 0x44f3ca6c | 0x6a284dc5,
                -1735632017, 105645362) ^ 1887658390 % 1402961682];
        // Only indices 0 to 3 are set, and any further slots stay zero. A computed length under
        // four fails here.
        iArr[0] = 1023545143;
        iArr[1] = 398190786;
        iArr[2] = 81963201;
        iArr[3] = 777139846;
        VALUES = iArr;
    }
}
