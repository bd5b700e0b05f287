/*
 * Measures the offset between the local clock and the server clock by fetching the server time in
 * milliseconds over HTTP. It rounds that offset to whole seconds, stores it through the preference
 * service and passes it to DateUtils2. trySync limits this to one successful sync per five
 * minutes, and syncTime is synchronized so concurrent callers run one after another.
 */
package com.eldevex.phonecentral.data.services;

import android.util.Log;

import com.eldevex.common.utils.DateUtils2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeoutException;

import contracts.TimeDifferenceService;
import contracts.UserPreferenceService;

public class TimeSyncTask implements TimeDifferenceService {

    private final UserPreferenceService settings;
    private Long lastSyncTime = null;

    TimeSyncTask(UserPreferenceService settings) {
        this.settings = settings;
    }

    private Long roundToSeconds(Long millis) {
        boolean isNegative = millis < 0;
        // Rounds half away from zero: 2500 gives 3000, -1499 gives -1000, and -1500 gives -2000.
        Long ret = (Math.abs(millis) + 500) / 1000 * 1000;

        return isNegative ? ret * (-1) : ret;
    }

    private synchronized void syncTime() {
        InputStream is = null;
        Long timeAtStartRequest = System.currentTimeMillis();
        try {
            BufferedReader streamReader;
            StringBuilder responseStrBuilder;

            String urlString = settings.getServerUrl() + "/internal/v1/time";
            URL url = new URL(urlString);
            URLConnection urlConnection = url.openConnection();
            Long requestStart = System.currentTimeMillis();
            urlConnection.setConnectTimeout(1000);
            urlConnection.setReadTimeout(1000);
            is = urlConnection.getInputStream();

            Long timeAtEndRequest = System.currentTimeMillis();
            Long requestTime = timeAtEndRequest - requestStart;
            // A response slower than one second is discarded through the catch below, leaving
            // lastSyncTime unchanged so that the next trySync tries again.
            if (requestTime > 1000)
                throw new TimeoutException("Request take too long");

            streamReader = new BufferedReader(new InputStreamReader(is));
            responseStrBuilder = new StringBuilder();

            String inputStr;
            while ((inputStr = streamReader.readLine()) != null)
                responseStrBuilder.append(inputStr);
            streamReader.close();
            Long serverTime = Long.parseLong(responseStrBuilder.toString());
            // the server time is taken as read halfway through the request
            Long timeDifferenceBeforeRound = timeAtEndRequest - serverTime - (requestTime / 2);

            // A positive value means the local clock is ahead. Example: end 100000, server 97000
            // and a 600 ms request give 100000 - 97000 - 300 = 2700, which rounds to 3000.
            Long newTimeDifference = roundToSeconds(timeDifferenceBeforeRound);

            Log.d("TimeDifference",
                    "new time difference: " + newTimeDifference + ", before round:" + timeDifferenceBeforeRound + ", request duration:" + requestTime);
            // Set only after a successful parse, and to the request start time, so the five-minute
            // window counts from then.
            lastSyncTime = timeAtStartRequest;
            settings.setTimeDifference(newTimeDifference);
            DateUtils2.timeDifferenceChanged(newTimeDifference);
        }  catch (Exception e) {
            e.printStackTrace();
            Log.d("TimeDifference", "failed to determine new time difference :" + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean trySync() {
        // 300000 ms is five minutes since the last successful sync.
        if (lastSyncTime != null && (lastSyncTime + 300000) >= System.currentTimeMillis()) {
            return false;
        }
        try {
            syncTime();
        }
        catch (Exception e) {
            //intentionally catch all exceptions
            return false;
        }
        // True means a sync was attempted; syncTime handles its own failures, so the result does
        // not tell whether the offset changed.
        return true;
    }
}
