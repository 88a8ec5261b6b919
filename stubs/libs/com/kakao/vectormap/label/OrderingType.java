package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK (not the real library): how a layer orders overlapping labels. */
public enum OrderingType {
    Rank
}
