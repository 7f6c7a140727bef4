/*
 * Hands out one shared Otto Bus, created lazily on first request; posters and subscribers must use
 * this same instance for events to reach each other.
 */
package com.renvovel.teacher.event;

import com.squareup.otto.Bus;

/**
 * @Desc bus实例化
 */
public class BusProvider {
    private BusProvider() {
        instance = new Bus();
    }
    private static volatile Bus instance = null;

    /**
     * Synchronized, so two threads calling first cannot each create a bus.
     */
    public static synchronized Bus getBusInstance() {
        if (instance == null) {
            instance = new Bus();
        }
        return instance;
    }
}
