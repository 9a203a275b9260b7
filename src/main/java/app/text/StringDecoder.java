/*
 * Routes every decode call through one shared static instance.
 */
package app.text;

public final class StringDecoder {

    public static final n.f.a.a.a.a decoder = new n.f.a.a.a.a();

    public static String decode(byte[] data, byte[] key) {
        return decoder.a(data, key);
    }
}
