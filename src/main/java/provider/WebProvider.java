/*
 * Every call may throw ProviderException or ConnectionException. Applications are listed with
 * includes, and call records are read and posted under one application id.
 */
package provider;

import com.eldevex.provider.common.exception.ConnectionException;
import com.eldevex.provider.common.exception.ProviderException;
import com.eldevex.provider.internal.domain.include.ApplicationInclude;

import java.util.List;

import dto.AppDto;
import records.CallRecordDto;
import web.ListQuery;

/**
 * The organisation's server, as the chosen organisation sees it: its applications and the call
 * records of one application.
 */
public interface WebProvider {
    /**
     * Takes a ListQuery and returns one list, so PagedFetcher can drive it to read every page.
     */
    List<CallRecordDto> getCallRecords(String applicationId, ListQuery query) throws ProviderException, ConnectionException;

    CallRecordDto postCallRecord(String applicationId, CallRecordDto callRecord) throws ProviderException, ConnectionException;

    List<AppDto> getApplications(ListQuery query, List<ApplicationInclude> includes) throws ProviderException, ConnectionException;
}
