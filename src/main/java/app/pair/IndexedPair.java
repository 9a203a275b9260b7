package app.pair;

import k.j.i.d;

import app.text.StringDecoder;

public class IndexedPair<T1, T2> {
    public int index;
    public d<T1, T2> pair;


    public IndexedPair(int index, d<T1, T2> pair) {
        this.index = index;
        this.pair = pair;
    }

    public d<T1, T2> getPair() {
        return pair;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                index +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                pair +
                '}';
    }
}
