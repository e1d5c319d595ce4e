package com.jaldanix.www.agricet2018.models;

import java.io.Serializable;

/**
 * A content item: its English and Kannada texts and its image. Serializable, since Items hands it
 * to Update in an Intent.
 */
public class ModelItems implements Serializable {

    String id, cat_id, eng, kn, img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getKn() {
        return kn;
    }

    public void setKn(String kn) {
        this.kn = kn;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
