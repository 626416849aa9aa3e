package model;

/**
 * One bundled tone of the list: its raw file name (such as tone1.mp3), the title shown for it and
 * the row's view type.
 */
public class RingtoneItem {
    public String fileName;
    public String title;
    /**
     * RingtoneLoader.getRingtones passes 0 for every row.
     */
    public int viewType;

    public RingtoneItem(String fileName, String title, int viewType) {
        this.fileName = fileName;
        this.title = title;
        this.viewType = viewType;
    }
}
