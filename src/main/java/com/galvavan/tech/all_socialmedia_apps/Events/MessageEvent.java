/*
 * EventBus payload: fragmentFav, while started, calls its adapter's getAllFav and shows this
 * message as a Toast.
 */
package com.galvavan.tech.all_socialmedia_apps.Events;

public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
