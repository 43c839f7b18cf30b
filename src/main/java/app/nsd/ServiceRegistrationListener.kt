package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

// Reports a failed registration, or one that ended up under another name,
// through NsdFailureReporter.
class ServiceRegistrationListener(
    private val serviceName: String,
    private val failureName: String
) : NsdManager.RegistrationListener {
    override fun onServiceRegistered(info: NsdServiceInfo) {
        // The service may have been registered under a different name than requested.
        if (serviceName != info.serviceName) {
            NsdFailureReporter.report(failureName)
        }
    }

    /**
     * Every failure is reported under failureName, whatever errorCode is.
     */
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdFailureReporter.report(failureName)
    }

    /**
     * Unregistration results, successful or failed, are never reported.
     */
    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }
}
