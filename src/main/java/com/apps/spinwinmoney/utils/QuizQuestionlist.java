/*
 * Plain data holder for one multiple-choice question: an id, the question text, four answer
 * options and the right answer, each with a getter and a setter.
 * DatabasehelperNew.getQuizQuestionlists fills one instance per GK row, copying ID, Que, A to D
 * and ans into these fields. The fields are package-private, so other classes in this package can
 * also read or write them directly.
 */
package com.apps.spinwinmoney.utils;

public class QuizQuestionlist {
    int id ;
    String strQuestion;
    String strAns_A;
    String strAns_B;
    String strAns_C;
    String strAns_D;
    /**
     * Holds the ans column's text exactly as stored, with no check that it matches one of the four
     * options.
     */
    String rightAns;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrQuestion() {
        return strQuestion;
    }

    public void setStrQuestion(String strQuestion) {
        this.strQuestion = strQuestion;
    }

    public String getStrAns_A() {
        return strAns_A;
    }

    public void setStrAns_A(String strAns_A) {
        this.strAns_A = strAns_A;
    }

    public String getStrAns_B() {
        return strAns_B;
    }

    public void setStrAns_B(String strAns_B) {
        this.strAns_B = strAns_B;
    }

    public String getStrAns_C() {
        return strAns_C;
    }

    public void setStrAns_C(String strAns_C) {
        this.strAns_C = strAns_C;
    }

    public String getStrAns_D() {
        return strAns_D;
    }

    public void setStrAns_D(String strAns_D) {
        this.strAns_D = strAns_D;
    }

    public String getRightAns() {
        return rightAns;
    }

    public void setRightAns(String rightAns) {
        this.rightAns = rightAns;
    }
}
