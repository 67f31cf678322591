package com.renmerel.sskd.apprentice;

import android.content.Context;

import com.renmerel.sskd.entity.been.NewFriendBeen;

import java.util.ArrayList;

/**
 * Apprentices to wake up, one per row as in the newest friends: portrait, nick and when he joined.
 * The fragment builds it without data, so the list starts empty.
 */
public class RouseApprenticeAdapter extends NewFriendsAdapter {

    public RouseApprenticeAdapter(Context cxt) {
        super(cxt, new ArrayList<NewFriendBeen>());
    }
}
