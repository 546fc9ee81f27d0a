package com.instabug.library.core.eventbus;

import io.reactivex.subjects.PublishSubject;

/** An activity-lifecycle event, and the app-wide bus that carries it. */
public class a_2 {

    private static final PublishSubject<a_2> bus = PublishSubject.create();

    private final int state;

    public a_2(int state) {
        this.state = state;
    }

    public static PublishSubject<a_2> a() {
        return bus;
    }

    public int b() {
        return state;
    }
}
