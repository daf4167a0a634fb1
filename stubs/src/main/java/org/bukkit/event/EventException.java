// Stand-in for the Bukkit/Spigot server API (stubs/): an error thrown by an event executor.
package org.bukkit.event;

public class EventException extends Exception {
    public EventException(Throwable throwable) {
        super(throwable);
    }
}
