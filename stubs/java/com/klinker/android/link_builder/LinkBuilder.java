// Stand-in for link_builder (com.klinker.android:link_builder), class com.klinker.android.link_builder.LinkBuilder.
// No registry serves that library; this holds only what the app calls.
package com.klinker.android.link_builder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns every occurrence of each added {@link Link}'s text in a TextView into a clickable span
 * styled as the link asks, and makes the TextView pass taps to those spans.
 */
public class LinkBuilder {

    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLink(Link link) {
        if (link == null) {
            throw new IllegalArgumentException("Link cannot be null");
        }
        links.add(link);
        return this;
    }

    /** Applies the links to the TextView's current text and returns the linked text. */
    public CharSequence build() {
        CharSequence current = textView.getText();
        SpannableString spannable = new SpannableString(current == null ? "" : current);
        String plain = spannable.toString();
        for (final Link link : links) {
            String target = link.getText();
            if (TextUtils.isEmpty(target)) {
                continue;
            }
            int start = plain.indexOf(target);
            while (start >= 0) {
                int end = start + target.length();
                spannable.setSpan(new LinkSpan(link), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (link.isBold()) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = plain.indexOf(target, end);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return spannable;
    }

    /** Draws a link in its colour and underline and runs its click action. */
    private static class LinkSpan extends ClickableSpan {

        private final Link link;

        LinkSpan(Link link) {
            this.link = link;
        }

        @Override
        public void onClick(View widget) {
            if (link.getClickListener() != null) {
                link.getClickListener().onClick(link.getText());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(link.getTextColor());
            ds.setUnderlineText(link.isUnderlined());
        }
    }
}
