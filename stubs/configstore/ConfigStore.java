// Stand-in for the remote configuration store held by app.config.ConfigHolder; no member is used.
package configstore;

public class ConfigStore {
}
