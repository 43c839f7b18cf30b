/*
 * Mutable holder that carries one AdReference between the code that sets it and the code that
 * reads it.
 */
package ads.adapter;

import reference.AdReference;

public final class AdReferenceHolder {
    public AdReference adReference;
}
