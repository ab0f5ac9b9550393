package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Stand-in for a Minecraft server (Spigot): no world and no network. It loads the plug-in jars in ./plugins after
 * its own Vault and PlaceholderAPI stand-ins, and takes the players' and the admin's part from its console, one
 * command a line. What players are shown and what the console is sent is printed, colour codes stripped.
 */
public final class ConsoleServer implements Server, PluginManager, ServicesManager, ConsoleCommandSender {
    private static final String USAGE = "Commands: join NAME, chat NAME TEXT, click NAME SLOT, drag NAME, "
            + "die NAME [KILLER], eco NAME AMOUNT, papi NAME TEXT, stop";

    private final File folder;
    private final PrintStream out;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<Class<?>, List<Consumer<Event>>> handlers = new HashMap<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, ConsolePlayer> players = new HashMap<>();

    public ConsoleServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        ConsoleServer server = new ConsoleServer(new File("."), System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (!server.run(line)) {
                return;
            }
        }
        server.run("stop");
    }

    public void start() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        File pluginsFolder = new File(folder, "plugins");
        enable(JavaPluginLoader.create(Vault.class, new PluginDescriptionFile("Vault", "1.7", Vault.class.getName()),
                null, new File(pluginsFolder, "Vault")));
        enable(JavaPluginLoader.create(PlaceholderAPIPlugin.class, new PluginDescriptionFile("PlaceholderAPI", "2.11",
                PlaceholderAPIPlugin.class.getName()), null, new File(pluginsFolder, "PlaceholderAPI")));
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                // Jars are enabled in listFiles order, which Java leaves unspecified, with no
                // depend or softdepend sorting as Bukkit does.
                enable(JavaPluginLoader.load(jar, pluginsFolder));
            } catch (Exception e) {
                print("Could not load " + jar + ": " + e);
            }
        }
        print("Done. " + USAGE);
    }

    private void enable(JavaPlugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
        for (String name : plugin.getDescription().getCommands().keySet()) {
            // Only command names are registered; aliases from plugin.yml, which Bukkit also maps,
            // are not.
            commands.put(name.toLowerCase(), new PluginCommand(name));
        }
        plugin.onEnable();
    }

    /** Runs one console line; false when it stopped the server. */
    public boolean run(String line) {
        String[] words = line.trim().split(" ", 3);
        String text = words.length > 2 ? words[2] : "";
        if (words[0].equals("stop")) {
            List<JavaPlugin> enabled = new ArrayList<>(plugins.values());
            Collections.reverse(enabled);
            enabled.forEach(JavaPlugin::onDisable);
            return false;
        }
        if (words[0].equals("join") && words.length > 1) {
            if (!players.containsKey(words[1])) {
                ConsolePlayer player = new ConsolePlayer(this, words[1]);
                players.put(words[1], player);
                print(words[1] + " joined the game");
                callEvent(new PlayerJoinEvent(player));
            }
            return true;
        }
        ConsolePlayer player = words.length > 1 ? players.get(words[1]) : null;
        try {
            if (player == null) {
                print(USAGE + " (NAME: a player who joined)");
            } else if (words[0].equals("chat")) {
                chat(player, text);
            } else if (words[0].equals("click") || words[0].equals("drag")) {
                if (player.view == null) {
                    print(player.getName() + " has no inventory open");
                } else if (words[0].equals("click")) {
                    callEvent(new InventoryClickEvent(player.view, Integer.parseInt(text)));
                } else {
                    InventoryDragEvent drag = new InventoryDragEvent(player.view);
                    callEvent(drag);
                    print("[" + player.getName() + "] drag " + (drag.isCancelled() ? "cancelled" : "done"));
                }
            } else if (words[0].equals("die")) {
                player.killer = players.get(text);
                print(player.getName() + (player.killer == null ? " died" : " was slain by " + text));
                callEvent(new PlayerDeathEvent(player));
                player.killer = null;
            } else if (words[0].equals("eco")) {
                Economy economy = getRegistration(Economy.class).getProvider();
                economy.depositPlayer(player, Double.parseDouble(text));
                print(player.getName() + " has $" + economy.getBalance(player));
            } else if (words[0].equals("papi")) {
                print(((PlaceholderAPIPlugin) plugins.get("PlaceholderAPI")).setPlaceholders(player, text));
            } else {
                print(USAGE);
            }
        } catch (NumberFormatException e) {
            print(USAGE);
        }
        return true;
    }

    private void chat(ConsolePlayer player, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
            callEvent(event);
            if (event.isCancelled()) {
                return;
            }
            String[] args = text.substring(1).split(" ");
            PluginCommand command = getPluginCommand(args[0]);
            if (command == null) {
                player.sendMessage("Unknown command. Type \"/help\" for help.");
            } else {
                command.execute(player, args[0], Arrays.copyOfRange(args, 1, args.length));
            }
        } else {
            PlayerChatEvent event = new PlayerChatEvent(player, text);
            callEvent(event);
            if (!event.isCancelled()) {
                print("<" + player.getName() + "> " + text);
            }
        }
    }

    void print(String text) {
        out.println(ChatColor.stripColor(text));
    }

    public String getVersion() {
        // A fixed text, unlike Bukkit's, which reports the running server's build and Minecraft
        // version.
        return "stand-in (MC: 1.19.4)";
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public ServicesManager getServicesManager() {
        return this;
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is dropped, whereas an inventory Bukkit creates reports that owner as
        // its holder.
        return new ChestInventory(size, title);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Each @EventHandler method handles the event of its parameter's class, in the order listeners register. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                // Handlers are keyed by the first parameter's exact class and taken from public
                // methods only; Bukkit also binds private handler methods and checks that the
                // parameter is an Event.
                handlers.computeIfAbsent(method.getParameterTypes()[0], type -> new ArrayList<>()).add(event -> {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        print("Could not pass " + event.getClass().getSimpleName() + " to "
                                + plugin.getDescription().getName() + ": " + e.getCause());
                        e.getCause().printStackTrace(out);
                    }
                });
            }
        }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order, with no EventPriority sorting and no ignoreCancelled
        // check, both of which Bukkit applies.
        for (Consumer<Event> handler : handlers.getOrDefault(event.getClass(), List.of())) {
            handler.accept(event);
        }
    }

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // A second provider for the same service replaces the first; Bukkit keeps them all and
        // getRegistration returns the highest-priority one.
        services.put(service, new RegisteredServiceProvider<>(service, provider, priority, plugin));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    public void sendMessage(String message) {
        print(message);
    }

    public String getName() {
        return "CONSOLE";
    }
}
