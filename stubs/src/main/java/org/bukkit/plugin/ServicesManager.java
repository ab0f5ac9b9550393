package org.bukkit.plugin;

/** Stand-in for the Bukkit API's ServicesManager: where one plug-in finds a service that another provides. */
public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
