package app.form;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A question label read as plain text: the **bold** and *italic* markers are dropped and their
 * content kept.
 */
public final class LabelParts {
    // Matches **bold** (groups 1-2) or *italic* (groups 3-4) spans, as the screens mark them.
    public static final Pattern emphasisPattern = Pattern.compile("(\\*\\*)(?=\\S)(.+?)(?<=\\S)\\*\\*|(\\*)(?=\\S)([^*]+?)(?<=\\S)\\*");

    public final String text;

    public LabelParts(String text) {
        this.text = text;
    }

    public static LabelParts parse(String label) {
        Matcher matcher = emphasisPattern.matcher(label);
        return new LabelParts(matcher.replaceAll(match -> Matcher.quoteReplacement(match.group(1) != null ? match.group(2) : match.group(4))));
    }
}
