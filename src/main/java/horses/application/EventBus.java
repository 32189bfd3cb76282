/*
 * One process-wide instance keeps a plain list of subscribers; postQueue runs delivery later on
 * the main thread and gives the event to each subscriber registered at that moment, in
 * registration order.
 */
package horses.application;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands activity results on to the subscribers (the fragments on screen), through the main
 * thread's queue.
 */
public class EventBus {

    public interface Subscriber {

        void onActivityResult(int requestCode, int resultCode, Intent data);

    }

    private static final EventBus instance = new EventBus();
    /**
     * Duplicates are allowed: registering twice means two deliveries, and unregister removes one
     * entry.
     */
    private final List<Subscriber> subscribers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void postQueue(final Event event) {
        handler.post(() -> {
            // Loops over a copy, so a subscriber can unregister during delivery without breaking
            // the iteration.
            for (Subscriber subscriber : new ArrayList<>(subscribers)) {
                subscriber.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
            }
        });
    }
}
