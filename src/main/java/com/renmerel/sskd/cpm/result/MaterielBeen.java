package com.renmerel.sskd.cpm.result;

import java.util.List;

/**
 * What an ad item shows: its title, description and pictures, and for download ads the package
 * to fetch. Field names match the JSON keys.
 */
public class MaterielBeen {
    String title;
    String desc;
    List<ImageBeen> images;
    PackagesBeen packages;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ImageBeen> getImages() {
        return images;
    }

    public void setImages(List<ImageBeen> images) {
        this.images = images;
    }

    public PackagesBeen getPackages() {
        return packages;
    }

    public void setPackages(PackagesBeen packages) {
        this.packages = packages;
    }
}
