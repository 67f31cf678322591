package com.renmerel.sskd.callback;

/**
 * Tap on a row of a list; position is the index into the adapter's data list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
