package com.pdmi.common.baserx;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Event bus of the whole process plus the subscriptions of one screen or presenter.
 * <p>
 * {@link #on} registers a listener under a name in this manager; {@link #post} reaches the
 * listeners of every manager, on the main thread. A listener whose payload type doesn't fit the
 * posted content is skipped. Registering a listener of the same class under the same name again in
 * one manager replaces the earlier one, so one post still acts once. {@link #clear} drops this
 * manager's listeners and subscriptions only.
 */
public class RxManager {

    private static final List<Listener> LISTENERS = new ArrayList<>();

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private static class Listener {
        final RxManager owner;
        final Object name;
        Action1 action;

        Listener(RxManager owner, Object name, Action1 action) {
            this.owner = owner;
            this.name = name;
            this.action = action;
        }
    }

    public <T> void on(String eventName, Action1<T> action) {
        synchronized (LISTENERS) {
            for (Listener l : LISTENERS) {
                if (l.owner == this && l.name.equals(eventName) && l.action.getClass() == action.getClass()) {
                    l.action = action;
                    return;
                }
            }
            LISTENERS.add(new Listener(this, eventName, action));
        }
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.clear();
        synchronized (LISTENERS) {
            for (int i = LISTENERS.size() - 1; i >= 0; i--) {
                if (LISTENERS.get(i).owner == this) {
                    LISTENERS.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(final Object tag, final Object content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Listener> targets = new ArrayList<>();
                synchronized (LISTENERS) {
                    for (Listener l : LISTENERS) {
                        if (l.name.equals(tag)) {
                            targets.add(l);
                        }
                    }
                }
                for (Listener l : targets) {
                    Action1 action;
                    synchronized (LISTENERS) {
                        // A listener cleared by an earlier one in this round is not called.
                        if (!LISTENERS.contains(l)) {
                            continue;
                        }
                        action = l.action;
                    }
                    try {
                        action.call(content);
                    } catch (ClassCastException e) {
                        // The payload is of another type than this listener takes.
                    }
                }
            }
        });
    }
}
