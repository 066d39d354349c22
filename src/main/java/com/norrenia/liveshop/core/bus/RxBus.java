/*
 * Process-wide publish and subscribe of events through one RxJava subject, with subscribers
 * choosing events by class.
 */
package com.norrenia.liveshop.core.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The liveshop module's event bus: events posted are heard by every subscriber of their type.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * PublishSubject sends only events posted after subscription; toSerialized lets post be called
     * from several threads, delivering one event at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType matches by instanceof, so subscribers to a supertype also get events of its
        // subclasses.
        return bus.ofType(eventType);
    }
}
