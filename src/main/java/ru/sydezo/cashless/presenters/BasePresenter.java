package ru.sydezo.cashless.presenters;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Base of the presenters. Presenters are singletons and a screen detaches in onDestroy, which can
 * come after its replacement has attached: views are kept in attach order, the newest is the
 * current one and a detach drops the oldest, so a late detach never drops a newer view.
 */
public abstract class BasePresenter<V> {

    private final Deque<V> views = new ArrayDeque<>();

    public void attachView(V view) {
        views.remove(view);
        views.addLast(view);
    }

    public void detachView() {
        views.pollFirst();
    }

    /**
     * The current view, or null when none is attached.
     */
    public V getView() {
        return views.peekLast();
    }

    /**
     * Runs the action on the current view; does nothing without one.
     */
    protected void callView(ViewAction<V> action) {
        V view = getView();
        if (view != null) {
            action.call(view);
        }
    }

    public interface ViewAction<V> {
        void call(V view);
    }
}
