/*
 * Event reporting a service connection change: it carries the new state and the class of the
 * service concerned, under a fixed event name.
 */
package event;

public class ConnectStateEvent extends Event{
    private final ConnectState state;
    private final Class<?> serviceClass;

    public ConnectStateEvent(ConnectState state, Class<?> serviceClass) {
        super("event.service.connect.changed");
        this.state = state;
        this.serviceClass = serviceClass;
    }

    public ConnectState getState() {
        return state;
    }

    public enum ConnectState {
        connected,
        disconnected,
        lost,
    }
}
