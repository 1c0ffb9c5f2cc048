// Stand-in for Forge's event bus (stubs/): listeners by event class; post tells whether the event was cancelled.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class, or the instance ones of an object. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private record Listener<T extends Event>(Class<T> type, Consumer<T> consumer) {}
            private final List<Listener<?>> listeners = new ArrayList<>();

            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                        addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                            try {
                                method.invoke(statics ? null : target, event);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e.getCause());
                            }
                        });
                    }
                }
            }

            public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
                listeners.add(new Listener<>(eventType, listener));
            }

            // Every matching listener gets the event in registration order, even after one cancels
            // it, while Forge orders listeners by priority and by default skips a cancelled event
            // for later ones.
            public boolean post(Event event) {
                for (Listener<?> listener : List.copyOf(listeners)) {
                    deliver(listener, event);
                }
                return event.isCanceled();
            }

            private <T extends Event> void deliver(Listener<T> listener, Event event) {
                if (listener.type().isInstance(event)) {
                    listener.consumer().accept(listener.type().cast(event));
                }
            }
        };
    }
}
