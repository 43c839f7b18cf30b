// Stand-in for Digital Turbine Ignite's F1.b_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package F1;

public class b_2 implements android.content.ServiceConnection {
    public final Object n = new Object();
    public String j;
    public android.content.Context g;

    @Override
    public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
    }

    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
    }
}
