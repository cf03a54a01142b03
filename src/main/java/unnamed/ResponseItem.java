package unnamed;

/**
 * One flat JSON object of a ResponseQueue: its values in field order.
 */
public class ResponseItem {
    final String[] values;

    public ResponseItem() {
        this(new String[0]);
    }

    public ResponseItem(String[] values) {
        this.values = values;
    }
}
