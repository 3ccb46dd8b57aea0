package com.travel.depkey.model.hotel;

import java.util.Locale;

/**
 * A filter choice for the results list (a board type or facility name) and whether it is
 * selected. Two choices are equal when their names match ignoring case, so a list holds each
 * name once.
 */
public class FilterBoardType {
    private String boardType;
    private boolean select;

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterBoardType)) return false;
        String other = ((FilterBoardType) o).boardType;
        return boardType == null ? other == null : boardType.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        return boardType == null ? 0 : boardType.toLowerCase(Locale.ROOT).hashCode();
    }
}
