package config;

/**
 * The vendors' tokens as they arrive, and the app's HeyTap credentials, which the app sets.
 */
public class PushConstants {
    public static String huaweiToken;
    public static String honorToken;
    public static String oppoToken;
    public static String oppoAppKey;
    public static String oppoAppSecret;
}
