package com.travel.depkey.model.hotel;

/**
 * A copy of one room note made while grouping the notes of several rooms. Notes are matched on
 * their text, so two copies with the same text are equal.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtraNoteDuplicate)) return false;
        String other = ((ExtraNoteDuplicate) o).text;
        return text == null ? other == null : text.equals(other);
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }
}
