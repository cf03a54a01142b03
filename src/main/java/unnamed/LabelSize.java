/*
 * Plain mutable holder that pairs a label string with an int width and height.
 */
package unnamed;

public class LabelSize {

    public String label;
    public int width;
    public int height;
}
