// Stand-in for InMobi's com.inmobi.media.m1_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class m1_2 {
    public static void e(com.inmobi.media.m1_2 p0) {
    }

    public static void f(com.inmobi.media.m1_2 p0) {
    }

    public static void g(com.inmobi.media.m1_2 p0) {
    }

    public static void d(com.inmobi.media.m1_2 p0) {
    }

    public static void c(com.inmobi.media.m1_2 p0) {
    }

    public static void a(com.inmobi.media.m1_2 p0, com.inmobi.media.eb p1, int p2) {
    }
}
