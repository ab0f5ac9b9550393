package org.bukkit.event;

/** Stand-in for the Bukkit API's Event: the server calls the handlers registered for an event's class. */
public abstract class Event {
}
