/*
 * Carries one feedback submission: the text plus up to three picture strings. Each value is stored
 * and returned by its setter and getter exactly as given, with no check on size or format; any
 * shared fields come from BaseRequest.
 */
package com.renmerel.sskd.entity.request;

/**
 * pic1..pic3 are Base64 images, empty where no picture was chosen.
 */
public class FeedbackRequest extends BaseRequest {
    private String content;
    private String pic1;
    private String pic2;
    private String pic3;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }
}
