package net.ixsaza.links.utils;

import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

public class ColorUtils {

    private static final Pattern HEX = Pattern.compile("&(#[0-9a-fA-F]{6})");

    /**
     * Turns &#RRGGBB hex codes into the server's hex colour form, then &c-style codes into § codes.
     */
    public static String color(String text) {
        String hex = HEX.matcher(text).replaceAll(match -> ChatColor.of(match.group(1)).toString());
        return ChatColor.translateAlternateColorCodes('&', hex);
    }
}
