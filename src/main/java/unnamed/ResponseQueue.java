package unnamed;

import java.util.ArrayList;

/**
 * Holds parsed items in arrival order. poll hands them out front first.
 */
public class ResponseQueue {

    private ArrayList<ResponseItem> items;
    private ResponseItem current;


    public ResponseQueue(ResponseItem[] array) {
        items = new ArrayList<ResponseItem>();
        for(int i = 0; i < array.length; ++i) {
            items.add(array[i]);
        }
    }

    public ResponseQueue(String json) {
        items = new ArrayList<ResponseItem>();
        parseJson(json);
    }

    /**
     * Never returns null: an empty queue yields a new blank ResponseItem.
     */
    public ResponseItem poll() {
        if( items.isEmpty() ) {
            return new ResponseItem();
        }
        current = items.get(0);
        // Removing index 0 shifts the rest, so draining n items costs O(n²).
        items.remove(0);
        return current;
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }


    /**
     *  Splits the response into items by hand instead of using a JSON parser.
     * @param json
     */
    private void parseJson(String json) {
        // A null input leaves the queue empty. An empty string throws in the substring below.
        if(json == null) {
            return;
        }
        // strip the outer braces
        String inner = json.substring(1, json.length() - 1);
        // if the input is an unusual, high-level JSON this could all go wrong
        String[] dataPoints = inner.split("\\{");
        // Expects an array of flat objects. For [{"x":"1"},{"x":"3"}] the split gives "",
        // "x":"1"}, and "x":"3"}. Middle pieces drop "}," and the last one drops only "}".
        for(int i = 1; i < dataPoints.length - 1; ++i) {
            // index 0 is garbage and ignored
            dataPoints[i] = dataPoints[i].substring(0, dataPoints[i].length() - 2);
        }
        // the last one carries one closing character less; an empty array has no piece to trim
        if(dataPoints.length > 1) {
            dataPoints[dataPoints.length - 1] = dataPoints[dataPoints.length - 1].substring(0, dataPoints[dataPoints.length - 1].length() - 1);
        }

        for(int i = 1; i < dataPoints.length; i++) {

            // Keeps only the values, in field order, without quotes. A value that contains ," or
            // braces splits in the wrong place.
            String[] pairs = dataPoints[i].split(",\"");
            for(int j = 0; j < pairs.length; j++) {
                pairs[j] = pairs[j].split("\"\\:")[1];
            }
            for(int j = 0; j < pairs.length; j++) {
                pairs[j] = pairs[j].replace("\"", "");
            }
            items.add(new ResponseItem(pairs));
        }
    }

}
