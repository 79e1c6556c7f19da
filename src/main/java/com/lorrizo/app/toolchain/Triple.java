package com.lorrizo.app.toolchain;

/**
 * Three values carried together, as Pair does for two.
 */
public class Triple<A, B, C> {

    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
