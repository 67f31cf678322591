package com.renmerel.sskd.entity.event;

/**
 * Posted when a master's invite code was accepted, so the user's summary reloads.
 */
public class InviteCodeEvent {
}
