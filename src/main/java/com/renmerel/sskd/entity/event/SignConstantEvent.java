package com.renmerel.sskd.entity.event;

/**
 * Posted when the config decided whether the sign-in and game sections show.
 */
public class SignConstantEvent {
}
