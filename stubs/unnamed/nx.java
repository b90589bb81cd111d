// Stand-in for an image-loading library's request manager (obfuscated name nx): a(Class) starts a request.
package unnamed;

public class nx {
    public nr a(Class<?> type) {
        return new nr();
    }
}
