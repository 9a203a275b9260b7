// Stand-in for the string-hiding library's decoder: it decodes nothing and hands the bytes back as text.
package n.f.a.a.a;

import java.nio.charset.StandardCharsets;

public class a {
    public String a(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
