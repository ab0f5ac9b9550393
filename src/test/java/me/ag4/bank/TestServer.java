package me.ag4.bank;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;

import stubs.ConsoleServer;

/** The stand-in server started in a folder with the built Bank jar in its plugins/, driven through its console. */
final class TestServer {
    private final Path folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ConsoleServer server;

    TestServer(Path folder) throws Exception {
        this.folder = folder;
        Path jar = folder.resolve("plugins/Bank.jar");
        if (!Files.exists(jar)) {
            Files.createDirectories(jar.getParent());
            Files.copy(Path.of(System.getProperty("bank.jar")), jar);
        }
        server = new ConsoleServer(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
        server.start();
    }

    /** Runs the console lines; what was printed since the last call. */
    String run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    /** A value as saved in plugins/Bank/players.yml or levels.yml. */
    String saved(String file, String path) {
        return YamlConfiguration.loadConfiguration(folder.resolve("plugins/Bank/" + file).toFile()).getString(path);
    }
}
