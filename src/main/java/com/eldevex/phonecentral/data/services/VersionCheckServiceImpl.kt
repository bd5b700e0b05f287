package com.eldevex.phonecentral.data.services

import com.eldevex.provider.common.exception.ConnectionException
import com.eldevex.provider.common.exception.ProviderException
import com.eldevex.version_provider_v2.VersionService
import com.eldevex.version_provider_v2.model.VersionAppType
import com.eldevex.version_provider_v2.model.VersionStatus
import contracts.VersionCheckService
import updates.AppVersion
import app.model.AppVersionInfo

class VersionCheckServiceImpl(private val versionProvider: VersionService) : VersionCheckService {

    private var testVersion: AppVersion? = null
    private var prodVersion: AppVersion? = null

    @Throws(ConnectionException::class, ProviderException::class)
    override fun checkForUpdates(versionCode: String) {
        val appType = VersionAppType.ANDROID_PHONE_CENTRAL.name
        val statuses = listOf(VersionStatus.TEST.name, VersionStatus.PROD.name)
        val versions = versionProvider.getAppVersions(versionCode, appType, statuses)
        val testVersion = findNewerVersion(VersionStatus.TEST, versionCode, versions)
        val prodVersion = findNewerVersion(VersionStatus.PROD, versionCode, versions)
        this.testVersion =
            testVersion?.let { AppVersion(it.name, it.filePath, it.version) }
        this.prodVersion = prodVersion?.let { AppVersion(it.name, it.filePath, it.version) }
    }

    private fun findNewerVersion(
        versionStatus: VersionStatus,
        versionCode: String,
        newVersions: List<AppVersionInfo>?
    ): AppVersionInfo? {
        return newVersions
            ?.filter { v -> v.status == versionStatus.name }
            ?.maxByOrNull { Integer.parseInt(it.version) }
            ?.takeIf {
                // This throws NumberFormatException if either value is not a decimal integer. An
                // equal version counts as no update.
                Integer.parseInt(it.version) > Integer.parseInt(versionCode)
            }
    }

    override fun getProdVersion(): AppVersion? {
        return prodVersion
    }

    override fun getTestVersion(): AppVersion? {
        return testVersion
    }
}
