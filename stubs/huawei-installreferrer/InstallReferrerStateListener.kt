// Stands in for Huawei's install-referrer listener (com.huawei.hms:ads-installreferrer, not served). Branch's
// StoreReferrerHuaweiAppGallery implements it; the JVM verifier loads the type when Branch starts a session, where ART
// would not. Branch asks for Huawei's client only when InstallReferrerClient is present, which it is not here.
package com.huawei.hms.ads.installreferrer.api

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)

    fun onInstallReferrerServiceDisconnected()
}
