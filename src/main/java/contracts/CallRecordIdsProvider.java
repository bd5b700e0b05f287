/*
 * Reduces downloaded application DTOs to a list of their ids.
 */
package contracts;

import java.util.List;

import dto.AppDto;

/**
 * Maps downloaded applications to their ids.
 */
public interface CallRecordIdsProvider {
    List<Long> getAppIds(List<AppDto> apps);
}
