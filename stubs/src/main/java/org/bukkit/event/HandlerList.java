// Stand-in of the Bukkit API (no registry serves it): the handlers of one event class, in priority order.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HandlerList {

	private static final List<HandlerList> allLists = new ArrayList<>();

	private final List<Handler> handlers = new ArrayList<>();

	private static final class Handler {

		private final Listener listener;
		private final Method method;
		private final EventPriority priority;

		private Handler(Listener listener, Method method, EventPriority priority) {
			this.listener = listener;
			this.method = method;
			this.priority = priority;
		}
	}

	public HandlerList() {
		allLists.add(this);
	}

	public static void unregisterAll() {
		for (HandlerList handlerList : allLists) {
			handlerList.handlers.clear();
		}
	}

	/**
	 * Handlers of one priority keep the order they were registered in.
	 */
	public void register(Listener listener, Method method, EventPriority priority) {
		method.setAccessible(true);
		handlers.add(new Handler(listener, method, priority));
		handlers.sort(Comparator.comparing(handler -> handler.priority));
	}

	/**
	 * A handler that throws is reported and the others still run, as on a real server.
	 */
	public void call(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException exception) {
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName());
				exception.getCause().printStackTrace();
			} catch (IllegalAccessException exception) {
				throw new IllegalStateException(exception);
			}
		}
	}
}
