/*
 * Holds one ConfigStore, given at construction, in a public final field.
 */
package app.config;

import configstore.ConfigStore;

public class ConfigHolder {
    public final ConfigStore config;

    public ConfigHolder(ConfigStore
                                configStore) {
        config = configStore;
    }
}
