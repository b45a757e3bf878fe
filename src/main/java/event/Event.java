/*
 * Base event with a fixed name and an optional, public callback.
 */
package event;

public abstract class Event {
    protected final String name;
    public Runnable callback = null;

    public Event(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
