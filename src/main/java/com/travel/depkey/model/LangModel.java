/*
 * Pairs a key with English and Arabic text through getters and setters; it implements
 * Serializable, so any field added must itself be serializable.
 */
package com.travel.depkey.model;

import java.io.Serializable;

public class LangModel implements Serializable {

    String Key;
    String Value_en;
    String Value_ar;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue_en() {
        return Value_en;
    }

    public void setValue_en(String value_en) {
        Value_en = value_en;
    }

    public String getValue_ar() {
        return Value_ar;
    }

    public void setValue_ar(String value_ar) {
        Value_ar = value_ar;
    }
}
