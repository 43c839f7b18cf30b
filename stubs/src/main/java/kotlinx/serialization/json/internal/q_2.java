// Stand-in for an obfuscated internal of kotlinx-serialization-json (not in its public API): the
// key under which the JSON schema cache keeps a descriptor's computed value.
package kotlinx.serialization.json.internal;

public final class q_2 {
    public static final Object a = new Object();

    private q_2() {
    }
}
