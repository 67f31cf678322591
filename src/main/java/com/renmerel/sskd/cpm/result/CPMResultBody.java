/*
 * Plain data holder for one ad result: a type string, an interaction string, a click URL, a
 * numeric expiry, one materiel object and one tracker group, each behind a getter and setter pair.
 * Field and accessor names keep their underscores as they stand.
 */
package com.renmerel.sskd.cpm.result;

public class CPMResultBody {
    String at_type;
    String interaction;
    String click_url;
    /**
     * Primitive long, so it reads 0 until setExpire is called, never null.
     */
    long expire;
    MaterielBeen materiel;
    TrackersBeen trackers;

    public String getAt_type() {
        return at_type;
    }

    public void setAt_type(String at_type) {
        this.at_type = at_type;
    }

    public String getInteraction() {
        return interaction;
    }

    public void setInteraction(String interaction) {
        this.interaction = interaction;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public MaterielBeen getMateriel() {
        return materiel;
    }

    public void setMateriel(MaterielBeen materiel) {
        this.materiel = materiel;
    }

    public TrackersBeen getTrackers() {
        return trackers;
    }

    public void setTrackers(TrackersBeen trackers) {
        this.trackers = trackers;
    }
}
