package app.picker;

/** A range of wheel items: the first one's index and how many there are. */
public class CommodityCardHelper {
    private final int first;
    private final int count;

    public CommodityCardHelper(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    public int getCount() {
        return count;
    }

    public boolean contains(int index) {
        return index >= first && index < first + count;
    }
}
