/*
 * Gson fills the four private fields from the JSON keys named in @SerializedName, so the Java
 * names can change but the keys cannot. A missing key leaves its field null, and its getter then
 * returns null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One published version of an app: its version number (as text), status (TEST, PROD...) and the
 * address of its package.
 */
public class AppVersionInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("file_path")
    private String filePath;
    @SerializedName("version")
    private String version;
    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVersion() {
        return version;
    }

    public String getStatus() {
        return status;
    }
}
