/*
 * Pairs a name with a LabelSize; equality compares the text from toString, so two entries with the
 * same name and printed value are equal.
 */
package unnamed;

public class AdEntry {

    private String name;
    private LabelSize value;

    public String getName() {
        return name;
    }

    public LabelSize getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + " " + value.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AdEntry adEntry = (AdEntry) obj;
        return toString().equals(adEntry.toString());
    }
}
