/*
 * Holds a quiz result's counts of total, right, wrong and skipped questions; skip can be set but
 * has no getter, so only the other three are read back.
 */
package com.jaldanix.www.agricet2018.models;

public class ModelResult {

    int total, right, wrong, skip;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
