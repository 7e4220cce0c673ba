/*
 * Turns text with **bold** and *italic* markers into a styled string. Matches are consumed in
 * order: the plain text since lastEnd is copied, then the span's inner text is appended under a
 * bold or italic style. After the last match the untouched tail is appended and builder.c() yields
 * the result; the markers themselves never reach the output.
 */
package app.form;

import java.util.ArrayList;
import java.util.List;

import g8.k_2;
import r2.e0_2;

public abstract class MarkdownParser {
    // Matches **bold** (groups 1-2) or *italic* (groups 3-4) spans.
    public static final o8.l_2 emphasisPattern;

    public static r2.g_2 parseMarkdown(String text) {
        k_2.e(text, "text");
        r2.d_2 builder = new r2.d_2();
        c8.g_2 matches = o8.l_2.a(emphasisPattern, text);
        b1.c_2 iterator = new b1.c_2(matches);
        int lastEnd = 0;
        StringBuilder out;
        while (true) {
            boolean hasNext = iterator.hasNext();
            out = builder.a;
            if (!hasNext) {
                break;
            }
            o8.j_2 match = (o8.j_2) iterator.next();
            String before = text.substring(lastEnd, match.b().a);
            k_2.d(before, "substring(...)");
            out.append(before);
            // Group 1 takes part only in the bold branch, so a null there means the italic branch
            // matched and its text sits in group 4.
            boolean isBold = match.c.b(1) != null;
            List groups = match.a();
            String content = (String) ((o8.i_2) groups).get(isBold ? 2 : 4);
            e0_2 style = isBold
                    ? new e0_2(0L, 0L, v2.s_2.m, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
                    : new e0_2(0L, 0L, null, new v2.o_2(1), null, null, null, 0L, null, null, null, 0L, null, null,
                    65527);
            // The range starts at out.length(), the position where content is about to be
            // appended.
            r2.c_2 range = new r2.c_2(style, out.length(), 0, 12);
            ArrayList openRanges = builder.b;
            openRanges.add(range);
            builder.d.add(range);
            int rangeIndex = openRanges.size() - 1;
            try {
                out.append(content);
            } finally {
                builder.b(rangeIndex);
            }

            lastEnd = match.b().b + 1;
        }

        String rest = text.substring(lastEnd);
        k_2.d(rest, "substring(...)");
        out.append(rest);
        return builder.c();
    }

    static {
        // The lookarounds reject markers that hug spaces, so "a * b *" stays plain. The italic
        // branch forbids '*' inside, and bold is tried first, so "**x**" is read as bold rather
        // than italic.
        emphasisPattern = new o8.l_2("(\\*\\*)(?=\\S)(.+?)(?<=\\S)\\*\\*|(\\*)(?=\\S)([^*]+?)(?<=\\S)\\*");
    }
}
