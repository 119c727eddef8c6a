/*
 * Holds a downloaded file's name, size text, path and type. DownloadAdapter shows the name and
 * size.
 */
package models;

public class DownloadItem {
    public String name;
    public String size;
    public String path;
    public String fileType;

    public DownloadItem(String name, String size, String path, String fileType) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.fileType = fileType;
    }
}
