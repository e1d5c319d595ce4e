package com.jaldanix.www.agricet2018.models;

/**
 * A quiz question (id, ques, options a to d, correct answer, the user's answer and its position)
 * or a chapter (c_id, c_name, counts); Gson fills it by field name from the server's JSON.
 */
public class ModelQuestion {

    String id, ques, a, b, c, d, correct, ans_by_user;
    int q_stat, ans_pos;
    String c_id, c_name;
    int counts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getAns_by_user() {
        return ans_by_user;
    }

    public void setAns_by_user(String ans_by_user) {
        this.ans_by_user = ans_by_user;
    }

    public void setQ_stat(int q_stat) {
        this.q_stat = q_stat;
    }

    public int getAns_pos() {
        return ans_pos;
    }

    public void setAns_pos(int ans_pos) {
        this.ans_pos = ans_pos;
    }

    public String getC_id() {
        return c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public int getCounts() {
        return counts;
    }
}
