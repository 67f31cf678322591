package com.renmerel.sskd.entity.event;

/**
 * Posted when a withdraw account was bound, so the withdraw screen reloads the accounts.
 */
public class SetWithdrawEvent {
}
