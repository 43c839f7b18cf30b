package app.decode;

import com.bumptech.glide.h_2;

import i1.t_2;

import java.security.MessageDigest;

import k1.M_2;

/**
 * Leaves the resource as given and writes nothing to the digest, so one shared instance is enough.
 */
public final class IdentityTransform implements t_2 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override // i1.t_2
    public final M_2 b(h_2 context, M_2 resource, int outWidth, int outHeight) {
        return resource;
    }
}
