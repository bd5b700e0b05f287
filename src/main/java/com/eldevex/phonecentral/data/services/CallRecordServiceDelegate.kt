package com.eldevex.phonecentral.data.services

import dto.AppDto
import contracts.CallRecordIdsProvider
import contracts.CallRecordService

/**
 * Exposes getUpdateIds under CallRecordIdsProvider. The active-app update from getUpdateIds
 * happens here too.
 */
class CallRecordServiceDelegate(private val callRecordService: CallRecordService) :
    CallRecordIdsProvider {
    override fun getAppIds(apps: List<AppDto>?): List<Long> {
        return callRecordService.getUpdateIds(apps)
    }
}
