/*
 * Holds an adult count, a child count and up to five ages in plain fields. It has no Gson
 * annotations and is Java-serializable, so it can be passed whole between components.
 */
package com.travel.depkey.model.hotel;

import java.io.Serializable;

public class GuestDetails implements Serializable {
    /**
     * A new instance starts at two adults and no children, and each of the five age slots starts
     * at 1.
     */
    private int AdultCount = 2;
    /**
     * Nothing here ties ChildCount to how many Age fields are in use, and the setters accept any
     * int, including negatives.
     */
    private int ChildCount = 0;
    private int Age1 = 1;
    private int Age2 = 1;
    private int Age3 = 1;
    private int Age4 = 1;
    private int Age5 = 1;

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public int getAge1() {
        return Age1;
    }

    public void setAge1(int age1) {
        Age1 = age1;
    }

    public int getAge2() {
        return Age2;
    }

    public void setAge2(int age2) {
        Age2 = age2;
    }

    public int getAge3() {
        return Age3;
    }

    public void setAge3(int age3) {
        Age3 = age3;
    }

    public int getAge4() {
        return Age4;
    }

    public void setAge4(int age4) {
        Age4 = age4;
    }

    public int getAge5() {
        return Age5;
    }

    public void setAge5(int age5) {
        Age5 = age5;
    }
}
