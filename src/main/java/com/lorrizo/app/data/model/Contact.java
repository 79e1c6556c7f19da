package com.lorrizo.app.data.model;

/**
 * Anyone who can be invited to an album: a device contact or a friend.
 */
public interface Contact {
}
