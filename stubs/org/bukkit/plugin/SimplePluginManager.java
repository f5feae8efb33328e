// Stand-in for Bukkit's SimplePluginManager and plugin loader: plugins, their listeners and the
// commands of their plugin.yml, and the services they register.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePluginManager implements PluginManager, ServicesManager {

    private final File pluginsFolder;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<RegisteredHandler> handlers = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();

    public SimplePluginManager(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Driver: reads plugin.yml (name, main, commands), creates the main class with its data folder
     * (plugins folder / name) and the declared commands. The plugin is not enabled yet.
     */
    public Plugin loadPlugin(URL pluginYml) throws IOException, ReflectiveOperationException {
        YamlConfiguration description = new YamlConfiguration();
        try (InputStream in = pluginYml.openStream()) {
            description.loadFromString(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
        addPlugin(plugin, description.getString("name"));
        ConfigurationSection declared = description.getConfigurationSection("commands");
        for (String name : declared == null ? new LinkedHashSet<String>() : declared.getKeys(false)) {
            commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
        }
        return plugin;
    }

    /** Driver: adds a plugin made in code (the Vault stand-in). */
    public void addPlugin(JavaPlugin plugin, String name) {
        plugin.init(name, new File(pluginsFolder, name));
        plugins.put(name, plugin);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        // Unlike Bukkit, fires no PluginEnableEvent and lets an exception from onEnable propagate
        // instead of logging it.
        if (!plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    /** Calls onDisable, marks it disabled, cancels its tasks and drops its listeners. */
    @Override
    public void disablePlugin(Plugin plugin) {
        // Unlike Bukkit, fires no PluginDisableEvent and leaves the plugin's registered services
        // in place.
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            Bukkit.getScheduler().cancelTasks(plugin);
            handlers.removeIf(handler -> handler.plugin == plugin);
        }
    }

    /** Registers every method marked @EventHandler that takes one event. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Unlike Bukkit, registration is not refused for a disabled plugin, and priority and
        // ignoreCancelled are ignored.
        Set<Method> methods = new LinkedHashSet<>();
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    methods.add(method);
                }
            }
        }
        for (Method method : methods) {
            method.setAccessible(true);
            handlers.add(new RegisteredHandler(listener, plugin, method));
        }
    }

    public void unregisterEvents(Listener listener) {
        handlers.removeIf(handler -> handler.listener == listener);
    }

    /** Calls the matching handlers in the order they were registered; a throwing one is logged. */
    @Override
    public void callEvent(Event event) {
        // Calls handlers by registration order alone, whereas Bukkit orders them by priority and
        // skips cancelled events for ignoreCancelled handlers.
        for (RegisteredHandler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName()
                            + " to " + handler.plugin.getName(), e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin) {
        // Replaces any earlier provider and ignores the plugin; Bukkit keeps several per service
        // and picks by priority.
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    private static final class RegisteredHandler {

        final Listener listener;
        final Plugin plugin;
        final Method method;

        RegisteredHandler(Listener listener, Plugin plugin, Method method) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
        }
    }
}
