/*
 * Pairs an int tag with an androidx Pair; FileCleaner posts instances on EventBus carrying a file
 * and a running size.
 */
package app.pair;

import androidx.core.util.Pair;

import app.text.StringDecoder;

public class IndexedPair<T1, T2> {
    public int index;
    public Pair<T1, T2> pair;


    public IndexedPair(int index, Pair<T1, T2> pair) {
        this.index = index;
        this.pair = pair;
    }

    public Pair<T1, T2> getPair() {
        return pair;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Built from decoded text pieces, the tag and the pair's own toString, and closed with a
        // brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                index +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                pair +
                '}';
    }
}
