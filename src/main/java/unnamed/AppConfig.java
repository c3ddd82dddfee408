package unnamed;

/** App-wide settings; the editor creates one as it is built. */
public class AppConfig {
}
