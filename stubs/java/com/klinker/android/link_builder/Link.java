// Stand-in for link_builder (com.klinker.android:link_builder), class com.klinker.android.link_builder.Link.
// No registry serves that library; this holds only what the app calls.
package com.klinker.android.link_builder;

import android.graphics.Color;

/**
 * A piece of text to turn into a link, with its look (colour, underline, bold) and the action run
 * when it is tapped. {@link LinkBuilder} applies it to a TextView.
 */
public class Link {

    /** Told which text was tapped. */
    public interface OnClickListener {
        void onClick(String clickedText);
    }

    private final String text;
    private int textColor = Color.BLUE;
    private boolean underlined = true;
    private boolean bold;
    private OnClickListener clickListener;

    public Link(String text) {
        this.text = text;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Link setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public Link setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    boolean isUnderlined() {
        return underlined;
    }

    boolean isBold() {
        return bold;
    }

    OnClickListener getClickListener() {
        return clickListener;
    }
}
