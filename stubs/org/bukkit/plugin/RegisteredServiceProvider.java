// Stand-in for Bukkit's RegisteredServiceProvider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

    private final Plugin plugin;
    private final T provider;

    public RegisteredServiceProvider(Plugin plugin, T provider) {
        this.plugin = plugin;
        this.provider = provider;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public T getProvider() {
        return provider;
    }
}
