// Stand-in host API (see README).
package net.minecraftforge.eventbus.api;
public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Calls the listeners whose parameter type the event is, in order; stops once it is canceled. */
    boolean post(Event event);
}
