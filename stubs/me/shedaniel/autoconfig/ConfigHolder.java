// Replacement for AutoConfig's ConfigHolder: a registered config and its file.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/**
 * Loads the config once, on construction; save writes it back.
 */
public class ConfigHolder<T extends ConfigData> {
    private final GsonConfigSerializer<T> serializer;
    private final T config;

    ConfigHolder(GsonConfigSerializer<T> serializer) {
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    public T getConfig() { return config; }

    public void save() { serializer.serialize(config); }
}
