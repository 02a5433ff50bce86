package com.dravolia.jonhar.dravolia;

import android.text.Editable;
import android.text.Html;
import android.text.style.BulletSpan;

import org.xml.sax.XMLReader;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Numbers the items of an &lt;ol&gt; list, one item a line. Html of API 24 on keeps &lt;li&gt;
 * itself as bulleted paragraphs and passes only &lt;ol&gt; here; older Html passes &lt;li&gt; too.
 */
public class MyTagHandler implements Html.TagHandler {
    int olStart, number;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ol")) {
            if (opening) {
                olStart = output.length();
                number = 0;
            } else {
                numberBullets(output);
            }
        } else if (tag.equalsIgnoreCase("li") && opening) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
            output.append(String.valueOf(++number)).append(". ");
        }
    }

    /** Puts each item's number where Html put its bullet, last item first so no start moves. */
    private void numberBullets(final Editable output) {
        BulletSpan[] items = output.getSpans(olStart, output.length(), BulletSpan.class);
        Arrays.sort(items, new Comparator<BulletSpan>() {
            @Override
            public int compare(BulletSpan a, BulletSpan b) {
                return output.getSpanStart(a) - output.getSpanStart(b);
            }
        });
        for (int i = items.length - 1; i >= 0; i--) {
            int start = output.getSpanStart(items[i]);
            output.removeSpan(items[i]);
            output.insert(start, (i + 1) + ". ");
            // Html leaves a blank line between block elements: keep the items one a line.
            if (i > 0 && output.charAt(start - 1) == '\n' && output.charAt(start - 2) == '\n') {
                output.delete(start - 1, start);
            }
        }
    }
}
