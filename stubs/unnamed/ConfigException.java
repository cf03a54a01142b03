// Stand-in for the Fyber SDK's error for a per-app configuration that cannot be applied.
package unnamed;

public class ConfigException extends Exception {
}
