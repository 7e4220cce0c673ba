/*
 * Immutable value holding an icon, a colour packed in a long, a label and an order, with value
 * equality over all four fields. The colour is never compared or printed as a raw number: equals
 * goes through ColorValues.equalsColor, toString through ColorValues.colorString, and hashCode
 * through the runtime's long hash.
 */
package app.ui2;

/** How an item shows up: its icon, its colour, its label and its order. */
public final class IconStyle {
    public final u1.IconGraphic icon;
    public final long color;
    public final String label;
    public final int order;

    public IconStyle(u1.IconGraphic icon, long color, String label, int order) {
        this.icon = icon;
        this.color = color;
        this.label = label;
        this.order = order;
    }

    @Override
    public final String toString() {
        // The colour is turned into text first, so the printed form is whatever colorString
        // produces, placed after the icon and before the label.
        String colorText = o1.ColorValues.colorString(this.color);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Look(icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", color=");
        stringBuilder.append(colorText);
        stringBuilder.append(", label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", order=");
        stringBuilder.append(this.order);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order icon, colour, label, order, with a factor of 31
        // between steps, matching the four fields that equals compares; a null icon or label
        // throws here.
        int iconHash = this.icon.hashCode() * 31;
        int stable = o1.ColorValues.stable;
        int colorHash = a5.ComposeRuntime.hashLong(iconHash, 31, this.color);
        int labelHash = a5.ComposeRuntime.hashString(this.label, colorHash, 31);
        return Integer.hashCode(this.order) + labelHash;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once. Otherwise the other object must be an IconStyle whose
        // icon, colour (through equalsColor), label and order all match; any other type falls
        // through to false.
        if (this != object) {
            if (object instanceof IconStyle) {
                IconStyle obj = (IconStyle) object;
                if (this.icon.equals(obj.icon)
                        && o1.ColorValues.equalsColor(this.color, obj.color)
                        && this.label.equals(obj.label)
                        && this.order == obj.order) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
