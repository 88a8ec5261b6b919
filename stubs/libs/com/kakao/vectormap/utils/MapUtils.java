package com.kakao.vectormap.utils;

import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for the Kakao map SDK (not the real library): ids for labels and shapes. */
public final class MapUtils {

    private static final AtomicLong NEXT = new AtomicLong();

    private MapUtils() {
    }

    /** A new id, unique in this process. */
    public static String getUniqueId() {
        return "id_" + NEXT.incrementAndGet();
    }

    /** The given id, or a new one when it is null or empty. */
    public static String getUniqueId(String id) {
        return id == null || id.isEmpty() ? getUniqueId() : id;
    }
}
