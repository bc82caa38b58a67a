/*
 * Holds one vocabulary word: its id, spelling, and short and long descriptions. Only spelling has
 * a getter; the others are set but readable only from within the models package.
 */
package com.apps.spinwinmoney.models;

/**
 * One row of the vocabulary table, as DatabasehelperNew.getVocabullarys fills it.
 */
public class Vocabullary {
    int id;
    String spelling;
    String description;
    String longDesc;

    public void setId(int id) {
        this.id = id;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }
}
