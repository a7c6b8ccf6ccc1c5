/*
 * Immutable triple of colour strings for text, shadow and stroke, used as one entry in a list of
 * sticker colour schemes. toString and hashCode combine all three fields.
 */
package com.my.photo.arabickeyboard.Stickers;

public final class ColorComboModel {
    private final String textColor;
    private final String shadowColor;
    private final String strokeColor;

    @Override
    public String toString() {
        return "ColorComboModel(textColor=" + this.textColor + ", shadowColor=" + this.shadowColor + ", strokeColor=" + this.strokeColor + ")";
    }

    /**
     * Works out to text*961 + shadow*31 + stroke over the field hashes, with null counting as 0;
     * for example, three null fields give 0.
     */
    @Override
    public int hashCode() {
        String value = this.textColor;
        int textHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.shadowColor;
        int combinedHash = ((value != null ? value.hashCode() : 0) + textHash) * 31;
        value = this.strokeColor;
        return combinedHash + (value != null ? value.hashCode() : 0);
    }

    /**
     * Strings are stored as given, with no check on their format.
     */
    public ColorComboModel(String textColor, String shadowColor, String strokeColor) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.strokeColor = strokeColor;
    }

    // Only the same instance counts as equal
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ColorComboModel) {
                ColorComboModel other = (ColorComboModel)object;
            }
            return false;
        }
        return true;
    }
}
