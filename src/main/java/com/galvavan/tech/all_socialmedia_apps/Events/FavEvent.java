/*
 * EventBus payload: fragmentMedia, while started, refreshes its media list and shows this message
 * as a Toast.
 */
package com.galvavan.tech.all_socialmedia_apps.Events;

public class FavEvent {

    public final String message;

    public FavEvent(String message) {
        this.message = message;
    }
}
