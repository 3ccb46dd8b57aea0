package com.travel.depkey.model.hotel;

import java.util.ArrayList;

/**
 * One section of the grouped cancellation terms: a room name (with board type) and its rules and
 * notes.
 */
public class CancellationDuplicate {
    private String alName;
    private ArrayList<CancellationPolicyDuplicate> alCancelList;
    private ArrayList<ExtraNoteDuplicate> alExtraNote;

    public String getAlName() {
        return alName;
    }

    public void setAlName(String alName) {
        this.alName = alName;
    }

    public ArrayList<CancellationPolicyDuplicate> getAlCancelList() {
        return alCancelList;
    }

    public void setAlCancelList(ArrayList<CancellationPolicyDuplicate> alCancelList) {
        this.alCancelList = alCancelList;
    }

    public ArrayList<ExtraNoteDuplicate> getAlExtraNote() {
        return alExtraNote;
    }

    public void setAlExtraNote(ArrayList<ExtraNoteDuplicate> alExtraNote) {
        this.alExtraNote = alExtraNote;
    }
}
