package org.bukkit;

/** Stand-in for the Bukkit API's Sound: the sounds that the plug-in plays. */
public enum Sound {
    BLOCK_NOTE_BLOCK_HARP, BLOCK_NOTE_BLOCK_PLING, ENTITY_PLAYER_LEVELUP
}
