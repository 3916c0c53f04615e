package app.media.shared.core;

/**
 * App-wide constants.
 */
public class AppConfig {
    /**
     * Version of the maker's SDK that this build relies on, shown on the about page.
     */
    public static String relyVersion = "1.0.0";
}
