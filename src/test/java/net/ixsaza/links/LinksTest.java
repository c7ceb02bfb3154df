/*
 * Tests the Links plug-in compiled into target/classes by loading it into a fresh StandInServer
 * over a temporary plugins folder, typing command lines through run and checking what each sender
 * received. The console list is static and shared by every server, so enable clears it before each
 * load. The Player1 list belongs to the server made with the test instance, so tests that replace
 * the server read server.player("Player1").received instead. Expected strings hold § codes, with
 * hex colours in the §x§R§R§G§G§B§B form that ColorUtils produces.
 */
package net.ixsaza.links;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Loads the plug-in from target/classes as the stand-in server does and types commands at it. */
class LinksTest {
    /**
     * Prefix used whenever Links.yml is the bundled copy; a file that sets messages.prefix
     * replaces it, as "Kept " and "P " show.
     */
    static final String PREFIX = "§8[§bLinks§8] ";
    static final String REFUSAL = "§csorry, but console cannot do that command, you need to be a player to run this command!";

    @TempDir
    Path plugins;
    StandInServer server = new StandInServer();
    List<String> console = StandInServer.console.received;
    List<String> player = server.player("Player1").received;

    Path linksYml() {
        return plugins.resolve("Links/Links.yml");
    }

    void enable() throws Exception {
        console.clear();
        // Loading also enables the plug-in, so its enable line is console entry 0; later checks
        // read console.get(1).
        server.load(new File("target/classes"), plugins.toFile());
    }

    @Test
    void enableCopiesLinksYmlKeepsAnEditedOneAndSurvivesABrokenOne() throws Exception {
        enable();
        assertTrue(Files.readString(linksYml()).contains("links:"));
        assertEquals(List.of(PREFIX + "§x§0§C§F§3§7§Cenabled"), console);

        // The edited file survives the next enable rather than being overwritten, so the enable
        // line takes the prefix 'Kept '.
        Files.writeString(linksYml(), "messages:\n  prefix: 'Kept '\n");
        server = new StandInServer();
        enable();
        assertEquals(List.of("Kept §x§0§C§F§3§7§Cenabled"), console);

        Files.writeString(linksYml(), "messages: [broken");
        server = new StandInServer();
        enable();
        // Player1 here belongs to the newest server, not the one captured in the player field.
        server.run("Player1 /discord");
        // the bundled Links.yml stands in for the broken one
        assertEquals(List.of(PREFIX + "§x§0§C§F§3§7§Cenabled"), console);
        assertEquals(List.of("§9Discord: §fhttps://discord.example.com"), server.player("Player1").received);
    }

    @Test
    void disableSaysSo() throws Exception {
        enable();
        server.plugin.onDisable();
        assertEquals(PREFIX + "§x§E§8§5§9§2§3disabled", console.get(1));
    }

    @ParameterizedTest
    @CsvSource({"discord,discord", "youtube,youtube", "store,store", "website,web", "namemc,namemc"})
    void linkCommandSendsItsListToPlayersAndRefusesTheConsole(String command, String key) throws Exception {
        Files.createDirectories(linksYml().getParent());
        // The config key can differ from the command, as with website and web in the CsvSource
        // rows.
        Files.writeString(linksYml(), "messages:\n  prefix: 'P '\nlinks:\n  " + key + ": ['&aone', '&#0B93F7two']\n");
        enable();
        server.run("Player1 /" + command);
        // Without a leading slash, run treats the line as typed at the console.
        server.run(command);
        // For example, '&#0B93F7two' gives §x§0§B§9§3§F§7two and '&aone' gives §aone.
        assertEquals(List.of("§aone", "§x§0§B§9§3§F§7two"), player);
        assertEquals("P " + REFUSAL, console.get(1));
    }

    @Test
    void linksCommandNeedsThePermissionAndReloads() throws Exception {
        enable();
        server.run("links");
        server.run("Player1 /links reload");
        server.run("op Player1");
        server.run("Player1 /links");
        server.run("Player1 /links author");
        server.run("Player1 /links what");
        Files.writeString(linksYml(), "messages:\n  prefix: 'New '\n  reload: '&areloaded'\n");
        // "Reload" in capitals still reloads, and the reply already uses the new file's prefix and
        // reload text.
        server.run("Player1 /links Reload");
        Files.writeString(linksYml(), "messages: [broken");
        // The broken file brings back the bundled prefix and reload message, as at enable.
        server.run("Player1 /links reload");
        assertEquals(PREFIX + REFUSAL, console.get(1));
        assertEquals(PREFIX + "§cYou do not have permission to do that.", player.get(0));
        assertEquals(PREFIX + "§7Usage: /links <reload|author>", player.get(1));
        assertTrue(player.get(2).startsWith(PREFIX + "§x§0§B§9§3§F§7this plugin made by"));
        assertEquals(PREFIX + "§cUnknown argument, use /links <reload|author>", player.get(3));
        assertEquals("New §areloaded", player.get(4));
        assertEquals(PREFIX + "§aLinks.yml reloaded.", player.get(5));
    }

    @Test
    void linksTabCompletionOffersSubcommandsToThoseWithThePermission() throws Exception {
        enable();
        server.run("op Player1");
        // "Re" completes to "reload", so the match ignores case.
        assertEquals(List.of("reload"), server.tabComplete(server.player("Player1"), "links Re"));
        assertEquals(List.of("reload", "author"), server.tabComplete(server.player("Player1"), "links "));
        // null from the plug-in: the server offers the players' names
        assertEquals(List.of("Player1"), server.tabComplete(server.player("Player1"), "links reload P"));
        // Player2 is not an operator and player() has just added it, so both known names starting
        // with "P" come back.
        assertEquals(List.of("Player1", "Player2"), server.tabComplete(server.player("Player2"), "links P"));
    }
}
