package com.travel.depkey.model.hotel;

/**
 * A copy of one room note made while grouping the notes of several rooms.
 */
public class ExtraNoteDuplicate {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
