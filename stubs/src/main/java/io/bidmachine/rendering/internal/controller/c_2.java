// Stand-in for BidMachine's io.bidmachine.rendering.internal.controller.c_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.rendering.internal.controller;

public interface c_2 {
    void a(io.bidmachine.rendering.internal.controller.d_2 p0);

    void a(io.bidmachine.rendering.internal.controller.a_2 p0, io.bidmachine.rendering.model.Error p1);

    void a(io.bidmachine.rendering.internal.controller.d_2 p0, io.bidmachine.rendering.model.Error p1);

    void a(io.bidmachine.rendering.internal.controller.a_2 p0);

    void a(io.bidmachine.rendering.internal.view.e_2 p0);

    void b(io.bidmachine.rendering.internal.controller.a_2 p0);

    void b(io.bidmachine.rendering.internal.view.e_2 p0);

    void a();

    void c(io.bidmachine.rendering.internal.controller.a_2 p0);

    void b();

    void c();

    void d();

    void e();

    void f();
}
