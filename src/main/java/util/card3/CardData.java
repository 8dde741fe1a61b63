/*
 * Immutable holder of a search value and an optional cluster value. BaseCardRequest formats the
 * search into the request target and adds a cluster header only when the cluster is non-empty.
 */
package util.card3;

public class CardData {

    private final String search;
    private final String cluster;

    // counters driving the opaque branch conditions
    private static int cursor = 1 + 0;
    private static int mark;

    public CardData(String search, String cluster) {
        this.search = search;
        this.cluster = cluster;
    }

    /**
     * The bit steps add 71 to mark and then 53 to that result: from mark 0, cursor becomes 71 and
     * mark becomes 124, and the stored search is returned as is.
     */
    public final String getSearch() {
        int current = CardData.mark;
        int common = current & 0x47;
        int other = current ^ 0x47 | common;
        int sum = ((common | other) << 1) - (other ^ common);
        int next = sum % 128;
        cursor = next;
        int parity = sum % 2;
        String search = this.search;
        int commonAfter = next & 0x35;
        int otherAfter = -(-(next ^ 0x35 | commonAfter));
        int sumAfter = (commonAfter ^ otherAfter) + ((otherAfter & commonAfter) << 1);
        CardData.mark = sumAfter % 128;
        int parityAfter = sumAfter % 2;
        return search;
    }

    /**
     * Sets mark to (cursor + 43) % 128, so cursor 1 gives 44; either branch returns the cluster.
     */
    public final String getCluster() {
        int current = CardData.cursor;
        int common = current & 0x2b;
        int sum = ((current ^ 0x2b | common) << 1) - ~-((current | 0x2b) & ~common) - 1;
        mark = sum % 128;
        if ((sum % 2 != 0 ? 64 : 49) != 64) {
            return this.cluster;
        }
        return this.cluster;
    }
}
