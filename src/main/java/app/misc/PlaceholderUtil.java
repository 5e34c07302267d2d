package app.misc;

public final class PlaceholderUtil {
    
    /**
     * Does nothing; calls have no effect.
     */
    public static void noOp() {
        // Empty placeholder method
    }
    
}
