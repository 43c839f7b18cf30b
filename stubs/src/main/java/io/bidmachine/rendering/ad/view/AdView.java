// Stand-in for BidMachine's io.bidmachine.rendering.ad.view.AdView (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.rendering.ad.view;

/**
 * Static methods that each take an AdView, some also an e_2, a d_2 or an Error. Every body is
 * empty and each returns void, so a call here changes no state and has no effect on the ad view
 * passed in.
 */
public class AdView {
    public static void o(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void l(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void q(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void p(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void n(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void r(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void k(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void s(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void m(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.internal.view.e_2 p1) {
    }

    public static void u(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.internal.view.e_2 p1) {
    }

    public static void e(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void f(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.internal.controller.d_2 p1) {
    }

    public static void b(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.model.Error p1) {
    }

    public static void c(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.model.Error p1) {
    }

    public static void i(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void b(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.internal.view.e_2 p1) {
    }

    public static void g(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.internal.view.e_2 p1) {
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.model.Error p1) {
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void h(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void c(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void d(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void b(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void j(io.bidmachine.rendering.ad.view.AdView p0) {
    }

    public static void v(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.model.Error p1) {
    }

    public static void t(io.bidmachine.rendering.ad.view.AdView p0, io.bidmachine.rendering.model.Error p1) {
    }
}
