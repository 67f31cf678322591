/*
 * Holds five counters that are set and read through pairs of getters and setters. The class never
 * increments or resets them itself, so whoever fills it must set each count; an unset count reads
 * as 0.
 */
package com.renmerel.sskd.entity.been;

/**
 * Counts since the last visit tick: slides down, up, left, right and taps.
 */
public class ActionType {
    private int sd;
    private int su;
    private int sl;
    private int sr;
    private int tap;

    public int getSd() {
        return sd;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public int getSu() {
        return su;
    }

    public void setSu(int su) {
        this.su = su;
    }

    public int getSl() {
        return sl;
    }

    public void setSl(int sl) {
        this.sl = sl;
    }

    public int getSr() {
        return sr;
    }

    public void setSr(int sr) {
        this.sr = sr;
    }

    public int getTap() {
        return tap;
    }

    public void setTap(int tap) {
        this.tap = tap;
    }
}
