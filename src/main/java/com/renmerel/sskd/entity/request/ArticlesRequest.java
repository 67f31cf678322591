package com.renmerel.sskd.entity.request;

/**
 * curi names the channel; id is the article the page is anchored on; type 0 asks for newer
 * articles, 1 for older ones.
 */
public class ArticlesRequest extends BaseRequest {
    private String curi;
    private int id;
    private int type;

    public String getCuri() {
        return curi;
    }

    public void setCuri(String curi) {
        this.curi = curi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
