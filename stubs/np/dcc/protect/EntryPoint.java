package np.dcc.protect;

/**
 * Stand-in for the native protector's entry point. The real one registers the native bodies
 * of the calling class from a library that can't be had; here those bodies are Java, so this
 * registers nothing.
 */
public final class EntryPoint {

    private EntryPoint() {
    }

    public static void stub(int index) {
    }
}
