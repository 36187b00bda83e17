/**
 * A class named by one letter in the unnamed package, for ObjectCodecTest: ObjectCodec's header delimiter is a
 * hidden string (""), so decode reads the key and the value class name as one letter each.
 */
public enum K {
    a, b;

    @Override
    public String toString() {
        return "K." + name();
    }
}
